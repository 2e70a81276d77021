/*
 * Reads and writes the nullable `badMetaData` flag of a RealmSeriesDetails, using the limit field
 * when the object has no realmReference. A managed write looks up the column by name and rejects
 * the primary key. It then picks a builder conversion by the value's runtime type, calls
 * realm_set_value and finally calls `builder.g()`. A managed read asks RealmQueries for the stored
 * value's type, returns null for a native null, and otherwise returns the value's `k()` result.
 * The setter and getter therefore agree on limit for unmanaged objects and on the `badMetaData`
 * column for managed ones.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import app.db.schema.ClassInfo
import app.db.schema.PropertyInfo
import app.realm.RealmQueries
import fr.selleren.realmdb.migration.RealmSeriesDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

/** Property reference for [RealmSeriesDetails] `badMetaData`, reading and writing through the Realm object when managed. */
object SeriesDetailsBadMetaDataAccessor : kotlin.jvm.internal.n_2(RealmSeriesDetails::class.java, "badMetaData", "getBadMetaData()Ljava/lang/Boolean;") {

    override fun f(receiver: Any?, value: Any?) {
        val receiver = receiver as RealmSeriesDetails
        val value = value as Boolean?
        val realmReference = receiver.realmReference
        // Unmanaged details store the flag, including null, in limit.
        if (realmReference == null) {
            receiver.limit = value
        } else {
            realmReference.a()
            val propertyKey: Long = realmReference.b("badMetaData").c
            val classInfo: ClassInfo = realmReference.g
            val key: PropertyInfo? = classInfo.f
            val primaryKey: s? = if (key != null) s(key.c) else null
            // The check is skipped when `classInfo.f` is null. Otherwise writing the key column
            // throws IllegalArgumentException naming the class and property.
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val primaryKeyProperty: PropertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException(
                    StringBuilder().append("Cannot update primary key property '").append(realmReference.a).append('.').append(primaryKeyProperty.b).append('\'').toString()
                )
            }
            val builder = n_2()
            val obj = realmReference.e
            // The value arrives as a Boolean?, so null goes through `builder.i` and true or false
            // fall to else and go through `builder.b`. The String, ByteArray and Long branches are
            // not reached from this cast.
            when (value as Any?) {
                null -> {
                    val value: realm_value_t = builder.i()
                    val ptr: Long = (obj as LongPointerWrapper<*>).ptr
                    val nullableByte: Int = o0_2.a
                    realmcJNI.realm_set_value(ptr, propertyKey, realm_value_t.b(value), value, false)
                }
                is String -> {
                    val value: realm_value_t = builder.k(value as String)
                    val ptr: Long = (obj as LongPointerWrapper<*>).ptr
                    val nullableByte: Int = o0_2.a
                    realmcJNI.realm_set_value(ptr, propertyKey, realm_value_t.b(value), value, false)
                }
                is ByteArray -> {
                    val value: realm_value_t = builder.c(value as ByteArray)
                    val ptr: Long = (obj as LongPointerWrapper<*>).ptr
                    val nullableByte: Int = o0_2.a
                    realmcJNI.realm_set_value(ptr, propertyKey, realm_value_t.b(value), value, false)
                }
                is Long -> {
                    val value: realm_value_t = builder.h(value as Long)
                    val ptr: Long = (obj as LongPointerWrapper<*>).ptr
                    val nullableByte: Int = o0_2.a
                    realmcJNI.realm_set_value(ptr, propertyKey, realm_value_t.b(value), value, false)
                }
                else -> {
                    val value: realm_value_t = builder.b(value)
                    val ptr: Long = (obj as LongPointerWrapper<*>).ptr
                    val nullableByte: Int = o0_2.a
                    realmcJNI.realm_set_value(ptr, propertyKey, realm_value_t.b(value), value, false)
                }
            }
            // Called once, after whichever branch wrote the value.
            builder.g()
        }
    }

    override fun get(receiver: Any?): Any? {
        val realmObjectReference = (receiver as RealmSeriesDetails).realmReference
        // Without a realmReference, the getter returns the same limit field the setter writes.
        return if (realmObjectReference == null) receiver.limit else {
            // Here the column key comes from ClassInfo `g`, while the setter uses
            // `realmReference.b`.
            val propertyKey: Long = realmObjectReference.g.b("badMetaData").c
            val obj = realmObjectReference.e
            val value: realm_value_t = RealmQueries.newValue(obj, "obj")
            val ptr: Long = (obj as LongPointerWrapper<*>).ptr
            val nullableByte: Int = o0_2.a
            // A stored null yields no value
            when (RealmQueries.getValueType(value, ptr, propertyKey, value) == n0_2.RLM_TYPE_NULL.nativeValue) {
                true -> null
                // A non-null type code returns the value, and the trailing `k()` call produces the
                // getter's result.
                false -> value
            }?.k()
        }
    }
}
