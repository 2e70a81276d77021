/*
 * Reads one channel row and its optional user-data row from the data database behind the
 * repository, matching both on the internal ID derived from channelId, and returns them as a pair.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmChannelUserData
import io.realm.kotlin.ext.query
import app.movie.Identifier
import app.settings.actions.FilterNames
import app.catalog.RealmChannelRepository as ChannelRepository
import app.sync.RealmDatabases
import kotlin.Pair

/**
 * Loads a single channel by ID, with its user data, as a one-shot data snapshot.
 */
class ChannelLoader(
    private val store: ChannelRepository,
    private val channelId: Identifier,
) {
    fun load(): Pair<RealmChannel, RealmChannelUserData?> {
        // The !! throws NullPointerException when no channel has this internal ID, so callers must
        // pass an existing channel.
        val channelMo = (store.database as RealmDatabases).dataDatabase
            .query<RealmChannel>("internal_id == $0", FilterNames.toInternalId(channelId))
            .limit(1)
            .first()
            .find()!!

        // Without !! here, a channel with no user data yields null as the pair's second value.
        val userDataMo = (store.database as RealmDatabases).dataDatabase
            .query<RealmChannelUserData>("internal_channel_id == $0", FilterNames.toInternalId(channelId))
            .limit(1)
            .first()
            .find()

        return channelMo to userDataMo
    }
}
