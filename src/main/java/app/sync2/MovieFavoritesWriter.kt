/*
 * Copies the user's synced movie favorites into stored movie user data inside a write transaction.
 * Stored rows are indexed once by internal_movie_id. Each movie favorite is matched on its
 * playlist key or gets a new row, and its favorite is overwritten with the synced flag and date.
 * Every touched row is then written back.
 */
package app.sync2

import app.common.playlistIdentifier
import app.movie.NumericIdentifierValue
import app.settings.actions.keyOf
import fr.selleren.common.entities.nextv_cloud.millis
import fr.selleren.common.entities.nextv_cloud.SyncEntities
import fr.selleren.realmdb.tables.RealmFavorite
import fr.selleren.realmdb.tables.RealmMovieUserData
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

class MovieFavoritesWriter(
    private val user: SyncEntities.User
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        // Index stored movie data by key
        val movieFavoritesByKey = realm.query(RealmMovieUserData::class, "TRUEPREDICATE")
            .find()
            .associateBy { it.internal_movie_id }

        val updatedUserDataList = user.favorites
            // filter type
            .filter {
                it.type == SyncEntities.ContentType.Movie
            }
            .map { post ->
                val selectedKey = post.playlist
                    .playlistIdentifier(NumericIdentifierValue(post.contentId))
                    .keyOf()

                // fetch existing or create new
                val movieFavData = movieFavoritesByKey[selectedKey] ?: RealmMovieUserData(null, null, selectedKey, false)

                // update favorite
                movieFavData.favorite = RealmFavorite(
                    favoriteId = post.date.millis,
                    favorite = post.isFavorite
                )
                // return updated object
                movieFavData
            }

        // save data in store
        updatedUserDataList.forEach {
            // With UpdatePolicy.ALL, an object whose primary key already exists has its properties
            // updated instead of raising an error.
            realm.copyToRealm(it, updatePolicy = UpdatePolicy.ALL)
        }
    }
}
