/*
 * Reads and writes the nullable "cover" string of a RealmEpisode, passing the class, the property
 * name and the getter's JVM signature to the n_2 base. Both directions branch on the episode's
 * objectReference. When it is null, the Kotlin field is used directly. Otherwise the write goes
 * through realm_set_value on the native object pointer, and the read goes through RealmQueries
 * with a check against RLM_TYPE_NULL. The companion holds a single instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpisode
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.n_2
import queries.RealmQueries

class EpisodeCoverProperty : n_2(RealmEpisode::class.java, "cover", "getCover()Ljava/lang/String;") {

    /**
     * The receiver must be a RealmEpisode and the value a String or null, or the casts throw
     * ClassCastException before anything is stored. checkValid runs before the column and
     * primary-key lookups, so if it throws, nothing is written.
     */
    override fun f(receiver: Any?, value: Any?) {
        val episode = receiver as RealmEpisode
        val cover = value as String?
        val objectRef = episode.objectReference
        if (objectRef == null) {
            episode.cover = cover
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
        // Both branches build their value from this one builder, then pass the value and
        // realm_value_t.b of it to realm_set_value. builder.g() runs after either branch.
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

    /**
     * For a managed episode, the column key is looked up by name on each call. RealmQueries fills
     * a value for the object pointer, and its type is compared with RLM_TYPE_NULL, so a null
     * column returns null without calling h(). An unmanaged episode just returns its cover field.
     */
    override fun get(receiver: Any?): Any? {
        val episode = receiver as RealmEpisode
        val objectRef = episode.objectReference
        if (objectRef == null) {
            return episode.cover
        }
        val columnKey = objectRef.classInfo.getPropertyInfo("cover").columnKey
        val objPtr = objectRef.objectPointer
        var value: realm_value_t? = RealmQueries.newValue(objPtr, "obj")
        val isNull = RealmQueries.readValueType(value, (objPtr as LongPointerWrapper).ptr, columnKey, value) == io.realm.kotlin.internal.interop.n0_2.RLM_TYPE_NULL.nativeValue
        val nullable: realm_value_t?
        if (isNull) nullable = null
        else if (isNull) throw androidx.fragment.app.x_2(null)
        else nullable = value
        return nullable?.h()
    }

    companion object { val instance = EpisodeCoverProperty() }
}
