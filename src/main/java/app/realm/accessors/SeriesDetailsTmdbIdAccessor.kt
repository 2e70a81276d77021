/*
 * Reads and writes the nullable tmdbId string of a RealmSeriesDetails; here tmdbId is a String,
 * not a Long. For an object with no realmObject, both directions use the unmanagedTmdbId field.
 * Otherwise the setter guards against the class primary key, throwing IllegalArgumentException on
 * a match, and writes through realm_set_value using one allocator method for null and another for
 * a string. The getter reads the stored value type natively and returns Kotlin null for a stored
 * null, or the string otherwise.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmSeriesDetails
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import r1.RealmQueries

/** Property `RealmSeriesDetails.tmdbId` from [fr.selleren.realmdb.migration.RealmSeriesDetails] */
public object SeriesDetailsTmdbIdAccessor : kotlin.jvm.internal.n_2(
    RealmSeriesDetails::class.java,
    "tmdbId",
    "getTmdbId()Ljava/lang/String;",
) {
    override fun f(receiver: Any?, value: Any?) {
        val details = receiver as RealmSeriesDetails
        // The cast accepts null or a String, so a numeric id must be passed as text, for example
        // "1399".
        val tmdbId = value as String?
        val realmObject = details.realmObject
        if (realmObject == null) {
            details.unmanagedTmdbId = tmdbId
        } else {
            // verify runs before the property key is looked up and before the guard and the write.
            realmObject.verify()
            val key = realmObject.getProperty("tmdbId").key
            val classInfo = realmObject.classInfo
            val primaryKeyProperty = classInfo.primaryKeyProperty
            // primaryKey is null when the class has no primary key property, and that leaves the
            // guard below inactive.
            val primaryKey = if (primaryKeyProperty != null) {
                io.realm.kotlin.internal.interop.s(primaryKeyProperty.key)
            } else {
                null
            }
            // When the guard matches, the message is built from the object's class name and the
            // primary key property's name, and the write never happens.
            if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
                val primaryKeyInfo = classInfo.getPropertyByKey(primaryKey.a)!!
                throw IllegalArgumentException(
                    app.livetv.StringBuilders.appendAndBuild(
                        StringBuilder("Cannot update primary key property '").append(realmObject.className).append('.'),
                        primaryKeyInfo.name,
                        '\'',
                    ),
                )
            }
            val allocator = io.realm.kotlin.internal.interop.n_2()
            val objectPointer = realmObject.objectPointer
            // Both branches end in the same realm_set_value call and differ only in the allocator
            // method that builds the native value.
            if (tmdbId == null) {
                val realmValue = allocator.i()
                val objectPtr = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                // static field read, kept for its class-initialisation effect
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(objectPtr, key, realm_value_t.b(realmValue), realmValue, false)
            } else {
                val realmValue = allocator.k(tmdbId)
                val objectPtr = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(objectPtr, key, realm_value_t.b(realmValue), realmValue, false)
            }
            // Called once after either branch has written the value.
            allocator.g()
        }
    }

    override fun get(receiver: Any?): Any? {
        val details = receiver as RealmSeriesDetails
        val realmObject = details.realmObject
        val tmdbId: String?
        if (realmObject == null) {
            // An object without a realmObject reads back whatever the setter last stored in
            // unmanagedTmdbId.
            tmdbId = details.unmanagedTmdbId
        } else {
            val key = realmObject.classInfo.getProperty("tmdbId").key
            val objectPointer = realmObject.objectPointer
            val rawValue = RealmQueries.allocValue(objectPointer, "obj")
            val objectPtr = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            // static field read, kept for its class-initialisation effect
            io.realm.kotlin.internal.interop.o0_2.a
            // nullFlag is 1 when the stored type equals RLM_TYPE_NULL and 0 otherwise, and the
            // when below maps 1 to null and 0 to the raw value.
            val nullFlag = if (RealmQueries.getValueType(rawValue, objectPtr, key, rawValue)
                == io.realm.kotlin.internal.interop.n0_2.RLM_TYPE_NULL.nativeValue
            ) {
                1
            } else {
                0
            }
            val realmValue: realm_value_t? = when (nullFlag) {
                1 -> null
                0 -> rawValue
                else -> throw androidx.fragment.app.x_2(null as Any?)
            }
            // A stored "1399" comes back as "1399"; a stored null gives a null realmValue, so its
            // string is never read.
            tmdbId = realmValue?.string
        }
        return tmdbId
    }
}
