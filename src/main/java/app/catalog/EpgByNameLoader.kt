/*
 * Loads the EPG rows whose normalized_name equals name exactly and whose source_id is in
 * sourceIds. Each row is converted with the EpgSource that channelEpgs holds for its source id,
 * and rows with no such source are dropped.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmEpg
import io.realm.kotlin.TypedRealm
import io.realm.kotlin.ext.query
import app.movie.Epg
import app.movie.EpgSource
import app.movie.toEpg

class EpgByNameLoader(
    private val name: String,
    private val sourceIds: List<String>,
    private val channelEpgs: Map<String, EpgSource>,
) {
    suspend fun load(realm: TypedRealm): List<Epg> {
        return realm.query<RealmEpg>(
            "normalized_name == \$0 AND source_id IN \$1",
            name, sourceIds,
        ).find().mapNotNull { epg ->
            epg.toEpg(
                channelEpgs[epg.sourceId] ?: return@mapNotNull null,
            )
        }
    }
}
