/*
 * Binds a Row item into a titled horizontal grid whose cards are presented by the presenter from
 * PresenterFactory.ROW. The grid's ArrayObjectAdapter is stored in the R.id.adapter tag, created
 * on the first bind and reused afterwards, so each bind only swaps the title and the items. The
 * row's height is fixed once, when the view holder is created.
 */
package app.cards

import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.PresenterSelector
import app.rows.ItemBinder
import com.zalsavia.ipflix.R
import app.ui.binding.HorizontalGridBaseBinding as SimpleRowViewBinding
import app.vod.details.Row
import app.rows.BoundViewHolder
import app.movie.dp
import selectors.PresenterFactory

/**
 * row binding presenter
 */
class SimpleRowPresenter : ItemBinder<SimpleRowViewBinding>(SimpleRowViewInflater) {
    override fun BoundViewHolder.bind(value: Any) {
        val item = value as Row
        val binding = this.binding as SimpleRowViewBinding
        with(binding.horizontalGrid) {
            if (getTag(R.id.adapter) == null) {
                setTag(R.id.adapter, ArrayObjectAdapter(PresenterFactory.ROW.invoke() as PresenterSelector))
            }
            if (adapter == null) {
                val arrayAdapter = getTag(R.id.adapter) as ArrayObjectAdapter
                adapter = ItemBridgeAdapter(arrayAdapter, null)
            }
        }
        binding.titleView.text = item.name
        (binding.horizontalGrid.getTag(R.id.adapter) as ArrayObjectAdapter).setItems(item.items, null)
    }

    override fun createViewHolder(binding: SimpleRowViewBinding): BoundViewHolder {
        val vh = super.createViewHolder(binding)

        // give the row layout a fixed height of 200
        val layout = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, vh.toPixels(200.dp))
        binding.root.layoutParams = layout

        return vh
    }
}
