/*
 * Reads and writes last_modification_date on an untyped RealmGroup receiver.
 */
package app.realm.accessors2

import fr.selleren.realmdb.tables.RealmGroup

import kotlin.jvm.internal.n_2

object GroupLastModificationDate : n_2(RealmGroup::class.java, "last_modification_date", "getLast_modification_date()J") {
    override fun get(receiver: Any): Any
      = (receiver as RealmGroup).last_modification_date
    /**
     * Any Number is accepted; a Long keeps its value, an Int widens.
     */
    override fun f(receiver: Any, value: Any) { (receiver as RealmGroup).last_modification_date = (value as Number).toLong() }
}
