/*
 * Untyped access to RealmSeries.tmdb_id, a boxed Long. f accepts null or a Long, so get can return
 * null.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeries

public object RealmSeriesTmdbIdProperty : kotlin.jvm.internal.n_2(RealmSeries::class.java, "tmdb_id", "getTmdb_id()Ljava/lang/Long;") {
    override fun get(receiver: kotlin.Any?): kotlin.Any? = (receiver as RealmSeries).tmdb_id

    override fun f(receiver: kotlin.Any?, value: kotlin.Any?) { (receiver as RealmSeries).tmdb_id = value as kotlin.Long? }
}
