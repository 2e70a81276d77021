/*
 * Writes the "is_hidden" flag of a RealmSeriesUserData through one shared property-reference
 * instance. When owner is null the flag is stored in the object's read field; otherwise the owner
 * reference is validated, the "is_hidden" key resolved, the primary key refused and the flag
 * written with realm_set_value from a per-call allocator. Reads return the object's isRead
 * property without native access.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeriesUserData
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.jvm.internal.n_2

class SeriesUserDataHiddenProperty : n_2(
    RealmSeriesUserData::class.java,
    "is_hidden",
    "is_hidden()Z"
) {
    companion object {
        @JvmField
        val instance = SeriesUserDataHiddenProperty()
    }

    override fun f(receiver: Any?, value: Any?) {
        val data = receiver as RealmSeriesUserData
        // The flag is non-nullable, so null or any non-Boolean value throws on this cast.
        val hidden = value as Boolean
        val reference = data.owner
        // A null owner means the object is unmanaged, so only the read field changes.
        if (reference == null) {
            data.read = hidden
        } else {
            // Boxing lets the when test runtime types; a Boolean never matches String, ByteArray
            // or Long.
            val boxed: Any? = hidden
            reference.checkValid()
            val key = reference.getPropertyInfo("is_hidden").key
            val classInfo = reference.classInfo
            val primaryKey = classInfo.primaryKeyProperty?.let { s(it.key) }
            // Skipped if the class has no primary key; a matching key throws before any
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
                    allocator.b(hidden).let {
                        val address = (nativePtr as LongPointerWrapper<*>).ptr
                        o0_2.a
                        realmcJNI.realm_set_value(address, key, realm_value_t.b(it), it, false)
                    }
            }

            // Called once after the chosen write branch returns.
            allocator.g()
        }
    }

    /**
     * Reads isRead from the Kotlin object; no native lookup or validity check is made.
     */
    override fun get(receiver: Any?): Any? = (receiver as RealmSeriesUserData).isRead
}
