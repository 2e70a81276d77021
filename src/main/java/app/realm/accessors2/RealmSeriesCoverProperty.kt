/*
 * Untyped get and f for RealmSeries.cover. The receiver is cast to RealmSeries and f's value to a
 * non-null String.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeries

public object RealmSeriesCoverProperty : kotlin.jvm.internal.n_2(RealmSeries::class.java, "cover", "getCover()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmSeries).cover

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmSeries).cover = value as kotlin.String }
}
