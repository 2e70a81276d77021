/*
 * Accessor for the Long movie_id of RealmMovieDetails. f accepts any Number and converts it, so an
 * Int 7 is stored as 7L, while a non-Number value fails the cast.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovieDetails

object MovieDetailsMovieIdAccessor2 : kotlin.jvm.internal.n_2(RealmMovieDetails::class.java, "movie_id", "getMovie_id()J") {
    override fun f(receiver: Any?, value: Any?) {
        (receiver as RealmMovieDetails).movie_id = (value as Number).toLong()
    }
    override fun get(receiver: Any?): Long {
        return (receiver as RealmMovieDetails).movie_id
    }
}
