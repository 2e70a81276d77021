/*
 * Reads and writes the Boolean isRemoved flag of a RealmChannelInGroup, and the getter always
 * returns the plain field. The setter assigns that field when realmObject is null. Otherwise it
 * validates the reference and throws if s.a returns true for the "isRemoved" column key and the
 * primary key's. If not, it creates a new interop n_2 instance, passes the result of one of its
 * methods to realm_set_value, then calls g on that instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmChannelInGroup
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.Unit
import kotlin.jvm.internal.n_2

object ChannelInGroupRemovedProperty : n_2(RealmChannelInGroup::class.java, "isRemoved", "isRemoved()Z") {
	override fun f(receiver: Any?, value: Any?) {
		val obj = receiver as RealmChannelInGroup
		// A null or non-Boolean value fails this cast before anything is written.
		val myValue = value as Boolean
		val realmObjectReference = obj.realmObject
		// With no reference there is no native pointer to write through, so only the Kotlin field
		// changes.
		if (realmObjectReference == null) {
			obj.isRemoved = myValue
		} else {
			realmObjectReference.checkValid()
			val valueColumnKey = realmObjectReference.propertyInfo("isRemoved")
			val valueKey = valueColumnKey.columnKey
			val objectAsPointer = realmObjectReference.classInfo
			val objectPrimaryKeyColumnKey = objectAsPointer.primaryKeyProperty
			val objectPrimaryKeyColKey = objectPrimaryKeyColumnKey?.columnKey
			val objectPrimaryKeyValueColKey = if (objectPrimaryKeyColKey != null) s(objectPrimaryKeyColKey) else null
			// With no primary key column this is false and the write goes ahead.
			val isChangeablePrimaryKey = objectPrimaryKeyValueColKey != null && s.a(valueKey, objectPrimaryKeyValueColKey)
			if (isChangeablePrimaryKey) {
				val fieldPropertyInfo = objectAsPointer.getPropertyInfo(objectPrimaryKeyValueColKey!!.a)!!
				throw IllegalArgumentException("Cannot update primary key property '" + realmObjectReference.className + '.' + fieldPropertyInfo.name + '\'')
			} else {
				val operator = io.realm.kotlin.internal.interop.n_2()
				if ((myValue as Any) is String) {
					val value = operator.k(myValue as String?)
					// reading this field initializes the interop class before the native call
					o0_2.a
					realmcJNI.realm_set_value((realmObjectReference.objectPointer as LongPointerWrapper).ptr,valueKey, realm_value_t.b(value), value,false)
				} else {
					if ((myValue as Any) is ByteArray) {
						val value = operator.c(myValue as ByteArray?)
						o0_2.a
						realmcJNI.realm_set_value((realmObjectReference.objectPointer as LongPointerWrapper).ptr,valueKey, realm_value_t.b(value),value,false)
					} else {
						if ((myValue as Any) is Long) {
							val value = operator.h(myValue as Long)
							o0_2.a
							realmcJNI.realm_set_value((realmObjectReference.objectPointer as LongPointerWrapper).ptr,valueKey, realm_value_t.b(value),value,false)
						} else {
							// A Boolean fails the String, ByteArray and Long tests and lands here,
							// so b's result is what realm_set_value receives.
							val value = operator.b(myValue as Boolean)
							o0_2.a
							realmcJNI.realm_set_value((realmObjectReference.objectPointer as LongPointerWrapper).ptr,valueKey, realm_value_t.b(value),value,false)
						}
					}
				}
				val result = Unit
				// No finally block wraps this call, so an exception from realm_set_value skips it.
				operator.g()
			}
		}
	}

	override fun get(receiver: Any?): Any? {
		return (receiver as RealmChannelInGroup).isRemoved
	}
}
