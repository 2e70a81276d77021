/*
 * Accessor for the nullable Double rating of RealmSeries. When the series has no object reference,
 * f assigns the rating property directly. With one, f validates the reference and refuses to
 * overwrite the primary key column. It then tests the value's runtime type to choose how to build
 * a native value, writes that value under the rating column key with realm_set_value, and finally
 * calls g() on the builder. get returns the rating property directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeries
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import app.livetv.LiveTvUtils
import runtime.RealmObjectReference
import schema.RealmObjectInfo
import schema.RealmPropertyInfo

object SeriesRatingAccessor : kotlin.jvm.internal.n_2(RealmSeries::class.java, "rating", "getRating()Ljava/lang/Double;") {
    /**
     * This reads the same rating property that the unmanaged branch of f assigns.
     */
    override fun get(receiver: Any?): Double? {
        return (receiver as RealmSeries).rating
    }
    override fun f(receiver: Any?, value: Any?) {
        val series: RealmSeries = receiver as RealmSeries
        // The cast admits null or a Double, so a Float or Int passed in fails here rather than in
        // the type tests below.
        val typedValue: Double? = value as Double?
        val objectReference: RealmObjectReference? = series.objectReference
        // An unmanaged series is updated through its own rating property, with no validation or
        // key lookup.
        if (objectReference == null) {
            series.rating = typedValue
            return
        }
        objectReference.checkValid()
        // The column key is found by the name "rating" on the checked reference and is used by
        // every branch below.
        val key: Long = objectReference.getPropertyInfo("rating").key
        val classInfo: RealmObjectInfo = objectReference.classInfo
        val primaryKeyProperty: RealmPropertyInfo? = classInfo.primaryKeyProperty
        val primaryKeyKey: io.realm.kotlin.internal.interop.s? =
            if (primaryKeyProperty != null) io.realm.kotlin.internal.interop.s(primaryKeyProperty.key) else null
        // When the class has a primary key and s.a matches it against the rating key, an
        // IllegalArgumentException naming the class and key property is thrown before any builder
        // is created.
        if (primaryKeyKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKeyKey)) {
            val primaryKeyProperty2: RealmPropertyInfo = classInfo.getPropertyByKey(primaryKeyKey.a)!!
            throw IllegalArgumentException(
                LiveTvUtils.appendStringChar(
                    StringBuilder("Cannot update primary key property '").append(objectReference.className).append('.'),
                    primaryKeyProperty2.name,
                    '\''
                )
            )
        }
        val realmValueBuilder = io.realm.kotlin.internal.interop.n_2()
        val objectPointer = objectReference.objectPointer
        // The tests run in order: null, String, ByteArray, Long, Boolean, j0_2, Float, then
        // everything else. Only the first match builds a value, and that value is passed with the
        // rating key to realm_set_value. A null rating takes this branch through i().
        if (typedValue == null) {
            val value5: realm_value_t = realmValueBuilder.i()
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key,
                realm_value_t.b(value5),
                value5,
                false
            )
        } else if ((typedValue as Any) is String) {
            val key2: realm_value_t = realmValueBuilder.k((typedValue as Any) as String)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key,
                realm_value_t.b(key2),
                key2,
                false
            )
        } else if ((typedValue as Any) is ByteArray) {
            val key2: realm_value_t = realmValueBuilder.c((typedValue as Any) as ByteArray)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key,
                realm_value_t.b(key2),
                key2,
                false
            )
        } else if ((typedValue as Any) is Long) {
            val key2: realm_value_t = realmValueBuilder.h((typedValue as Any) as Long)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key,
                realm_value_t.b(key2),
                key2,
                false
            )
        } else if ((typedValue as Any) is Boolean) {
            val key2: realm_value_t = realmValueBuilder.b((typedValue as Any) as Boolean)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key,
                realm_value_t.b(key2),
                key2,
                false
            )
        } else if ((typedValue as Any) is io.realm.kotlin.internal.interop.j0_2) {
            val key2: realm_value_t = realmValueBuilder.l((typedValue as Any) as io.realm.kotlin.internal.interop.j0_2)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key,
                realm_value_t.b(key2),
                key2,
                false
            )
        } else if ((typedValue as Any) is Float) {
            val key2: realm_value_t = realmValueBuilder.f((typedValue as Any) as Float)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key,
                realm_value_t.b(key2),
                key2,
                false
            )
        } else {
            val key2: realm_value_t = realmValueBuilder.e(typedValue)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key,
                realm_value_t.b(key2),
                key2,
                false
            )
        }
        // g() is called once per managed write, after realm_set_value returns.
        realmValueBuilder.g()
    }
}
