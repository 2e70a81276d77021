/*
 * Stores and returns the nullable Long property episode_duration on RealmSeries, registered with
 * n_2 by name and a getter descriptor returning java.lang.Long. Both methods branch on
 * objectReference. When it is null, get and f use the Kotlin field. When it is set, get reads
 * through RealmQueries and turns a stored null into null. In that case f runs checkValid and a
 * primary-key guard, encodes the value with cinterop, calls realmcJNI.realm_set_value and then
 * cinterop.g().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeries

import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import queries.RealmQueries

object SeriesEpisodeDurationAccessor : kotlin.jvm.internal.n_2(
    RealmSeries::class.java,
    "episode_duration",
    "getEpisode_duration()Ljava/lang/Long;"
) {
    override fun get(receiver: Any?): Any? {
        val series = receiver as RealmSeries
        return when (val accessor = series.objectReference) {
            null -> {
                series.episode_duration
            }

            else -> {
                // The key is looked up through classInfo by the literal property name, so a
                // renamed property must change this string and the one in f.
                val key = accessor.classInfo.getPropertyKey("episode_duration").columnKey
                val realmValue = RealmQueries.findValue(
                    accessor.pointer,
                    "obj"
                )
                // The inner when maps a value whose type equals RLM_TYPE_NULL.nativeValue to null
                // and leaves anything else as realmValue. The outer when then decides between null
                // and conversion.
                when (
                    when {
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
                    // Unlike SeriesDownloadDateAccessor, no !! follows, so a stored null comes
                    // back to the caller as null.
                    null -> {
                        null
                    }

                    else -> {
                        // A non-null stored value, for example a duration of 1500, is converted
                        // through f() and returned as the Long.
                        realmValue?.f()
                    }
                }
            }
        }
    }

    override fun f(receiver: Any?, value: Any?) {
        val series = receiver as RealmSeries
        // Accepts null or a Long only. An Int such as 1500 throws ClassCastException, unlike the
        // Number conversion used for download_date.
        val v = value as Long?
        val accessor = series.objectReference
        when (accessor) {
            // Unmanaged object: keep the value on the instance itself
            null -> {
                series.episode_duration = v
            }

            else -> {
                // Checked before the column key is read, so a reference that fails aborts the
                // write before any native call.
                accessor.checkValid()
                val key = accessor.getPropertyKey("episode_duration").columnKey
                // This is null when RealmSeries has no primary key, which makes the require pass.
                val pkKey = accessor.classInfo.primaryKey?.columnKey?.let { s(it) }
                // Throws IllegalArgumentException when s.a(key, pkKey) holds. The lazy message
                // resolves the primary-key property name through classInfo.findProperty, and pkKey
                // is non-null whenever it runs.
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
                val boxed: Any? = v
                // A null duration goes through cinterop.i(), and a Long such as 1500L falls to the
                // else branch through cinterop.h(v). The result is handed to realm_set_value both
                // wrapped by realm_value_t.b and directly, with false as the last argument.
                when (boxed) {
                    null -> {
                        val mem0 = cinterop.i()
                        realmcJNI.realm_set_value(
                            (accessor.pointer as LongPointerWrapper).ptr,
                            key,
                            realm_value_t.b(mem0),
                            mem0,
                            false
                        )
                    }

                    is String -> {
                        val mem1 = cinterop.k(boxed)
                        realmcJNI.realm_set_value(
                            (accessor.pointer as LongPointerWrapper).ptr,
                            key,
                            realm_value_t.b(mem1),
                            mem1,
                            false
                        )
                    }

                    is ByteArray -> {
                        val mem2 = cinterop.c(boxed)
                        realmcJNI.realm_set_value(
                            (accessor.pointer as LongPointerWrapper).ptr,
                            key,
                            realm_value_t.b(mem2),
                            mem2,
                            false
                        )
                    }

                    else -> {
                        val mem3 = cinterop.h(v)
                        realmcJNI.realm_set_value(
                            (accessor.pointer as LongPointerWrapper).ptr,
                            key,
                            realm_value_t.b(mem3),
                            mem3,
                            false
                        )
                    }
                }
                // Runs once after the realm_set_value call, whichever branch was taken.
                cinterop.g()
            }
        }
    }
}
