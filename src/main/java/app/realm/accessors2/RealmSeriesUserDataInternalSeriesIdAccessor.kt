/*
 * Untyped access to RealmSeriesUserData.internal_series_id. It passes the same class, name and
 * getter signature as RealmSeriesUserDataInternalSeriesIdProperty, and f needs a non-null String.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeriesUserData

public object RealmSeriesUserDataInternalSeriesIdAccessor : kotlin.jvm.internal.n_2(RealmSeriesUserData::class.java, "internal_series_id", "getInternal_series_id()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmSeriesUserData).internal_series_id

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmSeriesUserData).internal_series_id = value as kotlin.String }
}
