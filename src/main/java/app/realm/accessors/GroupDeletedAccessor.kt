/*
 * Accessor for the non-null Boolean deleted flag of RealmGroup. When the group has no realm
 * reference, f stores the flag in deletedValue. Otherwise it validates the reference, rejects a
 * write aimed at the primary key column, builds a native value and writes it under the deleted
 * column key with realm_set_value. get reads the group's own deleted property and does no native
 * lookup itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmGroup
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import app.livetv.LiveTvUtils
import runtime.RealmObjectReference
import schema.RealmObjectInfo
import schema.RealmPropertyInfo

object GroupDeletedAccessor : kotlin.jvm.internal.n_2(RealmGroup::class.java, "deleted", "getDeleted()Z") {
    override fun f(receiver: Any?, value: Any?) {
        val typedObj: RealmGroup = receiver as RealmGroup
        // The cast is to a non-null Boolean, so a null value fails here, before any field or
        // native write.
        val typedValue: Boolean = value as Boolean
        val objectReference: RealmObjectReference? = typedObj.realmReference
        if (objectReference == null) {
            typedObj.deletedValue = typedValue
            return
        }
        // Validation comes first, so the column key lookup and the primary key guard only run
        // after the reference has been checked.
        objectReference.checkValid()
        val key2: Long = objectReference.getPropertyInfo("deleted").key
        val classInfo: RealmObjectInfo = objectReference.classInfo
        val primaryKeyProperty: RealmPropertyInfo? = classInfo.primaryKeyProperty
        val primaryKeyKey: io.realm.kotlin.internal.interop.s? =
            if (primaryKeyProperty != null) io.realm.kotlin.internal.interop.s(primaryKeyProperty.key) else null
        // The guard compares the deleted column key with the class's primary key through s.a. On a
        // match it throws IllegalArgumentException naming the class and the key property instead
        // of writing.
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
        // A Boolean is not a String, ByteArray or Long, so true or false passes through these
        // tests to the last branch and is handed to b.
        if ((typedValue as Any) is String) {
            val key3: realm_value_t = realmValueBuilder.k((typedValue as Any) as String)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key2,
                realm_value_t.b(key3),
                key3,
                false
            )
        } else if ((typedValue as Any) is ByteArray) {
            val key3: realm_value_t = realmValueBuilder.c((typedValue as Any) as ByteArray)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key2,
                realm_value_t.b(key3),
                key3,
                false
            )
        } else if ((typedValue as Any) is Long) {
            val key3: realm_value_t = realmValueBuilder.h((typedValue as Any) as Long)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key2,
                realm_value_t.b(key3),
                key3,
                false
            )
        } else {
            val key3: realm_value_t = realmValueBuilder.b(typedValue)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key2,
                realm_value_t.b(key3),
                key3,
                false
            )
        }
        // g() is called once per managed write, after realm_set_value returns.
        realmValueBuilder.g()
    }
    /**
     * This reads the property itself rather than going through the column key that f resolves.
     */
    override fun get(receiver: Any?): Boolean {
        return (receiver as RealmGroup).deleted
    }
}
