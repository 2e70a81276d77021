/*
 * The category rows of the Movies and Series tabs (FocusModule): a title over a horizontal grid
 * whose cards are read page by page as the row scrolls.
 */
package fr.selleren.atv.ui.recycler.presenters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import app.rows.BoundViewHolder
import app.rows.ItemBinder
import app.rows.MediaItemBinder
import app.rows.PagedObjectAdapter
import app.rows.PosterCardPresenter
import app.ui.binding.HorizontalGridBaseBinding
import app.ui.binding.HorizontalGridBinding
import app.ui.inflateBinding
import com.zalsavia.ipflix.R
import card.IdentifiedItem
import card.Item
import card.PagedList
import card.PendingCard
import card.VerticalVod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/** A row of a grid, over its binding. */
open class BaseRowViewHolder<B : ViewBinding>(binding: B) : BoundViewHolder(binding) {

    /** The cards of the row bound last, read page by page. */
    val cards = PagedObjectAdapter(cardPresenters, cardDiff)

    init {
        (binding as? HorizontalGridBaseBinding)?.horizontalGrid?.adapter = ItemBridgeAdapter(cards)
    }

    /** While attached, shows the bound row: its title, then its pages of cards as they come. */
    override suspend fun awaitState() {
        state.collectLatest { row ->
            if (row !is PagedList) return@collectLatest
            withContext(Dispatchers.Main) { (binding as? HorizontalGridBaseBinding)?.titleView?.text = row.name }
            @Suppress("UNCHECKED_CAST")
            (row.items as kotlinx.coroutines.flow.Flow<PagingData<Any>>).collectLatest { cards.submitData(it) }
        }
    }

    companion object {
        /** The cards a row holds. */
        @JvmField
        val cardPresenters = ClassPresenterSelector()
            .addClassPresenter(VerticalVod::class.java, PosterCardPresenter(false))
            .addClassPresenter(PendingCard::class.java, MediaItemBinder())

        /** Cards are the same item when they name the same title. */
        @JvmField
        val cardDiff = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                if (oldItem is Item && newItem is Item) oldItem.id == newItem.id && oldItem.type == newItem.type
                else oldItem == newItem

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }

        /** The presenter of the category rows ([PagedList]s). */
        @JvmField
        val presenter = object : ItemBinder<HorizontalGridBaseBinding>(
            { inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean ->
                inflateBinding(inflater, R.layout.simple_row_view, parent, attach, ::HorizontalGridBinding)
            },
        ) {
            override fun createViewHolder(binding: HorizontalGridBaseBinding): BoundViewHolder =
                BaseRowViewHolder(binding)
        }

        /** The presenters of a grid of category rows. */
        @JvmField
        val rowSelector = androidx.leanback.widget.SinglePresenterSelector(presenter)

        /** Rows are the same row when they have the same id; the same content when equal. */
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                (oldItem as? IdentifiedItem)?.id == (newItem as? IdentifiedItem)?.id

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
