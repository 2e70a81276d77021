/*
 * Accessor named "bad_metadata" over RealmSeriesDetails with a boxed Boolean descriptor; get
 * returns getFavorite() and f calls setFavorite.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmSeriesDetails
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object SeriesDetailsBadMetadataProperty : n_2(RealmSeriesDetails::class.java, "bad_metadata", "getBad_metadata()Ljava/lang/Boolean;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmSeriesDetails).getFavorite()
        }

        /**
         * The Boolean? cast lets null through to setFavorite; other types throw.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmSeriesDetails).setFavorite(value as Boolean?)
        }
    }
