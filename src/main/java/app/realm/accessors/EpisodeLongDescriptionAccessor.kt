/*
 * Reads and writes the nullable long_description string of a RealmEpisode. For an object with no
 * realmObject, both directions use the unmanagedLongDescription field. Otherwise the setter checks
 * this property against the class primary key and throws instead of writing when that check
 * matches. It then passes a value built by the allocator, one way for null and another for a
 * string, to realm_set_value. The getter asks the native layer for the stored value type and
 * returns Kotlin null for a stored null, or the stored string otherwise.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpisode
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import r1.RealmQueries

/** Property `RealmEpisode.long_description` from [fr.selleren.realmdb.migration.RealmEpisode] */
public object EpisodeLongDescriptionAccessor : kotlin.jvm.internal.n_2(
    RealmEpisode::class.java,
    "long_description",
    "getLong_description()Ljava/lang/String;",
) {
    override fun f(receiver: Any?, value: Any?) {
        val episode = receiver as RealmEpisode
        val longDescription = value as String?
        val realmObject = episode.realmObject
        if (realmObject == null) {
            episode.unmanagedLongDescription = longDescription
        } else {
            // verify is called first, before the property key is looked up or anything is written.
            realmObject.verify()
            val key = realmObject.getProperty("long_description").key
            val classInfo = realmObject.classInfo
            val primaryKeyProperty = classInfo.primaryKeyProperty
            // primaryKey stays null for a class without a primary key property, and that skips the
            // guard below entirely.
            val primaryKey = if (primaryKeyProperty != null) {
                io.realm.kotlin.internal.interop.s(primaryKeyProperty.key)
            } else {
                null
            }
            // When the guard matches, the message reads "Cannot update primary key property
            // '<class>.<name>'", built from the object's class name and the primary key property's
            // name, and nothing is written.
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
            // Both branches make the same realm_set_value call; they differ only in the allocator
            // method that builds the value, one for null and one for the string.
            if (longDescription == null) {
                val realmValue = allocator.i()
                val objectPtr = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                // static field read, kept for its class-initialisation effect
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(objectPtr, key, realm_value_t.b(realmValue), realmValue, false)
            } else {
                val realmValue = allocator.k(longDescription)
                val objectPtr = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(objectPtr, key, realm_value_t.b(realmValue), realmValue, false)
            }
            // Runs once after whichever branch wrote the value.
            allocator.g()
        }
    }

    override fun get(receiver: Any?): Any? {
        val episode = receiver as RealmEpisode
        val realmObject = episode.realmObject
        val longDescription: String?
        if (realmObject == null) {
            longDescription = episode.unmanagedLongDescription
        } else {
            val key = realmObject.classInfo.getProperty("long_description").key
            val objectPointer = realmObject.objectPointer
            val rawValue = RealmQueries.allocValue(objectPointer, "obj")
            val objectPtr = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
            // static field read, kept for its class-initialisation effect
            io.realm.kotlin.internal.interop.o0_2.a
            // nullFlag is 1 when the stored type equals RLM_TYPE_NULL and 0 otherwise, so the when
            // below yields either null or the raw value.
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
            // For a stored "Intro" this returns "Intro"; for a stored null, realmValue is null and
            // the string is never read.
            longDescription = realmValue?.string
        }
        return longDescription
    }
}
