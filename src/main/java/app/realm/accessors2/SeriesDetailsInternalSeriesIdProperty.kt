/*
 * Accessor named "internal_series_id" over RealmSeriesDetails; get returns getName() and f writes
 * through setName.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeriesDetails
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object SeriesDetailsInternalSeriesIdProperty : n_2(RealmSeriesDetails::class.java, "internal_series_id", "getInternal_series_id()Ljava/lang/String;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmSeriesDetails).getName()
        }

        /**
         * The non-null String cast makes null or a non-String value throw.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmSeriesDetails).setName(value as String)
        }
    }
