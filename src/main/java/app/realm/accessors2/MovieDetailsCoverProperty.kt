/*
 * Accessor named "cover" over RealmMovieDetails with a String descriptor; get returns
 * getHomepage() and f writes through setHomepage.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmMovieDetails
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object MovieDetailsCoverProperty : n_2(RealmMovieDetails::class.java, "cover", "getCover()Ljava/lang/String;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmMovieDetails).getHomepage()
        }

        /**
         * The non-null String cast makes a null value throw.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmMovieDetails).setHomepage(value as String)
        }
    }
