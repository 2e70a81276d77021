/*
 * Reads and writes add_date on an untyped RealmChannelInGroup receiver.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmChannelInGroup

import kotlin.jvm.internal.n_2

object ChannelAddDate : n_2(RealmChannelInGroup::class.java, "add_date", "getAdd_date()J") {
    override fun get(receiver: Any): Any
      = (receiver as RealmChannelInGroup).add_date
    /**
     * Any Number is accepted; an Int 5 is stored as 5L.
     */
    override fun f(receiver: Any, value: Any) { (receiver as RealmChannelInGroup).add_date = (value as Number).toLong() }
}
