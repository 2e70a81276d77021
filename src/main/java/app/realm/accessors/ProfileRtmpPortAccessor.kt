// The native pointer of LongPointerWrapper is internal to the interop module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t

/**
 * Property accessor for the nullable Long rtmpPort of RealmProfile, registered with n_2 under
 * "getRtmpPort()Ljava/lang/Long;", a boxed Long getter. f checks realmObject: when it is null,
 * only the field is set; otherwise the value is written to the native object by column key. get
 * returns the field.
 */
object ProfileRtmpPortAccessor : kotlin.jvm.internal.n_2(
    RealmProfile::class.java,
    "rtmpPort",
    "getRtmpPort()Ljava/lang/Long;"
) {
    override fun f(receiver: Any?, newValue: Any?) {
        receiver as RealmProfile
        // Only null or a boxed Long passes. An Int port such as 8080 fails the cast, unlike the
        // toLong conversion in CategoryOrderingDateAccessor.
        newValue as Long?
        val realmReference = receiver.realmObject
        // Unmanaged object: only the backing field is updated
        if (realmReference == null) {
            receiver.rtmpPort = newValue
            return
        }
        val value: Any? = newValue
        realmReference.a()
        val columnInfo = realmReference.b("rtmpPort")
        val colKey = columnInfo.c
        val classInfo = realmReference.g
        val primaryKeyPropertyInfo = classInfo.f
        val primaryKeyColumn = primaryKeyPropertyInfo?.let { io.realm.kotlin.internal.interop.s(it.c) }
        // If the class has a primary key property and s.a matches its column to colKey, an
        // IllegalArgumentException is thrown and nothing is written.
        if (primaryKeyColumn != null && io.realm.kotlin.internal.interop.s.a(colKey, primaryKeyColumn)) {
            val primaryKeyPropInfo = classInfo.a(primaryKeyColumn.a)!!
            throw IllegalArgumentException(
                "Cannot update primary key property " +
                        "'${realmReference.a}.${primaryKeyPropInfo.b}'"
            )
        }
        val value2builder = io.realm.kotlin.internal.interop.n_2()
        val objPtr = realmReference.e
        // null is written through i(). A Long such as 8080L fails the String and ByteArray checks,
        // so the else branch passes newValue to h.
        when (value) {
            null -> {
                val cValue = value2builder.i()
                io.realm.kotlin.internal.interop.realmcJNI.realm_set_value(
                    (objPtr as LongPointerWrapper).ptr,
                    colKey,
                    realm_value_t.getCPtr(cValue),
                    cValue,
                    false
                )
            }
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
                val cValue = value2builder.h(newValue)
                // The native pointer, the column key and cValue, both as its address from getCPtr
                // and as the object, are handed to realm_set_value.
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
        // g() runs once after a normal return from realm_set_value and is skipped if it throws.
        value2builder.g()
    }

    override fun get(receiver: Any?): Any? {
        receiver as RealmProfile
        // get returns the rtmpPort field whether or not realmObject is set, so a managed
        // receiver's native column is not read here.
        return receiver.rtmpPort;
    }
}
