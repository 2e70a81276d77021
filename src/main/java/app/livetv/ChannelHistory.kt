package app.livetv

import app.di.eagerInject
import app.movie.Identifier
import app.movie.Playback
import app.movie.toInternalId
import app.sync.DatabaseProvider
import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmPlayback
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query

/**
 * The watch history of live channels: each zap to a channel records its playback, which the
 * "recently watched" group reads back (newest first).
 */
class ChannelHistory {

    private val databases: RealmDatabases by lazy { eagerInject<DatabaseProvider>() as RealmDatabases }

    /** Records [playback] as the last playback of the channel [channel]. */
    suspend fun addEntry(channel: Identifier, playback: Playback) {
        val id = channel.toInternalId()
        databases.dataDatabase.write {
            val data = query<RealmChannelUserData>("internal_channel_id == $0", id).first().find()
                ?: RealmChannelUserData().apply { internal_channel_id = id }
            // Stored as the mapper toPlayback reads it back: date, position and duration in ms
            data.playback = RealmPlayback().apply {
                timestamp = playback.date.toEpochMilliseconds()
                position = playback.position.inWholeMilliseconds
                duration = playback.duration.inWholeMilliseconds
                playing = false
            }
            copyToRealm(data, UpdatePolicy.ALL)
        }
    }
}
