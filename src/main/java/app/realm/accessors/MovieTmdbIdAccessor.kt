/*
 * Writes the nullable Long tmdb_id of a RealmMovie and reads it back. With no realmObject, the
 * setter keeps the value in unmanagedTmdbId. Otherwise it checks this property against the class
 * primary key and throws on a match. It then writes through realm_set_value, with the value built
 * by an allocator method chosen by the runtime type of the input. Reading does not repeat those
 * native calls; it goes through the RealmMovie tmdb_id property.
 */
package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovie
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

/** Property `RealmMovie.tmdb_id` from [fr.selleren.realmdb.migration.RealmMovie] */
public object MovieTmdbIdAccessor : kotlin.jvm.internal.n_2(
    RealmMovie::class.java,
    "tmdb_id",
    "getTmdb_id()Ljava/lang/Long;",
) {
    override fun f(receiver: Any?, value: Any?) {
        val movie = receiver as RealmMovie
        // The cast accepts only null or a Long, so a boxed Int such as 42 throws
        // ClassCastException instead of being widened.
        val tmdbId = value as Long?
        val realmObject = movie.realmObject
        if (realmObject == null) {
            movie.unmanagedTmdbId = tmdbId
        } else {
            // verify runs ahead of the key lookup and the primary key guard.
            realmObject.verify()
            val key = realmObject.getProperty("tmdb_id").key
            val classInfo = realmObject.classInfo
            val primaryKeyProperty = classInfo.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) {
                io.realm.kotlin.internal.interop.s(primaryKeyProperty.key)
            } else {
                null
            }
            // The guard runs only for a class that has a primary key; a match throws
            // IllegalArgumentException naming the class and that key property, so nothing is
            // written.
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
            // Every branch ends in the same realm_set_value call and differs only in how the
            // native value is built; a null input takes this first branch.
            if (tmdbId == null) {
                val realmValue = allocator.i()
                val objectPtr = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                // static field read, kept for its class-initialisation effect
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(objectPtr, key, realm_value_t.b(realmValue), realmValue, false)
            } else if ((tmdbId as Any) is String) {
                val realmValue = allocator.k(tmdbId as Any as String)
                val objectPtr = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(objectPtr, key, realm_value_t.b(realmValue), realmValue, false)
            } else if ((tmdbId as Any) is ByteArray) {
                val realmValue = allocator.c(tmdbId as Any as ByteArray)
                val objectPtr = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(objectPtr, key, realm_value_t.b(realmValue), realmValue, false)
            } else {
                // A non-null Long, being neither a String nor a ByteArray, takes this final
                // branch, so a tmdb_id of 550 is handed to the allocator here.
                val realmValue = allocator.h(tmdbId)
                val objectPtr = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(objectPtr, key, realm_value_t.b(realmValue), realmValue, false)
            }
            allocator.g()
        }
    }

    /**
     * Unlike the setter, this makes no native call of its own and returns whatever
     * RealmMovie.tmdb_id yields.
     */
    override fun get(receiver: Any?): Any? = (receiver as RealmMovie).tmdb_id
}
