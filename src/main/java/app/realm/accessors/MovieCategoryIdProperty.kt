/*
 * Accessor for the Long "category_id" of RealmMovie, stored locally in _RealmMovie_categoryId. get
 * reads that field only. f converts any Number to Long. When realmObject is set, f validates the
 * reference, refuses a primary key column and writes the value through realm_set_value; otherwise
 * it assigns the field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovie
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

object MovieCategoryIdProperty : kotlin.jvm.internal.n_2(RealmMovie::class.java, "category_id", "getCategory_id()J") {
    override fun get(`object`: Any): Any? {
        return (`object` as RealmMovie)._RealmMovie_categoryId
    }

    override fun f(`object`: Any, value: Any) {
        var obj = `object` as RealmMovie
        // Any Number is accepted: an Int 42 becomes 42L, and a Double is truncated toward zero.
        var value = (value as Number).toLong()
        obj.realmObject?.let { realmReference ->
            value as Long
            realmReference.checkValid()
            val columnKey = realmReference.propertyInfo("category_id").columnKey
            val realmObjectType = realmReference.classInfo
            val primaryKeyPropertyKey = realmObjectType.primaryKeyProperty
            // A class without a primary key leaves columnKey1 null, so the check below is skipped.
            val columnKey1 = primaryKeyPropertyKey?.let { s(it.columnKey) }
            // Primary key fields must not be changed.
            if (columnKey1 != null && s.a(columnKey, columnKey1)) {
                val pkPropertyName = realmObjectType.propertyByKey(columnKey1.a)!!.name
                throw IllegalArgumentException(
                    "Cannot update primary key property '${realmReference.className}.${pkPropertyName}'")
            }
            val newRealmValue: realm_value_t
            val realmValueBuilder = io.realm.kotlin.internal.interop.n_2()
            if ((value as Any) is String) {
                newRealmValue = realmValueBuilder.k((value as Any) as String)
                realmcJNI.realm_set_value((realmReference.nativePointer as LongPointerWrapper<*>).ptr, columnKey, realm_value_t.b(newRealmValue), newRealmValue, false)
            } else if ((value as Any) is ByteArray) {
                newRealmValue = realmValueBuilder.c((value as Any) as ByteArray)
                realmcJNI.realm_set_value((realmReference.nativePointer as LongPointerWrapper<*>).ptr, columnKey, realm_value_t.b(newRealmValue), newRealmValue, false)
            } else {
                // The Long passes through h, and the result is written to the column with the
                // final flag false.
                newRealmValue = realmValueBuilder.h(value)
                realmcJNI.realm_set_value((realmReference.nativePointer as LongPointerWrapper<*>).ptr, columnKey, realm_value_t.b(newRealmValue), newRealmValue, false)
            }
            // g is called on the builder after the write is issued.
            realmValueBuilder.g()
        } ?: run {
            // With no realmObject, only the local field changes.
            obj._RealmMovie_categoryId = value
        }
    }
}
