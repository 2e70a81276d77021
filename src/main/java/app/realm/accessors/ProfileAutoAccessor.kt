/*
 * Accessor for the nullable Int auto setting of RealmProfile. Without a managed object, f writes
 * autoValue. With one, it widens the value to Long, validates the reference, refuses the write if
 * the column is the primary key, and writes through realm_set_value using a new value builder
 * whose g() is called afterwards. get returns the auto property directly and does no native read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import app.livetv.LiveTvUtils
import runtime.RealmObjectReference
import schema.RealmObjectInfo
import schema.RealmPropertyInfo

object ProfileAutoAccessor : kotlin.jvm.internal.n_2(RealmProfile::class.java, "auto", "getAuto()Ljava/lang/Integer;") {
    override fun get(receiver: Any?): Int? {
        return (receiver as RealmProfile).auto
    }
    override fun f(receiver: Any?, value: Any?) {
        val profile: RealmProfile = receiver as RealmProfile
        // The cast admits only null or an Int, so a boxed Long or any other type fails here before
        // anything is written.
        val typedValue: Int? = value as Int?
        val objectReference: RealmObjectReference? = profile.managedObject
        // An unmanaged profile just keeps the Int in autoValue. The widening and all native work
        // apply only to managed profiles.
        if (objectReference == null) {
            profile.autoValue = typedValue
            return
        }
        // Stored as an integer column, so the value is written as a Long
        val longValue: Long? = typedValue?.toLong()
        objectReference.checkValid()
        // The key is resolved by the name "auto" through the object reference, after checkValid
        // has run.
        val key2: Long = objectReference.getPropertyInfo("auto").key
        val classInfo: RealmObjectInfo = objectReference.classInfo
        val primaryKeyProperty: RealmPropertyInfo? = classInfo.primaryKeyProperty
        val primaryKeyKey: io.realm.kotlin.internal.interop.s? =
            if (primaryKeyProperty != null) io.realm.kotlin.internal.interop.s(primaryKeyProperty.key) else null
        // When the class has a primary key and s.a matches it against this column key, an
        // IllegalArgumentException naming the class and key property is thrown, and nothing is
        // written.
        if (primaryKeyKey != null && io.realm.kotlin.internal.interop.s.a(key2, primaryKeyKey)) {
            val primaryKeyProperty2: RealmPropertyInfo = classInfo.getPropertyByKey(primaryKeyKey.a)!!
            throw IllegalArgumentException(
                LiveTvUtils.appendStringChar(
                    StringBuilder("Cannot update primary key property '").append(objectReference.className).append('.'),
                    primaryKeyProperty2.name,
                    '\''
                )
            )
        }
        val realmValueBuilder = io.realm.kotlin.internal.interop.n_2()
        val objectPointer = objectReference.objectPointer
        // Example: an incoming 3 was widened to 3L above; it is not a String or ByteArray, so it
        // reaches the final branch and is passed to h. A null stays null and takes this branch
        // through i().
        if (longValue == null) {
            val value4: realm_value_t = realmValueBuilder.i()
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key2,
                realm_value_t.b(value4),
                value4,
                false
            )
        } else if ((longValue as Any) is String) {
            val value1: realm_value_t = realmValueBuilder.k((longValue as Any) as String)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key2,
                realm_value_t.b(value1),
                value1,
                false
            )
        } else if ((longValue as Any) is ByteArray) {
            val value2: realm_value_t = realmValueBuilder.c((longValue as Any) as ByteArray)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key2,
                realm_value_t.b(value2),
                value2,
                false
            )
        } else {
            val value3: realm_value_t = realmValueBuilder.h(longValue)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key2,
                realm_value_t.b(value3),
                value3,
                false
            )
        }
        // g() is called once, after whichever branch made the single realm_set_value call.
        realmValueBuilder.g()
    }
}
