/*
 * Reads and writes the nullable trailer string on an untyped RealmSeriesDetails receiver.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeriesDetails

import kotlin.jvm.internal.n_2

object SeriesTrailer : n_2(RealmSeriesDetails::class.java, "trailer", "getTrailer()Ljava/lang/String;") {
    /**
     * Null clears the trailer; a non-String fails the cast.
     */
    override fun f(receiver: Any, value: Any?) { (receiver as RealmSeriesDetails).trailer = value as String? }
    override fun get(receiver: Any): Any? = (receiver as RealmSeriesDetails).trailer
}
