/*
 * Reads and writes the description of a RealmSeries. Both the getter and the setter's branch for
 * an object without a realm reference use the object's author field. For an object with a realm
 * reference, the setter first refuses to change the primary key property. It then wraps the
 * string, or null, in a native value and writes it with realm_set_value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeries
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.jvm.internal.n_2

object DescriptionProperty : n_2(RealmSeries::class.java, "description", "getDescription()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as RealmSeries).author

    override fun f(receiver: Any?, value: Any?) {
        val series = receiver as RealmSeries
        val description = value as String?
        val reference = series.realmReference
        if (reference == null) {
            series.author = description
        } else {
            reference.a()
            val key = reference.b("description").c
            val metadata = reference.g
            val primaryKeyProperty = metadata.f
            val primaryKey = if (primaryKeyProperty != null) s(primaryKeyProperty.c) else null
            // The primary key is checked before the allocator is created. So a write whose key
            // matches the primary key's key throws IllegalArgumentException, naming the class and
            // the property, before any native value exists.
            if (primaryKey != null && s.a(key, primaryKey)) {
                val property = metadata.a(primaryKey.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${reference.a}.${property.b}'")
            }
            val allocator = io.realm.kotlin.internal.interop.n_2()
            val objectPointer = reference.e
            // A null description is encoded with allocator.i() and any other string with
            // allocator.k(). Both results feed the same native call.
            val realmValue = if (description == null) {
                allocator.i()
            } else {
                allocator.k(description)
            }
            val pointer = (objectPointer as LongPointerWrapper).ptr
            // Touches the interop class so it is initialised before the native call
            o0_2.a
            // allocator.g() comes only after realm_set_value has read realmValue. The trailing
            // false is the C API's is_default flag.
            realmcJNI.realm_set_value(pointer, key, realm_value_t.b(realmValue), realmValue, false)
            allocator.g()
        }
    }
}
