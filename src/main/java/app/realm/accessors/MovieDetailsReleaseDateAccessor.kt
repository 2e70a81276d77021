/*
 * Reads and writes the `release_date_epoch_milliseconds` value of a RealmMovieDetails, switching
 * on whether the object has a realmReference. Without one, both the setter and the getter use the
 * countFour field directly. With one, the setter resolves the column key by name, rejects writes
 * to the primary key, converts the Long? through an n_2 builder and passes it to realm_set_value.
 * The getter on that path asks RealmQueries for the stored value's type and maps a native null to
 * a Kotlin null. `builder.g()` is the last step of every managed write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import app.db.schema.ClassInfo
import app.db.schema.PropertyInfo
import app.realm.RealmQueries
import fr.selleren.realmdb.migration.RealmMovieDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

/** Property reference for [RealmMovieDetails] `release_date_epoch_milliseconds`, reading and writing through the Realm object when managed. */
object MovieDetailsReleaseDateAccessor : kotlin.jvm.internal.n_2(RealmMovieDetails::class.java, "release_date_epoch_milliseconds", "getRelease_date_epoch_milliseconds()Ljava/lang/Long;") {
    override fun f(receiver: Any?, value: Any?) {
        val receiver = receiver as RealmMovieDetails
        val value = value as Long?
        val realmReference = receiver.realmReference
        // Unmanaged details keep the value in countFour, the same field the getter returns on this
        // path.
        if (realmReference == null) {
            receiver.countFour = value
        } else {
            realmReference.a()
            val propertyKey: Long = realmReference.b("release_date_epoch_milliseconds").c
            val classInfo: ClassInfo = realmReference.g
            val key: PropertyInfo? = classInfo.f
            val primaryKey: s? = if (key != null) s(key.c) else null
            // The check is skipped when the class has no primary key property. Otherwise a write
            // to that column throws IllegalArgumentException before anything is written.
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val primaryKeyProperty: PropertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException(
                    StringBuilder().append("Cannot update primary key property '").append(realmReference.a).append('.').append(primaryKeyProperty.b).append('\'').toString()
                )
            }
            val builder = n_2()
            val obj = realmReference.e
            // The value arrives as a Long?, so only two branches are reached: null goes through
            // `builder.i`, and a number such as 42L falls to else and goes through `builder.h`.
            // The String and ByteArray branches are not reached from this cast.
            when (value as Any?) {
                null -> {
                    val value: realm_value_t = builder.i()
                    val ptr: Long = (obj as LongPointerWrapper<*>).ptr
                    val nullableByte: Int = o0_2.a
                    realmcJNI.realm_set_value(ptr, propertyKey, realm_value_t.b(value), value, false)
                }
                is String -> {
                    val value: realm_value_t = builder.k(value as String)
                    val ptr: Long = (obj as LongPointerWrapper<*>).ptr
                    val nullableByte: Int = o0_2.a
                    realmcJNI.realm_set_value(ptr, propertyKey, realm_value_t.b(value), value, false)
                }
                is ByteArray -> {
                    val value: realm_value_t = builder.c(value as ByteArray)
                    val ptr: Long = (obj as LongPointerWrapper<*>).ptr
                    val nullableByte: Int = o0_2.a
                    realmcJNI.realm_set_value(ptr, propertyKey, realm_value_t.b(value), value, false)
                }
                else -> {
                    val value: realm_value_t = builder.h(value)
                    val ptr: Long = (obj as LongPointerWrapper<*>).ptr
                    val nullableByte: Int = o0_2.a
                    realmcJNI.realm_set_value(ptr, propertyKey, realm_value_t.b(value), value, false)
                }
            }
            // Called once after the chosen branch has written the value.
            builder.g()
        }
    }


    override fun get(receiver: Any?): Any? {
        val realmObjectReference = (receiver as RealmMovieDetails).realmReference
        // Unmanaged details return countFour as is. Managed ones take the column key from
        // ClassInfo `g`, whereas the setter gets it from `realmReference.b`.
        return if (realmObjectReference == null) receiver.countFour else {
            val key: Long = realmObjectReference.g.b("release_date_epoch_milliseconds").c
            val obj = realmObjectReference.e
            // The same realm_value_t is passed as both the first and the last argument of
            // getValueType, and the type code it returns decides the result.
            val value: realm_value_t = RealmQueries.newValue(obj, "obj")
            val ptr: Long = (obj as LongPointerWrapper<*>).ptr
            val nullableByte: Int = o0_2.a
            // A stored null yields no value
            when (RealmQueries.getValueType(value, ptr, key, value) == n0_2.RLM_TYPE_NULL.nativeValue) {
                true -> null
                // For any other type code, the getter returns what `f()` yields for the value, so
                // countFour is never consulted on the managed path.
                false -> value
            }?.f()
        }
    }
}
