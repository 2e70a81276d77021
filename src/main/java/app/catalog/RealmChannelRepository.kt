/*
 * The local Live repository: channels, user groups and the system groups (favourites, recently
 * watched, recently added) read from the data database, with the current guide entry of each
 * channel. The loaders of this package do the reads; this class ties them together.
 */
package app.catalog

import app.di.eagerInject
import app.movie.Channel
import app.movie.ProviderAccount
import app.movie.UserGroup
import app.sync.DatabaseProvider
import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmPlaylist
import io.realm.kotlin.Realm
import io.realm.kotlin.query.Sort

class RealmChannelRepository {

    /** The open databases, as bound in DI. */
    @get:JvmName("databaseProvider")
    val database: RealmDatabases by lazy { eagerInject<DatabaseProvider>() as RealmDatabases }

    fun getDatabase(): RealmDatabases = database

    fun getDatabase5(): RealmDatabases = database

    fun databases(): RealmDatabases = database

    /** Playlist id to the ids of its EPG sources. */
    suspend fun getEpgByName(): Map<String, List<String>> = PlaylistMapLoader(this).load()

    suspend fun runOnIo(): Map<String, List<String>> = getEpgByName()

    /** Every playlist of the data database. */
    fun getAllPlaylists(): List<RealmPlaylist> =
        database.dataDatabase.query(RealmPlaylist::class, "TRUEPREDICATE").find().toList()

    /** The channels of the user group [id]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadGroupChannels(id: String): List<Channel> = GroupChannelsLoader(this, id).load() as List<Channel>

    /** The user's own groups. */
    suspend fun loadGroupList(): List<UserGroup> = GroupListLoader(this).load()

    /** The channels played last, oldest first. */
    suspend fun fetchRecentlyWatched(): List<Channel> {
        val (ids, userData) = RecentPlaybacksLoader(this).load()
        return ChannelEpgLoader(this, ids, userData).load()
    }

    /** The favourite channels. */
    suspend fun getAllEpgSources(): List<Channel> {
        val (ids, userData) = FavoriteChannelsLoader(this).load()
        return ChannelEpgLoader(this, ids, userData).load()
    }

    /** The channels of [account] added last (at most 20), newest first. */
    suspend fun loadChannelList(account: ProviderAccount): List<Channel> {
        val ids = database.dataDatabase
            .query(RealmChannel::class, "internal_id BEGINSWITH $0 && add_date != nil", account.id + "#")
            .sort("add_date", Sort.DESCENDING)
            .limit(20)
            .find()
            .map { it.label }
        return ChannelEpgLoader(this, ids, emptyMap()).load()
    }
}

/** The data database of the open profile. */
internal val RealmDatabases.data: Realm
    get() = dataDatabase

/** The internal id ("<playlistId>#<value>") of a stored channel. */
internal val RealmChannel.internalId: String
    get() = label

/** The channel's id in the guide. */
internal val RealmChannel.epgId: String?
    get() = epgName
