// The native pointer of a LongPointerWrapper is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeries
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

object SeriesTrailerProperty : kotlin.jvm.internal.n_2(
    RealmSeries::class.java,
    "trailer",
    "getTrailer()Ljava/lang/String;"
) {
    /**
     * Returns the Kotlin trailer field directly. Only f consults objectReference.
     */
    override fun get(receiver: Any): Any? = (receiver as RealmSeries).trailer

    /**
     * Writes trailer, accepting null or a String. With no objectReference the field is assigned;
     * otherwise the validity check, the primary-key guard and the native write follow in that
     * order.
     */
    override fun f(receiver: Any, value: Any?) {
        val _accessor = receiver as RealmSeries
        val _value = value as String?
        val _objRef = _accessor.objectReference
        if (_objRef == null) {
            _accessor.trailer = _value
        } else {
            _objRef.checkValid()
            // The column key is found by the property name trailer and reused for both the guard
            // and the write.
            val _tablePtr: Long = _objRef.getProperty("trailer").key
            val _classInfo = _objRef.classInfo
            val _primaryKeyColumn = _classInfo.primaryKey?.let { key ->
                s(key.key)
            }
            // If s.a matches this column to the primary key, the IllegalArgumentException names
            // the class and property, and nothing is written.
            if (_primaryKeyColumn != null && s.a(_tablePtr, _primaryKeyColumn)) {
                throw IllegalArgumentException(
                    "Cannot update primary key property '" +
                            "${_objRef.className}.${_classInfo.findPropertyByKey(_primaryKeyColumn.a)!!.name}'"
                )
            }

            // Both branches use this holder. g is called on it once, after the write.
            val _results = io.realm.kotlin.internal.interop.n_2()
            val _obj = _objRef.objectPointer
            // A null trailer is written from _results.i() and a non-null one from
            // _results.k(value), so clearing the column takes the first branch.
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
            _results.g()
        }
    }
}
