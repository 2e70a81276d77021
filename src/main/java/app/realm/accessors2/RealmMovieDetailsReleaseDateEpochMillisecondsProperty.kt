/*
 * Untyped access to RealmMovieDetails.release_date_epoch_milliseconds. get may return null, and f
 * stores null or a Long but throws on other types such as Int.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmMovieDetails

public object RealmMovieDetailsReleaseDateEpochMillisecondsProperty : kotlin.jvm.internal.n_2(RealmMovieDetails::class.java, "release_date_epoch_milliseconds", "getRelease_date_epoch_milliseconds()Ljava/lang/Long;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmMovieDetails).release_date_epoch_milliseconds

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmMovieDetails).release_date_epoch_milliseconds = value as kotlin.Long? }
}
