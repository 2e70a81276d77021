/*
 * Untyped access to RealmSeries.internal_category_id. get reads the field after casting the
 * receiver, and f stores only a non-null String value.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeries

public object RealmSeriesInternalCategoryIdProperty : kotlin.jvm.internal.n_2(RealmSeries::class.java, "internal_category_id", "getInternal_category_id()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmSeries).internal_category_id

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmSeries).internal_category_id = value as kotlin.String }
}
