/*
 * Accessor for the Boolean isChannelsHistoryEnabled flag of RealmProfile. When the profile has no
 * managed object, f stores the flag in channelsHistoryEnabledValue. Otherwise it validates the
 * reference, rejects a write to the primary key column, and writes the flag through
 * realm_set_value with a new value builder, calling g() on it afterwards. get returns the
 * isChannelsHistoryEnabled property as it stands.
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

object ProfileChannelsHistoryEnabledAccessor : kotlin.jvm.internal.n_2(RealmProfile::class.java, "isChannelsHistoryEnabled", "isChannelsHistoryEnabled()Z") {
    override fun f(receiver: Any?, value: Any?) {
        val profile: RealmProfile = receiver as RealmProfile
        // The non-null cast means a null value fails here, before any write.
        val booleanValue: Boolean = value as Boolean
        val objectReference: RealmObjectReference? = profile.managedObject
        // An unmanaged profile keeps the flag in the backing field and skips validation and the
        // primary key guard.
        if (objectReference == null) {
            profile.channelsHistoryEnabledValue = booleanValue
            return
        }
        objectReference.checkValid()
        // The column key is looked up by the property name isChannelsHistoryEnabled, after
        // validation has run.
        val key2: Long = objectReference.getPropertyInfo("isChannelsHistoryEnabled").key
        val classInfo: RealmObjectInfo = objectReference.classInfo
        val primaryKeyProperty: RealmPropertyInfo? = classInfo.primaryKeyProperty
        val primaryKeyKey: io.realm.kotlin.internal.interop.s? =
            if (primaryKeyProperty != null) io.realm.kotlin.internal.interop.s(primaryKeyProperty.key) else null
        // On a match from s.a between this key and the class's primary key, an
        // IllegalArgumentException built from the class name and key property name is thrown
        // instead of writing.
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
        // A Boolean is not a String, ByteArray or Long, so true or false reaches the last branch
        // and is passed to b before realm_set_value.
        if ((booleanValue as Any) is String) {
            val key3: realm_value_t = realmValueBuilder.k((booleanValue as Any) as String)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key2,
                realm_value_t.b(key3),
                key3,
                false
            )
        } else if ((booleanValue as Any) is ByteArray) {
            val key3: realm_value_t = realmValueBuilder.c((booleanValue as Any) as ByteArray)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key2,
                realm_value_t.b(key3),
                key3,
                false
            )
        } else if ((booleanValue as Any) is Long) {
            val key3: realm_value_t = realmValueBuilder.h((booleanValue as Any) as Long)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key2,
                realm_value_t.b(key3),
                key3,
                false
            )
        } else {
            val key3: realm_value_t = realmValueBuilder.b(booleanValue)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key2,
                realm_value_t.b(key3),
                key3,
                false
            )
        }
        // g() follows the single realm_set_value call made by whichever branch ran.
        realmValueBuilder.g()
    }
    /**
     * This reads the property itself rather than the column key resolved in f.
     */
    override fun get(receiver: Any?): Boolean {
        return (receiver as RealmProfile).isChannelsHistoryEnabled
    }
}
