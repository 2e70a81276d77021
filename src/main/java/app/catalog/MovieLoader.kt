/*
 * Builds a snapshot of movies that have a non-deleted playback. It first finds those user-data
 * rows, then loads the matching movie and detail rows with IN queries, and returns them with two
 * maps keyed by internal movie ID.
 */
package app.catalog

import fr.selleren.realmdb.tables.RealmMovie
import fr.selleren.realmdb.tables.RealmMovieDetails
import fr.selleren.realmdb.tables.RealmMovieUserData
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmResults
import app.sync.RealmDatabases

/**
 * Loads the movies that have an active playback, together with their
 * user data and details.
 */
class MovieLoader(
    private val store: RealmMovieRepository,
) {
    fun load(): Triple<RealmResults<RealmMovie>, Map<String, RealmMovieUserData>, Map<String, RealmMovieDetails>> {
        // --- Phase 1: collect movie IDs that have active playback ---

        val userData = (store.dataDatabase as RealmDatabases).dataDatabase
            .query<RealmMovieUserData>("playback != nil && playback.is_deleted == false")
            .find()
            .filter { !(it.playback?.isDeleted ?: true) }

        // The filter above repeats the query condition and also drops rows whose playback is null;
        // an empty list makes both IN queries match nothing.
        val movieIds = userData.map { it.internalMovieId }

        // --- Phase 2: queries via IN ---

        val movies = (store.dataDatabase as RealmDatabases).dataDatabase
            .query<RealmMovie>("internal_id IN $0", movieIds)
            .find()

        // associateBy keeps the last row when two share a movie ID.
        val userDataByMovieId = userData.associateBy { it.internalMovieId }

        val details = (store.dataDatabase as RealmDatabases).dataDatabase
            .query<RealmMovieDetails>("internal_movie_id IN $0", movieIds)
            .find()
            .associateBy { it.internalMovieId }

        return Triple(movies, userDataByMovieId, details)
    }
}
