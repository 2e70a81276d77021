/*
 * Handles the nullable "cover" string of a RealmMovie through the n_2 base, given the class, the
 * property name and the getter's signature. Writes branch on the movie's realmObject. Without one,
 * the Kotlin field is set. With one, the string or null is written to the native column after the
 * primary-key guard. Reads delegate to getCover().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmMovie
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.n_2

class MovieCoverProperty : n_2(RealmMovie::class.java, "cover", "getCover()Ljava/lang/String;") {

    /**
     * A null cover takes its value from builder.i(), and any other string from builder.k(cover).
     * For example, setting "a.jpg" on a managed movie takes the else branch. The same call on an
     * unmanaged movie only assigns movie.cover and makes no native call.
     */
    override fun f(receiver: Any?, value: Any?) {
        val movie = receiver as RealmMovie
        val cover = value as String?
        val objectRef = movie.realmObject
        if (objectRef == null) {
            movie.cover = cover
            return
        }
        objectRef.checkValid()
        val columnKey = objectRef.getPropertyInfo("cover").columnKey
        val primaryKeyProp = objectRef.classInfo.primaryKeyProperty
        val primaryKey = primaryKeyProp?.let { io.realm.kotlin.internal.interop.s(it.columnKey) }
        // The primary key of a managed object cannot be changed
        if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(columnKey, primaryKey)) {
            val propName = objectRef.classInfo.findPropertyInfo(primaryKey.a)!!
            throw IllegalArgumentException("Cannot update primary key property '${objectRef.className}.${propName.name}'")
        }
        val builder = io.realm.kotlin.internal.interop.n_2()
        val objPtr = objectRef.objectPointer
        if (cover == null) {
            val result = builder.i()
            realmcJNI.realm_set_value((objPtr as LongPointerWrapper).ptr, columnKey, realm_value_t.b(result), result, false)
        } else {
            val stringValue = builder.k(cover)
            realmcJNI.realm_set_value((objPtr as LongPointerWrapper).ptr, columnKey, realm_value_t.b(stringValue), stringValue, false)
        }
        Unit
        builder.g()
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as RealmMovie).getCover()
    }

    companion object { val instance = MovieCoverProperty() }
}
