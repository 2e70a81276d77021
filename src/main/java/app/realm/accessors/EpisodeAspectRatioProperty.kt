/*
 * Accessor for the xc_aspectRatio string of RealmEpisode, registered with its name and getter
 * signature. Both the setter f and get check the episode's objectReference. With none, they use
 * the plain aspectRatio field. With one, they resolve the column key for "xc_aspectRatio" and work
 * on the native object through its pointer. Writes build a null or string realm_value_t and hand
 * it to realm_set_value, and reads map a null type code back to Kotlin null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpisode
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

object EpisodeAspectRatioProperty : kotlin.jvm.internal.n_2(RealmEpisode::class.java, "xc_aspectRatio", "getXc_aspectRatio()Ljava/lang/String;") {
    override fun f(receiver: Any?, value: Any?) {
        val episode = receiver as RealmEpisode
        val aspectRatio = value as String?
        val objectReference = episode.objectReference
        // With no object reference there is no native pointer to write through, so the value is
        // kept in the Kotlin field that get reads back.
        if (objectReference == null) {
            episode.aspectRatio = aspectRatio
        } else {
            objectReference.a()
            val columnKey = objectReference.b("xc_aspectRatio").c
            val classInfo = objectReference.g
            val primaryKey = classInfo.f
            val primaryKeyColKey = if (primaryKey != null) io.realm.kotlin.internal.interop.s(primaryKey.c) else null
            // Writing the primary key column is refused: when the class defines a primary key and
            // this check on the column keys holds, an IllegalArgumentException naming the class
            // and property is thrown instead of writing.
            if (primaryKeyColKey != null && io.realm.kotlin.internal.interop.s.a(columnKey, primaryKeyColKey)) {
                val primaryKeyProperty = classInfo.a(primaryKeyColKey.a)!!
                throw IllegalArgumentException(
                    "Cannot update primary key property '${objectReference.a}.${primaryKeyProperty.b}'"
                )
            }
            val valueBuilder = io.realm.kotlin.internal.interop.n_2()
            val objectPointer: NativePointer = objectReference.e
            // A null aspect ratio is written as a null realm value rather than skipped, so
            // clearing the property overwrites any stored string.
            if (aspectRatio == null) {
                val nullValue: realm_value_t = valueBuilder.i()
                val pointer = (objectPointer as LongPointerWrapper).ptr
                // read only for its class initialisation side effect
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(pointer, columnKey, realm_value_t.b(nullValue), nullValue, false)
            } else {
                val stringValue: realm_value_t = valueBuilder.k(aspectRatio)
                val pointer = (objectPointer as LongPointerWrapper).ptr
                io.realm.kotlin.internal.interop.o0_2.a
                realmcJNI.realm_set_value(pointer, columnKey, realm_value_t.b(stringValue), stringValue, false)
            }
            valueBuilder.g()
        }
    }

    override fun get(receiver: Any?): Any? {
        val episode = receiver as RealmEpisode
        val objectReference = episode.objectReference
        return if (objectReference == null) {
            episode.aspectRatio
        } else {
            val columnKey = objectReference.g.b("xc_aspectRatio").c
            val objectPointer: NativePointer = objectReference.e
            val realmValue: realm_value_t = r1.x_2.e(objectPointer, "obj")
            val pointer = (objectPointer as LongPointerWrapper).ptr
            // read only for its class initialisation side effect
            io.realm.kotlin.internal.interop.o0_2.a
            // When the type code returned for this column equals RLM_TYPE_NULL the getter yields
            // null; otherwise the filled value is converted with h().
            val value: realm_value_t? =
                if (r1.x_2.c(realmValue, pointer, columnKey, realmValue) == io.realm.kotlin.internal.interop.n0_2.RLM_TYPE_NULL.nativeValue) null else realmValue
            if (value == null) null else value.h()
        }
    }
}
