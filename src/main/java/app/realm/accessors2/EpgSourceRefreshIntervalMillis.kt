/*
 * Reads and writes refresh_interval_millis on an untyped RealmEpgSource receiver.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpgSource

import kotlin.jvm.internal.n_2

object EpgSourceRefreshIntervalMillis : n_2(RealmEpgSource::class.java, "refresh_interval_millis", "getRefresh_interval_millis()J") {
    override fun get(receiver: Any): Any
      = (receiver as RealmEpgSource).refresh_interval_millis
    /**
     * Any Number is narrowed with toLong, so a Double 1500.9 stores 1500L.
     */
    override fun f(receiver: Any, value: Any) { (receiver as RealmEpgSource).refresh_interval_millis = (value as Number).toLong() }
}
