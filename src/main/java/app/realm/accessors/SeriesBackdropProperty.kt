/*
 * Writes the "backdrop" text of a RealmSeries through one shared property-reference instance. An
 * unmanaged series stores the value in its description field, which is also what get returns. A
 * managed series has its reference validated, the "backdrop" key resolved, the primary key refused
 * and the text written natively with realm_set_value from a per-call allocator.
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

class SeriesBackdropProperty : n_2(
    RealmSeries::class.java,
    "backdrop",
    "getBackdrop()Ljava/lang/String;"
) {
    companion object {
        @JvmField
        val instance = SeriesBackdropProperty()
    }

    override fun f(receiver: Any?, value: Any?) {
        val series = receiver as RealmSeries
        // Null passes the cast; a non-String value throws ClassCastException.
        val backdrop = value as String?
        val reference = series.objectReference
        // With no objectReference, only the Kotlin description field is set.
        if (reference == null) {
            series.description = backdrop
        } else {
            reference.checkValid()
            val key = reference.getPropertyInfo("backdrop").key
            val classInfo = reference.classInfo
            val primaryKey = classInfo.primaryKeyProperty?.let { s(it.key) }
            // Applies only when the class declares a primary key; writing that column throws.
            if (primaryKey != null && s.a(key, primaryKey)) {
                val propertyInfo = classInfo.getProperty(primaryKey.a)!!

                throw IllegalArgumentException(
                    "Cannot update primary key property '${reference.className}.${propertyInfo.publicName}'",
                )
            }

            val allocator = io.realm.kotlin.internal.interop.n_2()

            val nativePtr = reference.objectPointer

            // Null is built with i and any string with k; there is no other branch.
            when (backdrop) {
                null ->
                    allocator.i().let {
                        val address = (nativePtr as LongPointerWrapper<*>).ptr
                        o0_2.a
                        realmcJNI.realm_set_value(address, key, realm_value_t.b(it), it, false)
                    }

                else ->
                    allocator.k(backdrop).let {
                        val address = (nativePtr as LongPointerWrapper<*>).ptr
                        o0_2.a
                        realmcJNI.realm_set_value(address, key, realm_value_t.b(it), it, false)
                    }
            }

            // Called once the branch's native write has returned.
            allocator.g()
        }
    }

    /**
     * Returns the same description field the unmanaged setter writes, never reading native
     * storage.
     */
    override fun get(receiver: Any?): Any? = (receiver as RealmSeries).description
}
