package app.data

import kotlinx.coroutines.flow.Flow

/*
 * A provider list read from a downloaded file (channels, movies or series of one account), as a
 * cold flow of parsed batches. Every collection reads the file again from the start.
 */
interface TrackFilter {
    fun parse(): Flow<List<Any>>
}
