/*
 * Accessor for the nullable Float xc_frameRate of RealmMovieDetails. The setter f and get both
 * branch on realmReference. Without one they use the frameRate field directly. With one they look
 * up the column key for "xc_frameRate" and work on the native object behind realmReference.e. A
 * write builds one realm_value_t, choosing the builder call by the value's runtime type, and
 * passes it to realm_set_value. A read returns null when the column's type code is RLM_TYPE_NULL.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovieDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

object MovieFrameRateProperty :
    kotlin.jvm.internal.n_2(RealmMovieDetails::class.java, "xc_frameRate", "getXc_frameRate()Ljava/lang/Float;") {
    override fun f(receiver: Any?, value: Any?) {
        val details = receiver as RealmMovieDetails
        val frameRate = value as Float?
        val realmReference = details.realmReference
        // No realmReference means no native pointer to write through, so the Float is stored in
        // the Kotlin field and read back from it by get.
        if (realmReference == null) {
            details.frameRate = frameRate
        } else {
            realmReference.a()
            val columnKey = realmReference.b("xc_frameRate").c
            val classInfo = realmReference.g
            val primaryKey = classInfo.f
            val primaryKeyColKey = if (primaryKey != null) io.realm.kotlin.internal.interop.s(primaryKey.c) else null
            // A write aimed at the primary key column is rejected with IllegalArgumentException
            // naming the class and property, before any realm value is built.
            if (primaryKeyColKey != null && io.realm.kotlin.internal.interop.s.a(columnKey, primaryKeyColKey)) {
                val primaryKeyProperty = classInfo.a(primaryKeyColKey.a)!!
                throw IllegalArgumentException(
                    "Cannot update primary key property '${realmReference.a}.${primaryKeyProperty.b}'"
                )
            }
            val valueBuilder = io.realm.kotlin.internal.interop.n_2()
            val objectPointer: NativePointer = realmReference.e
            // The Float is boxed as Any? so it can be tested against each type below; the tests
            // run in order and the first match picks the builder call.
            val boxed: Any? = frameRate
            // Null is written explicitly as a null realm value, so setting null clears a stored
            // frame rate.
            if (frameRate == null) {
                val nullValue: realm_value_t = valueBuilder.i()
                val pointer = (objectPointer as LongPointerWrapper).ptr
                // read only for its class initialisation side effect
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(pointer, columnKey, realm_value_t.b(nullValue), nullValue, false)
            } else if (boxed is String) {
                val stringValue: realm_value_t = valueBuilder.k(boxed)
                val pointer = (objectPointer as LongPointerWrapper).ptr
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(pointer, columnKey, realm_value_t.b(stringValue), stringValue, false)
            } else if (boxed is ByteArray) {
                val binaryValue: realm_value_t = valueBuilder.c(boxed)
                val pointer = (objectPointer as LongPointerWrapper).ptr
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(pointer, columnKey, realm_value_t.b(binaryValue), binaryValue, false)
            } else if (boxed is Long) {
                val longValue: realm_value_t = valueBuilder.h(boxed)
                val pointer = (objectPointer as LongPointerWrapper).ptr
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(pointer, columnKey, realm_value_t.b(longValue), longValue, false)
            } else if (boxed is Boolean) {
                val booleanValue: realm_value_t = valueBuilder.b(boxed)
                val pointer = (objectPointer as LongPointerWrapper).ptr
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(pointer, columnKey, realm_value_t.b(booleanValue), booleanValue, false)
            } else if (boxed is io.realm.kotlin.internal.interop.j0_2) {
                val interopValue: realm_value_t = valueBuilder.l(boxed)
                val pointer = (objectPointer as LongPointerWrapper).ptr
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(pointer, columnKey, realm_value_t.b(interopValue), interopValue, false)
            } else {
                // A Float such as 23.976f matches none of the String, ByteArray, Long, Boolean or
                // j0_2 tests, so this branch builds it from frameRate.
                val otherValue: realm_value_t = valueBuilder.f(frameRate)
                val pointer = (objectPointer as LongPointerWrapper).ptr
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(pointer, columnKey, realm_value_t.b(otherValue), otherValue, false)
            }
            valueBuilder.g()
        }
    }

    override fun get(receiver: Any?): Any? {
        val details = receiver as RealmMovieDetails
        val realmReference = details.realmReference
        return if (realmReference == null) {
            details.frameRate
        } else {
            val columnKey = realmReference.g.b("xc_frameRate").c
            val objectPointer: NativePointer = realmReference.e
            val realmValue: realm_value_t = r1.x_2.e(objectPointer, "obj")
            val pointer = (objectPointer as LongPointerWrapper).ptr
            // read only for its class initialisation side effect
            io.realm.kotlin.internal.interop.o0_2.a
            // The type code from r1.x_2.c is compared with RLM_TYPE_NULL's native value. A match
            // returns null; otherwise e() on the filled value gives the result.
            val value: realm_value_t? =
                if (r1.x_2.c(realmValue, pointer, columnKey, realmValue) == io.realm.kotlin.internal.interop.n0_2.RLM_TYPE_NULL.nativeValue) null else realmValue
            if (value == null) null else value.e()
        }
    }
}
