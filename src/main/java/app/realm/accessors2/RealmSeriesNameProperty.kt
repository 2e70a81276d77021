/*
 * Reads and writes RealmSeries.name as an untyped value. f casts the value to a non-null String,
 * so null throws.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeries

public object RealmSeriesNameProperty : kotlin.jvm.internal.n_2(RealmSeries::class.java, "name", "getName()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmSeries).name

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmSeries).name = value as kotlin.String }
}
