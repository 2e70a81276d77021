package app.reorder

import app.movie.Channel

/**
 * A channel of the reorder dialog's list: [id] is stable while the channel moves (the hash of its
 * unique id), [value] the channel and [channel_name] the text shown.
 */
data class MovieFetcher(val id: Long, val value: Channel, val channel_name: String)
