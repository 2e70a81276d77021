/*
 * Sets and gets the `httpsPort` property of a RealmProfile, whose unmanaged value lives in the
 * limit field. A write to a profile without realmObject touches only that field. A write to a
 * managed profile checks that httpsPort is not the primary key, converts the Long? through an n_2
 * builder, passes it to realm_set_value and then calls `builder.g()`. Reads always go through
 * `getHttpsPort()`, so this file holds no native read path.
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

/** Property reference for [RealmProfile] `httpsPort`; writes the field when unmanaged, otherwise through the Realm object. */
object ProfileHttpsPortAccessor : kotlin.jvm.internal.n_2(RealmProfile::class.java, "httpsPort", "getHttpsPort()Ljava/lang/Long;") {
    override fun f(receiver: Any?, value: Any?) {
        val receiver = receiver as RealmProfile
        val value = value as Long?
        val realmReference = receiver.realmObject
        // No realmObject means no native object exists, so the port is stored in limit.
        if (realmReference == null) {
            receiver.limit = value
        } else {
            realmReference.a()
            // The column is looked up by its name, httpsPort, on every write; nothing is cached
            // between calls.
            val propertyKey: Long = realmReference.b("httpsPort").c
            val classInfo: ClassInfo = realmReference.g
            val key: PropertyInfo? = classInfo.f
            val primaryKey: s? = if (key != null) s(key.c) else null
            // When `classInfo.f` is null there is no key to compare, and the write goes ahead. A
            // match throws IllegalArgumentException naming the class and the key property.
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val primaryKeyProperty: PropertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException(
                    StringBuilder().append("Cannot update primary key property '").append(realmReference.a).append('.').append(primaryKeyProperty.b).append('\'').toString()
                )
            }
            val builder = n_2()
            val obj = realmReference.e
            // The value arrives as a Long?, so a null clears the column through `builder.i`, and a
            // port such as 443L falls to else and goes through `builder.h`. The String and
            // ByteArray branches are not reached.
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
                else -> {
                    val value: realm_value_t = builder.h(value)
                    val ptr: Long = (obj as LongPointerWrapper<*>).ptr
                    val nullableByte: Int = o0_2.a
                    realmcJNI.realm_set_value(ptr, propertyKey, realm_value_t.b(value), value, false)
                }
            }
            // Runs once per managed write, after whichever branch called realm_set_value.
            builder.g()
        }
    }

    /**
     * Delegates to `getHttpsPort()` for both managed and unmanaged profiles.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmProfile).getHttpsPort()
    }
}
