/*
 * Gives by-name read and write access to the nullable xc_aspectRatio string of RealmMovieDetails.
 * It finds the object's link to the database through the realmReference property. Without a
 * reference, both directions use the Kotlin field xcAspectRatio. With one, writes go through a
 * primary-key guard to realm_set_value on the "xc_aspectRatio" column, and reads come from the
 * RealmQueries helpers, with a native null type returned as null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovieDetails
import realm.RealmQueries
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

object RealmMovieDetailsXcAspectRatioProperty :
    kotlin.jvm.internal.n_2(RealmMovieDetails::class.java, "xc_aspectRatio", "getXc_aspectRatio()Ljava/lang/String;") {

    override fun f(receiver: Any?, value: Any?) {
        receiver as RealmMovieDetails
        // Null passes the cast; any non-String value throws ClassCastException.
        value as String?
        val realmReference = receiver.realmReference
        // This class reads realmReference, not the $realm$objectReference property the other
        // entities use, so a null here is what selects the field-only path.
        if (realmReference == null) {
            receiver.xcAspectRatio = value
        } else {
            // checkValid runs before the column lookup, so if it throws, no native write happens.
            realmReference.checkValid()
            val columnKey = realmReference.getColumnKey("xc_aspectRatio").key
            val classInfo = realmReference.classInfo
            val primaryKeyProperty = classInfo.primaryKeyProperty
            val primaryKeyColumnKey = primaryKeyProperty?.let { io.realm.kotlin.internal.interop.s(it.key) }
            // Refuses the write when the class declares a primary key and the comparison with this
            // column succeeds. An IllegalArgumentException naming class and property is thrown
            // before any native call.
            if (primaryKeyColumnKey != null && io.realm.kotlin.internal.interop.s.a(columnKey, primaryKeyColumnKey)) {
                val property = classInfo.findPropertyByKey(primaryKeyColumnKey.a)!!
                throw IllegalArgumentException(
                    "Cannot update primary key property '${realmReference.className}.${property.name}'"
                )
            }
            val realmValueBuilder = io.realm.kotlin.internal.interop.n_2()
            val objectPointer = realmReference.objectPointer
            // A null value is sent in the builder's null form, so clearing the string still
            // reaches realm_set_value.
            if (value == null) {
                val nullValue = realmValueBuilder.i()
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).ptr, columnKey, realm_value_t.b(nullValue), nullValue, false)
            } else {
                val stringValue = realmValueBuilder.k(value)
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).ptr, columnKey, realm_value_t.b(stringValue), stringValue, false)
            }
            realmValueBuilder.g()
        }
    }

    override fun get(receiver: Any?): Any? {
        receiver as RealmMovieDetails
        val realmReference = receiver.realmReference
        if (realmReference == null) {
            return receiver.xcAspectRatio
        }
        // The column key comes from classInfo by the same name the setter uses.
        val columnKey = realmReference.classInfo.getColumnKey("xc_aspectRatio").key
        var realmValue: realm_value_t? = RealmQueries.allocateValue(realmReference.objectPointer, "obj")
        val objectPointer = realmReference.objectPointer
        val valueBuffer = realmValue
        // The buffer is passed twice with the raw pointer and column key; the returned type code
        // decides what the method returns.
        val valueType = RealmQueries.readValueType(valueBuffer, (objectPointer as LongPointerWrapper).ptr, columnKey, valueBuffer)
        val nativeValue = io.realm.kotlin.internal.interop.n0_2.RLM_TYPE_NULL.nativeValue
        // A type code equal to RLM_TYPE_NULL's native value yields null; otherwise the result is
        // whatever h yields from the buffer.
        if (valueType == nativeValue) {
            realmValue = null
        }
        return realmValue?.h() ?: null
    }
}
