/*
 * The local Live repository: channels, user groups and the system groups (favourites, recently
 * watched, recently added) read from the data database, with the current guide entry of each
 * channel. The loaders of this package do the reads; this class ties them together.
 */
package app.catalog

import app.di.eagerInject
import app.movie.Channel
import app.sync.ChannelCleanupAction
import app.movie.ProviderAccount
import app.movie.UserGroup
import app.movie.toChannel
import app.movie.toKey
import app.sync.DatabaseProvider
import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmPlaylist
import io.realm.kotlin.Realm
import io.realm.kotlin.query.Sort

class RealmChannelRepository : app.data.LocalSource {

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
    override suspend fun fetchRecentlyWatched(): List<Channel> {
        val (ids, userData) = RecentPlaybacksLoader(this).load()
        return ChannelEpgLoader(this, ids, userData).load()
    }

    /** The favourite channels. */
    override suspend fun getAllEpgSources(): List<Channel> {
        val (ids, userData) = FavoriteChannelsLoader(this).load()
        return ChannelEpgLoader(this, ids, userData).load()
    }

    /** The channels of [account] added last (at most 20), newest first. */
    override suspend fun loadChannelList(account: ProviderAccount): List<Channel> {
        val ids = database.dataDatabase
            .query(RealmChannel::class, "internal_id BEGINSWITH $0 && add_date != nil", account.id + "#")
            .sort("add_date", Sort.DESCENDING)
            .limit(20)
            .find()
            .map { it.label }
        return ChannelEpgLoader(this, ids, emptyMap()).load()
    }

    /* The channel store as the live facade uses it. */

    /** The channel [id] with its user data. */
    override suspend fun loadItems(id: app.movie.Identifier): Any {
        val (row, userData) = ChannelLoader(this, id).load()
        return row.toChannel(userData, null)
    }

    /** The channels of category [id] in channel-number order, at most [page] of them. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun loadItemsPage(id: app.movie.Identifier, page: Int): List<Any?> {
        val (rows, userData) = ChannelsByCategoryLoader(this, id).load()
            as Pair<List<RealmChannel>, Map<String, fr.selleren.realmdb.tables.RealmChannelUserData>>
        return rows.take(page).map(ChannelCleanupAction(userData.toMutableMap<String, Any?>(), 1))
    }

    override suspend fun refresh(id: app.movie.Identifier): Any = loadItems(id)

    /** Stores the channels [filter] reads for [account], then merges the categories of a channel listed more than once; the number stored. */
    override suspend fun resolve(account: ProviderAccount, filter: app.data.TrackFilter): Int {
        val counter = kotlin.jvm.internal.Ref.IntRef()
        val categoriesByChannel = mutableMapOf<String, Any?>()
        filter.parse().collect(ChainedCollector(this, categoriesByChannel, counter, 0))
        // A channel listed in several categories keeps all of them (the first commit's ChannelCleanupAction).
        database.dataDatabase.write { ChannelCleanupAction(categoriesByChannel, 2).invoke(this) }
        return counter.element
    }

    /** Stores the user's [change] of the channel [id]; the channel as it is now. */
    override suspend fun update(id: app.movie.Identifier, change: app.movie.CatalogChange): Any? {
        database.dataDatabase.write(UserDataWriter(id, change, 1))
        return loadItems(id)
    }

    /** Channels keep no provider details: the channel as stored. */
    override suspend fun save(item: Any?): Any? = loadItems((item as Channel).identifier)

    /** The channels of category [id], paged in channel-number order. */
    override suspend fun loadPagedList(id: app.movie.Identifier): app.sync2.RealmPagedList<*> {
        val userData = database.dataDatabase
            .query(fr.selleren.realmdb.tables.RealmChannelUserData::class, "TRUEPREDICATE").find()
            .associateBy { it.internal_channel_id }
        val query = database.dataDatabase
            .query(RealmChannel::class, "ANY internal_categories == $0", id.toKey())
            .sort("num", Sort.ASCENDING)
        return app.sync2.RealmPagedList(query) { row: RealmChannel -> row.toChannel(userData[row.label], null) }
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
