/*
 * Reads and writes the optional Long maxConnections of a RealmProfile, and the getter returns the
 * Kotlin field. The setter assigns that field when objectReference is null. Otherwise it validates
 * the reference, resolves the "maxConnections" column and throws if s.a returns true for that
 * column and the primary key's. If not, it writes through realm_set_value, using i for null and h
 * for a Long on a new interop n_2 instance, and calls g on it afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.Unit
import kotlin.jvm.internal.n_2

/**
 * Ljava/lang/Long; is the boxed JVM Long, so null is a legal value.
 */
object ProfileMaxConnectionsProperty: n_2(RealmProfile::class.java,"maxConnections","getMaxConnections()Ljava/lang/Long;"){
	override fun f(receiver: Any?, value: Any?) {
		val obj = receiver as RealmProfile
		// Null passes, but an Int such as 5 fails the cast, because no Number conversion happens
		// here, unlike series_id.
		val myValue = value as Long?
		val realmObjectReference = obj.objectReference
		if (realmObjectReference == null) {
			obj.maxConnections = myValue
		} else {
			realmObjectReference.checkValid()
			val valueColumnKey = realmObjectReference.propertyInfo("maxConnections")
			val valueKey = valueColumnKey.columnKey
			val objectAsPointer = realmObjectReference.classInfo
			val objectPrimaryKeyColumnKey = objectAsPointer.primaryKeyProperty
			val objectPrimaryKeyColKey = objectPrimaryKeyColumnKey?.columnKey
			val objectPrimaryKeyValueColKey = if (objectPrimaryKeyColKey != null) s(objectPrimaryKeyColKey) else null
			val isChangeablePrimaryKey = objectPrimaryKeyValueColKey != null && s.a(valueKey, objectPrimaryKeyValueColKey)
			if (isChangeablePrimaryKey) {
				val fieldPropertyInfo = objectAsPointer.getPropertyInfo(objectPrimaryKeyValueColKey!!.a)!!
				throw IllegalArgumentException("Cannot update primary key property '" + realmObjectReference.className + '.' + fieldPropertyInfo.name + '\'')
			} else {
				val operator = io.realm.kotlin.internal.interop.n_2()
				val realmObjectPointerCA = realmObjectReference.objectPointer
				// Null is handled first, so the type tests below only ever see a non-null Long.
				if (myValue == null) {
					val value = operator.i()
					// reading this field initializes the interop class before the native call
					o0_2.a
					realmcJNI.realm_set_value((realmObjectPointerCA as LongPointerWrapper).ptr, valueKey, realm_value_t.b(value), value, false)
				} else {
					if ((myValue as Any?) is String) {
						val value = operator.k(myValue as String?)
						o0_2.a
						realmcJNI.realm_set_value((realmObjectPointerCA as LongPointerWrapper).ptr,valueKey, realm_value_t.b(value),value,false)
					} else {
						if ((myValue as Any?) is ByteArray) {
							val value = operator.c(myValue as ByteArray?)
							o0_2.a
							realmcJNI.realm_set_value((realmObjectPointerCA as LongPointerWrapper).ptr,valueKey, realm_value_t.b(value),value,false)
						} else {
							// A non-null Long fails the String and ByteArray tests and reaches
							// this branch.
							val value = operator.h(myValue as Long)
							o0_2.a
							realmcJNI.realm_set_value((realmObjectPointerCA as LongPointerWrapper).ptr,valueKey, realm_value_t.b(value),value,false)
						}
					}
				}
				val result = Unit
				// No finally block wraps this, so an exception from realm_set_value skips it.
				operator.g()
			}
		}
	}


	override fun get(receiver: Any?): Any? {
		return (receiver as RealmProfile).maxConnections
	}
}
