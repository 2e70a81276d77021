/*
 * Reads and writes the "xc_width" value of RealmMovieDetails through one shared property-reference
 * instance. Unmanaged objects keep the width in countTwo, both when setting and when getting. For
 * a managed object, the setter validates the reference, resolves the key, rejects the primary key
 * and writes a value built in a per-call allocator. The getter reads back from native storage: it
 * looks up the key, lets RealmQueries allocate a value holder and fetch the stored value type, and
 * returns null when that type is the native null type.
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
import queries.RealmQueries

/**
 * The name "xc_width" is also used for the key lookups in both f and get, so all three must stay
 * in step.
 */
class MovieDetailsXcWidthProperty : n_2(
    RealmMovieDetails::class.java,
    "xc_width",
    "getXc_width()Ljava/lang/Long;"
) {
    companion object {
        @JvmField
        val instance = MovieDetailsXcWidthProperty()
    }

    override fun f(receiver: Any?, value: Any?) {
        val details = receiver as RealmMovieDetails
        // A null width is allowed; any non-Long value throws ClassCastException before any write.
        val width = value as Long?
        val reference = details.realmReference
        // Without a realmReference the object is unmanaged, so the width lives only in countTwo.
        if (reference == null) {
            details.countTwo = width
        } else {
            reference.checkValid()
            val key = reference.getPropertyInfo("xc_width").key
            val classInfo = reference.classInfo
            val primaryKey = classInfo.primaryKeyProperty?.let { s(it.key) }
            // When the class has a primary key and its key equals this column's key, the write is
            // refused with an exception.
            if (primaryKey != null && s.a(key, primaryKey)) {
                val propertyInfo = classInfo.getProperty(primaryKey.a)!!

                throw IllegalArgumentException(
                    "Cannot update primary key property '${reference.className}.${propertyInfo.publicName}'",
                )
            }

            val allocator = io.realm.kotlin.internal.interop.n_2()

            val nativePtr = reference.objectPointer

            // The String and ByteArray branches belong to the shared setter shape and never match a Long
            val boxed: Any? = width
            // A Long such as 1920L fails the String and ByteArray tests and reaches else, where h
            // builds it; null goes through i.
            when (boxed) {
                null -> allocator.i().let {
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
                    allocator.h(width).let {
                        val address = (nativePtr as LongPointerWrapper<*>).ptr
                        o0_2.a
                        realmcJNI.realm_set_value(address, key, realm_value_t.b(it), it, false)
                    }
            }

            // Runs after the branch's realm_set_value call returns, once per write.
            allocator.g()
        }
    }

    /**
     * Mirrors the setter's split: countTwo for unmanaged objects, a native read for managed ones.
     */
    override fun get(receiver: Any?): Any? {
        val details = receiver as RealmMovieDetails
        val reference = details.realmReference
        val width: Long?
        if (reference == null) {
            width = details.countTwo
        } else {
            // The key comes from classInfo.getPropertyByName here, while the setter uses
            // getPropertyInfo on the reference.
            val key = reference.classInfo.getPropertyByName("xc_width").key
            val nativePtr = reference.objectPointer

            // The holder returned here is passed both as the first and as the last argument of
            // fetchValueType and is read afterwards only when the value is not null.
            val realmValue = RealmQueries.allocateValue(nativePtr, "obj")
            val address = (nativePtr as LongPointerWrapper<*>).ptr
            o0_2.a
            // The returned type code is compared with RLM_TYPE_NULL's native value; if they are
            // equal, get returns null without calling f on the holder.
            val isNull = RealmQueries.fetchValueType(realmValue, address, key, realmValue) ==
                n0_2.RLM_TYPE_NULL.nativeValue

            // Any non-null type is read with f and returned as the width.
            width = if (isNull) null else realmValue.f()
        }
        return width
    }
}
