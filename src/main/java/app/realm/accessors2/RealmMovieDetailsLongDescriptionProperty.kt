/*
 * Reads and writes RealmMovieDetails.long_description through Any? parameters. The receiver must
 * be a RealmMovieDetails and the value a non-null String.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmMovieDetails

public object RealmMovieDetailsLongDescriptionProperty : kotlin.jvm.internal.n_2(RealmMovieDetails::class.java, "long_description", "getLong_description()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmMovieDetails).long_description

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmMovieDetails).long_description = value as kotlin.String }
}
