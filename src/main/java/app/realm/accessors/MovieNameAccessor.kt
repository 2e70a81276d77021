/*
 * Lets callers set and read the `name` property of a RealmMovie, backed by the movie's title. When
 * the movie has no realmObject, the setter stores the string in the title field. Otherwise it runs
 * in a fixed order: call `realmReference.a()`, look up the key of the `name` column, refuse writes
 * to the class's primary key, turn the string into a realm_value_t with an n_2 builder, call
 * realm_set_value, and finally call `builder.g()`. The getter always goes through `getTitle()`,
 * whether or not the movie is managed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import app.db.schema.ClassInfo
import app.db.schema.PropertyInfo
import fr.selleren.realmdb.migration.RealmMovie
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

/** Property reference for [RealmMovie] `name`; writes the field when unmanaged, otherwise through the Realm object. */
object MovieNameAccessor : kotlin.jvm.internal.n_2(RealmMovie::class.java, "name", "getName()Ljava/lang/String;") {
    override fun f(receiver: Any?, value: Any?) {
        val receiver = receiver as RealmMovie
        val value = value as String?
        val realmReference = receiver.realmObject
        // A null realmObject means no native object exists, so the value goes into the title field
        // and no native call is made.
        if (realmReference == null) {
            receiver.title = value
        } else {
            realmReference.a()
            val propertyKey: Long = realmReference.b("name").c
            val classInfo: ClassInfo = realmReference.g
            val key: PropertyInfo? = classInfo.f
            val primaryKey: s? = if (key != null) s(key.c) else null
            // If `classInfo.f` is null, primaryKey stays null and this check is skipped. Otherwise
            // writing the key column throws before any builder exists, with a message of the form
            // Cannot update primary key property '<realmReference.a>.<primaryKeyProperty.b>'.
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val primaryKeyProperty: PropertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException(
                    StringBuilder().append("Cannot update primary key property '").append(realmReference.a).append('.').append(primaryKeyProperty.b).append('\'').toString()
                )
            }
            val builder = n_2()
            val obj = realmReference.e
            // A non-null string is converted with `builder.k` and a null one with `builder.i`.
            // Both feed the same realm_set_value call, whose final false is passed as the
            // default-value flag.
            value?.let {
                val value: realm_value_t = builder.k(it)
                val ptr: Long = (obj as LongPointerWrapper<*>).ptr
                val nullableByte: Int = o0_2.a
                realmcJNI.realm_set_value(ptr, propertyKey, realm_value_t.b(value), value, false)
            } ?: run {
                val value: realm_value_t = builder.i()
                val ptr: Long = (obj as LongPointerWrapper<*>).ptr
                val nullableByte: Int = o0_2.a
                realmcJNI.realm_set_value(ptr, propertyKey, realm_value_t.b(value), value, false)
            }
            
            // Runs once after either branch, and only on the managed path.
            builder.g()
        }
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMovie).getTitle()
    }
}
