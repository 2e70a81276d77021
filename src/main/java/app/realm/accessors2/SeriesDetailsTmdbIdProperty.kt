/*
 * Accessor named "tmdb_id" over RealmSeriesDetails with a boxed Long descriptor, routed to
 * getTmdb_id and setTmdb_id.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeriesDetails
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object SeriesDetailsTmdbIdProperty : n_2(RealmSeriesDetails::class.java, "tmdb_id", "getTmdb_id()Ljava/lang/Long;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmSeriesDetails).getTmdb_id()
        }

        /**
         * Null passes the cast, but an Int such as 42 throws because it is not a Long.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmSeriesDetails).setTmdb_id((value as Long?))
        }
    }
