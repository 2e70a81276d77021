/*
 * Exposes RealmChannel's has_replay Boolean as a Kotlin mutable property reference for reflective
 * reads and writes. Both get and set branch on managedObject: without one they use hasReplayField,
 * and with one they go through the native object pointer. set resolves the column key, refuses the
 * primary key column and hands the value to realmcJNI.realm_set_value. get reads the column into a
 * buffer from RealmQueries and maps a null type code to a null value before unwrapping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.realm.accessors

import androidx.fragment.app.x_2
import fr.selleren.realmdb.migration.RealmChannel
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.jvm.internal.MutablePropertyReference1Impl
import query.RealmQueries
import text.appendStringChar

/**
 * The ()Z descriptor marks a getter returning a primitive boolean.
 */
object ChannelHasReplayProperty :
    MutablePropertyReference1Impl(RealmChannel::class.java, "has_replay", "getHas_replay()Z") {
    override fun set(receiver: Any?, value: Any?) {
        val realmObject = receiver as RealmChannel
        // The cast throws for null or any non-Boolean value, so only true or false gets past here.
        val z = value as Boolean
        if (realmObject.managedObject == null) {
            realmObject.hasReplayField = z
            return
        }
        // Boxed so the generic value type checks below run on an object
        val boxed: Any = z
        realmObject.managedObject!!.checkValid()
        val valueOf =
            realmObject.managedObject!!
                .verifyAndGetColumnKey("has_replay").key
        val className = realmObject.managedObject!!.className
        val classInfo = realmObject.managedObject!!.classInfo
        val primaryKeyProperty = classInfo.primaryKeyProperty
        val primaryKey = if (primaryKeyProperty == null) null else s(
            primaryKeyProperty.key
        )
        // A managed object's primary key column cannot be written
        if (primaryKey == null || !s.a(valueOf, primaryKey)) {
            val realmValueBuilder = n_2()
            val obj = realmObject.managedObject!!.pointer
            // For a Boolean such as true, none of the String, ByteArray or Long tests match, so
            // the last branch runs with z.
            if (boxed is String) {
                val string = realmValueBuilder.k(boxed)
                realmcJNI.realm_set_value((obj as LongPointerWrapper).ptr, valueOf, realm_value_t.b(string), string, false)
            } else if (boxed is ByteArray) {
                val binary = realmValueBuilder.c(boxed)
                realmcJNI.realm_set_value((obj as LongPointerWrapper).ptr, valueOf, realm_value_t.b(binary), binary, false)
            } else if (boxed is Long) {
                val integer = realmValueBuilder.h(boxed)
                realmcJNI.realm_set_value((obj as LongPointerWrapper).ptr, valueOf, realm_value_t.b(integer), integer, false)
            } else {
                val aBoolean = realmValueBuilder.b(z)
                realmcJNI.realm_set_value((obj as LongPointerWrapper).ptr, valueOf, realm_value_t.b(aBoolean), aBoolean, false)
            }
            realmValueBuilder.g()
            return
        }
        // Only reached when the target column is the primary key; the key's property must exist or
        // the !! throws before the message is built.
        val primaryKeyProperty2 = classInfo.getProperty(primaryKey.a)!!
        throw IllegalArgumentException(appendStringChar(
            StringBuilder("Cannot update primary key property '").append(className).append(
                '.'
            ), primaryKeyProperty2.name, '\''))
    }

    override fun get(receiver: Any?): Any? {
        val realmObject = receiver as RealmChannel
        val reference = realmObject.managedObject
        val hasReplay: Boolean
        // An unmanaged channel returns its field without touching native code.
        if (reference == null) {
            hasReplay = realmObject.hasReplayField
        } else {
            val key = reference.classInfo.getPropertyOrThrow("has_replay").key
            val obj = reference.pointer
            val valueBuffer = RealmQueries.allocateValue(obj, "obj")
            val ptr = (obj as LongPointerWrapper).ptr
            // readValueType's result is compared with RLM_TYPE_NULL's native value: a null column
            // gives valueKind 1 and a null realmValue, and anything else gives 0 and the filled
            // buffer.
            val valueKind = if (RealmQueries.readValueType(valueBuffer, ptr, key, valueBuffer)
                == n0_2.RLM_TYPE_NULL.nativeValue) 1 else 0
            val realmValue: realm_value_t? = when (valueKind) {
                1 -> null
                0 -> valueBuffer
                else -> throw x_2(null as Any?)
            }
            // Non-nullable column: a stored null fails here
            hasReplay = realmValue!!.k()
        }
        return hasReplay
    }
}
