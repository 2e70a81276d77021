/*
 * Reads and writes the `category_id` of a RealmCategoryOrderingData only through its readValue and
 * writeValue methods, with no native Realm calls.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmCategoryOrderingData

/** Property reference for [RealmCategoryOrderingData] `category_id`. */
object CategoryOrderingIdAccessor : kotlin.jvm.internal.n_2(RealmCategoryOrderingData::class.java, "category_id", "getCategory_id()J") {

    override fun get(receiver: Any?): Any? {
        return (receiver as RealmCategoryOrderingData).readValue()
    }

    /**
     * Any Number is widened to Long, so an Int 7 is written as 7L. A null or non-numeric value
     * throws at the cast.
     */
    override fun f(receiver: Any?, value: Any?) {
        (receiver as RealmCategoryOrderingData).writeValue((value as Number).toLong())
    }

}
