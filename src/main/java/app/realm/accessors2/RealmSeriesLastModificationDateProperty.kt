/*
 * Untyped access to RealmSeries.last_modification_date, a primitive long. f unboxes its value, so
 * null or an Int such as 0 throws.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeries

public object RealmSeriesLastModificationDateProperty : kotlin.jvm.internal.n_2(RealmSeries::class.java, "last_modification_date", "getLast_modification_date()J") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmSeries).last_modification_date

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) {
        (receiver as RealmSeries).last_modification_date =
            value as kotlin.Long
    }
}
