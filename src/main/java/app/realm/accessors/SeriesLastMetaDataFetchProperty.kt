/*
 * Reads and writes the nullable "lastMetaDataFetch" Long of a RealmSeriesDetails through the n_2
 * base, given the class, the property name and the getter's JVM signature. Each direction first
 * checks realmReference. If it is null, the Kotlin field holds the value. Otherwise writes go to
 * the native object through realm_set_value after validity and primary-key checks, and reads go
 * through RealmQueries with a comparison against RLM_TYPE_NULL. The companion keeps one instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeriesDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.n_2
import queries.RealmQueries

class SeriesLastMetaDataFetchProperty : n_2(RealmSeriesDetails::class.java, "lastMetaDataFetch", "getLastMetaDataFetch()Ljava/lang/Long;") {

    /**
     * The value must be a Long or null, or the cast throws ClassCastException. On an unmanaged
     * object the value is stored in the field and no further check runs.
     */
    override fun f(receiver: Any?, value: Any?) {
        val details = receiver as RealmSeriesDetails
        val lastFetch = value as Long?
        val objectRef = details.realmReference
        if (objectRef == null) {
            details.lastMetaDataFetch = lastFetch
            return
        }
        objectRef.checkValid()
        val columnKey = objectRef.getPropertyInfo("lastMetaDataFetch").columnKey
        val primaryKeyProp = objectRef.classInfo.primaryKeyProperty
        // A class without a primary key leaves primaryKey null, which skips the guard. When the
        // guard matches, the message names the class and the primary-key property, looked up with
        // !!.
        val primaryKey = primaryKeyProp?.let { io.realm.kotlin.internal.interop.s(it.columnKey) }
        // The primary key of a managed object cannot be changed
        if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(columnKey, primaryKey)) {
            val propName = objectRef.classInfo.findPropertyInfo(primaryKey.a)!!
            throw IllegalArgumentException("Cannot update primary key property '${objectRef.className}.${propName.name}'")
        }
        val builder = io.realm.kotlin.internal.interop.n_2()
        val objPtr = objectRef.objectPointer
        // The builder call is chosen by the value's runtime type. 0L is not null, so it goes
        // through builder.h like any other Long, and only a null value is written through
        // builder.i.
        when {
            lastFetch == null -> {
                val result = builder.i()
                realmcJNI.realm_set_value((objPtr as LongPointerWrapper).ptr, columnKey, realm_value_t.b(result), result, false)
            }
            (lastFetch as Any) is String -> {
                val stringValue = builder.k(lastFetch as Any as String)
                realmcJNI.realm_set_value((objPtr as LongPointerWrapper).ptr, columnKey, realm_value_t.b(stringValue), stringValue, false)
            }
            (lastFetch as Any) is ByteArray -> {
                val byteArrayValue = builder.c(lastFetch as Any as ByteArray)
                realmcJNI.realm_set_value((objPtr as LongPointerWrapper).ptr, columnKey, realm_value_t.b(byteArrayValue), byteArrayValue, false)
            }
            else -> {
                val numberValue = builder.h(lastFetch)
                realmcJNI.realm_set_value((objPtr as LongPointerWrapper).ptr, columnKey, realm_value_t.b(numberValue), numberValue, false)
            }
        }
        Unit
        builder.g()
    }

    override fun get(receiver: Any?): Any? {
        val details = receiver as RealmSeriesDetails
        val objectRef = details.realmReference
        if (objectRef == null) {
            return details.lastMetaDataFetch
        }
        // The column key is looked up by property name on each read of a managed object. A native
        // null returns null, and any other value returns f() of what RealmQueries filled.
        val columnKey = objectRef.classInfo.getPropertyInfo("lastMetaDataFetch").columnKey
        val objPtr = objectRef.objectPointer
        var value: realm_value_t? = RealmQueries.newValue(objPtr, "obj")
        val isNull = RealmQueries.readValueType(value, (objPtr as LongPointerWrapper).ptr, columnKey, value) == io.realm.kotlin.internal.interop.n0_2.RLM_TYPE_NULL.nativeValue
        val nullable: realm_value_t? = when {
            isNull -> null
            isNull -> throw androidx.fragment.app.x_2(null)
            else -> value
        }
        return nullable?.f()
    }

    companion object { val instance = SeriesLastMetaDataFetchProperty() }
}
