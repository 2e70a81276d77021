/*
 * Reads and writes download_date on an untyped RealmMovieDetails receiver.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmMovieDetails

import kotlin.jvm.internal.n_2

object MovieDownloadDate : n_2(RealmMovieDetails::class.java, "download_date", "getDownload_date()J") {
    override fun get(receiver: Any): Any
      = (receiver as RealmMovieDetails).download_date
    /**
     * Any Number is narrowed with toLong, so an Int 0 stores 0L.
     */
    override fun f(receiver: Any, value: Any) { (receiver as RealmMovieDetails).download_date = (value as Number).toLong() }
}
