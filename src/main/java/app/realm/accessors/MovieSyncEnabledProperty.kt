/*
 * Gives reflective get and set access to RealmProfile's isMovieSyncEnabled flag. Reads call
 * isMovieSyncEnabled on the object, and writes set the field when the object is unmanaged. On a
 * managed object the setter checks validity and refuses a primary-key column, then writes the
 * Boolean to the native column with realm_set_value.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

/**
 * The property is bound to the getter signature isMovieSyncEnabled()Z, where Z marks a primitive
 * boolean.
 */
object MovieSyncEnabledProperty : kotlin.jvm.internal.n_2(RealmProfile::class.java, "isMovieSyncEnabled", "isMovieSyncEnabled()Z") {
    override operator fun get(`$this`: Any?): Any? = (`$this` as RealmProfile).isMovieSyncEnabled()

    override fun f(
        `$this`: Any?,
        value: Any?,
    ) {
        val realmObject = (`$this` as RealmProfile)
        // Only a non-null Boolean passes; null or any other type throws here, before the object is
        // checked or written.
        val typedValue = value as Boolean
        val realmReference = realmObject.objectReference

        if (realmReference == null) {
            realmObject.isMovieSyncEnabled = typedValue
            return
        }
        // Checked only for managed objects and before the key lookup, so an invalidated object
        // fails before any native write.
        realmReference.checkValid()
        val key = realmReference.propertyInfo("isMovieSyncEnabled").key
        val table = realmReference.metadata
        val pk = table.primaryKeyProperty
        if (pk != null) {
            val pk2 = s(pk.key)
            if (s.a(key, pk2)) {
                val pkInfo = table.propertyByKey(pk2.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${realmReference.className}.${pkInfo.name}'")
            }
        }
        // Wraps the new value in a native realm_value_t and writes it to the column
        val builder = io.realm.kotlin.internal.interop.n_2()
        val pointer = realmReference.objectPointer
        when (val v: Any = typedValue) {
            is String -> {
                val v = builder.k(v as String)
                realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).`getPtr$cinterop_release`(), key, realm_value_t.b(v), v, false)
            }

            is ByteArray -> {
                val v = builder.c(v as ByteArray)
                realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).`getPtr$cinterop_release`(), key, realm_value_t.b(v), v, false)
            }
            is Long -> {
                val v = builder.h(v as Long)
                realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).`getPtr$cinterop_release`(), key, realm_value_t.b(v), v, false)
            }
            else -> {
                // A Boolean matches none of the earlier types, so true or false reaches this
                // branch and is handed to the builder directly.
                val v = builder.b(typedValue)
                realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).`getPtr$cinterop_release`(), key, realm_value_t.b(v), v, false)
            }
        }
        builder.g()
    }
}
