/*
 * Accessor for the Long "latest_cloud_sync_date" of RealmProfile, backed locally by the version
 * field. get returns version without consulting the native object. f converts any Number to Long
 * and assigns version when objectReference is null. With a reference, f checks validity, refuses a
 * primary key column and writes the value through realm_set_value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmProfile
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s

object LatestCloudSyncDateProperty : kotlin.jvm.internal.n_2(
    RealmProfile::class.java,
    "latest_cloud_sync_date",
    "getLatest_cloud_sync_date()J"
) {
    override fun get(`object`: Any): Any? {
        return (`object` as RealmProfile).version
    }

    override fun f(`object`: Any, value: Any) {
        val obj = `object` as RealmProfile
        // toLong truncates fractions, so 12.7 becomes 12, and an Int widens unchanged.
        val value = (value as Number).toLong()
        val realmReference = obj.objectReference
        if (realmReference == null) {
            obj.version = value
        } else {
            val value = value
            realmReference.checkValid()
            // The column key is resolved by property name every time a write reaches the native
            // path.
            val columnKey = realmReference.propertyInfo("latest_cloud_sync_date").columnKey
            val realmObjectType = realmReference.classInfo
            val primaryKeyPropertyKey = realmObjectType.primaryKeyProperty
            // columnKey1 stays null when the class has no primary key, which skips the guard.
            val columnKey1 = primaryKeyPropertyKey?.let { s(it.columnKey) }
            // Primary key fields must not be changed.
            if (columnKey1 != null && s.a(columnKey, columnKey1)) {
                val pkPropertyName = realmObjectType.propertyByKey(columnKey1.a)!!.name
                throw IllegalArgumentException(
                    "Cannot update primary key property '${realmReference.className}.${pkPropertyName}'"
                )
            }
            val newRealmValue: realm_value_t
            val realmValueBuilder = io.realm.kotlin.internal.interop.n_2()
            if ((value as Any) is String) {
                newRealmValue = realmValueBuilder.k((value as Any) as String)
                realmcJNI.realm_set_value(
                    (realmReference.nativePointer as LongPointerWrapper<*>).ptr, columnKey, realm_value_t.b(newRealmValue), newRealmValue, false
                )
            } else if ((value as Any) is ByteArray) {
                newRealmValue = realmValueBuilder.c((value as Any) as ByteArray)
                realmcJNI.realm_set_value(
                    (realmReference.nativePointer as LongPointerWrapper<*>).ptr, columnKey, realm_value_t.b(newRealmValue), newRealmValue, false
                )
            } else {
                // The Long goes to h, and the resulting value is written to the column with the
                // final flag false.
                newRealmValue = realmValueBuilder.h(value)
                realmcJNI.realm_set_value(
                    (realmReference.nativePointer as LongPointerWrapper<*>).ptr, columnKey, realm_value_t.b(newRealmValue), newRealmValue, false
                )
            }
            // g runs on the builder after the write.
            realmValueBuilder.g()
        }
    }
}
