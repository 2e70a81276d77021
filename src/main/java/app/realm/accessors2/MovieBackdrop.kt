/*
 * Reads and writes the nullable backdrop string on an untyped RealmMovieDetails receiver.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmMovieDetails

import kotlin.jvm.internal.n_2

object MovieBackdrop : n_2(RealmMovieDetails::class.java, "backdrop", "getBackdrop()Ljava/lang/String;") {
    /**
     * Null clears the backdrop; a non-String fails the cast.
     */
    override fun f(receiver: Any, value: Any?) { (receiver as RealmMovieDetails).backdrop = value as String? }
    override fun get(receiver: Any): Any? = (receiver as RealmMovieDetails).backdrop
}
