/*
 * Reads and writes the nullable trailer string of a RealmSeriesDetails, using the plain field in
 * both directions when objectReference is null. With a reference, the setter validates it,
 * resolves the "trailer" column key and throws IllegalArgumentException when s.a returns true for
 * it and the primary key's. Otherwise it writes through realm_set_value with i for null or k for
 * text, then calls g on the same interop n_2 instance. The getter resolves the column through
 * classInfo and maps an RLM_TYPE_NULL type to null and anything else to value.h().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeriesDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.Unit
import kotlin.jvm.internal.n_2
import queries.RealmQueries

object SeriesDetailsTrailerProperty : n_2(RealmSeriesDetails::class.java,"trailer","getTrailer()Ljava/lang/String;") {
	override fun f(receiver: Any?, value: Any?) {
		val obj = receiver as RealmSeriesDetails
		// Null is a legal trailer; a non-String value throws before the reference is examined.
		val myValue = value as String?
		val realmObjectReference = obj.objectReference
		if (realmObjectReference == null) {
			obj.trailer = myValue
		} else {
			realmObjectReference.checkValid()
			val valueColumnKey = realmObjectReference.propertyInfo("trailer")
			val valueKey = valueColumnKey.columnKey
			val objectAsPointer = realmObjectReference.classInfo
			val objectPrimaryKeyColumnKey = objectAsPointer.primaryKeyProperty
			val objectPrimaryKeyColKey = objectPrimaryKeyColumnKey?.columnKey
			val objectPrimaryKeyValueColKey = if (objectPrimaryKeyColKey != null) s(objectPrimaryKeyColKey) else null
			val isChangeablePrimaryKey = objectPrimaryKeyValueColKey != null && s.a(valueKey, objectPrimaryKeyValueColKey)
			if (isChangeablePrimaryKey) {
				val fieldPropertyInfo = objectAsPointer.getPropertyInfo(objectPrimaryKeyValueColKey!!.a)!!
				// The message joins the class name and the primary key's property name, so class
				// Foo with key id gives "Cannot update primary key property 'Foo.id'".
				throw IllegalArgumentException("Cannot update primary key property '" + realmObjectReference.className + '.' + fieldPropertyInfo.name + '\'')
			} else {
				val operator = io.realm.kotlin.internal.interop.n_2()
				val realmObjectPointerCA = realmObjectReference.objectPointer
				// Null goes to i, so k only receives a non-null string.
				if (myValue == null) {
					val value = operator.i()
					// reading this field initializes the interop class before the native call
					o0_2.a
					realmcJNI.realm_set_value((realmObjectPointerCA as LongPointerWrapper).ptr, valueKey, realm_value_t.b(value), value, false)
				} else {
					val value = operator.k(myValue)
					o0_2.a
					realmcJNI.realm_set_value((realmObjectPointerCA as LongPointerWrapper).ptr,valueKey, realm_value_t.b(value),value,false)
				}
				val result = Unit
				// g runs after either branch, on the instance that branch used, and only if the
				// write returned normally.
				operator.g()
			}
		}
	}

	override fun get(receiver: Any?): Any? {
		val obj = receiver as RealmSeriesDetails
		val realmObjectReference = obj.objectReference
		return if (realmObjectReference != null) {
			val valueColumnKey = realmObjectReference.classInfo.propertyInfo("trailer")
			val valueKey = valueColumnKey.columnKey
			val realmObjectPointer = realmObjectReference.objectPointer
			val value = RealmQueries.getRealmValue(realmObjectPointer , "obj")
			o0_2.a
			val assignedValue = if (RealmQueries.getValueType(value,(realmObjectPointer as LongPointerWrapper).ptr,valueKey,value) == n0_2.RLM_TYPE_NULL.nativeValue) {
				null
			} else {
				value.h()
			}
			// No !! here, so a null column yields a null trailer.
			assignedValue
		} else {
			obj.trailer
		}
	}
}
