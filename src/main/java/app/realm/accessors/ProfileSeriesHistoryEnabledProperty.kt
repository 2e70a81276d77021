/*
 * Accessor for the non-null Boolean isSeriesHistoryEnabled of RealmProfile. When the profile has
 * no objectReference, the setter f stores into seriesHistoryEnabled. Otherwise it resolves the
 * "isSeriesHistoryEnabled" column, rejects the primary key column, builds one realm_value_t and
 * writes it with realm_set_value. The getter returns isSeriesHistoryEnabled() directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

object ProfileSeriesHistoryEnabledProperty : kotlin.jvm.internal.n_2(RealmProfile::class.java, "isSeriesHistoryEnabled", "isSeriesHistoryEnabled()Z") {
    override fun f(receiver: Any?, value: Any?) {
        val profile = receiver as RealmProfile
        // The cast is to non-null Boolean, so a null value fails here before any field or native
        // write.
        val enabled = value as Boolean
        val objectReference = profile.objectReference
        if (objectReference == null) {
            profile.seriesHistoryEnabled = enabled
        } else {
            val boxed: Any? = enabled
            objectReference.a()
            val columnKey = objectReference.b("isSeriesHistoryEnabled").c
            val classInfo = objectReference.g
            val primaryKey = classInfo.f
            val primaryKeyColKey = if (primaryKey != null) io.realm.kotlin.internal.interop.s(primaryKey.c) else null
            if (primaryKeyColKey != null && io.realm.kotlin.internal.interop.s.a(columnKey, primaryKeyColKey)) {
                val primaryKeyProperty = classInfo.a(primaryKeyColKey.a)!!
                throw IllegalArgumentException(
                    "Cannot update primary key property '${objectReference.a}.${primaryKeyProperty.b}'"
                )
            }
            val valueBuilder = io.realm.kotlin.internal.interop.n_2()
            // There is no null branch because the value is non-null. The type tests pick a single
            // builder result, which one shared realm_set_value call below writes.
            val nativeValue: realm_value_t = if (boxed is String) {
                valueBuilder.k(boxed)
            } else if (boxed is ByteArray) {
                valueBuilder.c(boxed)
            } else if (boxed is Long) {
                valueBuilder.h(boxed)
            } else {
                // A Boolean such as true fails the String, ByteArray and Long tests, so this
                // branch builds it from enabled.
                valueBuilder.b(enabled)
            }
            val objectPointer: NativePointer = objectReference.e
            val pointer = (objectPointer as LongPointerWrapper).ptr
            // read only for its class initialisation side effect
            io.realm.kotlin.internal.interop.o0_2.a
            realmcJNI.realm_set_value(
                pointer,
                columnKey,
                realm_value_t.b(nativeValue),
                nativeValue,
                false
            )
            valueBuilder.g()
        }
    }

    /**
     * Reads through isSeriesHistoryEnabled() without consulting objectReference.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmProfile).isSeriesHistoryEnabled()
    }
}
