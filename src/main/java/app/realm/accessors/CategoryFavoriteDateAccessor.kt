/*
 * Stores and returns favorite_date on RealmCategoryUserData as a nullable Long, registered with
 * n_2 under that property name and a JVM getter descriptor returning java.lang.Long. Writes
 * through f branch on objectRef. With no reference, the value goes into the Kotlin field.
 * Otherwise it reaches realmcJNI.realm_set_value after checkValid and a primary-key guard. get
 * reads the field on every path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmCategoryUserData

import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

object CategoryFavoriteDateAccessor : kotlin.jvm.internal.n_2(
    RealmCategoryUserData::class.java,
    "favorite_date",
    "getFavorite_date()Ljava/lang/Long;"
) {
    override fun f(receiver: Any?, value: Any?) {
        val data = receiver as RealmCategoryUserData
        // The cast accepts null or a Long. Any other type, an Int included, throws
        // ClassCastException before anything is written.
        val v = value as Long?
        val accessor = data.objectRef
        when (accessor) {
            // Unmanaged object: keep the value on the instance itself
            null -> {
                data.favorite_date = v
            }

            else -> {
                // This runs first, so a write on a reference that fails the check stops before the
                // key lookup and before realm_set_value.
                accessor.checkValid()
                val key = accessor.getPropertyKey("favorite_date").columnKey
                // This is null when the class has no primary key, and then the require below
                // always passes.
                val pkKey = accessor.classInfo.primaryKey?.columnKey?.let { s(it) }
                // Throws IllegalArgumentException, naming the class and primary-key property, when
                // a primary key exists and s.a(key, pkKey) holds. The pkKey!! in the message is
                // only evaluated when the condition fails, which needs pkKey to be non-null.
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
                // A null value goes through cinterop.i(), and a Long such as 42L falls to the else
                // branch through cinterop.h(v). Each result is passed to realm_set_value twice,
                // once wrapped by realm_value_t.b and once as it is, with false as the last
                // argument.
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
                // Called once after whichever branch ran, so it follows the realm_set_value call
                // on every path that returns normally.
                cinterop.g()
            }
        }
    }

    override fun get(receiver: Any?): Any? {
        // Returns the field for managed and unmanaged instances alike, without looking at
        // objectRef.
        return (receiver as RealmCategoryUserData).favorite_date
    }
}
