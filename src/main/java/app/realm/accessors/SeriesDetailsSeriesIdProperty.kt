/*
 * Exposes RealmSeriesDetails' series_id as a Kotlin mutable property reference that reads and
 * writes the series_id property directly, with no managed or unmanaged branching of its own.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeriesDetails
import kotlin.jvm.internal.MutablePropertyReference1Impl

object SeriesDetailsSeriesIdProperty :
    MutablePropertyReference1Impl(RealmSeriesDetails::class.java, "series_id", "getSeries_id()J") {
    override fun get(receiver: Any?): Any? {
        val realmObject = receiver as RealmSeriesDetails
        return realmObject.series_id
    }

    override fun set(receiver: Any?, value: Any?) {
        val realmObject = receiver as RealmSeriesDetails
        realmObject.series_id = (value as Number).toLong()
    }
}
