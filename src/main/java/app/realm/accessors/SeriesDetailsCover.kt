/*
 * Property reference for the nullable cover String of RealmSeriesDetails. When realmReference is
 * null, get and set use the cover field directly. Otherwise get reads the cover column through
 * RealmQueries and returns null when the stored type is RLM_TYPE_NULL. In that case set verifies
 * the reference, rejects the primary-key column, and writes a null or string value through
 * realm_set_value, then calls realmValueBuilder.g().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeriesDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.jvm.internal.MutablePropertyReference1Impl
import realmutil.RealmQueries

object SeriesDetailsCover : MutablePropertyReference1Impl(
    RealmSeriesDetails::class.java,
    "cover",
    "getCover()Ljava/lang/String;"
) {
    /**
     * Returns String? as Any?; a receiver of another class fails the cast.
     */
    override fun get(receiver: Any?): Any? {
        val details = receiver as RealmSeriesDetails
        val realmReference = details.realmReference
        val cover: String?
        if (realmReference == null) {
            cover = details.cover
        } else {
            // The key is found via classInfo.getProperty here, while set uses getColumnInfo; both
            // look up the name cover.
            val columnKey = realmReference.classInfo.getProperty("cover").columnKey
            val objectPointer = realmReference.objectPointer
            // This value is passed to readValueType with the raw pointer and column key, and its
            // string is read only when the type is not null.
            val realmValue = RealmQueries.newValue(objectPointer, "obj")
            val ptr = (objectPointer as LongPointerWrapper<*>).ptr
            // A column without a value reports the RLM_TYPE_NULL type
            val isNull = RealmQueries.readValueType(realmValue, ptr, columnKey, realmValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            // For a stored "poster.jpg", isNull is false and cover is "poster.jpg". For an empty
            // column, isNull is true and cover is null.
            val value = if (isNull) null else realmValue
            cover = value?.string
        }
        return cover
    }

    override fun set(receiver: Any?, value: Any?) {
        val details = receiver as RealmSeriesDetails
        // Null passes the String? cast; a value of another type fails it.
        val str = value as String?
        val realmReference = details.realmReference
        if (realmReference == null) {
            // On the unmanaged path the cover field takes the value, null included.
            details.cover = str
        } else {
            // verify() is called before the column lookup, the primary-key check and the write.
            realmReference.verify()
            val columnKey = realmReference.getColumnInfo("cover").columnKey
            val classInfo = realmReference.classInfo
            val primaryKeyProperty = classInfo.primaryKeyProperty
            val columnKey2 = if (primaryKeyProperty != null) s(primaryKeyProperty.columnKey) else null
            // If the cover column is the primary key, this throws and nothing is written. For
            // example, a key named id gives Cannot update primary key property
            // 'RealmSeriesDetails.id'.
            if (columnKey2 != null && s.a(columnKey, columnKey2)) {
                val property = classInfo.getPropertyByKey(columnKey2.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${realmReference.className}.${property.name}'")
            }
            val realmValueBuilder = n_2()
            val objectPointer = realmReference.objectPointer
            // Null uses the builder's i() and a string uses k(str). Both go to the same
            // realm_set_value call with false as its last argument.
            if (str == null) {
                val realmValue = realmValueBuilder.i()
                val ptr = (objectPointer as LongPointerWrapper<*>).ptr
                realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
            } else {
                val realmValue = realmValueBuilder.k(str)
                val ptr = (objectPointer as LongPointerWrapper<*>).ptr
                realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
            }
            // g() is called after either branch, but only when realm_set_value returns normally.
            realmValueBuilder.g()
        }
    }
}
