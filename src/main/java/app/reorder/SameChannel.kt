package app.reorder

import androidx.leanback.widget.DiffCallback

/** Matches the dialog's channels by id, so a moved channel keeps its view. */
object SameChannel : DiffCallback<MovieFetcher>() {
    override fun areItemsTheSame(oldItem: MovieFetcher, newItem: MovieFetcher) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: MovieFetcher, newItem: MovieFetcher) = oldItem == newItem
}
