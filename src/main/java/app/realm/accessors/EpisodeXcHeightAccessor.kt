/*
 * Reads and writes the nullable Long column xc_height of RealmEpisode, using either a plain
 * backing field or the native object, depending on whether the episode has an object reference.
 * Reading a managed episode fetches the native value, checks its type, and maps the null type to
 * Kotlin null. Writing a managed episode validates the reference and refuses to touch the primary
 * key column. It then wraps the value with a new value builder, passes it to realm_set_value, and
 * calls the builder's g() once, whichever branch ran.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import fr.selleren.realmdb.migration.RealmEpisode
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import app.livetv.LiveTvUtils
import queries.RealmQueries
import runtime.RealmObjectReference
import schema.RealmObjectInfo
import schema.RealmPropertyInfo

object EpisodeXcHeightAccessor : kotlin.jvm.internal.n_2(RealmEpisode::class.java, "xc_height", "getXc_height()Ljava/lang/Long;") {
    override fun get(receiver: Any?): Long? {
        val typedObj: RealmEpisode = receiver as RealmEpisode
        val objectReference: RealmObjectReference? = typedObj.objectReference
        // An unmanaged episode answers from the xcHeight field, so a value set before the object
        // is stored is read back exactly as it was set.
        if (objectReference == null) {
            return typedObj.xcHeight
        }
        // The column key is found by property name in the class info. The same key is passed to
        // the type check below.
        val key: Long = objectReference.classInfo.getPropertyInfo("xc_height").key
        val objectPointer = objectReference.objectPointer
        val value: realm_value_t = RealmQueries.getValue(objectPointer, "obj")
        // A stored null comes back as a value of the null type
        val isNull: Boolean = RealmQueries
            .getValueType(value, (objectPointer as LongPointerWrapper).ptr, key, value) ==
            io.realm.kotlin.internal.interop.n0_2.RLM_TYPE_NULL.nativeValue
        // Only a non-null type reaches value.f(), so a null column yields null without f() being
        // called.
        return if (isNull) null else value.f()
    }
    override fun f(receiver: Any?, value: Any?) {
        val typedObj: RealmEpisode = receiver as RealmEpisode
        val typedValue: Long? = value as Long?
        val objectReference: RealmObjectReference? = typedObj.objectReference
        // An unmanaged write goes straight to the field and skips both validation and the primary
        // key check.
        if (objectReference == null) {
            typedObj.xcHeight = typedValue
            return
        }
        // Validation runs before the column key lookup and before any native write.
        objectReference.checkValid()
        val key2: Long = objectReference.getPropertyInfo("xc_height").key
        val classInfo: RealmObjectInfo = objectReference.classInfo
        val primaryKeyProperty: RealmPropertyInfo? = classInfo.primaryKeyProperty
        val primaryKeyKey: io.realm.kotlin.internal.interop.s? =
            if (primaryKeyProperty != null) io.realm.kotlin.internal.interop.s(primaryKeyProperty.key) else null
        // When the class has a primary key and s.a matches it against the xc_height column key,
        // nothing is written. Instead an IllegalArgumentException is thrown whose message is built
        // from the class name, a dot, the primary key property name and a closing quote.
        if (primaryKeyKey != null && io.realm.kotlin.internal.interop.s.a(key2, primaryKeyKey)) {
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
        // A null Long takes this first branch, built by i(). A non-null Long such as 42 is neither
        // a String nor a ByteArray, so it reaches the final branch and is passed to h().
        if (typedValue == null) {
            val key3: realm_value_t = realmValueBuilder.i()
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key2,
                realm_value_t.b(key3),
                key3,
                false
            )
        } else if ((typedValue as Any) is String) {
            val key3: realm_value_t = realmValueBuilder.k((typedValue as Any) as String)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key2,
                realm_value_t.b(key3),
                key3,
                false
            )
        } else if ((typedValue as Any) is ByteArray) {
            val key3: realm_value_t = realmValueBuilder.c((typedValue as Any) as ByteArray)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key2,
                realm_value_t.b(key3),
                key3,
                false
            )
        } else {
            val key3: realm_value_t = realmValueBuilder.h(typedValue)
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key2,
                realm_value_t.b(key3),
                key3,
                false
            )
        }
        // g() is called once, after the single realm_set_value call made by whichever branch ran.
        realmValueBuilder.g()
    }
}
