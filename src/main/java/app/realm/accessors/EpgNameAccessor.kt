/*
 * Stores and returns the String property name of RealmEpg. Both f and get branch on epg.accessor.
 * A null accessor means the value lives in the Kotlin field. A non-null one sends writes through
 * realmcJNI.realm_set_value and reads through RealmQueries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpg

import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import queries.RealmQueries

object EpgNameAccessor : kotlin.jvm.internal.n_2(
    RealmEpg::class.java,
    "name",
    "getName()Ljava/lang/String;"
) {
    override fun f(receiver: Any?, value: Any?) {
        val epg = receiver as RealmEpg
        // This is a non-null cast, so a null or non-String value throws here, before either the
        // field or the native object is touched.
        val v = value as String
        val accessor = epg.accessor
        when (accessor) {
            // Unmanaged object: keep the value on the instance itself
            null -> {
                epg.name = v
            }

            else -> {
                // Runs before the column key is read, so a reference that fails the check never
                // reaches realm_set_value.
                accessor.checkValid()
                val key = accessor.getPropertyKey("name").columnKey
                val pkKey = accessor.classInfo.primaryKey?.columnKey?.let { s(it) }
                // Rejects the write with IllegalArgumentException when the class has a primary key
                // and s.a(key, pkKey) holds. The message names the class and the primary-key
                // property.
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
                // Because v is always a String here, there is a single encoding path through
                // cinterop.k(v), and cinterop.g() follows it.
                run {
                    val mem0 = cinterop.k(v)
                    realmcJNI.realm_set_value(
                        (accessor.pointer as LongPointerWrapper).ptr,
                        key,
                        realm_value_t.b(mem0),
                        mem0,
                        false
                    )
                }
                cinterop.g()
            }
        }
    }

    override fun get(receiver: Any?): Any? {
        val epg = receiver as RealmEpg
        return when (val accessor = epg.accessor) {
            null -> {
                epg.name
            }

            else -> {
                // The key comes from classInfo.getPropertyKey, whereas f uses the reference's own
                // getPropertyKey.
                val key = accessor.classInfo.getPropertyKey("name").columnKey
                val realmValue = RealmQueries.findValue(
                    accessor.pointer,
                    "obj"
                )
                when (
                    when {
                        // A stored null makes the inner when yield null, and the outer when then
                        // returns null. So this getter can return null even though f only accepts
                        // a non-null String.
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
                        // Reached only when the inner when produced realmValue, which is then
                        // turned into the result through h().
                        realmValue?.h()
                    }
                }
            }
        }
    }
}
