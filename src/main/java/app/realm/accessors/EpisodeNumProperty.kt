/*
 * Reads and writes the nullable Long "num" of a RealmEpisode through the get and f overrides of
 * n_2. Without objectReference both methods use the num field. With a reference, get resolves the
 * column key, returns null when the stored type is RLM_TYPE_NULL and otherwise returns f on the
 * fetched value. The setter checks validity, refuses the primary key column, chooses a builder
 * call by value type and writes through realm_set_value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpisode
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import realmhelpers.RealmQueries

object EpisodeNumProperty : kotlin.jvm.internal.n_2(RealmEpisode::class.java, "num", "getNum()Ljava/lang/Long;") {
    override fun get(`object`: Any): Any? {
        var obj = `object` as RealmEpisode
        val realmReference = obj.objectReference
        return if (realmReference == null) {
            obj.num
        } else {
            // The column key is resolved by property name on each read.
            val columnKey = realmReference.classInfo.propertyInfo("num").columnKey
            val realmResult = RealmQueries.getValue(realmReference.nativePointer, "obj")
            val pointer = (realmReference.nativePointer as LongPointerWrapper<*>).ptr
            val NULL_COLUMN_KEY = o0_2.a
            // Null is recognised by type: a match with the native value of RLM_TYPE_NULL returns
            // null without touching the fetched value.
            if (RealmQueries.getValueType(realmResult, pointer, columnKey, realmResult) == n0_2.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                // The safe call returns null when getValue produced null.
                realmResult?.f()
            }
        }
    }

    override fun f(`object`: Any, value: Any?) {
        var obj = `object` as RealmEpisode
        // The cast admits only null or a boxed Long, so an Int such as 5 throws
        // ClassCastException.
        var value = value as Long?
        obj.objectReference?.let { realmReference ->
            realmReference.checkValid()
            val columnKey = realmReference.propertyInfo("num").columnKey
            val realmObjectType = realmReference.classInfo
            val primaryKeyPropertyKey = realmObjectType.primaryKeyProperty
            // With no primary key on the class, columnKey1 is null and the guard below never
            // throws.
            val columnKey1 = primaryKeyPropertyKey?.let { s(it.columnKey) }
            // Primary key fields must not be changed.
            if (columnKey1 != null && s.a(columnKey, columnKey1)) {
                val pkPropertyName = realmObjectType.propertyByKey(columnKey1.a)!!.name
                throw IllegalArgumentException(
                    "Cannot update primary key property '${realmReference.className}.${pkPropertyName}'")
            }
            val newRealmValue: realm_value_t
            val realmValueBuilder = io.realm.kotlin.internal.interop.n_2()
            // A null value goes through i, and a Long value ends at h; each result is written with
            // the final flag false.
            if (value == null) {
                newRealmValue = realmValueBuilder.i()
                realmcJNI.realm_set_value((realmReference.nativePointer as LongPointerWrapper<*>).ptr, columnKey, realm_value_t.b(newRealmValue), newRealmValue, false)
            } else if ((value as Any) is String) {
                newRealmValue = realmValueBuilder.k((value as Any) as String)
                realmcJNI.realm_set_value((realmReference.nativePointer as LongPointerWrapper<*>).ptr, columnKey, realm_value_t.b(newRealmValue), newRealmValue, false)
            } else if ((value as Any) is ByteArray) {
                newRealmValue = realmValueBuilder.c((value as Any) as ByteArray)
                realmcJNI.realm_set_value((realmReference.nativePointer as LongPointerWrapper<*>).ptr, columnKey, realm_value_t.b(newRealmValue), newRealmValue, false)
            } else {
                newRealmValue = realmValueBuilder.h(value)
                realmcJNI.realm_set_value((realmReference.nativePointer as LongPointerWrapper<*>).ptr, columnKey, realm_value_t.b(newRealmValue), newRealmValue, false)
            }
            // g is called on the builder once the chosen branch has issued its write.
            realmValueBuilder.g()
        } ?: run {
            // Without a reference, num is set directly, null included.
            obj.num = value
        }
    }
}
