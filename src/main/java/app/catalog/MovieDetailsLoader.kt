/*
 * Loads a movie with its details and user data, each looked up by the identifier's realmId, and
 * returns them as a Triple.
 */
package app.catalog

import app.movie.Identifier
import io.realm.kotlin.query.RealmSingleQuery
import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData

class MovieDetailsLoader(private val repository: RealmMovieRepository, private val movieId: Identifier) {

    /**
     * The movie row is required, and !! throws NullPointerException when it is absent. Details and
     * user data come back null when missing.
     */
    suspend operator fun invoke() = Triple(
        (repository.getDatabase() as RealmDatabases).dataDatabase.query(RealmMovie::class, "internal_id == $0", movieId.realmId()).first().find()!!,
        (repository.getDatabase() as RealmDatabases).dataDatabase.query(RealmMovieDetails::class, "internal_movie_id == $0", movieId.realmId()).first().find(),
        (repository.getDatabase() as RealmDatabases).dataDatabase.query(RealmMovieUserData::class, "internal_movie_id == $0", movieId.realmId()).first().find()
    )

}
