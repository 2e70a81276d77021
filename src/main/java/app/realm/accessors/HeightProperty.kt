/*
 * Reads and writes the optional height of a RealmMovieDetails, stored under xc_height. An object
 * without a realm reference uses its plain height field in both directions. Otherwise the getter
 * fetches the native value, maps an RLM_TYPE_NULL type code to null and converts anything else
 * through f(). The setter guards the primary key, encodes the Long and stores it with
 * realm_set_value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovieDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.jvm.internal.n_2

object HeightProperty : n_2(RealmMovieDetails::class.java, "xc_height", "getXc_height()Ljava/lang/Long;") {
    override fun get(receiver: Any?): Any? {
        val details = receiver as RealmMovieDetails
        val reference = details.realmReference
        return if (reference == null) {
            details.height
        } else {
            val key = reference.g.b("xc_height").c
            val objectPointer = reference.e
            val value = r1.x_2.e(objectPointer, "obj")
            val pointer = (objectPointer as LongPointerWrapper).ptr
            // Touches the interop class so it is initialised before the native call
            o0_2.a
            // When the native type code equals RLM_TYPE_NULL, realmValue becomes null and the safe
            // call yields null. Only a non-null stored value is converted.
            val isNull = r1.x_2.c(value, pointer, key, value) == n0_2.RLM_TYPE_NULL.nativeValue
            val realmValue = if (isNull) null else value
            realmValue?.f()
        }
    }

    override fun f(receiver: Any?, value: Any?) {
        val details = receiver as RealmMovieDetails
        val height = value as Long?
        val reference = details.realmReference
        if (reference == null) {
            details.height = height
        } else {
            reference.a()
            val key = reference.b("xc_height").c
            val metadata = reference.g
            val primaryKeyProperty = metadata.f
            val primaryKey = if (primaryKeyProperty != null) s(primaryKeyProperty.c) else null
            // The guard comes before the allocator is created. A height write that targets the
            // primary key property throws IllegalArgumentException naming the class and the
            // property.
            if (primaryKey != null && s.a(key, primaryKey)) {
                val property = metadata.a(primaryKey.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${reference.a}.${property.b}'")
            }
            val allocator = io.realm.kotlin.internal.interop.n_2()
            val objectPointer = reference.e
            // A null height is encoded with allocator.i(). A Long, for example 1080, falls through
            // to the else branch and goes to allocator.h.
            val realmValue = when (val any: Any? = height) {
                null -> allocator.i()
                is String -> allocator.k(any)
                is ByteArray -> allocator.c(any)
                else -> allocator.h(height)
            }
            val pointer = (objectPointer as LongPointerWrapper).ptr
            // Touches the interop class so it is initialised before the native call
            o0_2.a
            // allocator.g() is the final step and follows realm_set_value, which still needs
            // realmValue when it runs.
            realmcJNI.realm_set_value(pointer, key, realm_value_t.b(realmValue), realmValue, false)
            allocator.g()
        }
    }
}
