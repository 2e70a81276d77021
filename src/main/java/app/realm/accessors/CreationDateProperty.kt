/*
 * Maps the creation_date property of a RealmGroup to a Kotlin mutable property reference. Reading
 * returns the receiver's getTimestamp(). Writing first converts the number to a Long. It then
 * stores the Long in creationDateField when there is no realmReference, or otherwise writes the
 * column through realm_set_value after a validity check and a primary-key guard.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmGroup
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n_2
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CreationDateProperty : MutablePropertyReference1Impl(RealmGroup::class.java, "creation_date", "getCreation_date()J") {

    override fun get(receiver: Any): Any? {
        // The value comes from getTimestamp() on the receiver, and realmReference is not consulted
        // here.
        return (receiver as RealmGroup).getTimestamp()
    }

    override fun set(receiver: Any, value: Any?) {
        val thisObj = receiver as RealmGroup
        // Any Number is accepted and narrowed with toLong(), so an Int 5 becomes 5L and a Double
        // 3.9 becomes 3L because the fraction is dropped, while null or a non-Number throws.
        val convertedValue = (value as Number).toLong()
        val leafReceiver = thisObj.realmReference
        if (leafReceiver == null) {
            thisObj.creationDateField = convertedValue
        } else {
            leafReceiver.checkValid()
            val classInfo = leafReceiver.classInfo
            val columnKey = leafReceiver.propertyInfo("creation_date").columnKey
            val primaryKeyProperty = classInfo.primaryKeyProperty
            val primaryKeyTmp = if (primaryKeyProperty != null) {
                primaryKeyProperty.columnKey
            } else {
                null
            }
            var primaryKey = primaryKeyTmp
                // A write to the primary-key column is refused with IllegalArgumentException
                // before any native state is created.
                if (primaryKey != null && columnKey == primaryKey) {
                    val property = classInfo.getPropertyByKey(primaryKey)!!
                    throw IllegalArgumentException("Cannot update primary key property '" + leafReceiver.className + "." + property.name + '\'')
                }
                val state = n_2()
                val realmNativePointer = leafReceiver.nativePointer
                // Generic setter dispatch on the value's runtime type; only the last branch can match here.
                var isString = false
                // Because convertedValue is a Long such as 100L, the String and ByteArray tests
                // fail and control reaches state.h(100L).
                if ((convertedValue as Any) is String) {
                    isString = true
                }
                if (isString) {
                    val string = state.k((convertedValue as Any) as String)
                    io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                        (realmNativePointer as LongPointerWrapper).ptr,
                        columnKey.key,
                        io.realm.kotlin.internal.interop.realm_value_t.getCPtr(string),
                        string,
                        false
                    )
                } else if ((convertedValue as Any) is ByteArray) {
                    val binary = state.c((convertedValue as Any) as ByteArray)
                    io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                        (realmNativePointer as LongPointerWrapper).ptr,
                        columnKey.key,
                        io.realm.kotlin.internal.interop.realm_value_t.getCPtr(binary),
                        binary,
                        false
                    )
                } else {
                    val long = state.h(convertedValue)
                    // realm_set_value gets the raw object pointer, the column key, and both the
                    // raw pointer and the wrapper for the value.
                    io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                        (realmNativePointer as LongPointerWrapper).ptr,
                        columnKey.key,
                        io.realm.kotlin.internal.interop.realm_value_t.getCPtr(long),
                        long,
                        false
                    )
                }
                // state.g() is called once, after the write.
                state.g()
            }
        }
    }
