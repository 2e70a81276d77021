/*
 * Writes the "isSeriesSyncEnabled" flag of a RealmProfile through one shared property-reference
 * instance. Unmanaged profiles keep the flag in their own field. Managed ones are checked for
 * validity, have the column key resolved, are refused if that key is the primary key, and then
 * receive the flag through realm_set_value using a per-call allocator. Reads return the Kotlin
 * property directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.jvm.internal.n_2

class ProfileSeriesSyncEnabledProperty : n_2(
    RealmProfile::class.java,
    "isSeriesSyncEnabled",
    "isSeriesSyncEnabled()Z"
) {
    companion object {
        @JvmField
        val instance = ProfileSeriesSyncEnabledProperty()
    }

    override fun f(receiver: Any?, value: Any?) {
        val profile = receiver as RealmProfile
        // The flag is non-nullable, so a null value throws on this cast, as does any non-Boolean.
        val enabled = value as Boolean
        val reference = profile.realmReference
        // Without a realmReference the profile is unmanaged and only its Kotlin field changes.
        if (reference == null) {
            profile.isSeriesSyncEnabled = enabled
        } else {
            // Boxing to Any? lets the when below test runtime types; a Boolean never matches
            // String, ByteArray or Long.
            val boxed: Any? = enabled
            reference.checkValid()
            val key = reference.getPropertyInfo("isSeriesSyncEnabled").key
            val classInfo = reference.classInfo
            val primaryKey = classInfo.primaryKeyProperty?.let { s(it.key) }
            // A null primaryKey, when the class has none, skips the check; a match throws before
            // allocation.
            if (primaryKey != null && s.a(key, primaryKey)) {
                val propertyInfo = classInfo.getProperty(primaryKey.a)!!

                throw IllegalArgumentException(
                    "Cannot update primary key property '${reference.className}.${propertyInfo.publicName}'",
                )
            }

            val allocator = io.realm.kotlin.internal.interop.n_2()

            val nativePtr = reference.objectPointer

            // Only the Boolean branch matches; the others belong to the shared setter shape
            when (boxed) {
                is String ->
                    allocator.k(boxed).let {
                        val address = (nativePtr as LongPointerWrapper<*>).ptr
                        o0_2.a
                        realmcJNI.realm_set_value(address, key, realm_value_t.b(it), it, false)
                    }

                is ByteArray ->
                    allocator.c(boxed).let {
                        val address = (nativePtr as LongPointerWrapper<*>).ptr
                        o0_2.a
                        realmcJNI.realm_set_value(address, key, realm_value_t.b(it), it, false)
                    }

                is Long ->
                    allocator.h(boxed).let {
                        val address = (nativePtr as LongPointerWrapper<*>).ptr
                        o0_2.a
                        realmcJNI.realm_set_value(address, key, realm_value_t.b(it), it, false)
                    }

                else ->
                    allocator.b(enabled).let {
                        val address = (nativePtr as LongPointerWrapper<*>).ptr
                        o0_2.a
                        realmcJNI.realm_set_value(address, key, realm_value_t.b(it), it, false)
                    }
            }

            // Runs once after the write branch returns.
            allocator.g()
        }
    }

    /**
     * Reads the Kotlin property with no native lookup.
     */
    override fun get(receiver: Any?): Any? = (receiver as RealmProfile).isSeriesSyncEnabled
}
