/*
 * Accessor named "duration" over RealmEpisode with a boxed Long descriptor; get returns
 * getLastWatched().
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpisode
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object EpisodeDurationProperty : n_2(RealmEpisode::class.java, "duration", "getDuration()Ljava/lang/Long;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmEpisode).getLastWatched()
        }

        /**
         * Null passes, but an Int such as 90 throws, because the cast does not widen it to Long.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmEpisode).setLastWatched((value as Long?))
        }
    }
