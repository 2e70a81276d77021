/*
 * Reads and writes the deleted flag on an untyped RealmGroup receiver.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmGroup

import kotlin.jvm.internal.n_2

object GroupDeleted : n_2(RealmGroup::class.java, "deleted", "getDeleted()Z") {
    override fun get(receiver: Any): Any
      = (receiver as RealmGroup).deleted
    /**
     * Only a Boolean value passes the cast.
     */
    override fun f(receiver: Any, value: Any) { (receiver as RealmGroup).deleted = value as Boolean }
}
