/*
 * Backs the name property of RealmMovieDetails with a Kotlin mutable property reference. It reads
 * and writes either nameField or the Realm column, and the receiver's realmReference selects the
 * path. A null realmReference means the field. Otherwise get asks RealmQueries for the value and
 * its type and returns null for RLM_TYPE_NULL, while set validates, guards the primary key and
 * writes through realm_set_value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import app.realm.queries.RealmQueries
import fr.selleren.realmdb.migration.RealmMovieDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.n_2
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NameProperty : MutablePropertyReference1Impl(RealmMovieDetails::class, "name", "getName()Ljava/lang/String;") {
    
    override fun get(receiver: Any): Any? {
        val thisObj = receiver as RealmMovieDetails
        var extracted = thisObj.realmReference
        return if (extracted == null) {
            thisObj.nameField
        } else {
            val classInfo = extracted.classInfo
            val columnKey = classInfo.getProperty("name").columnKey
            val realm = extracted.nativePointer
            val realmValue = RealmQueries.getRealmValue(realm, "obj")
            val realmNativePointer = (realm as LongPointerWrapper).ptr
            // getValueType receives the object's raw pointer and the column's key, with realmValue
            // in two argument positions, and the string is read only for a non-null type code.
            val valueType = RealmQueries.getValueType(realmValue, realmNativePointer, columnKey.key, realmValue)
            if (valueType == n0_2.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                realmValue.string
            }
        }
    }
    
    override fun set(receiver: Any, value: Any?) {
        val thisObj = receiver as RealmMovieDetails
        // Null is allowed and is written as the value from state.i(), while a non-String argument
        // throws ClassCastException at this cast.
        val convertedValue = value as String?
        var extracted = thisObj.realmReference
        if (extracted == null) {
            thisObj.nameField = convertedValue
        } else {
            extracted.checkValid()
            
            val classInfo = extracted.classInfo
            // The setter finds the column through propertyInfo on the reference, whereas the
            // getter goes through classInfo.getProperty, and both look it up by the name "name".
            val columnKey = extracted.propertyInfo("name").columnKey
            val primaryKeyProperty = classInfo.primaryKeyProperty
            val primaryKeyTmp = if (primaryKeyProperty != null) {
                primaryKeyProperty.columnKey
            } else {
                null
            }
            var primaryKey = primaryKeyTmp
            // The write is refused when this column is the class's primary key, and the message
            // names className and the property name joined by a dot, in single quotes.
            if (primaryKey != null && columnKey == primaryKey) {
                val property = classInfo.getPropertyByKey(primaryKey)!!
                throw IllegalArgumentException("Cannot update primary key property '" + extracted.className + "." + property.name + '\'')
            }
            val state = n_2()
            val realmNativePointer = extracted.nativePointer
            if (convertedValue == null) {
                val nullValue = state.i()
                io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                    (realmNativePointer as LongPointerWrapper).ptr,
                    columnKey.key,
                    io.realm.kotlin.internal.interop.realm_value_t.getCPtr(nullValue),
                    nullValue,
                    false
                )
            } else {
                val string = state.k(convertedValue)
                io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                    (realmNativePointer as LongPointerWrapper).ptr,
                    columnKey.key,
                    io.realm.kotlin.internal.interop.realm_value_t.getCPtr(string),
                    string,
                    false
                )
            }
            // state.g() runs once after either write, on the same state.
            state.g()
        }
    }
}
