/*
 * Property reference for the nullable casting String of RealmSeries. When objectReference is null,
 * get returns and set assigns the network field. Otherwise get reads the casting column through
 * RealmQueries and returns null when the stored type is RLM_TYPE_NULL. In that case set verifies
 * the reference, refuses the primary-key column, and writes a null or string value through
 * realm_set_value before calling realmValueBuilder.g().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeries
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.jvm.internal.MutablePropertyReference1Impl
import realmutil.RealmQueries

object SeriesCasting : MutablePropertyReference1Impl(
    RealmSeries::class.java,
    "casting",
    "getCasting()Ljava/lang/String;"
) {
    /**
     * Returns String? as Any?; a receiver that is not a RealmSeries fails the cast.
     */
    override fun get(receiver: Any?): Any? {
        val series = receiver as RealmSeries
        val objectReference = series.objectReference
        val text: String?
        if (objectReference == null) {
            text = series.network
        } else {
            // The column key comes from classInfo.getProperty("casting"), while set uses
            // getColumnInfo with the same name.
            val columnKey = objectReference.classInfo.getProperty("casting").columnKey
            val objectPointer = objectReference.objectPointer
            // This value is passed to readValueType with the raw pointer and column key; its
            // string is returned only for a non-null type.
            val realmValue = RealmQueries.newValue(objectPointer, "obj")
            val ptr = (objectPointer as LongPointerWrapper<*>).ptr
            // A column without a value reports the RLM_TYPE_NULL type
            val isNull = RealmQueries.readValueType(realmValue, ptr, columnKey, realmValue) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            // For a stored "Jane Doe", isNull is false and text is "Jane Doe". For an empty
            // column, isNull is true and text is null.
            val value = if (isNull) null else realmValue
            text = value?.string
        }
        return text
    }

    override fun set(receiver: Any?, value: Any?) {
        val series = receiver as RealmSeries
        // Null passes the String? cast; any other type fails it.
        val str = value as String?
        val objectReference = series.objectReference
        if (objectReference == null) {
            // On the unmanaged path network takes the value, null included.
            series.network = str
        } else {
            // verify() runs before the lookup, the primary-key check and the write.
            objectReference.verify()
            val columnKey = objectReference.getColumnInfo("casting").columnKey
            val classInfo = objectReference.classInfo
            val primaryKeyProperty = classInfo.primaryKeyProperty
            val columnKey2 = if (primaryKeyProperty != null) s(primaryKeyProperty.columnKey) else null
            // A match between the casting column and the primary-key column throws before anything
            // is written. For example, a key named id gives Cannot update primary key property
            // 'RealmSeries.id'.
            if (columnKey2 != null && s.a(columnKey, columnKey2)) {
                val property = classInfo.getPropertyByKey(columnKey2.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${objectReference.className}.${property.name}'")
            }
            val realmValueBuilder = n_2()
            val objectPointer = objectReference.objectPointer
            // Null takes the builder's i() and a string takes k(str). Both are written by the same
            // realm_set_value call with false as the last argument.
            if (str == null) {
                val realmValue = realmValueBuilder.i()
                val ptr = (objectPointer as LongPointerWrapper<*>).ptr
                realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
            } else {
                val realmValue = realmValueBuilder.k(str)
                val ptr = (objectPointer as LongPointerWrapper<*>).ptr
                realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
            }
            // g() runs after either branch, only when realm_set_value returns normally.
            realmValueBuilder.g()
        }
    }
}
