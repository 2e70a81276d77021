/*
 * Sets and gets the integer `type` of a RealmProfile. The setter first narrows any Number to Int.
 * It stores that Int in the type field when the profile has no realmObject. Otherwise it widens
 * the number to Long, rejects writes to the primary key, converts it with an n_2 builder and
 * passes it to realm_set_value, ending with `builder.g()`. Reads delegate to `getType()`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import app.db.schema.ClassInfo
import app.db.schema.PropertyInfo
import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

/** Property reference for [RealmProfile] `type`; the managed value is stored as a long. */
object ProfileTypeAccessor : kotlin.jvm.internal.n_2(RealmProfile::class.java, "type", "getType()I") {
    override fun f(receiver: Any?, value: Any?) {
        val receiver = receiver as RealmProfile
        // Any Number is accepted, so 3L and 3.9 both become 3. A null value throws at this cast,
        // because the property is a non-null Int.
        val value = (value as Number).toInt()
        val realmReference = receiver.realmObject
        // The unmanaged profile keeps the narrowed Int in type.
        if (realmReference == null) {
            receiver.type = value
        } else {
            // Widening happens only on the managed path, so a type of 2 is written natively as 2L.
            val value = value.toLong()
            realmReference.a()
            val propertyKey: Long = realmReference.b("type").c
            val classInfo: ClassInfo = realmReference.g
            val key: PropertyInfo? = classInfo.f
            val primaryKey: s? = if (key != null) s(key.c) else null
            // Skipped when the class has no primary key. A match throws before any builder is
            // created.
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val primaryKeyProperty: PropertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException(
                    StringBuilder().append("Cannot update primary key property '").append(realmReference.a).append('.').append(primaryKeyProperty.b).append('\'').toString()
                )
            }
            val builder = n_2()
            val obj = realmReference.e
            // Because the value is now a non-null Long, neither the String nor the ByteArray
            // branch matches. Every write takes the else branch through `builder.h`, and there is
            // no null case.
            when (value as Any?) {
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
                else -> {
                    val value: realm_value_t = builder.h(value)
                    val ptr: Long = (obj as LongPointerWrapper<*>).ptr
                    val nullableByte: Int = o0_2.a
                    realmcJNI.realm_set_value(ptr, propertyKey, realm_value_t.b(value), value, false)
                }
            }
            // Called once after the realm_set_value call on the managed path.
            builder.g()
        }
    }

    /**
     * Delegates to `getType()` for managed and unmanaged profiles alike.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmProfile).getType()
    }
}
