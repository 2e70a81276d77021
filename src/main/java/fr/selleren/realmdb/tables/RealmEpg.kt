/*
 * Maps one Realm table to a Kotlin class whose nine properties either hold plain values or read
 * and write a stored row. Each property accessor checks realmReference. When it is null, the value
 * lives in the Kotlin backing field. Once Realm sets the reference through
 * io_realm_kotlin_objectReference, the accessor routes through readValue or a write helper, and
 * those call RealmQueries with the column key. The companion object gives Realm the class name,
 * the field map, the primary key, the class kind and the schema that builds the table, all keyed
 * by strings that StringDecoder decodes when the class loads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KProperty1

import fr.selleren.realmdb.RealmQueries

import io.realm.kotlin.internal.RealmObjectInternal as ManagedAccessor
import io.realm.kotlin.internal.RealmObjectCompanion
import fr.selleren.realmdb.ObjectReference as RealmObjectReference

import io.realm.kotlin.internal.interop.CollectionType
import fr.selleren.realmdb.LongPointer as LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.realmc
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY

import io.realm.kotlin.schema.RealmClassKind as CacheMode

import fr.selleren.realmdb.StringBuilders as LiveTvUtils

import io.realm.kotlin.types.RealmObject as RealmObjectInterface

import fr.selleren.realmdb.PropertyBuilder as PropertyFactory

import io.realm.kotlin.internal.schema.RealmClassImpl as ClassSchema

import protect.strings.runtime.codec.lookup.support.StringDecoder

/**
 * Realm fills objects through io_realm_kotlin_newInstance and the reference setter, so the
 * no-argument constructor must stay.
 */
open class RealmEpg : RealmObjectInterface, ManagedAccessor {
    /**
     * This is the only switch between the unmanaged and managed states; every accessor reads it
     * freshly on each call.
     */
    private var realmReference: RealmObjectReference? = null
    /**
     * This is the primary key column, named by names[1]. It defaults to -1 until set. Writing it
     * on a managed object reaches checkNotPrimaryKey and throws IllegalArgumentException, so
     * change it only before the object is managed.
     */
    var id: Long = -1L
        get() {
            val reference = realmReference
            return if (reference == null) field else readLong(reference, names[1])
        }
        set(value) {
            val reference = realmReference
            if (reference == null) field = value else writeLong(reference, names[1], value)
        }
    var sourceId: String = ""
        get() {
            val reference = realmReference
            // The !! assumes the stored string is non-null, which fits the schema declaring this
            // column non-nullable; a null read would throw NullPointerException here.
            return if (reference == null) field else readString(reference, names[2])!!
        }
        set(value) {
            val reference = realmReference
            if (reference == null) field = value else writeString(reference, names[2], value)
        }
    var providerName: String = ""
        get() {
            val reference = realmReference
            return if (reference == null) field else readString(reference, names[3])!!
        }
        set(value) {
            val reference = realmReference
            if (reference == null) field = value else writeString(reference, names[3], value)
        }
    var normalizedName: String = ""
        get() {
            val reference = realmReference
            return if (reference == null) field else readString(reference, names[4])!!
        }
        set(value) {
            val reference = realmReference
            if (reference == null) field = value else writeString(reference, names[4], value)
        }
    var startEpochSeconds: Long = 0L
        get() {
            val reference = realmReference
            return if (reference == null) field else readLong(reference, names[5])
        }
        set(value) {
            val reference = realmReference
            if (reference == null) field = value else writeLong(reference, names[5], value)
        }
    var endEpochSeconds: Long = 0L
        get() {
            val reference = realmReference
            return if (reference == null) field else readLong(reference, names[6])
        }
        set(value) {
            val reference = realmReference
            if (reference == null) field = value else writeLong(reference, names[6], value)
        }
    /**
     * This is one of the three nullable String columns; unlike sourceId, a null read is returned
     * as is.
     */
    var title: String? = null
        get() {
            val reference = realmReference
            return if (reference == null) field else readString(reference, names[7])
        }
        set(value) {
            val reference = realmReference
            if (reference == null) field = value else writeString(reference, names[7], value)
        }
    var description: String? = null
        get() {
            val reference = realmReference
            return if (reference == null) field else readString(reference, names[8])
        }
        set(value) {
            val reference = realmReference
            if (reference == null) field = value else writeString(reference, names[8], value)
        }
    var visual: String? = null
        get() {
            val reference = realmReference
            return if (reference == null) field else readString(reference, names[9])
        }
        set(value) {
            val reference = realmReference
            if (reference == null) field = value else writeString(reference, names[9], value)
        }

    constructor() {}

    /**
     * While realmReference is still null during construction, each assignment below goes through a
     * setter into the backing field, not into a stored row.
     */
    constructor(
        id: Long,
        sourceId: String,
        providerName: String,
        normalizedName: String,
        startEpochSeconds: Long,
        endEpochSeconds: Long,
        title: String?,
        description: String?,
        visual: String?
    ) {
        this.id = id
        this.sourceId = sourceId
        this.providerName = providerName
        this.normalizedName = normalizedName
        this.startEpochSeconds = startEpochSeconds
        this.endEpochSeconds = endEpochSeconds
        this.title = title
        this.description = description
        this.visual = visual
    }

