/*
 * Untyped access to RealmMovieDetails.duration_in_milliseconds, a boxed Long per its signature. f
 * accepts null as well as a Long, but rejects an Int.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmMovieDetails

public object RealmMovieDetailsDurationInMillisecondsProperty : kotlin.jvm.internal.n_2(RealmMovieDetails::class.java, "duration_in_milliseconds", "getDuration_in_milliseconds()Ljava/lang/Long;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmMovieDetails).duration_in_milliseconds

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmMovieDetails).duration_in_milliseconds = value as kotlin.Long? }
}
