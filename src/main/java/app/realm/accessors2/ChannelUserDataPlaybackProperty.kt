/*
 * Accessor named "playback" over RealmChannelUserData with a RealmPlayback descriptor; get returns
 * getPlayback() and f hands the value to setPlayback.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmChannelUserData
import fr.selleren.realmdb.tables.RealmPlayback
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object ChannelUserDataPlaybackProperty : n_2(RealmChannelUserData::class.java, "playback", "getPlayback()Lfr/selleren/realmdb/tables/RealmPlayback;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmChannelUserData).getPlayback()
        }

        /**
         * The cast to RealmPlayback? lets null reach setPlayback; a value of any other type
         * throws.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmChannelUserData).setPlayback(value as RealmPlayback?)
        }
    }