    /**
     * Realm sets this when the object becomes managed. From then on, reads ignore the backing
     * fields, and values set earlier are not copied over here.
     */
    final override var io_realm_kotlin_objectReference: RealmObjectReference?
        get() = realmReference
        set(reference) {
        realmReference = reference
    }

    // Reads the raw value of a column of the managed object; null when the stored value is null.
    private fun readValue(reference: RealmObjectReference, propertyName: String): realm_value_t? {
        // getOrThrow fails when the class metadata has no column with this name, so every
        // names[1..9] entry must match a schema column.
        val key = reference.metadata.getOrThrow(propertyName).key
        val pointer = reference.objectPointer
        // A fresh value is made for each read, so concurrent reads on this object do not share a
        // buffer.
        val value = RealmQueries.newValue(pointer, names[10])
        val address = (pointer as LongPointerWrapper).ptr
        // The read fills value and returns a type code. Comparing that code with RLM_TYPE_NULL's
        // native value tells a stored null apart from a real value before any field of value is
        // used.
        val isNull = RealmQueries.readValueType(value, address, key, value) == ValueType.RLM_TYPE_NULL.nativeValue
        return if (isNull) null else value
    }

    private fun readString(reference: RealmObjectReference, propertyName: String): String? {
        return readValue(reference, propertyName)?.string
    }

    private fun readLong(reference: RealmObjectReference, propertyName: String): Long {
        // This serves the three non-nullable INT columns; a null stored value would make the !!
        // throw NullPointerException.
        return readValue(reference, propertyName)?.integer!!
    }

    // Rejects writes to the primary key column of a managed object.
    private fun checkNotPrimaryKey(reference: RealmObjectReference, key: Long) {
        val metadata = reference.metadata
        val primaryKeyProperty = metadata.primaryKeyProperty
        val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
        // The column key is compared with the key of the primary key property; only id, flagged as
        // the primary key in the schema, can match.
        if (primaryKey != null && key == primaryKey.key) {
            val property = metadata[primaryKey]!!
            // Builds the message from names[12], the class name, a '.', the property name and a
            // '\''.
            throw IllegalArgumentException(
                LiveTvUtils.appendAndBuild(
                    StringBuilder(names[12]).append(reference.className).append('.'),
                    property.name,
                    '\''
                )
            )
        }
    }

    /**
     * The cast assumes the object pointer is a LongPointerWrapper; any other NativePointer kind
     * throws ClassCastException before the write.
     */
    private fun setValue(pointer: NativePointer<*>, key: Long, transport: realm_value_t) {
        val address = (pointer as LongPointerWrapper).ptr
        RealmQueries.writeValue(address, key, transport)
    }

    private fun writeString(reference: RealmObjectReference, propertyName: String, value: String?) {
        // checkValid runs first, so writing through a closed or deleted object fails before any
        // key lookup or allocation.
        reference.checkValid()
        val key = reference.propertyInfoOrThrow(propertyName).key.key
        // This check comes before the allocator is created, so a rejected write needs no native
        // memory to be freed.
        checkNotPrimaryKey(reference, key)
        val allocator = JvmMemTrackingAllocator()
        try {
            // A null value goes out as a null transport, which the schema allows only on title,
            // description and visual. A null on a non-nullable string column is left for the
            // native write to handle.
            val transport = if (value == null) allocator.nullTransport().value else allocator.stringTransport(value).value
            setValue(reference.objectPointer, key, transport)
        } finally {
            // Freeing in finally releases the transport memory even when setValue throws. The
            // transport must not be used after this.
            allocator.free()
        }
    }

    private fun writeLong(reference: RealmObjectReference, propertyName: String, value: Long) {
        reference.checkValid()
        val key = reference.propertyInfoOrThrow(propertyName).key.key
        checkNotPrimaryKey(reference, key)
        val allocator = JvmMemTrackingAllocator()
        try {
            // Only the transport differs from writeString; the valid-object check, the key lookup,
            // the primary-key check and the freeing in finally run in the same order.
            val transport = allocator.longTransport(value).value
            setValue(reference.objectPointer, key, transport)
        } finally {
            allocator.free()
        }
    }

