/*
 * Exposes RealmSeriesDetails' nullable genre as a reflective property reference with getter
 * descriptor getGenre()Ljava/lang/String;. The me field picks the path. Without it, the genre
 * field is read or written. With it, a read resolves the column key and fetches a value through
 * RealmQueries. It returns null for an RLM_TYPE_NULL value and the value's string otherwise. A
 * write resolves the same key, runs the primary-key check and writes either a null value or the
 * string through realm_set_value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeriesDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import app.realm.RealmQueries

/**
 * Property reference giving reflective get/set access to the "genre" property.
 *
 * @see RealmSeriesDetails
 */
object SeriesDetailsGenreProperty :
    kotlin.jvm.internal.n_2(
        RealmSeriesDetails::class.java,
        "genre",
        "getGenre()Ljava/lang/String;"
    ) {
    public override operator fun get(receiver: Any): String? {
        val details: RealmSeriesDetails = receiver as RealmSeriesDetails
        val objectReference = details.me
        return if (objectReference == null) details.genre else {
            val propertyInfo =
                objectReference.g.b("genre")
            val columnKey: Long = propertyInfo.c
            val objectPointer = objectReference.e
            // The fetched value is handed to valueType as its first and last argument with the
            // native pointer and column key, so the null test and the string read below concern
            // the same value.
            var findValue: realm_value_t? = RealmQueries.findValue(objectPointer, "obj")
            // 1 when the stored value is null
            var nullState = 0
            if (RealmQueries.valueType(
                    findValue,
                    (objectPointer as LongPointerWrapper<*>).ptr,
                    columnKey,
                    findValue
                ) == io.realm.kotlin.internal.interop.n0_2.RLM_TYPE_NULL.nativeValue
            ) {
                nullState = 1
            }
            // A null-typed value clears findValue, which sends the read to the null result below.
            if (nullState == 1) {
                findValue = null
            } else if (nullState != 0) {
                throw androidx.fragment.app.x_2(null as Any?)
            }
            if (findValue != null) {
                // Reached only when the stored type was not RLM_TYPE_NULL, so the value's string
                // is returned.
                val genre: String = findValue.string
                genre
            } else {
                null
            }
        }
    }

    public override fun f(receiver: Any, value: Any?) {
        val details: RealmSeriesDetails = receiver as RealmSeriesDetails
        // Null is allowed; any non-String value throws ClassCastException here.
        val s: String? = value as String?
        val objectReference = details.me
        if (objectReference == null) {
            details.genre = s
        } else {
            objectReference.a()
            val key: Long =
                objectReference.b("genre").c
            val objInfo: oe.a_2 = objectReference.g
            val primaryKey: oe.b_2? = objInfo.f
            val pk: io.realm.kotlin.internal.interop.s? =
                if (primaryKey != null) io.realm.kotlin.internal.interop.s(primaryKey.c) else null
            // When the check fires, IllegalArgumentException naming the primary key property is
            // thrown before a builder exists.
            if (pk != null && io.realm.kotlin.internal.interop.s.a(key, pk)) {
                val primaryKeyProperty: oe.b_2 = objInfo.a(pk.a)!!
                throw IllegalArgumentException("Cannot update primary key property '" + objectReference.a + "." + primaryKeyProperty.b + '\'')
            }
            val valueBuilder = io.realm.kotlin.internal.interop.n_2()
            // A null genre is written from the builder's i() value, a non-null one from k(s); both
            // go to column key on the same native pointer.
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
            // Called once after the write and skipped if realm_set_value throws.
            valueBuilder.g()
        }
    }
}
