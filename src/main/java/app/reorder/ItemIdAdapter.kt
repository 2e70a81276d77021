package app.reorder

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback

/** The reorder dialog's list, with stable ids (each channel's [MovieFetcher.id]) so a move keeps its view. */
class ItemIdAdapter : ArrayObjectAdapter() {
    init {
        setHasStableIds(true)
    }

    override fun getId(position: Int): Long = (get(position) as MovieFetcher).id

    /** Shows [items], moving the views of the channels already shown. */
    fun submit(items: List<MovieFetcher>) = setItems(items, ReorderDialog.config)
}

/** Matches the dialog's channels by id, so a moved channel keeps its view. */
object SameChannel : DiffCallback<MovieFetcher>() {
    override fun areItemsTheSame(oldItem: MovieFetcher, newItem: MovieFetcher) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: MovieFetcher, newItem: MovieFetcher) = oldItem == newItem
}
