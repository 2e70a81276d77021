/*
 * Binds the category_id property of RealmCategoryUserData to a getter that returns the field and a
 * setter that stores any Number as a Long.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmCategoryUserData

object CategoryUserDataCategoryIdProperty : kotlin.jvm.internal.n_2(
    RealmCategoryUserData::class.java,
    "category_id",
    "getCategory_id()J"
) {
    override fun get(receiver: Any): Any? = (receiver as RealmCategoryUserData).category_id

    override fun f(receiver: Any, value: Any?) {
        (receiver as RealmCategoryUserData).category_id = (value as Number).toLong()
    }
}
