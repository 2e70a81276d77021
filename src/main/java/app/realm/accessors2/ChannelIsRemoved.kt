/*
 * Reads and writes is_removed on an untyped RealmChannelInGroup receiver.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmChannelInGroup

import kotlin.jvm.internal.n_2

object ChannelIsRemoved : n_2(RealmChannelInGroup::class.java, "is_removed", "is_removed()Z") {
    override fun get(receiver: Any): Any
      = (receiver as RealmChannelInGroup).is_removed
    /**
     * The value must already be a Boolean; anything else fails the cast.
     */
    override fun f(receiver: Any, value: Any) { (receiver as RealmChannelInGroup).is_removed = value as Boolean }
}
