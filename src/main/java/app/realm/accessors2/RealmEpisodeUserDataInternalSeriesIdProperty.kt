/*
 * Untyped access to RealmEpisodeUserData.internal_series_id. The receiver is cast to
 * RealmEpisodeUserData, and the value passed to f must be a non-null String.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpisodeUserData

public object RealmEpisodeUserDataInternalSeriesIdProperty : kotlin.jvm.internal.n_2(RealmEpisodeUserData::class.java, "internal_series_id", "getInternal_series_id()Ljava/lang/String;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmEpisodeUserData).internal_series_id

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmEpisodeUserData).internal_series_id = value as kotlin.String }
}
