/*
 * Stores and returns download_date on RealmSeriesDetails as a primitive long, matching the getter
 * descriptor ending in J. get returns the Kotlin field when objectReference is null. Otherwise it
 * locates the value with RealmQueries.findValue, tests its type against RLM_TYPE_NULL, converts it
 * through f() and forces the result non-null. f narrows any Number to Long. It then assigns the
 * field, or writes through realmcJNI.realm_set_value after checkValid and a primary-key guard.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeriesDetails

import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import queries.RealmQueries

object SeriesDownloadDateAccessor : kotlin.jvm.internal.n_2(
    RealmSeriesDetails::class.java,
    "download_date",
    "getDownload_date()J"
) {
    override fun get(receiver: Any?): Any? {
        val details = receiver as RealmSeriesDetails
        return when (val accessor = details.objectReference) {
            null -> {
                details.download_date
            }

            else -> {
                // The column key is taken from classInfo, not from the reference's getPropertyKey
                // as in f below.
                val key = accessor.classInfo.getPropertyKey("download_date").columnKey
                val realmValue = RealmQueries.findValue(
                    accessor.pointer,
                    "obj"
                )
                // The property is non-null, so a stored null fails here
                when (
                    when {
                        // getValueType receives realmValue twice, plus the object pointer and
                        // column key. A result equal to RLM_TYPE_NULL.nativeValue makes the inner
                        // when yield null, and the outer when passes that null on.
                        RealmQueries.getValueType(
                            realmValue,
                            (accessor.pointer as LongPointerWrapper).ptr,
                            key,
                            realmValue
                        ) == n0_2.RLM_TYPE_NULL.nativeValue -> {
                            null
                        }

                        else -> {
                            realmValue
                        }
                    }
                ) {
                    null -> {
                        null
                    }

                    else -> {
                        // Non-null values are converted through f(), whereas EpgNameAccessor uses
                        // h() for its String property.
                        realmValue?.f()
                    }
                }!!
            }
        }
    }

    override fun f(receiver: Any?, value: Any?) {
        val details = receiver as RealmSeriesDetails
        // An Int 100 becomes 100L, and a Double 2.5 becomes 2L. A null value throws from the cast
        // before the reference is read.
        val v = (value as Number).toLong()
        val accessor = details.objectReference
        when (accessor) {
            // Unmanaged object: keep the value on the instance itself
            null -> {
                details.download_date = v
            }

            else -> {
                // Runs before the key lookup, so a reference that fails the check never reaches
                // realm_set_value.
                accessor.checkValid()
                val key = accessor.getPropertyKey("download_date").columnKey
                // This is null when RealmSeriesDetails has no primary key, and then the guard
                // below cannot fail.
                val pkKey = accessor.classInfo.primaryKey?.columnKey?.let { s(it) }
                // Throws IllegalArgumentException naming the class and primary-key property when
                // s.a(key, pkKey) holds. The pkKey!! in the message only runs once pkKey is known
                // to be non-null.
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
                // A Long such as 100L matches neither the String nor the ByteArray test, so it is
                // passed through cinterop.h(v) in the else branch.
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
                // Called after the branch's realm_set_value returns, on every path that does not
                // throw.
                cinterop.g()
            }
        }
    }
}
