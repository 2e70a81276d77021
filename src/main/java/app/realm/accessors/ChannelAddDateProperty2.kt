/*
 * Routes writes to the "add_date" value of a RealmChannel through one shared property-reference
 * instance. A channel with no managed reference keeps the value in its own parentKey field; a
 * managed one has it written into the native Realm object. That write goes through a fixed order:
 * check the reference is valid, resolve the column key by name, refuse the class's primary key,
 * build a native value in a fresh allocator, then call realm_set_value. Reads never touch native
 * storage and return the Kotlin addDate property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmChannel
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.jvm.internal.n_2

/**
 * The "add_date" passed here is the same name the setter later looks up with getPropertyInfo, so
 * renaming one without the other would resolve a different column or fail the lookup.
 */
class ChannelAddDateProperty2 : n_2(
    RealmChannel::class.java,
    "add_date",
    "getAdd_date()Ljava/lang/Long;"
) {
    companion object {
        @JvmField
        val instance = ChannelAddDateProperty2()
    }

    /**
     * The cast accepts null but throws ClassCastException for any non-Long value, before any
     * reference is inspected.
     */
    override fun f(receiver: Any?, value: Any?) {
        val channel = receiver as RealmChannel
        val addDate = value as Long?
        val reference = channel.managedObject
        // A null managedObject means the channel is not bound to a Realm, so the value is stored
        // only on the Kotlin object and no native call is made.
        if (reference == null) {
            channel.parentKey = addDate
        } else {
            // Validity is checked before the key lookup so that no native work starts on an
            // invalid reference.
            reference.checkValid()
            val key = reference.getPropertyInfo("add_date").key
            val classInfo = reference.classInfo
            val primaryKey = classInfo.primaryKeyProperty?.let { s(it.key) }
            // Classes without a primary key give a null primaryKey and skip the guard; otherwise a
            // matching key aborts the write before any allocator exists.
            if (primaryKey != null && s.a(key, primaryKey)) {
                val propertyInfo = classInfo.getProperty(primaryKey.a)!!

                throw IllegalArgumentException(
                    "Cannot update primary key property '${reference.className}.${propertyInfo.publicName}'",
                )
            }

            // Each write gets its own allocator instance, so concurrent or nested writes do not
            // share one.
            val allocator = io.realm.kotlin.internal.interop.n_2()

            val nativePtr = reference.objectPointer

            // The String and ByteArray branches belong to the shared setter shape and never match a Long
            val boxed: Any? = addDate
            // For a value such as 5L, neither the String nor the ByteArray test matches and the
            // else branch builds it with h; only a null addDate takes the i branch.
            when (boxed) {
                null -> allocator.i().let {
                    // The cast assumes the object pointer is a LongPointerWrapper; any other
                    // pointer type throws ClassCastException here.
                    val address = (nativePtr as LongPointerWrapper<*>).ptr
                    o0_2.a
                    realmcJNI.realm_set_value(address, key, realm_value_t.b(it), it, false)
                }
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

                else ->
                    allocator.h(addDate).let {
                        val address = (nativePtr as LongPointerWrapper<*>).ptr
                        o0_2.a
                        realmcJNI.realm_set_value(address, key, realm_value_t.b(it), it, false)
                    }
            }

            // Called once, after whichever branch ran, so the allocator outlives the
            // realm_set_value call that uses its value.
            allocator.g()
        }
    }

    /**
     * Reads the Kotlin property directly, with no validity check and no native access, even when
     * the channel is managed.
     */
    override fun get(receiver: Any?): Any? = (receiver as RealmChannel).addDate
}
