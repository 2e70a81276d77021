/*
 * The Realm writes of PlaylistRepo: upserting a playlist account and deleting one together with
 * the catalogue stored under its id ("<playlistId>#<value>" keys).
 */
package app.catalog

import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmCategory
import fr.selleren.realmdb.tables.RealmChannel
import fr.selleren.realmdb.tables.RealmEpisode
import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmPlaylist
import fr.selleren.realmdb.tables.RealmSeries
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import kotlinx.coroutines.CoroutineScope

/** Inserts or replaces [playlist] (same uuid). */
class SavePlaylist(private val playlist: RealmPlaylist) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        realm.copyToRealm(playlist, UpdatePolicy.ALL)
    }
}

/** Deletes the playlist [playlistId] and the categories, channels, movies, series and episodes stored under it. */
class DeletePlaylistAction(private val playlistId: String) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        val prefix = "$playlistId#"
        realm.delete(realm.query(RealmCategory::class, "internal_id BEGINSWITH $0", prefix).find())
        realm.delete(realm.query(RealmChannel::class, "internal_id BEGINSWITH $0", prefix).find())
        realm.delete(realm.query(RealmMovie::class, "internal_id BEGINSWITH $0", prefix).find())
        realm.delete(realm.query(RealmSeries::class, "internal_id BEGINSWITH $0", prefix).find())
        realm.delete(realm.query(RealmEpisode::class, "internal_id BEGINSWITH $0", prefix).find())
        realm.delete(realm.query(RealmPlaylist::class, "uuid == $0", playlistId).find())
    }
}

/** Run after a save: the playlist [playlistId] must now be readable from the data database. */
internal fun SavePlaylistBlock(repo: PlaylistRepo, playlistId: String): suspend CoroutineScope.() -> Unit = {
    val db = (repo.getDatabase() as RealmDatabases).dataDatabase
    checkNotNull(db.query(RealmPlaylist::class, "uuid == $0", playlistId).first().find()) { "Playlist $playlistId was not saved" }
}
