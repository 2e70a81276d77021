/*
 * Accessor named "channels" over RealmGroup whose descriptor returns a RealmSet; get returns
 * getChannels() and f replaces the set through setChannels.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmChannelInGroup
import fr.selleren.realmdb.tables.RealmGroup
import io.realm.kotlin.types.RealmSet
import kotlin.jvm.internal.n_2

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object GroupChannelsProperty : n_2(RealmGroup::class.java, "channels", "getChannels()Lio/realm/kotlin/types/RealmSet;") {
        override fun get(receiver: Any): Any? {
            return (receiver as RealmGroup).getChannels()
        }

        /**
         * Generic element types are erased at runtime, so the cast checks only that value is a
         * RealmSet, not what it holds; null throws.
         */
        @Suppress("UNCHECKED_CAST")
        override fun f(receiver: Any, value: Any?) {
            (receiver as RealmGroup).setChannels(value as RealmSet<RealmChannelInGroup>)
        }
    }
