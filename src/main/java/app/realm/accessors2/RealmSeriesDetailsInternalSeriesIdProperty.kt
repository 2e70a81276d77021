/*
 * Reads and writes RealmSeriesDetails.internal_series_id through Any? parameters. The receiver
 * must be a RealmSeriesDetails and the value a non-null String, otherwise the cast throws.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeriesDetails

public object RealmSeriesDetailsInternalSeriesIdProperty : kotlin.jvm.internal.n_2(RealmSeriesDetails::class.java, "internal_series_id", "getInternal_series_id()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmSeriesDetails).internal_series_id

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmSeriesDetails).internal_series_id = value as kotlin.String }
}
