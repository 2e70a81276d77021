/*
 * A titled row of cards (simple_row_view) whose items come from a FlowedList's flow; the actor
 * page, the search results and the EPG guide show their rows with it, each with its own cards.
 */
package app.rows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter
import app.ui.binding.HorizontalGridBaseBinding
import app.ui.binding.HorizontalGridBinding
import app.ui.inflateBinding
import card.FlowedList
import com.zalsavia.ipflix.R
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Shows a [FlowedList] as its name over a row of the cards [cardPresenter] makes. */
open class FlowedListRowPresenter(private val cardPresenter: () -> Presenter) :
    ItemBinder<HorizontalGridBaseBinding>({ inflater, parent, attach ->
        inflateBinding(inflater, R.layout.simple_row_view, parent, attach, ::HorizontalGridBinding)
    }) {

    private val collectors = WeakHashMap<Any, Job>()

    override fun BoundViewHolder.bind(value: Any) {
        val row = value as FlowedList
        val rowBinding = binding as HorizontalGridBaseBinding
        rowBinding.titleView.text = row.name
        val cards = ArrayObjectAdapter(cardPresenter())
        rowBinding.horizontalGrid.adapter = ItemBridgeAdapter(cards)
        @Suppress("UNCHECKED_CAST")
        val items = row.items as Flow<List<Any>>
        collectors[this]?.cancel()
        collectors[this] = lifecycleScope.launch {
            items.collect { cards.setItems(it, null) }
        }
    }
}
