/*
 * Reads and writes the long series_id of a RealmSeriesDetails directly through that object's
 * property.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeriesDetails

/** Property `RealmSeriesDetails.series_id` from [fr.selleren.realmdb.migration.RealmSeriesDetails] */
public object SeriesDetailsSeriesIdAccessor : kotlin.jvm.internal.n_2(
    RealmSeriesDetails::class.java,
    "series_id",
    "getSeries_id()J",
) {
    /**
     * Any Number is narrowed with toLong, so Int 12 becomes 12L; a null value fails the cast.
     */
    override fun f(receiver: Any?, value: Any?) {
        (receiver as RealmSeriesDetails).series_id = (value as Number).toLong()
    }

    override fun get(receiver: Any?): Any? = (receiver as RealmSeriesDetails).series_id
}
