// The native pointer of a LongPointerWrapper is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeriesDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import realm.RealmQueries

object SeriesDetailsNameProperty : kotlin.jvm.internal.n_2(
    RealmSeriesDetails::class.java,
    "name",
    "getName()Ljava/lang/String;"
) {
    /**
     * Reads name. It returns the Kotlin field when there is no object reference; otherwise it
     * returns the stored value fetched through RealmQueries.
     */
    override fun get(receiver: Any): Any? {
        val _accessor = receiver as RealmSeriesDetails
        val _objRef = _accessor.objectReference
        if (_objRef == null) {
            return _accessor.name
        } else {
            val _tablePtr = _objRef.classInfo.getProperty("name").key
            val _obj = _objRef.objectPointer
            val value = RealmQueries.getValue(_obj, "obj")
            // A value typed RLM_TYPE_NULL returns null. Otherwise h is applied to the fetched
            // value, and a null from getValue also yields null, so a missing name comes back as
            // null.
            return if (RealmQueries.getValueType(value, (_obj as LongPointerWrapper<*>).ptr, _tablePtr, value) == n0_2.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                value?.h()?.let { it }
            }
        }
    }

    /**
     * Writes name, accepting null or a String; any other type fails the cast. Without an object
     * reference, only the Kotlin field is set.
     */
    override fun f(receiver: Any, value: Any?) {
        val _accessor = receiver as RealmSeriesDetails
        val _value = value as String?
        val _objRef = _accessor.objectReference
        if (_objRef == null) {
            _accessor.name = _value
        } else {
            // Runs before the column key and class info are read.
            _objRef.checkValid()
            val _tablePtr: Long = _objRef.getProperty("name").key
            val _classInfo = _objRef.classInfo
            val _primaryKeyColumn = _classInfo.primaryKey?.let { key ->
                s(key.key)
            }
            // When s.a matches this column to the primary key, the update is refused, and the
            // message names the class and property.
            if (_primaryKeyColumn != null && s.a(_tablePtr, _primaryKeyColumn)) {
                throw IllegalArgumentException(
                    "Cannot update primary key property '" +
                            "${_objRef.className}.${_classInfo.findPropertyByKey(_primaryKeyColumn.a)!!.name}'"
                )
            }

            val _results = io.realm.kotlin.internal.interop.n_2()
            val _obj = _objRef.objectPointer
            // Null goes through _results.i() and a string through _results.k(). Both then call
            // realm_set_value with the same pointer, column key and false flag.
            if (_value == null) {
                val realmValue_t = _results.i()

                realmcJNI.realm_set_value(
                    (_obj as LongPointerWrapper<*>).ptr,
                    _tablePtr,
                    realm_value_t.b(realmValue_t),
                    realmValue_t,
                    false
                )
            } else {
                val realmValue_t = _results.k(_value)

                realmcJNI.realm_set_value(
                    (_obj as LongPointerWrapper<*>).ptr,
                    _tablePtr,
                    realm_value_t.b(realmValue_t),
                    realmValue_t,
                    false
                )
            }
            // Called once on the holder, after whichever write ran.
            _results.g()
        }
    }
}
