/*
 * Builds a map from each playlist id to a copied list of its EPG source ids, covering every playlist in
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
                keySelector = { it.uuid },
                valueTransform = { it.epg_file_ids.toList() },
            )
}
