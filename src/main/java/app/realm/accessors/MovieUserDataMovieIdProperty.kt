/*
 * Binds movie_id of RealmMovieUserData to a getter that returns the field and a setter that stores
 * any Number as a Long.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovieUserData

object MovieUserDataMovieIdProperty : kotlin.jvm.internal.n_2(
    RealmMovieUserData::class.java,
    "movie_id",
    "getMovie_id()J"
) {
    override fun get(receiver: Any): Any? = (receiver as RealmMovieUserData).movie_id

    override fun f(receiver: Any, value: Any?) {
        (receiver as RealmMovieUserData).movie_id = (value as Number).toLong()
    }
}
