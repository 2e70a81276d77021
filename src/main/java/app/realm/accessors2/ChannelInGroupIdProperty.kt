/*
 * Accessor named "id" over RealmChannelInGroup; get returns getName() and f passes the value to
 * setName.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmChannelInGroup
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object ChannelInGroupIdProperty : n_2(RealmChannelInGroup::class.java, "id", "getId()Ljava/lang/String;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmChannelInGroup).getName()
        }

        /**
         * The value must be a non-null String; anything else throws at the cast.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmChannelInGroup).setName(value as String)
        }
    }
