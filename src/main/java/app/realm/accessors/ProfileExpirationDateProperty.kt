/*
 * Accessor for the nullable Long expirationDate of RealmProfile. When the profile has no
 * objectReference, the setter f writes to the expirationDate field. Otherwise it resolves the
 * "expirationDate" column, refuses the primary key column, builds a realm_value_t by the value's
 * type and passes it to realm_set_value on the native object. The getter, unlike the setter, never
 * consults objectReference and always returns the profile's expirationDate property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

object ProfileExpirationDateProperty : kotlin.jvm.internal.n_2(RealmProfile::class.java, "expirationDate", "getExpirationDate()Ljava/lang/Long;") {
    override fun f(receiver: Any?, value: Any?) {
        val profile = receiver as RealmProfile
        val expirationDate = value as Long?
        val objectReference = profile.objectReference
        // Without an object reference there is no native pointer, so the Long is kept in the
        // Kotlin field.
        if (objectReference == null) {
            profile.expirationDate = expirationDate
        } else {
            objectReference.a()
            val columnKey = objectReference.b("expirationDate").c
            val classInfo = objectReference.g
            val primaryKey = classInfo.f
            val primaryKeyColKey = if (primaryKey != null) io.realm.kotlin.internal.interop.s(primaryKey.c) else null
            // When the class has a primary key and this column-key check holds, the write is
            // refused with an IllegalArgumentException naming the class and property.
            if (primaryKeyColKey != null && io.realm.kotlin.internal.interop.s.a(columnKey, primaryKeyColKey)) {
                val primaryKeyProperty = classInfo.a(primaryKeyColKey.a)!!
                throw IllegalArgumentException(
                    "Cannot update primary key property '${objectReference.a}.${primaryKeyProperty.b}'"
                )
            }
            val valueBuilder = io.realm.kotlin.internal.interop.n_2()
            val objectPointer: NativePointer = objectReference.e
            val boxed: Any? = expirationDate
            // A null date is written as a null realm value, so it clears whatever the column held.
            if (expirationDate == null) {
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
            } else {
                // A Long such as 42 is neither String nor ByteArray, so it reaches this branch and
                // is built from expirationDate.
                val longValue: realm_value_t = valueBuilder.h(expirationDate)
                val pointer = (objectPointer as LongPointerWrapper).ptr
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(pointer, columnKey, realm_value_t.b(longValue), longValue, false)
            }
            valueBuilder.g()
        }
    }

    /**
     * Reads only the profile's expirationDate property, with none of the native lookup the setter
     * does.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmProfile).expirationDate
    }
}
