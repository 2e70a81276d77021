/*
 * Gives reflective get and set access to RealmEpisode's nullable xc_width. For a managed object,
 * the getter loads the column into a native value struct and maps a null type to Kotlin null. The
 * setter refuses a primary-key column and then writes either a null value or the Long through
 * realm_set_value. Unmanaged objects use the plain field for both reads and writes.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpisode
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import queries.RealmQueries

/**
 * The signature's Ljava/lang/Long; marks a boxed Long, so null is a legal stored value here,
 * unlike the primitive J columns.
 */
object EpisodeXcWidthProperty : kotlin.jvm.internal.n_2(RealmEpisode::class.java, "xc_width", "getXc_width()Ljava/lang/Long;") {
    override operator fun get(`$this`: Any?): Any? {
        val realmObject = (`$this` as RealmEpisode)
        val realmReference = realmObject.objectReference

        // Unmanaged objects keep the value in their own field
        if (realmReference == null) {
            return realmObject.xc_width
        }
        val key = realmReference.metadata.propertyByName("xc_width").key
        val pointer = realmReference.objectPointer
        val struct = RealmQueries.allocateValue(pointer, "obj")
        // The type code loaded into the struct decides the result: RLM_TYPE_NULL yields null, and
        // any other type yields the value read from the struct.
        val isNull = RealmQueries.loadValueType(
            struct,
            (pointer as LongPointerWrapper<*>).`getPtr$cinterop_release`(),
            key,
            struct,
        ) == io.realm.kotlin.internal.interop.n0_2.RLM_TYPE_NULL.nativeValue
        val storedValue = when (isNull) {
            true -> null
            false -> struct
        }
        return if (storedValue != null) storedValue.f() else null
    }

    override fun f(
        `$this`: Any?,
        value: Any?,
    ) {
        val realmObject = (`$this` as RealmEpisode)
        // Only null or a Long passes this cast; an Int such as 5 throws ClassCastException, unlike
        // the Number conversion used for primitive columns.
        val typedValue = value as Long?
        val realmReference = realmObject.objectReference

        if (realmReference == null) {
            realmObject.xc_width = typedValue
            return
        }
        realmReference.checkValid()
        val key = realmReference.propertyInfo("xc_width").key
        val table = realmReference.metadata
        val pk = table.primaryKeyProperty
        if (pk != null) {
            val pk2 = s(pk.key)
            // A true result stops the setter with IllegalArgumentException before any native value
            // is built or written.
            if (s.a(key, pk2)) {
                val pkInfo = table.propertyByKey(pk2.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${realmReference.className}.${pkInfo.name}'")
            }
        }
        // Wraps the new value in a native realm_value_t and writes it to the column
        val builder = io.realm.kotlin.internal.interop.n_2()
        val pointer = realmReference.objectPointer
        // Null is written as its own value, so setting null on a managed object clears the stored
        // number.
        if (typedValue == null) {
            val v = builder.i()
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).`getPtr$cinterop_release`(), key, realm_value_t.b(v), v, false)
        } else {
            when (val v: Any = typedValue) {
                is String -> {
                    val v = builder.k(v as String)
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).`getPtr$cinterop_release`(), key, realm_value_t.b(v), v, false)
                }

                is ByteArray -> {
                    val v = builder.c(v as ByteArray)
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).`getPtr$cinterop_release`(), key, realm_value_t.b(v), v, false)
                }

                else -> {
                    val v = builder.h(v as Long)
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).`getPtr$cinterop_release`(), key, realm_value_t.b(v), v, false)
                }
            }
        }
        builder.g()
    }
}
