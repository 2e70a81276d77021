/*
 * Reads and writes the nullable password string of a RealmProfile. With no realmObject, the setter
 * stores the value in unmanagedPassword. Otherwise it verifies the object and rejects the write
 * with IllegalArgumentException when the primary key check matches. It then writes through
 * realm_set_value and finally calls g on the allocator. The getter returns the RealmProfile
 * password property directly.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

/** Property `RealmProfile.password` from [fr.selleren.realmdb.migration.RealmProfile] */
public object ProfilePasswordAccessor : kotlin.jvm.internal.n_2(
    RealmProfile::class.java,
    "password",
    "getPassword()Ljava/lang/String;",
) {
    override fun f(receiver: Any?, value: Any?) {
        val profile = receiver as RealmProfile
        val password = value as String?
        val realmObject = profile.realmObject
        if (realmObject == null) {
            profile.unmanagedPassword = password
        } else {
            // verify is called before the property key lookup, so it runs ahead of both the key
            // guard and the write.
            realmObject.verify()
            val key = realmObject.getProperty("password").key
            val classInfo = realmObject.classInfo
            val primaryKeyProperty = classInfo.primaryKeyProperty
            // For a class with no primary key property this is null, and the guard below never
            // fires.
            val primaryKey = if (primaryKeyProperty != null) {
                io.realm.kotlin.internal.interop.s(primaryKeyProperty.key)
            } else {
                null
            }
            // A match throws with a message of the form "Cannot update primary key property
            // '<class>.<name>'".
            if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
                val primaryKeyInfo = classInfo.getPropertyByKey(primaryKey.a)!!
                throw IllegalArgumentException(
                    app.livetv.StringBuilders.appendAndBuild(
                        StringBuilder("Cannot update primary key property '").append(realmObject.className).append('.'),
                        primaryKeyInfo.name,
                        '\'',
                    ),
                )
            }
            val allocator = io.realm.kotlin.internal.interop.n_2()
            val objectPointer = realmObject.objectPointer
            // Null and non-null inputs build the native value through different allocator methods,
            // but both write with the same realm_set_value call.
            if (password == null) {
                val realmValue = allocator.i()
                val objectPtr = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                // static field read, kept for its class-initialisation effect
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(objectPtr, key, realm_value_t.b(realmValue), realmValue, false)
            } else {
                val realmValue = allocator.k(password)
                val objectPtr = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(objectPtr, key, realm_value_t.b(realmValue), realmValue, false)
            }
            allocator.g()
        }
    }

    /**
     * Reads through the RealmProfile property instead of repeating the native lookup used by the
     * setter.
     */
    override fun get(receiver: Any?): Any? = (receiver as RealmProfile).password
}
