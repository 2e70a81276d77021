/*
 * Accessor named "name" over RealmSeriesDetails; get returns getLanguage() and f writes through
 * setLanguage.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeriesDetails
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object SeriesDetailsNameProperty : n_2(RealmSeriesDetails::class.java, "name", "getName()Ljava/lang/String;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmSeriesDetails).getLanguage()
        }

        /**
         * The non-null String cast makes null or a non-String value throw.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmSeriesDetails).setLanguage(value as String)
        }
    }
