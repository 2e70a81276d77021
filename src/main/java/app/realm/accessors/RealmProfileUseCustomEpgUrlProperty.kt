/*
 * Gives by-name read and write access to the Boolean useCustomEpgUrl of RealmProfile, with getter
 * signature getUseCustomEpgUrl()Z. A write checks the object's realm object reference. Without
 * one, the value goes to the Kotlin field. With one, it passes a primary-key guard and is written
 * to the native "useCustomEpgUrl" column through realm_set_value, with the value's runtime type
 * choosing the builder call. Reads always return the field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

object RealmProfileUseCustomEpgUrlProperty :
    kotlin.jvm.internal.n_2(RealmProfile::class.java, "useCustomEpgUrl", "getUseCustomEpgUrl()Z") {

    override fun f(receiver: Any?, value: Any?) {
        receiver as RealmProfile
        // Only a Boolean is accepted; null or any other type makes the cast throw, so a 0 or 1 is
        // not converted.
        val valueAsBoolean = value as Boolean
        val realmReference = receiver.`$realm$objectReference`
        if (realmReference == null) {
            receiver.useCustomEpgUrl = valueAsBoolean
        } else {
            // The Boolean is boxed as Any so the runtime type checks below can be applied to it.
            val boxedValue: Any = valueAsBoolean
            realmReference.checkValid()
            val columnKey = realmReference.getColumnKey("useCustomEpgUrl").key
            val classInfo = realmReference.classInfo
            val primaryKeyProperty = classInfo.primaryKeyProperty
            val primaryKeyColumnKey = primaryKeyProperty?.let { io.realm.kotlin.internal.interop.s(it.key) }
            // When the class declares a primary key and the comparison with this column succeeds,
            // an IllegalArgumentException naming class and property is thrown before anything is
            // written.
            if (primaryKeyColumnKey != null && io.realm.kotlin.internal.interop.s.a(columnKey, primaryKeyColumnKey)) {
                val property = classInfo.findPropertyByKey(primaryKeyColumnKey.a)!!
                throw IllegalArgumentException(
                    "Cannot update primary key property '${realmReference.className}.${property.name}'"
                )
            }
            val realmValueBuilder = io.realm.kotlin.internal.interop.n_2()
            val objectPointer = realmReference.objectPointer
            // The transport is chosen by the runtime type of the value
            if (boxedValue is String) {
                val stringValue = realmValueBuilder.k(boxedValue)
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).ptr, columnKey, realm_value_t.b(stringValue), stringValue, false)
            } else if (boxedValue is ByteArray) {
                val bytesValue = realmValueBuilder.c(boxedValue)
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).ptr, columnKey, realm_value_t.b(bytesValue), bytesValue, false)
            } else if (boxedValue is Long) {
                val longValue = realmValueBuilder.h(boxedValue)
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).ptr, columnKey, realm_value_t.b(longValue), longValue, false)
            } else {
                // This branch builds its value from valueAsBoolean rather than the boxed copy.
                val booleanValue = realmValueBuilder.b(valueAsBoolean)
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).ptr, columnKey, realm_value_t.b(booleanValue), booleanValue, false)
            }
            // g runs once after whichever branch wrote.
            realmValueBuilder.g()
        }
    }

    /**
     * The read goes to the field regardless of whether a realm reference exists.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmProfile).useCustomEpgUrl
    }
}
