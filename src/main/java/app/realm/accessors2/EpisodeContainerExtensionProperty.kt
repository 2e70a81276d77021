/*
 * Accessor named "container_extension" over RealmEpisode; get returns getNote() and f writes
 * through setNote.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmEpisode
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object EpisodeContainerExtensionProperty : n_2(RealmEpisode::class.java, "container_extension", "getContainer_extension()Ljava/lang/String;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmEpisode).getNote()
        }

        /**
         * The non-null String cast makes null or a non-String value throw.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmEpisode).setNote(value as String)
        }
    }
