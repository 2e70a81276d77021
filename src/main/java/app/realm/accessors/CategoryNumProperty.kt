/*
 * Exposes RealmCategory's num as a reflective property reference, built from the class, the name
 * "num" and the JVM getter descriptor getNum()J, where J marks a primitive long. Reading returns
 * the object's num field directly. Writing branches on objectRef. An object without a reference
 * keeps the value in its own field. An object with one has its column key resolved by name and is
 * refused if the primary-key check fires. Otherwise it receives the value through realm_set_value
 * on its native pointer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmCategory
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

/**
 * Property reference giving reflective get/set access to the "num" property.
 *
 * @see RealmCategory
 */
object CategoryNumProperty :
    kotlin.jvm.internal.n_2(RealmCategory::class.java, "num", "getNum()J") {
    /**
     * Reads num straight from the receiver whether or not it has an objectRef; a receiver of any
     * other type fails the cast with ClassCastException.
     */
    public override operator fun get(receiver: Any): Long {
        return (receiver as RealmCategory).num
    }

    public override fun f(receiver: Any, value: Any?) {
        val category: RealmCategory = receiver as RealmCategory
        // Any Number is accepted and narrowed with toLong, so an Int 7 stores 7L and a Double 3.9
        // stores 3; a null value fails the non-null cast with NullPointerException.
        val l: Long = (value as Number).toLong()
        val objectReference = category.objectRef
        // Without an object reference there is no native row, so the value only lands in the
        // Kotlin field.
        if (objectReference == null) {
            category.num = l
        } else {
            objectReference.a()
            val key: Long =
                objectReference.b("num").c
            val objInfo: oe.a_2 = objectReference.g
            val primaryKey: oe.b_2? = objInfo.f
            val pk: io.realm.kotlin.internal.interop.s? =
                if (primaryKey != null) io.realm.kotlin.internal.interop.s(primaryKey.c) else null
            // The refusal throws before any value builder is made, so a rejected write never
            // reaches the native object.
            if (pk != null && io.realm.kotlin.internal.interop.s.a(key, pk)) {
                val primaryKeyProperty: oe.b_2 = objInfo.a(pk.a)!!
                throw IllegalArgumentException("Cannot update primary key property '" + objectReference.a + "." + primaryKeyProperty.b + '\'')
            }
            val valueBuilder = io.realm.kotlin.internal.interop.n_2()
            if ((l as Any) !is String) {
                if ((l as Any) !is ByteArray) {
                    val longValue: realm_value_t = valueBuilder.h(l)
                    // Writes into column key of the object behind objectReference.e's native
                    // pointer, the same key that passed the primary-key check above.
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
            // Runs once after the write on the managed path and is skipped if realm_set_value
            // throws.
            valueBuilder.g()
        }
    }
}
