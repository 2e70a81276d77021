/*
 * Reads and writes the long movie_id of a RealmMovieDetails directly through that object's
 * property.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovieDetails

/** Property `RealmMovieDetails.movie_id` from [fr.selleren.realmdb.migration.RealmMovieDetails] */
public object MovieDetailsMovieIdAccessor : kotlin.jvm.internal.n_2(
    RealmMovieDetails::class.java,
    "movie_id",
    "getMovie_id()J",
) {
    /**
     * Any Number is narrowed with toLong; a null value or a non-number fails the cast.
     */
    override fun f(receiver: Any?, value: Any?) {
        (receiver as RealmMovieDetails).movie_id = (value as Number).toLong()
    }

    override fun get(receiver: Any?): Any? = (receiver as RealmMovieDetails).movie_id
}
