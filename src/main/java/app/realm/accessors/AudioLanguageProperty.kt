/*
 * Reads and writes the audioLanguage string of a RealmPlayback through a Kotlin property
 * reference. The receiver's realmReference chooses where the value lives. When it is null, both
 * methods use audioLanguageField. When it is set, get reads the column through RealmQueries and
 * maps the RLM_TYPE_NULL type to null, while set checks validity, refuses the primary-key column
 * and writes through realm_set_value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import app.realm.queries.RealmQueries
import fr.selleren.realmdb.migration.RealmPlayback
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.n_2
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object AudioLanguageProperty : MutablePropertyReference1Impl(RealmPlayback::class.java, "audioLanguage", "getAudioLanguage()Ljava/lang/String;") {
    
    override fun get(receiver: Any): Any? {
        val thisObj = receiver as RealmPlayback
        val leafReceiver = thisObj.realmReference
        return if (leafReceiver == null) {
            thisObj.audioLanguageField
        } else {
            val classInfo = leafReceiver.classInfo
            val columnKey = classInfo.getProperty("audioLanguage").columnKey
            val realm = leafReceiver.nativePointer
            // The same realmValue object goes into getValueType as the first and the fourth
            // argument, and its string is read only when the returned type code is not
            // RLM_TYPE_NULL.
            val realmValue = RealmQueries.getRealmValue(realm, "obj")
            val realmNativePointer = (realm as LongPointerWrapper).ptr
            val valueType = RealmQueries.getValueType(realmValue, realmNativePointer, columnKey.key, realmValue)
            if (valueType == n0_2.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                realmValue.string
            }
        }
    }
    
    override fun set(receiver: Any, value: Any?) {
        val thisObj = receiver as RealmPlayback
        // A null value passes this cast and leads to the null write below, while any non-String
        // value throws ClassCastException before the object is touched.
        val convertedValue = value as String?
        val leafReceiver = thisObj.realmReference
        if (leafReceiver == null) {
            thisObj.audioLanguageField = convertedValue
        } else {
            leafReceiver.checkValid()
            val classInfo = leafReceiver.classInfo
            val columnKey = leafReceiver.propertyInfo("audioLanguage").columnKey
            val primaryKeyProperty = classInfo.primaryKeyProperty
            val primaryKeyTmp = if (primaryKeyProperty != null) {
                primaryKeyProperty.columnKey
            } else {
                null
            }
            var primaryKey = primaryKeyTmp
                // A write to a column equal to the primary-key column is refused with
                // IllegalArgumentException, and a class without a primary key leaves primaryKey
                // null so it never throws here.
                if (primaryKey != null && columnKey == primaryKey) {
                    val property = classInfo.getPropertyByKey(primaryKey)!!
                    throw IllegalArgumentException("Cannot update primary key property '" + leafReceiver.className + "." + property.name + '\'')
                }
                val state = n_2()
                val realmNativePointer = leafReceiver.nativePointer
                if (convertedValue == null) {
                    val nullValue = state.i()
                    // realm_set_value receives the raw object pointer, the column key, the raw
                    // pointer from getCPtr and the wrapper itself, because the SWIG-generated JNI
                    // call takes both the pointer and the wrapper.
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
                state.g()
            }
        }
    }
