/*
 * Reads and writes the long category_id of a RealmCategoryOrderingData directly through that
 * object's own property.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmCategoryOrderingData

/** Property `RealmCategoryOrderingData.category_id` from [fr.selleren.realmdb.migration.RealmCategoryOrderingData] */
public object CategoryOrderingDataCategoryIdAccessor : kotlin.jvm.internal.n_2(
    RealmCategoryOrderingData::class.java,
    "category_id",
    "getCategory_id()J",
) {
    /**
     * Accepts any Number and narrows it with toLong, so Int 7 is stored as 7L and Double 2.9 as 2.
     */
    override fun f(receiver: Any?, value: Any?) {
        (receiver as RealmCategoryOrderingData).category_id = (value as Number).toLong()
    }

    override fun get(receiver: Any?): Any? = (receiver as RealmCategoryOrderingData).category_id
}
