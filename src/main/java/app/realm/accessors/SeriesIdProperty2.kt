/*
 * Binds the series_id property reference of RealmSeriesUserData to the receiver's getPages() and
 * setPages(), with no Realm column access of its own.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeriesUserData
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SeriesIdProperty2 : MutablePropertyReference1Impl(RealmSeriesUserData::class.java, "series_id", "getSeries_id()J") {

    override fun get(receiver: Any): Any? {
        return (receiver as RealmSeriesUserData).getPages()
    }

    /**
     * Any Number is narrowed with toLong() before setPages.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as RealmSeriesUserData).setPages((value as Number).toLong())
    }
}
