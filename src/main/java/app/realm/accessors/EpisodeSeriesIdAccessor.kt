/*
 * Stores and returns series_id on RealmEpisodeUserData as a primitive long, as the getter
 * descriptor ending in J shows. f writes into the field when objectReference is null. Otherwise it
 * calls realmcJNI.realm_set_value after a validity check and a primary-key guard. get reads the
 * field on every path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpisodeUserData

import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

object EpisodeSeriesIdAccessor : kotlin.jvm.internal.n_2(
    RealmEpisodeUserData::class.java,
    "series_id",
    "getSeries_id()J"
) {
    override fun f(receiver: Any?, value: Any?) {
        val data = receiver as RealmEpisodeUserData
        // Any Number is accepted and narrowed: an Int 7 becomes 7L and a Double 3.9 becomes 3L. A
        // null or non-Number value throws from the cast.
        val v = (value as Number).toLong()
        val accessor = data.objectReference
        when (accessor) {
            // Unmanaged object: keep the value on the instance itself
            null -> {
                data.series_id = v
            }

            else -> {
                // Checked first, so a reference that fails stops before the key lookup and the
                // write.
                accessor.checkValid()
                val key = accessor.getPropertyKey("series_id").columnKey
                // This is null when the class defines no primary key, and in that case the require
                // cannot fail.
                val pkKey = accessor.classInfo.primaryKey?.columnKey?.let { s(it) }
                // Fails with IllegalArgumentException when s.a(key, pkKey) holds. The message
                // builder's pkKey!! only runs when pkKey is non-null.
                require(
                    pkKey == null || !s.a(
                        key,
                        pkKey
                    )
                ) {
                    "Cannot update primary key property '${accessor.className}.${accessor.classInfo.findProperty(
                        pkKey!!.a
                    )!!.name}'"
                }
                val cinterop = io.realm.kotlin.internal.interop.n_2()
                val boxed: Any = v
                // A Long such as 7L matches neither type test, so it goes through cinterop.h(v) in
                // the else branch before realm_set_value.
                when {
                    boxed is String -> {
                        val mem0 = cinterop.k(boxed)
                        realmcJNI.realm_set_value(
                            (accessor.pointer as LongPointerWrapper).ptr,
                            key,
                            realm_value_t.b(mem0),
                            mem0,
                            false
                        )
                    }

                    boxed is ByteArray -> {
                        val mem1 = cinterop.c(boxed)
                        realmcJNI.realm_set_value(
                            (accessor.pointer as LongPointerWrapper).ptr,
                            key,
                            realm_value_t.b(mem1),
                            mem1,
                            false
                        )
                    }

                    else -> {
                        val mem2 = cinterop.h(v)
                        realmcJNI.realm_set_value(
                            (accessor.pointer as LongPointerWrapper).ptr,
                            key,
                            realm_value_t.b(mem2),
                            mem2,
                            false
                        )
                    }
                }
                // Runs after the chosen branch's realm_set_value call has returned.
                cinterop.g()
            }
        }
    }

    override fun get(receiver: Any?): Any? {
        // Reads the field directly for both managed and unmanaged instances.
        return (receiver as RealmEpisodeUserData).series_id
    }
}
