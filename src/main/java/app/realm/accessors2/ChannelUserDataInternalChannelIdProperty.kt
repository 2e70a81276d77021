/*
 * Accessor named "internal_channel_id" over RealmChannelUserData with a String getter descriptor;
 * get returns getName() and f writes through setName.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmChannelUserData
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object ChannelUserDataInternalChannelIdProperty : n_2(RealmChannelUserData::class.java, "internal_channel_id", "getInternal_channel_id()Ljava/lang/String;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmChannelUserData).getName()
        }

        /**
         * Casting to a non-null String makes a null value throw before setName is reached.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmChannelUserData).setName(value as String)
        }
    }
