/*
 * Accessor for the Long series_id of RealmSeriesUserData. f accepts any Number and converts it
 * with toLong, so an Int 12 is stored as 12L, and a non-Number value fails the cast.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeriesUserData

object SeriesUserDataSeriesIdAccessor : kotlin.jvm.internal.n_2(RealmSeriesUserData::class.java, "series_id", "getSeries_id()J") {
    override fun f(receiver: Any?, value: Any?) {
        (receiver as RealmSeriesUserData).series_id = (value as Number).toLong()
    }
    override fun get(receiver: Any?): Long {
        return (receiver as RealmSeriesUserData).series_id
    }
}
