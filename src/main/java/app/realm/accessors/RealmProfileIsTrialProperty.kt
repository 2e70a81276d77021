/*
 * Gives by-name write and read access to the nullable Long property isTrial of RealmProfile,
 * declared with getter signature isTrial()Ljava/lang/Long;. A write checks the object's realm
 * object reference. Without one, the value is stored in a Kotlin field. With one, it passes a
 * primary-key guard and is written to the native "isTrial" column with realm_set_value. Reads
 * return the isTrial field directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

object RealmProfileIsTrialProperty :
    kotlin.jvm.internal.n_2(RealmProfile::class.java, "isTrial", "isTrial()Ljava/lang/Long;") {

    override fun f(receiver: Any?, value: Any?) {
        receiver as RealmProfile
        // The cast accepts null or a Long; an Int or any other type throws ClassCastException,
        // since no Number narrowing is done.
        val trialValue = value as Long?
        val realmReference = receiver.`$realm$objectReference`
        if (realmReference == null) {
            receiver.level = trialValue
        } else {
            // checkValid runs before the column lookup, so if it throws, nothing is written.
            realmReference.checkValid()
            val columnKey = realmReference.getColumnKey("isTrial").key
            val classInfo = realmReference.classInfo
            val primaryKeyProperty = classInfo.primaryKeyProperty
            val primaryKeyColumnKey = primaryKeyProperty?.let { io.realm.kotlin.internal.interop.s(it.key) }
            // When the class declares a primary key and the comparison with this column succeeds,
            // an IllegalArgumentException naming class and property is thrown before any native
            // call.
            if (primaryKeyColumnKey != null && io.realm.kotlin.internal.interop.s.a(columnKey, primaryKeyColumnKey)) {
                val property = classInfo.findPropertyByKey(primaryKeyColumnKey.a)!!
                throw IllegalArgumentException(
                    "Cannot update primary key property '${realmReference.className}.${property.name}'"
                )
            }
            val realmValueBuilder = io.realm.kotlin.internal.interop.n_2()
            val objectPointer = realmReference.objectPointer
            // The transport is chosen by the runtime type of the value
            if (trialValue == null) {
                val nullValue = realmValueBuilder.i()
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).ptr, columnKey, realm_value_t.b(nullValue), nullValue, false)
            } else if ((trialValue as Any) is String) {
                val stringValue = realmValueBuilder.k(trialValue as Any as String)
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).ptr, columnKey, realm_value_t.b(stringValue), stringValue, false)
            } else if ((trialValue as Any) is ByteArray) {
                val bytesValue = realmValueBuilder.c(trialValue as Any as ByteArray)
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).ptr, columnKey, realm_value_t.b(bytesValue), bytesValue, false)
            } else {
                // A non-null Long such as 1L is passed to h as is and written through
                // realm_set_value.
                val longValue = realmValueBuilder.h(trialValue)
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).ptr, columnKey, realm_value_t.b(longValue), longValue, false)
            }
            // g runs once, after whichever branch performed the native write.
            realmValueBuilder.g()
        }
    }

    /**
     * The read uses the Kotlin field even when a realm reference exists.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmProfile).isTrial
    }
}
