/*
 * Gets and sets the nullable "userName" string of a RealmProfile through the n_2 base, given the
 * class, the property name and the getter's JVM signature. Setting a value on a profile with no
 * realmReference only updates the Kotlin field. A managed profile has the string or null written
 * to its native column after checkValid and the primary-key guard. Reading delegates to
 * getUserName().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.n_2

class ProfileUserNameProperty : n_2(RealmProfile::class.java, "userName", "getUserName()Ljava/lang/String;") {

    /**
     * The receiver must be a RealmProfile and the value a String or null; a wrong type throws
     * ClassCastException from the casts before any write.
     */
    override fun f(receiver: Any?, value: Any?) {
        val profile = receiver as RealmProfile
        val userName = value as String?
        val objectRef = profile.realmReference
        if (objectRef == null) {
            profile.userName = userName
            return
        }
        objectRef.checkValid()
        val columnKey = objectRef.getPropertyInfo("userName").columnKey
        val primaryKeyProp = objectRef.classInfo.primaryKeyProperty
        val primaryKey = primaryKeyProp?.let { io.realm.kotlin.internal.interop.s(it.columnKey) }
        // The primary key of a managed object cannot be changed
        if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(columnKey, primaryKey)) {
            val propName = objectRef.classInfo.findPropertyInfo(primaryKey.a)!!
            throw IllegalArgumentException("Cannot update primary key property '${objectRef.className}.${propName.name}'")
        }
        // Whichever branch runs, the value built here is passed with realm_value_t.b of it to
        // realm_set_value on the profile's object pointer. For example, "alice" goes through
        // builder.k and null goes through builder.i.
        val builder = io.realm.kotlin.internal.interop.n_2()
        val objPtr = objectRef.objectPointer
        if (userName == null) {
            val result = builder.i()
            realmcJNI.realm_set_value((objPtr as LongPointerWrapper).ptr, columnKey, realm_value_t.b(result), result, false)
        } else {
            val stringValue = builder.k(userName)
            realmcJNI.realm_set_value((objPtr as LongPointerWrapper).ptr, columnKey, realm_value_t.b(stringValue), stringValue, false)
        }
        Unit
        builder.g()
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as RealmProfile).getUserName()
    }

    companion object { val instance = ProfileUserNameProperty() }
}
