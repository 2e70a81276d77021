// The ptr accessor of LongPointerWrapper is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb

import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmc
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.asLink
import io.realm.kotlin.internal.CollectionOperatorType
import io.realm.kotlin.internal.ManagedRealmDictionary
import io.realm.kotlin.internal.ManagedRealmList
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.realmObjectCompanionOrNull
import io.realm.kotlin.internal.toRealmObject
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmList
import kotlin.reflect.KClass

/**
 * Value access shared by the hand-written model accessors: reading and writing one property
 * of a managed object through the native `realm_value_t` struct.
 */
object RealmQueries {

    /** Allocates the struct a property of the managed object [pointer] is read into. */
    fun newValue(pointer: NativePointer<*>?, name: String): realm_value_t {
        requireNotNull(pointer) { name }
        return realm_value_t()
    }

    /** Reads the property [key] of the object at [address] into [value]; returns its native value type. */
    fun readValueType(address: Long, key: Long, value: realm_value_t): Int = readValueType(value, address, key, value)

    /** Reads the property [key] of the object at [address] into [target]; returns its native value type. */
    fun readValueType(value: realm_value_t?, address: Long, key: Long, target: realm_value_t?): Int {
        val struct = target ?: value!!
        realmc.realm_get_value(address, key, struct)
        return struct.type
    }

    fun readValueType(value: realm_value_t?, address: Long, key: PropertyKey, target: realm_value_t?): Int =
        readValueType(value, address, key.key, target)

    fun writeValue(address: Long, key: PropertyKey, value: realm_value_t) = writeValue(address, key.key, value)

    /** Reads the property [key] of the object [pointer] into a new struct. */
    fun getValue(pointer: NativePointer<*>, key: PropertyKey): realm_value_t {
        val struct = realm_value_t()
        realmc.realm_get_value(address(pointer), key.key, struct)
        return struct
    }

    fun writeValue(address: Long, key: PropertyKey, value: RealmValue) = writeValue(address, key.key, value.value)

    /** Writes [value] to the property [key] of the object at [address]; [isDefault] as in realm_set_value. */
    fun setValue(address: Long, key: PropertyKey, value: realm_value_t, isDefault: Boolean) {
        realmc.realm_set_value(address, key.key, value, isDefault)
    }

    fun setValue(address: Long, key: PropertyKey, value: RealmValue, isDefault: Boolean) =
        setValue(address, key, value.value, isDefault)

    /** Writes [value] to the property [key] of the object at [address]. */

    fun writeValue(address: Long, key: Long, value: realm_value_t) {
        realmc.realm_set_value(address, key, value, false)
    }

    /** The native address of an object pointer. */
    fun address(pointer: NativePointer<*>): Long = (pointer as LongPointerWrapper<*>).ptr

    /** Reads a property of a managed object; null when the stored value is null. */
    fun read(reference: ObjectReference, name: String): realm_value_t? {
        val key = reference.metadata.getOrThrow(name).key
        val value = getValue(reference.objectPointer, key)
        return if (value.type == ValueType.RLM_TYPE_NULL.nativeValue) null else value
    }

    fun getString(reference: ObjectReference, name: String): String? = read(reference, name)?.string

    fun getLong(reference: ObjectReference, name: String): Long? = read(reference, name)?.integer

    fun getBoolean(reference: ObjectReference, name: String): Boolean? = read(reference, name)?.get_boolean()

    fun getDouble(reference: ObjectReference, name: String): Double? = read(reference, name)?.dnum

    /** Writes a primitive property of a managed object; the primary key cannot be changed. */
    fun set(reference: ObjectReference, name: String, value: Any?) {
        RealmObjectHelper.setValue(reference, name, if (value is Int) value.toLong() else value)
    }

    /** The linked object stored in [name], or null. */
    fun <T : BaseRealmObject> getObject(reference: ObjectReference, name: String, type: KClass<T>): T? {
        reference.checkValid()
        val value = read(reference, name) ?: return null
        return value.asLink().toRealmObject(type, reference.mediator, reference.owner)
    }

    /** Stores a copy of the embedded object [value] in [name], or clears it. */
    fun setEmbedded(reference: ObjectReference, name: String, value: BaseRealmObject?) {
        RealmObjectHelper.setEmbeddedRealmObject(reference, name, value, UpdatePolicy.ALL, mutableMapOf())
    }

    private fun operatorType(type: KClass<*>): CollectionOperatorType {
        val companion = type.realmObjectCompanionOrNull()
        return when {
            companion == null && type == RealmAny::class -> CollectionOperatorType.REALM_ANY
            companion == null -> CollectionOperatorType.PRIMITIVE
            companion.io_realm_kotlin_classKind == RealmClassKind.EMBEDDED -> CollectionOperatorType.EMBEDDED_OBJECT
            else -> CollectionOperatorType.REALM_OBJECT
        }
    }

    /** The managed list stored in [name]. */
    fun <T : Any> getList(reference: ObjectReference, name: String, type: KClass<T>): RealmList<T> =
        RealmObjectHelper.getListByKey(reference, reference.metadata.getOrThrow(name), type, operatorType(type))

    /** Replaces the content of the managed list [name] with [value]. */
    fun <T : Any> setList(reference: ObjectReference, name: String, type: KClass<T>, value: RealmList<T>) {
        val list = RealmObjectHelper.getListByKey(reference, reference.metadata.getOrThrow(name), type, operatorType(type))
        if (value is ManagedRealmList<*> && realmcJNI.realm_equals(address(list.nativePointer), address(value.nativePointer))) {
            return
        }
        list.clear()
        list.operator.insertAll(list.size, value, UpdatePolicy.ALL, mutableMapOf())
    }

    /** The managed dictionary stored in [name]. */
    fun <T : Any> getDictionary(reference: ObjectReference, name: String, type: KClass<T>): RealmDictionary<T> =
        RealmObjectHelper.getDictionaryByKey(reference, reference.metadata.getOrThrow(name), type, operatorType(type))

    /** Replaces the content of the managed dictionary [name] with [value]. */
    fun <T : Any> setDictionary(reference: ObjectReference, name: String, type: KClass<T>, value: RealmDictionary<T>) {
        val dictionary = RealmObjectHelper.getDictionaryByKey(reference, reference.metadata.getOrThrow(name), type, operatorType(type))
        if (value is ManagedRealmDictionary<*> &&
            realmcJNI.realm_equals(address(dictionary.nativePointer), address(value.nativePointer))
        ) {
            return
        }
        dictionary.clear()
        dictionary.operator.putAll(value, UpdatePolicy.ALL, mutableMapOf())
    }
}
