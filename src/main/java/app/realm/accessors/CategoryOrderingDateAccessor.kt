// The native pointer of LongPointerWrapper is internal to the interop module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmCategoryOrderingData
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import realmvalues.RealmQueries

/**
 * Property accessor for the date property of RealmCategoryOrderingData. It is built on n_2 with
 * the class, the name "date" and the getter signature "getDate()J", where J is the JVM descriptor
 * for a primitive long. f writes and get reads. Each first checks the receiver's realmObject: when
 * it is null, only the plain date field is used; otherwise the native object is reached through
 * the reference's pointer and column key.
 */
object CategoryOrderingDateAccessor : kotlin.jvm.internal.n_2(
    RealmCategoryOrderingData::class.java,
    "date",
    "getDate()J"
) {
    override fun f(receiver: Any?, newValue: Any?) {
        receiver as RealmCategoryOrderingData
        // Any Number is accepted and narrowed with toLong, so an Int 7 stores 7 and a Double 3.9
        // stores 3. A null or non-numeric newValue fails the cast before anything changes, managed
        // or not.
        val longValue = (newValue as Number).toLong()
        val realmReference = receiver.realmObject
        // Unmanaged object: only the backing field is updated
        if (realmReference == null) {
            receiver.date = longValue
            return
        }
        val value: Any? = longValue
        realmReference.a()
        val columnInfo = realmReference.b("date")
        val colKey = columnInfo.c
        val classInfo = realmReference.g
        val primaryKeyPropertyInfo = classInfo.f
        val primaryKeyColumn = primaryKeyPropertyInfo?.let { io.realm.kotlin.internal.interop.s(it.c) }
        // The write is refused when the class has a primary key property and s.a matches its
        // column against colKey. The IllegalArgumentException is thrown before value2builder is
        // created, so nothing reaches realm_set_value.
        if (primaryKeyColumn != null && io.realm.kotlin.internal.interop.s.a(colKey, primaryKeyColumn)) {
            // If classInfo.a returns null, !! throws a NullPointerException here instead of the
            // IllegalArgumentException below.
            val primaryKeyPropInfo = classInfo.a(primaryKeyColumn.a)!!
            throw IllegalArgumentException(
                "Cannot update primary key property " +
                        "'${realmReference.a}.${primaryKeyPropInfo.b}'"
            )
        }
        val value2builder = io.realm.kotlin.internal.interop.n_2()
        val objPtr = realmReference.e
        // With value holding the Long from longValue, for example 7L, neither the String nor the
        // ByteArray check matches, and the else branch passes longValue to h.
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
            else -> {
                val cValue = value2builder.h(longValue)
                // realm_set_value receives the object's native pointer, the column key found for
                // "date", the native address of cValue from SWIG's getCPtr, and cValue itself.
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
        // g() on value2builder is reached only when realm_set_value returns normally; with no
        // try/finally, a throw from the native call skips it.
        value2builder.g()
    }

    override fun get(receiver: Any?): Any {
        receiver as RealmCategoryOrderingData
        val realmReference = receiver.realmObject
        if (realmReference == null) {
            return receiver.date
        }
        val colKey = realmReference.g
            .b("date")
            .c
        val objPtr = realmReference.e
        // The lookup uses the column key for the same "date" name that f writes to, so renaming
        // the property means changing both methods.
        val cValue = RealmQueries.findValue(objPtr, "obj")
        val valueType = RealmQueries.getValueType(
            cValue,
            (objPtr as LongPointerWrapper).ptr,
            colKey,
            cValue
        )
        // The value counts as null only when getValueType reports RLM_TYPE_NULL's nativeValue; any
        // other type keeps cValue.
        val value = if (valueType == io.realm.kotlin.internal.interop.n0_2.RLM_TYPE_NULL.nativeValue) {
            null
        } else
            cValue
        // A stored null leaves value null, so !! throws a NullPointerException instead of
        // returning. Otherwise the integer field of cValue is returned, boxed as Any.
        return (value?.integer)!!
    }
}
