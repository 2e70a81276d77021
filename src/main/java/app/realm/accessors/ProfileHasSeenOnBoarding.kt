/*
 * Property reference registered as hasSeenOnBoarding on RealmProfile; get returns isFavorite().
 * When realmReference is null, set stores into the favorite field. With a realmReference, set
 * verifies it, finds the hasSeenOnBoarding column and throws IllegalArgumentException if that
 * column is the primary key. Otherwise it writes the Boolean through realm_set_value and then
 * calls realmValueBuilder.g().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ProfileHasSeenOnBoarding : MutablePropertyReference1Impl(
    RealmProfile::class.java,
    "hasSeenOnBoarding",
    "getHasSeenOnBoarding()Z"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmProfile).isFavorite()
    }

    override fun set(receiver: Any?, value: Any?) {
        val realmProfile = receiver as RealmProfile
        // A null or non-Boolean value fails this cast before anything is written.
        val booleanValue = value as Boolean
        val realmReference = realmProfile.realmReference
        // On the unmanaged path only the favorite field changes and no native call is made.
        if (realmReference == null) {
            realmProfile.favorite = booleanValue
        } else {
            // obj3 holds the same value as booleanValue, typed as Any so the is-checks below can
            // be written. The last branch passes booleanValue.
            val obj3: Any = booleanValue
            // verify() is called before the column lookup and before any write.
            realmReference.verify()
            val columnKey = realmReference.getColumnInfo("hasSeenOnBoarding").columnKey
            val classInfo = realmReference.classInfo
            val primaryKeyProperty = classInfo.primaryKeyProperty
            val columnKey2 = if (primaryKeyProperty != null) s(primaryKeyProperty.columnKey) else null
            // When s.a matches the hasSeenOnBoarding column key with the primary-key column key,
            // the setter throws before building a value. For example, a key named id gives Cannot
            // update primary key property 'RealmProfile.id'.
            if (columnKey2 != null && s.a(columnKey, columnKey2)) {
                // The !! throws NullPointerException if no property exists for the primary key's
                // column key.
                val property = classInfo.getPropertyByKey(columnKey2.a)!!
                throw IllegalArgumentException("Cannot update primary key property '${realmReference.className}.${property.name}'")
            }
            val realmValueBuilder = n_2()
            val objectPointer = realmReference.objectPointer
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
                // The builder's b is given booleanValue. realm_set_value then gets the object
                // pointer, the column key and false as its last argument.
                val realmValue = realmValueBuilder.b(booleanValue)
                val ptr = (objectPointer as LongPointerWrapper<*>).ptr
                realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
            }
            // g() is called once after the branch. No try/finally surrounds the write, so an
            // exception from realm_set_value skips it.
            realmValueBuilder.g()
        }
    }
}
