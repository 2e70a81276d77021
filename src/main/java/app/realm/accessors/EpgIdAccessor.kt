/*
 * Gets and sets the long id of a RealmEpg through its own property, turning any Number into a Long
 * on write.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpg

/** Property `RealmEpg.id` from [fr.selleren.realmdb.migration.RealmEpg] */
public object EpgIdAccessor : kotlin.jvm.internal.n_2(
    RealmEpg::class.java,
    "id",
    "getId()J",
) {
    override fun f(receiver: Any?, value: Any?) {
        (receiver as RealmEpg).id = (value as Number).toLong()
    }

    override fun get(receiver: Any?): Any? = (receiver as RealmEpg).id
}
