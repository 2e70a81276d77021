/*
 * Accessor named "tmdb_name" over RealmSeriesDetails with a String descriptor, routed to
 * getTmdb_name and setTmdb_name.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeriesDetails
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object SeriesDetailsTmdbNameProperty : n_2(RealmSeriesDetails::class.java, "tmdb_name", "getTmdb_name()Ljava/lang/String;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmSeriesDetails).getTmdb_name()
        }

        /**
         * The String? cast lets null reach the setter; a non-String value throws.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmSeriesDetails).setTmdb_name(value as String?)
        }
    }
