// The native pointer of a LongPointerWrapper is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpg
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import realm.RealmQueries

object EpgProfileIdProperty : kotlin.jvm.internal.n_2(
    RealmEpg::class.java,
    "profile_id",
    "getProfile_id()J"
) {
    /**
     * Reads profile_id. With no object reference, the Kotlin field is returned. Otherwise the
     * stored value is fetched through RealmQueries, and its native type is checked for null first.
     */
    override fun get(receiver: Any): Any? {
        val _accessor = receiver as RealmEpg
        val _objRef = _accessor.accessor
        if (_objRef == null) {
            return _accessor.profile_id
        } else {
            // The column key is found by property name in the class info. It goes to the type
            // check below along with the raw object pointer.
            val _tablePtr = _objRef.classInfo.getProperty("profile_id").key
            val _obj = _objRef.objectPointer
            val value = RealmQueries.getValue(_obj, "obj")
            // A value whose reported type equals RLM_TYPE_NULL becomes null. Any other value is
            // read through f on the fetched value, which also gives null if getValue returned
            // null.
            val profileId: Long? = if (RealmQueries.getValueType(value, (_obj as LongPointerWrapper<*>).ptr, _tablePtr, value) == n0_2.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                value?.f()
            }
            // The column is non-null, so a stored null fails here.
            return profileId!!
        }
    }

    /**
     * Writes profile_id. Any Number is accepted and narrowed with toLong, so Int 7 stores 7 and
     * Double 2.9 stores 2. A null value fails the cast before anything is touched.
     */
    override fun f(receiver: Any, value: Any?) {
        val _accessor = receiver as RealmEpg
        val _value = (value as Number).toLong()
        val _objRef = _accessor.accessor
        if (_objRef == null) {
            _accessor.profile_id = _value
        } else {
            _objRef.checkValid()
            val _tablePtr: Long = _objRef.getProperty("profile_id").key
            val _classInfo = _objRef.classInfo
            val _primaryKeyColumn = _classInfo.primaryKey?.let { key ->
                s(key.key)
            }
            // If the s.a check matches this column to the primary key, the write is refused. The
            // message names the class and the key property, and no value reaches storage.
            if (_primaryKeyColumn != null && s.a(_tablePtr, _primaryKeyColumn)) {
                throw IllegalArgumentException(
                    "Cannot update primary key property '" +
                            "${_objRef.className}.${_classInfo.findPropertyByKey(_primaryKeyColumn.a)!!.name}'"
                )
            }

            // This holder is passed to every value conversion below. g is called on it once, after
            // exactly one branch has written.
            val _results = io.realm.kotlin.internal.interop.n_2()
            val _obj = _objRef.objectPointer
            // Generic value dispatch; a Long always takes the last branch.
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
            } else {
                val realmValue_t = _results.h(_value)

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
