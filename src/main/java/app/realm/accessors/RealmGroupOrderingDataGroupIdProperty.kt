/*
 * Exposes group_id of RealmGroupOrderingData, both directions delegating to the entity's own
 * getValue and setValue.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmGroupOrderingData

object RealmGroupOrderingDataGroupIdProperty :
    kotlin.jvm.internal.n_2(RealmGroupOrderingData::class.java, "group_id", "getGroup_id()Ljava/lang/String;") {

    /**
     * Null passes the String? cast; other types throw.
     */
    override fun f(receiver: Any?, value: Any?) {
        (receiver as RealmGroupOrderingData).setValue(value as String?)
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as RealmGroupOrderingData).getValue()
    }
}