    /**
     * Realm reads the members below to register and build this class. Every string key comes from
     * names or companionNames, decoded once when the companion loads.
     */
    companion object : RealmObjectCompanion {
        // Encoded column names and messages used by the accessors
        private val names: Array<String> = arrayOf(
            "HAX-526df1868c3fd4c0377f22b8e16ff68e",
            "HAX-38dc85fd756a6aebabc21917ab2a3c85",
            "HAX-ecb0d92be2c5d024c3242a69b61f0204",
            "HAX-3e07800cbb6975bb98ff14f9e864475f",
            "HAX-e8214e62be31fa73f2c1efee1170f03d",
            "HAX-96c0673fc1aed1fae6786d11738c89ab146015c4f00ca7f209d3f536f839e4ee",
            "HAX-c395c7bdafd8c293aa568bca9c182548514861be684054b6e926097b13dbbefc",
            "HAX-db3401a1ec862eabb6dc15cd88d4ea1b",
            "HAX-fdc5378f019fa4fd66ac65f9baef4469",
            "HAX-04fca86630656017c7629d445e6d3e96",
            "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e",
            "HAX-806c616dd66d2a29b184e7c2c69a9d81",
            "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a",
            "HAX-c08e7d9deff14d32cae3869fedbb854f",
        ).map { StringDecoder.decode(it) }.toTypedArray()

        /**
         * Handed out as io_realm_kotlin_class.
         */
        @JvmField
        val CLASS = RealmEpg::class

        /**
         * Comes from names[0], the same entry as companionNames[0] used in the schema, so the
         * class name agrees across both arrays.
         */
        @JvmField
        val CLASS_NAME = names[0]

        /**
         * Maps each decoded column name to its property. The keys are names[1] to names[9], the
         * same names the accessors pass to readValue and the write helpers.
         */
        @JvmField
        val FIELDS = mapOf(
            names[1] to RealmEpg::id,
            names[2] to RealmEpg::sourceId,
            names[3] to RealmEpg::providerName,
            names[4] to RealmEpg::normalizedName,
            names[5] to RealmEpg::startEpochSeconds,
            names[6] to RealmEpg::endEpochSeconds,
            names[7] to RealmEpg::title,
            names[8] to RealmEpg::description,
            names[9] to RealmEpg::visual,
        )

        /**
         * The same property whose column key checkNotPrimaryKey blocks from being written.
         */
        @JvmField
        val PRIMARY_KEY = RealmEpg::id

        /**
         * STANDARD is the plain object kind, not embedded or asymmetric.
         */
        @JvmField
        val CACHE_MODE = CacheMode.STANDARD

        // Encoded class and column names used by the schema
        private val companionNames: Array<String> = arrayOf(
            "HAX-526df1868c3fd4c0377f22b8e16ff68e",
            "HAX-38dc85fd756a6aebabc21917ab2a3c85",
            "HAX-ecb0d92be2c5d024c3242a69b61f0204",
            "HAX-3e07800cbb6975bb98ff14f9e864475f",
            "HAX-e8214e62be31fa73f2c1efee1170f03d",
            "HAX-96c0673fc1aed1fae6786d11738c89ab146015c4f00ca7f209d3f536f839e4ee",
            "HAX-c395c7bdafd8c293aa568bca9c182548514861be684054b6e926097b13dbbefc",
            "HAX-db3401a1ec862eabb6dc15cd88d4ea1b",
            "HAX-fdc5378f019fa4fd66ac65f9baef4469",
            "HAX-04fca86630656017c7629d445e6d3e96",
        ).map { StringDecoder.decode(it) }.toTypedArray()

        /**
         * A new ClassSchema is built on each call; nothing is cached in the companion.
         */
        override fun io_realm_kotlin_schema(): ClassSchema {
            val className = companionNames[0]
            val primaryKeyName = companionNames[1]
            val classKey = io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
            // companionNames[1] is given as the primary key name. It is also the only property
            // below whose second boolean flag is true.
            val classInfo = ClassInfo(className, primaryKeyName, 9L, 0L, classKey, 0)
            // The order and the types follow the Kotlin properties: three INT columns (id and the
            // two epoch values) and six STRING ones. The first boolean flag is true only for
            // title, description and visual, the three String? properties. Changing a Kotlin
            // property's type or nullability needs the matching entry changed here.
            val properties = listOf(
                PropertyFactory.create(
                    companionNames[1],
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    true,
                    false,
                ),
                PropertyFactory.create(
                    companionNames[2],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false,
                ),
                PropertyFactory.create(
                    companionNames[3],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false,
                ),
                PropertyFactory.create(
                    companionNames[4],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false,
                ),
                PropertyFactory.create(
                    companionNames[5],
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false,
                ),
                PropertyFactory.create(
                    companionNames[6],
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false,
                ),
                PropertyFactory.create(
                    companionNames[7],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false,
                ),
                PropertyFactory.create(
                    companionNames[8],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false,
                ),
                PropertyFactory.create(
                    companionNames[9],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false,
                ),
            )
            // The classInfo and the property list go together into the schema object that Realm
            // uses to create or check the table.
            return ClassSchema(classInfo, properties)
        }

        override val io_realm_kotlin_className get() = CLASS_NAME

        /**
         * Returns an unmanaged instance whose fields hold their defaults until Realm attaches a
         * reference.
         */
        override fun io_realm_kotlin_newInstance(): Any = RealmEpg()

        override val io_realm_kotlin_class get() = CLASS

        override val io_realm_kotlin_primaryKey get() = PRIMARY_KEY

        /**
         * The cast is unchecked. It holds at runtime because Realm only reads these properties
         * from RealmEpg instances.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields get() = FIELDS as Map<String, KProperty1<BaseRealmObject, Any?>>

        /**
         * Comes from CACHE_MODE, so the companion reports STANDARD as the class kind.
         */
        override val io_realm_kotlin_classKind get() = CACHE_MODE

    }
}
