// The native pointer of a LongPointerWrapper is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovieUserData
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

object MovieUserDataIsHiddenProperty : kotlin.jvm.internal.n_2(
    RealmMovieUserData::class.java,
    "is_hidden",
    "is_hidden()Z"
) {
    /**
     * Returns the Kotlin is_hidden field directly, whatever the object reference holds. The
     * Boolean is boxed into Any.
     */
    override fun get(receiver: Any): Any = (receiver as RealmMovieUserData).is_hidden

    /**
     * Writes is_hidden. The value must be a non-null Boolean, so null or 1 fails the cast. With no
     * objectReference the field is set; otherwise the column is written natively.
     */
    override fun f(receiver: Any, value: Any?) {
        val _accessor = receiver as RealmMovieUserData
        val _value = value as Boolean
        val _objRef = _accessor.objectReference
        if (_objRef == null) {
            _accessor.is_hidden = _value
        } else {
            // Validity is checked before the column key and class info are read.
            _objRef.checkValid()
            // The key is looked up by the property name is_hidden. It is both the column for the
            // write and the value compared against the primary key.
            val _tablePtr: Long = _objRef.getProperty("is_hidden").key
            val _classInfo = _objRef.classInfo
            val _primaryKeyColumn = _classInfo.primaryKey?.let { key ->
                s(key.key)
            }
            // A match from s.a between this column and the primary key aborts with
            // IllegalArgumentException before any holder is created or any value is written.
            if (_primaryKeyColumn != null && s.a(_tablePtr, _primaryKeyColumn)) {
                throw IllegalArgumentException(
                    "Cannot update primary key property '" +
                            "${_objRef.className}.${_classInfo.findPropertyByKey(_primaryKeyColumn.a)!!.name}'"
                )
            }

            // One holder is shared by all four branches. Each branch converts through a different
            // member (k, c, h, b) and passes the result with the same pointer, column key and
            // false flag.
            val _results = io.realm.kotlin.internal.interop.n_2()
            val _obj = _objRef.objectPointer
            // Generic value dispatch; a Boolean always takes the last branch.
            if ((_value as Any) is String) {
                val realmValue_t = _results.k((_value as Any) as String)

                realmcJNI.realm_set_value(
                    (_obj as LongPointerWrapper<*>).ptr,
                    _tablePtr,
                    realm_value_t.b(realmValue_t),
                    realmValue_t,
                    false
                )
            } else if ((_value as Any) is ByteArray) {
                val realmValue_t = _results.c((_value as Any) as ByteArray)

                realmcJNI.realm_set_value(
                    (_obj as LongPointerWrapper<*>).ptr,
                    _tablePtr,
                    realm_value_t.b(realmValue_t),
                    realmValue_t,
                    false
                )
            } else if ((_value as Any) is Long) {
                val realmValue_t = _results.h((_value as Any) as Long)

                realmcJNI.realm_set_value(
                    (_obj as LongPointerWrapper<*>).ptr,
                    _tablePtr,
                    realm_value_t.b(realmValue_t),
                    realmValue_t,
                    false
                )
            } else {
                val realmValue_t = _results.b(_value)

                realmcJNI.realm_set_value(
                    (_obj as LongPointerWrapper<*>).ptr,
                    _tablePtr,
                    realm_value_t.b(realmValue_t),
                    realmValue_t,
                    false
                )
            }
            // Runs once, after whichever branch wrote the value.
            _results.g()
        }
    }
}
