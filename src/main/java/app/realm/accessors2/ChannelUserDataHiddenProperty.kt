/*
 * Accessor named "is_hidden" over RealmChannelUserData with a boolean descriptor; get returns
 * isEnabled() and f calls setEnabled.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmChannelUserData
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object ChannelUserDataHiddenProperty : n_2(RealmChannelUserData::class.java, "is_hidden", "is_hidden()Z") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmChannelUserData).isEnabled()
        }

        /**
         * Only a non-null Boolean passes the cast; null or any other type throws.
         */
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmChannelUserData).setEnabled((value as Boolean))
        }
    }
