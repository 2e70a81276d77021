/*
 * Gets and sets the long id of a RealmProfile through its own property.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile

/** Property `RealmProfile.id` from [fr.selleren.realmdb.migration.RealmProfile] */
public object ProfileIdAccessor : kotlin.jvm.internal.n_2(
    RealmProfile::class.java,
    "id",
    "getId()J",
) {
    /**
     * Any Number passes the cast and is narrowed with toLong, so Int 3 is stored as 3L.
     */
    override fun f(receiver: Any?, value: Any?) {
        (receiver as RealmProfile).id = (value as Number).toLong()
    }

    override fun get(receiver: Any?): Any? = (receiver as RealmProfile).id
}
