/*
 * Reads and writes RealmSeries.internal_id through Any? parameters. The superclass receives the
 * class, the name "internal_id" and the getter signature.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeries

public object RealmSeriesInternalIdProperty : kotlin.jvm.internal.n_2(RealmSeries::class.java, "internal_id", "getInternal_id()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmSeries).internal_id

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmSeries).internal_id = value as kotlin.String }
}
