package app.data

import app.catalog.EpgRepository
import app.catalog.EpgStore
import app.movie.Epg
import app.movie.Identifier

/** Reads a channel's programmes from the EPG store (the XMLTV sources of its playlist). */
class EpgResolver(private val store: EpgStore = EpgRepository()) {

    /** The programmes of the channel [channelId]; a failure of the store is kept in the result. */
    suspend fun loadItems(channelId: Identifier): Result<List<Epg>> =
        runCatching { store.findByChannel(channelId) }
}
