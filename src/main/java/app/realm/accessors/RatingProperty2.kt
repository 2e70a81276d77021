/*
 * Gives the nullable rating of a RealmEpisode a Kotlin mutable property reference. The value is
 * backed either by ratingField or by the Realm column. A receiver whose realmReference is null
 * reads and writes the field. A receiver with a realmReference reads the column through
 * RealmQueries, returning null for the RLM_TYPE_NULL type, and writes it with realm_set_value
 * after a validity check and a primary-key guard. The setter has a full type dispatch, but the
 * cast before it narrows what can reach that dispatch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import app.realm.queries.RealmQueries
import fr.selleren.realmdb.migration.RealmEpisode
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.n_2
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The JVM signature names java.lang.Double, the boxed type, which is what lets the getter return
 * null.
 */
internal object RatingProperty2 : MutablePropertyReference1Impl(RealmEpisode::class.java, "rating", "getRating()Ljava/lang/Double;") {
    
    override fun get(receiver: Any): Any? {
        val thisObj = receiver as RealmEpisode
        val leafReceiver = thisObj.realmReference
        return if (leafReceiver == null) {
            thisObj.ratingField
        } else {
            val classInfo = leafReceiver.classInfo
            val columnKey = classInfo.getProperty("rating").columnKey
            val realm = leafReceiver.nativePointer
            // realmValue is passed as both the first and the fourth argument to getValueType, and
            // its dnum is read only when the returned code differs from RLM_TYPE_NULL.
            val realmValue = RealmQueries.getRealmValue(realm, "obj")
            val realmNativePointer = (realm as LongPointerWrapper).ptr
            val valueType = RealmQueries.getValueType(realmValue, realmNativePointer, columnKey.key, realmValue)
            if (valueType == n0_2.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                // dnum is boxed with Double.valueOf, so a stored 4.5 comes back as a
                // java.lang.Double 4.5, matching the declared getRating() signature.
                java.lang.Double.valueOf(realmValue.dnum)
            }
        }
    }
    
    override fun set(receiver: Any, value: Any?) {
        val thisObj = receiver as RealmEpisode
        // This cast admits only null or a Double, so a Float 1.5f or an Int 4 throws
        // ClassCastException here and never reaches the Float or Long branch below.
        val convertedValue = value as Double?
        val leafReceiver = thisObj.realmReference
        if (leafReceiver == null) {
            thisObj.ratingField = convertedValue
        } else {
            // checkValid() runs first, ahead of the column lookup and the primary-key check.
            leafReceiver.checkValid()
            val classInfo = leafReceiver.classInfo
            val columnKey = leafReceiver.propertyInfo("rating").columnKey
            val primaryKeyProperty = classInfo.primaryKeyProperty
            val primaryKeyTmp = if (primaryKeyProperty != null) {
                primaryKeyProperty.columnKey
            } else {
                null
            }
            var primaryKey = primaryKeyTmp
                // The rating cannot be written if its column is the class's primary key, and with
                // no primary key, primaryKey is null and the check passes.
                if (primaryKey != null && columnKey == primaryKey) {
                    val property = classInfo.getPropertyByKey(primaryKey)!!
                    throw IllegalArgumentException("Cannot update primary key property '" + leafReceiver.className + "." + property.name + '\'')
                }
                val state = n_2()
                val realmNativePointer = leafReceiver.nativePointer
                // Generic setter dispatch on the value's runtime type; only null or the last branch can match here.
                if (convertedValue == null) {
                    val nullValue = state.i()
                    // realm_set_value takes the raw object pointer, the column key, the value's
                    // raw pointer from getCPtr and the wrapper itself, with a false final flag.
                    io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                        (realmNativePointer as LongPointerWrapper).ptr,
                        columnKey.key,
                        io.realm.kotlin.internal.interop.realm_value_t.getCPtr(nullValue),
                        nullValue,
                        false
                    )
                } else if ((convertedValue as Any) is String) {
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
                } else if ((convertedValue as Any) is Long) {
                    val long = state.h((convertedValue as Any) as Long)
                    io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                        (realmNativePointer as LongPointerWrapper).ptr,
                        columnKey.key,
                        io.realm.kotlin.internal.interop.realm_value_t.getCPtr(long),
                        long,
                        false
                    )
                } else if ((convertedValue as Any) is Boolean) {
                    val boolean = state.b((convertedValue as Any) as Boolean)
                    io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                        (realmNativePointer as LongPointerWrapper).ptr,
                        columnKey.key,
                        io.realm.kotlin.internal.interop.realm_value_t.getCPtr(boolean),
                        boolean,
                        false
                    )
                } else if ((convertedValue as Any) is io.realm.kotlin.internal.interop.j0_2) {
                    val interopValue = state.l((convertedValue as Any) as io.realm.kotlin.internal.interop.j0_2)
                    io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                        (realmNativePointer as LongPointerWrapper).ptr,
                        columnKey.key,
                        io.realm.kotlin.internal.interop.realm_value_t.getCPtr(interopValue),
                        interopValue,
                        false
                    )
                } else if ((convertedValue as Any) is Float) {
                    val float = state.f((convertedValue as Any) as Float)
                    io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                        (realmNativePointer as LongPointerWrapper).ptr,
                        columnKey.key,
                        io.realm.kotlin.internal.interop.realm_value_t.getCPtr(float),
                        float,
                        false
                    )
                } else {
                    // Here convertedValue is smart-cast to a non-null Double, because the null
                    // case was handled by the first branch.
                    val double = state.e(convertedValue)
                    io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                        (realmNativePointer as LongPointerWrapper).ptr,
                        columnKey.key,
                        io.realm.kotlin.internal.interop.realm_value_t.getCPtr(double),
                        double,
                        false
                    )
                }
                // state.g() is reached after every branch, the null one included, and uses the
                // same state that built the value.
                state.g()
            }
        }
    }
