/*
 * Exposes RealmProfile's nullable user_uid as a reflective property reference with getter
 * descriptor getUser_uid()Ljava/lang/String;. Reads return the field directly. Writes go to the
 * field when me is absent. When me is present, the column key is resolved by name, the primary-key
 * check runs, and either a null value or the string is written through realm_set_value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

/**
 * Property reference giving reflective get/set access to the "user_uid" property.
 *
 * @see RealmProfile
 */
object ProfileUserUidProperty :
    kotlin.jvm.internal.n_2(
        RealmProfile::class.java,
        "user_uid",
        "getUser_uid()Ljava/lang/String;"
    ) {
    public override operator fun get(receiver: Any): String? {
        // No native lookup happens here; the receiver's user_uid is returned as is.
        return (receiver as RealmProfile).user_uid
    }

    public override fun f(receiver: Any, value: Any?) {
        val profile: RealmProfile = receiver as RealmProfile
        // Null is accepted; a non-String value throws ClassCastException at this cast.
        val s: String? = value as String?
        val objectReference = profile.me
        if (objectReference == null) {
            profile.user_uid = s
        } else {
            objectReference.a()
            val key: Long =
                objectReference.b("user_uid").c
            val objInfo: oe.a_2 = objectReference.g
            val primaryKey: oe.b_2? = objInfo.f
            val pk: io.realm.kotlin.internal.interop.s? =
                if (primaryKey != null) io.realm.kotlin.internal.interop.s(primaryKey.c) else null
            // If the check fires, IllegalArgumentException naming the primary key property is
            // thrown and nothing is written.
            if (pk != null && io.realm.kotlin.internal.interop.s.a(key, pk)) {
                val primaryKeyProperty: oe.b_2 = objInfo.a(pk.a)!!
                throw IllegalArgumentException("Cannot update primary key property '" + objectReference.a + "." + primaryKeyProperty.b + '\'')
            }
            val valueBuilder = io.realm.kotlin.internal.interop.n_2()
            // Null and non-null strings take separate builder calls, i() and k(s), before the same
            // realm_set_value write.
            if (s == null) {
                val nullValue: realm_value_t = valueBuilder.i()
                realmcJNI.realm_set_value(
                    (objectReference.e as LongPointerWrapper<*>).ptr,
                    key,
                    realm_value_t.b(nullValue),
                    nullValue,
                    false
                )
            } else {
                val stringValue: realm_value_t = valueBuilder.k(s)
                realmcJNI.realm_set_value(
                    (objectReference.e as LongPointerWrapper<*>).ptr,
                    key,
                    realm_value_t.b(stringValue),
                    stringValue,
                    false
                )
            }
            // Runs once after either write and is skipped if realm_set_value throws.
            valueBuilder.g()
        }
    }
}
