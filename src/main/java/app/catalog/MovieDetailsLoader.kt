package app.catalog

import app.movie.Identifier
import app.store.realmId
import app.sync.RealmDatabases
import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData

class MovieDetailsLoader(private val repository: RealmMovieRepository, private val movieId: Identifier) {

    suspend operator fun invoke() = Triple(
        (repository.getDatabase() as RealmDatabases).getDataDatabase().e(RealmMovie::class, "internal_id == $0", movieId.realmId()).d(1).c().a()!!,
        (repository.getDatabase() as RealmDatabases).getDataDatabase().e(RealmMovieDetails::class, "internal_movie_id == $0", movieId.realmId()).d(1).c().a(),
        (repository.getDatabase() as RealmDatabases).getDataDatabase().e(RealmMovieUserData::class, "internal_movie_id == $0", movieId.realmId()).d(1).c().a()
    )

}
