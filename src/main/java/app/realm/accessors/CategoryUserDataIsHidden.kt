/*
 * Property reference for the is_hidden Boolean of RealmCategoryUserData, whose get and set take
 * the receiver as Any? and cast it. Reads go straight to getFlag(). Writes branch on objectRef:
 * with none, only the flag field changes; with one, the reference is verified, the is_hidden
 * column key is looked up, a write to the primary-key column is refused, and the value goes to the
 * native row through realm_set_value before realmValueBuilder.g() is called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmCategoryUserData
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The name and signature strings are only what this reference reports about itself; get and set
 * below do not read them.
 */
object CategoryUserDataIsHidden : MutablePropertyReference1Impl(
    RealmCategoryUserData::class.java,
    "is_hidden",
    "is_hidden()Z"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmCategoryUserData).getFlag()
    }

    /**
     * A null or non-Boolean value fails the Boolean cast before any field or native state is
     * touched.
     */
    override fun set(receiver: Any?, value: Any?) {
        val realmCategoryUserData = receiver as RealmCategoryUserData
        val booleanValue = value as Boolean
        val realmObjectReference = realmCategoryUserData.objectRef
        // With no objectRef the write stays in the Kotlin flag field and no native call is made.
        if (realmObjectReference == null) {
            realmCategoryUserData.flag = booleanValue
        } else {
            val obj3: Any = booleanValue
            // verify() is called ahead of the column lookup and the write.
            realmObjectReference.verify()
            val columnKey = realmObjectReference.getColumnInfo("is_hidden").columnKey
            val classInfo = realmObjectReference.classInfo
            val primaryKeyProperty = classInfo.primaryKeyProperty
            val columnKey2 = if (primaryKeyProperty != null) s(primaryKeyProperty.columnKey) else null
            // If s.a matches the is_hidden column key against the primary-key column key, the
            // setter throws before any value is built. For example, with a primary key named id,
            // the message reads Cannot update primary key property 'RealmCategoryUserData.id'.
            if (columnKey2 != null && s.a(columnKey, columnKey2)) {
                // The !! throws NullPointerException if classInfo has no property for the primary
                // key's column key.
                val property = classInfo.getPropertyByKey(columnKey2.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${realmObjectReference.className}.${property.name}'")
            }
            val realmValueBuilder = n_2()
            val objectPointer = realmObjectReference.objectPointer
            // Generic value dispatch; a Boolean always ends in the last branch
            if (obj3 is String) {
                val realmValue = realmValueBuilder.k(obj3)
                val ptr = (objectPointer as LongPointerWrapper<*>).ptr
                realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
            } else if (obj3 is ByteArray) {
                val realmValue = realmValueBuilder.c(obj3)
                val ptr = (objectPointer as LongPointerWrapper<*>).ptr
                realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
            } else if (obj3 is Long) {
                val realmValue = realmValueBuilder.h(obj3)
                val ptr = (objectPointer as LongPointerWrapper<*>).ptr
                realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
            } else {
                val realmValue = realmValueBuilder.b(booleanValue)
                val ptr = (objectPointer as LongPointerWrapper<*>).ptr
                realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
            }
            // g() is called once after whichever branch ran. No try/finally surrounds the write,
            // so an exception from realm_set_value skips it.
            realmValueBuilder.g()
        }
    }
}
