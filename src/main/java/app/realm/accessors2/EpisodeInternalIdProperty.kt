/*
 * Accessor named "internal_id" over RealmEpisode; get returns getTitle() and f writes through
 * setTitle.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpisode
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object EpisodeInternalIdProperty : n_2(RealmEpisode::class.java, "internal_id", "getInternal_id()Ljava/lang/String;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmEpisode).getTitle()
        }

        /**
         * A null or non-String value throws at the cast.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmEpisode).setTitle(value as String)
        }
    }
