// The native pointer of LongPointerWrapper is internal to the interop module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmChannelUserData
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t

/**
 * Property accessor for is_hidden on RealmChannelUserData. It is given to n_2 with the getter
 * signature "is_hidden()Z", where Z is the JVM descriptor for boolean. f writes through the native
 * object when the receiver's accessor is set and to the field otherwise. get reads only the field.
 */
object ChannelUserHiddenAccessor : kotlin.jvm.internal.n_2(
    RealmChannelUserData::class.java,
    "is_hidden", "is_hidden()Z"
) {
    override fun f(receiver: Any?, newValue: Any?) {
        receiver as RealmChannelUserData
        // Only a non-null Boolean passes this cast; null or any other type throws before the
        // receiver is touched.
        newValue as Boolean
        val realmReference = receiver.accessor
        // Unmanaged object: only the backing field is updated
        if (realmReference == null) {
            receiver.is_hidden = newValue
            return
        }
        val value: Any? = newValue
        realmReference.a()
        val columnInfo = realmReference.b("is_hidden")
        val colKey = columnInfo.c
        val classInfo = realmReference.g
        val primaryKeyPropertyInfo = classInfo.f
        val primaryKeyColumn = primaryKeyPropertyInfo?.let { io.realm.kotlin.internal.interop.s(it.c) }
        // If the class has a primary key property whose column s.a matches to colKey, the setter
        // throws IllegalArgumentException. The message is built from realmReference.a and the
        // property's b, and nothing is written.
        if (primaryKeyColumn != null && io.realm.kotlin.internal.interop.s.a(colKey, primaryKeyColumn)) {
            val primaryKeyPropInfo = classInfo.a(primaryKeyColumn.a)!!
            throw IllegalArgumentException(
                "Cannot update primary key property " +
                        "'${realmReference.a}.${primaryKeyPropInfo.b}'"
            )
        }
        val value2builder = io.realm.kotlin.internal.interop.n_2()
        val objPtr = realmReference.e
        // A Boolean matches none of the String, ByteArray or Long checks, so true or false falls
        // through to the else branch and is passed to b.
        when (value) {
            is String -> {
                val cValue = value2builder.k(value)
                io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                    (objPtr as LongPointerWrapper).ptr,
                    colKey,
                    realm_value_t.getCPtr(cValue),
                    cValue,
                    false
                )
            }
            is ByteArray -> {
                val cValue = value2builder.c(value)
                io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                    (objPtr as LongPointerWrapper).ptr,
                    colKey,
                    realm_value_t.getCPtr(cValue),
                    cValue,
                    false
                )
            }
            is Long -> {
                val cValue = value2builder.h(value)
                io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                    (objPtr as LongPointerWrapper).ptr,
                    colKey,
                    realm_value_t.getCPtr(cValue),
                    cValue,
                    false
                )
            }
            else -> {
                val cValue = value2builder.b(newValue)
                // realm_set_value is given the object's native pointer, the column key, and cValue
                // both as the native address from getCPtr and as the object.
                io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                    (objPtr as LongPointerWrapper).ptr,
                    colKey,
                    realm_value_t.getCPtr(cValue),
                    cValue,
                    false
                )
            }
        }
        Unit
        // g() runs once after the write and is skipped if realm_set_value throws, as nothing
        // guards it.
        value2builder.g()
    }

    override fun get(receiver: Any?): Any {
        receiver as RealmChannelUserData
        // Unlike f, get never consults accessor. It returns the backing field is_hidden for
        // managed and unmanaged receivers alike.
        return receiver.is_hidden;
    }
}
