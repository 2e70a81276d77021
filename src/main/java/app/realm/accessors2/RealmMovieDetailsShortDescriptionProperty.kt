/*
 * Reads and writes RealmMovieDetails.short_description as an untyped value. f casts its value to a
 * non-null String, so null throws.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmMovieDetails

public object RealmMovieDetailsShortDescriptionProperty : kotlin.jvm.internal.n_2(RealmMovieDetails::class.java, "short_description", "getShort_description()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmMovieDetails).short_description

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmMovieDetails).short_description = value as kotlin.String }
}
