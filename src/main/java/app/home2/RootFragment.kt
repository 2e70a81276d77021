/*
 * The Home tab of the root screen (HomeFragment, tab 1): a vertical grid of titled rows of cards
 * (watchlist, resume watching, recently added) that RootScreenState loads. Each row collects its
 * own flow of cards; movie and series cards open the VOD details.
 */
package app.home2

import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.home.Titled
import app.rows.MediaItemBinder
import app.rows.PosterCardPresenter
import app.rows.RankedItemBinder
import app.ui.BindingFragment
import app.ui.withMainContext
import app.ui.binding.FocusGridBinding
import card.CardBase
import card.FlowedList
import card.PageLoader
import card.PendingCard
import card.RankedCard
import card.VerticalVod
import fr.selleren.atv.scenes.root.RootScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RootFragment : BindingFragment<FocusGridBinding>(HomeInflater), Titled {

    /** The rows' state, shared with the activity so it outlives the tab. */
    @JvmField
    val viewModel = activityViewModels<RootScreenState>()

    private val rowPresenter = ListRowPresenter().apply {
        // Rows keep their full brightness whether or not they hold the focus.
        selectEffectEnabled = false
    }

    /** The rows shown, one [ListRow] per loaded row. */
    val rowAdapter = ArrayObjectAdapter(rowPresenter)

    private val cardPresenters = ClassPresenterSelector()
        .addClassPresenter(VerticalVod::class.java, PosterCardPresenter(false))
        .addClassPresenter(PendingCard::class.java, MediaItemBinder())
        .addClassPresenter(RankedCard::class.java, RankedItemBinder())

    override fun onBindingCreated(binding: FocusGridBinding) {
        val grid = binding.grid
        grid.addOnChildViewHolderSelectedListener(cardSelection)
        grid.adapter = object : ItemBridgeAdapter(rowAdapter) {
            override fun onCreate(viewHolder: ViewHolder) {
                // A card selected in a row shows in the header banner.
                val presenter = viewHolder.presenter as? RowPresenter ?: return
                val row = presenter.getRowViewHolder(viewHolder.viewHolder) as? ListRowPresenter.ViewHolder ?: return
                row.gridView.addOnChildViewHolderSelectedListener(cardSelection)
            }

            override fun onBind(viewHolder: ViewHolder) {
                // Rows show their title, as they do in a rows fragment.
                val presenter = viewHolder.presenter as? RowPresenter ?: return
                presenter.setRowViewExpanded(presenter.getRowViewHolder(viewHolder.viewHolder), true)
            }
        }
    }

    override suspend fun onLoad(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = withMainContext(RootStateLambda(this, null) as suspend CoroutineScope.() -> RootScreenState)
        // Each start reads the rows again, so changes of the home-rows setting show.
        state.refresh()
        scope.launch(Dispatchers.Main) {
            state.shownRows.collectLatest { rows -> coroutineScope { showRows(this, rows) } }
        }
    }

    /** Shows [rows] in order; each row fills itself from its flow while [scope] lasts. */
    private fun showRows(scope: CoroutineScope, rows: List<FlowedList>) {
        val listRows = rows.map { row ->
            val cards = ArrayObjectAdapter(cardPresenters)
            scope.launch(Dispatchers.Main) {
                row.items.collect { items -> cards.setItems(items as List<*>, null) }
            }
            ListRow(HeaderItem(row.id, row.name), cards)
        }
        rowAdapter.setItems(listRows, null)
    }

    /** Shows the banner of the selected card whenever the selected row or card changes. */
    private val cardSelection = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
            showBanner(selectedCard())
        }
    }

    private var bannerJob: Job? = null

    /** The card selected in the selected row, if any. */
    private fun selectedCard(): Any? {
        val grid = binding?.grid ?: return null
        val row = grid.findViewHolderForAdapterPosition(grid.selectedPosition) as? ItemBridgeAdapter.ViewHolder ?: return null
        val cards = (rowPresenter.getRowViewHolder(row.viewHolder) as ListRowPresenter.ViewHolder).gridView
        val items = (row.item as ListRow).adapter
        return if (cards.selectedPosition in 0 until items.size()) items.get(cards.selectedPosition) else null
    }

    /** Builds the header of [card] (PageLoader) and binds it to the header banner (ResolveLambda). */
    private fun showBanner(card: Any?) {
        val owner = viewLifecycleOwnerLiveData.value ?: return
        bannerJob?.cancel()
        bannerJob = owner.lifecycleScope.launch(Dispatchers.Default) {
            val header = (card as? CardBase)?.let { PageLoader.buildCardModel(it) }
            withMainContext(ResolveLambda(this@RootFragment, header, null) as suspend CoroutineScope.() -> Any?)
        }
    }

    override fun requestContentFocus() {
        binding?.grid?.requestFocus()
    }

    override fun moveFocusToStart(): Boolean {
        val grid = binding?.grid ?: return false
        if (grid.selectedPosition <= 0) return false
        grid.selectedPosition = 0
        return true
    }

    override fun refresh() {
        viewModel.value.refresh()
    }
}
