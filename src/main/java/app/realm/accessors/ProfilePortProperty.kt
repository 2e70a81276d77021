/*
 * Exposes RealmProfile's nullable port as a reflective property reference whose descriptor
 * getPort()Ljava/lang/Long; declares a boxed Long. Reading returns the port field directly.
 * Writing branches on me. Without it, the field takes the value. With it, the column key for
 * "port" is resolved and the primary-key check runs. The value, or a null built by the value
 * builder, is then written through realm_set_value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

/**
 * Property reference giving reflective get/set access to the "port" property.
 *
 * @see RealmProfile
 */
object ProfilePortProperty : kotlin.jvm.internal.n_2(RealmProfile::class.java, "port", "getPort()Ljava/lang/Long;") {
    public override operator fun get(receiver: Any): Long? {
        // Reads port straight from the receiver for managed and unmanaged objects alike; any other
        // receiver type throws ClassCastException.
        return (receiver as RealmProfile).port
    }

    public override fun f(receiver: Any, value: Any?) {
        val profile: RealmProfile = receiver as RealmProfile
        // Only Long or null pass this cast; an Int 8080 throws ClassCastException rather than
        // being stored as 8080L.
        val l: Long? = value as Long?
        val objectReference = profile.me
        // With no me reference, the value lives only in the Kotlin field.
        if (objectReference == null) {
            profile.port = l
        } else {
            objectReference.a()
            val key: Long =
                objectReference.b("port").c
            val objInfo: oe.a_2 = objectReference.g
            val primaryKey: oe.b_2? = objInfo.f
            val pk: io.realm.kotlin.internal.interop.s? =
                if (primaryKey != null) io.realm.kotlin.internal.interop.s(primaryKey.c) else null
            // A write the primary-key check refuses throws IllegalArgumentException naming the
            // primary key property, before any builder is made or native call happens.
            if (pk != null && io.realm.kotlin.internal.interop.s.a(key, pk)) {
                val primaryKeyProperty: oe.b_2 = objInfo.a(pk.a)!!
                throw IllegalArgumentException("Cannot update primary key property '" + objectReference.a + "." + primaryKeyProperty.b + '\'')
            }
            val valueBuilder = io.realm.kotlin.internal.interop.n_2()
            // A null port is written from the builder's i() value instead of from l.
            if (l == null) {
                val nullValue: realm_value_t = valueBuilder.i()
                realmcJNI.realm_set_value(
                    (objectReference.e as LongPointerWrapper<*>).ptr,
                    key,
                    realm_value_t.b(nullValue),
                    nullValue,
                    false
                )
            } else if ((l as Any) !is String) {
                if ((l as Any) !is ByteArray) {
                    val longValue: realm_value_t = valueBuilder.h(l)
                    // Writes into column key on the native pointer of objectReference.e.
                    realmcJNI.realm_set_value(
                        (objectReference.e as LongPointerWrapper<*>).ptr,
                        key,
                        realm_value_t.b(longValue),
                        longValue,
                        false
                    )
                } else {
                    val bytesValue: realm_value_t = valueBuilder.c((l as Any) as ByteArray)
                    realmcJNI.realm_set_value(
                        (objectReference.e as LongPointerWrapper<*>).ptr,
                        key,
                        realm_value_t.b(bytesValue),
                        bytesValue,
                        false
                    )
                }
            } else {
                val stringValue: realm_value_t = valueBuilder.k((l as Any) as String)
                realmcJNI.realm_set_value(
                    (objectReference.e as LongPointerWrapper<*>).ptr,
                    key,
                    realm_value_t.b(stringValue),
                    stringValue,
                    false
                )
            }
            // Called once after the managed write; it does not run if realm_set_value throws.
            valueBuilder.g()
        }
    }
}
