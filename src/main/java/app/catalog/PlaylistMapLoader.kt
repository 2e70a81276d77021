/*
 * Builds a map from each playlist name to a copied list of its songs, covering every playlist in
 * the data database.
 */
package app.catalog

import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmPlaylist

internal class PlaylistMapLoader(private val repo: RealmChannelRepository) {
    suspend fun load(): Map<String, List<String>> =
        (repo.getDatabase5() as RealmDatabases).dataDatabase
            .query(RealmPlaylist::class, "TRUEPREDICATE").find()
            .toList()
            .associateBy(
                keySelector = { it.name },
                valueTransform = { it.songs.toList() },
            )
}
