/*
 * Accessor named "uuid" over RealmPlaylist; get returns getUuid() and f writes through setUuid.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmPlaylist
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object PlaylistUuidProperty : n_2(RealmPlaylist::class.java, "uuid", "getUuid()Ljava/lang/String;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmPlaylist).getUuid()
        }

        /**
         * A null or non-String value throws at the cast.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmPlaylist).setUuid(value as String)
        }
    }
