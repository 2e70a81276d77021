/*
 * Copies the user's synced series favorites into stored series user data inside a write
 * transaction. Stored rows are indexed once by internalSeriesId, and each series favorite is
 * matched on its playlist key.
 */
package app.sync2

import app.common.playlistIdentifier
import app.movie.NumericIdentifierValue
import app.settings.actions.keyOf
import fr.selleren.common.entities.nextv_cloud.millis
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.realmdb.tables.RealmFavorite
import fr.selleren.realmdb.tables.RealmSeriesUserData
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

class SeriesFavoritesWriter(
    private val user: SyncEntities.User
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {

        // Index stored series data by key
        val seriesFavoritesByKey = realm.query(RealmSeriesUserData::class, "TRUEPREDICATE")
            .find()
            .associateBy { it.internalSeriesId }

        // Apply the synced series favorites
        val updatedUserDataList = user.favorites
            .filter {
                it.type == SyncEntities.ContentType.Series
            }
            .map { post ->

                val selectedKey = post.playlist
                    .playlistIdentifier(NumericIdentifierValue(post.contentId))
                    .keyOf()

                // A missing key gets a fresh row. When the list repeats a stored key, the same
                // stored row is reused, so the later favorite wins.
                val seriesFavData = seriesFavoritesByKey[selectedKey] ?: RealmSeriesUserData(selectedKey, null, false)

                // update favorite
                seriesFavData.favorite = RealmFavorite(
                    favoriteId = post.date.millis,
                    favorite = post.isFavorite
                )

                seriesFavData
            }

        // write
        updatedUserDataList.forEach {
            // Rows are written one by one, and with UpdatePolicy.ALL an existing row with the same
            // primary key is overwritten.
            realm.copyToRealm(it, updatePolicy = UpdatePolicy.ALL)
        }
    }
}
