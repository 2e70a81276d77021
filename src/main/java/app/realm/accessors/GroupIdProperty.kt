/*
 * Reads and writes the id of a RealmGroup directly through its property, with no split between
 * managed and unmanaged objects. A null value fails the String cast.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmGroup

object GroupIdProperty : kotlin.jvm.internal.n_2(
    RealmGroup::class.java, 
    "id", 
    "getId()Ljava/lang/String;"
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as RealmGroup).id
    }

    override fun f(receiver: Any?, value: Any?) {
        (receiver as RealmGroup).id = value as String
    }
}
