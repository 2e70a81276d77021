/*
 * Defines a Realm object model with four stored columns: a string primary key, two optional object
 * links and a boolean. Its accessors work in two modes. While realmReference is null the object is
 * unmanaged, and every getter and setter touches only the plain backing fields. Once
 * io_realm_kotlin_objectReference is assigned, the same accessors read and write the native object
 * through RealmQueries, realmcJNI and RealmObjectHelper. The companion supplies the schema, field
 * map, primary key and factory the runtime uses, with column names taken from encoded strings
 * decoded once when the companion initialises.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import io.realm.kotlin.internal.interop.asLink

import io.realm.kotlin.internal.toRealmObject

import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KProperty1

import io.realm.kotlin.internal.RealmObjectHelper
import fr.selleren.realmdb.StringBuilders as LiveTvUtils
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectInternal as ManagedAccessor
import io.realm.kotlin.internal.RealmObjectCompanion
import fr.selleren.realmdb.ObjectReference as RealmObjectReference
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import fr.selleren.realmdb.RealmQueries
import io.realm.kotlin.internal.interop.realmc
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import kotlin.reflect.KMutableProperty1
import io.realm.kotlin.internal.schema.RealmClassImpl as SchemaDefinition
import kotlin.reflect.KMutableProperty1 as PropertyRef
import kotlin.reflect.KClass as RealmClassRef
import protect.strings.runtime.codec.lookup.support.StringDecoder
import io.realm.kotlin.types.TypedRealmObject
import fr.selleren.realmdb.RealmQueries as ValueAccess
import fr.selleren.realmdb.PropertyBuilder
import io.realm.kotlin.schema.RealmClassKind as CacheMode
import io.realm.kotlin.types.RealmObject as RealmModel
import kotlin.Pair

open class RealmChannelUserData : RealmModel, ManagedAccessor {
    /**
     * Unmanaged value of the strings[2] column; managed reads ignore it.
     */
    @JvmField
    var playback: RealmPlayback? = null

    /**
     * Unmanaged value of the strings[3] column; managed reads ignore it.
     */
    @JvmField
    var favorite: RealmFavorite? = null

    /**
     * Unmanaged value of the strings[4] column; it starts false, so a fresh unmanaged instance
     * reads as false.
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * Native handle of the managed object; null means unmanaged, and every accessor branches on it
     * before doing anything else.
     */
    @JvmField
    var realmReference: RealmObjectReference? = null

    /**
     * Unmanaged value of the strings[1] column, which fieldMap pairs with internal_channel_id, the
     * primary key property.
     */
    @JvmField
    var name: String = ""

    /**
     * Companion the Realm runtime reads for this model through RealmObjectCompanion; its
     * io_realm_kotlin_* members hand over the names, schema and factory kept in the fields below.
     */
    companion object : RealmObjectCompanion {
        @Suppress("UNCHECKED_CAST")
        private val strings: Array<String> = run {
            val encoded = arrayOf(
                "HAX-756ad20b1b7195396d316725bbf20d715183f7859d2552ce555d6f3e5e3691a7",
                "HAX-d82c6d6154c6952be696fb28d8d849d7a11adf2ce434609836eba0bbe088fc05",
                "HAX-eef1f2c27cd36218711e55b03c718c50", "HAX-b703e4e2618726a55342212a438b7434",
                "HAX-e9a2be9b2e05aa517cde836b9810b9c4", "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e",
                "HAX-806c616dd66d2a29b184e7c2c69a9d81", "HAX-c08e7d9deff14d32cae3869fedbb854f",
                "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"
            )
            val decoded = arrayOfNulls<String>(9)
            decoded[3] = StringDecoder.decode(encoded[3])
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded[0] = StringDecoder.decode(encoded[0])
            decoded[8] = StringDecoder.decode(encoded[8])
            decoded[2] = StringDecoder.decode(encoded[2])
            decoded[4] = StringDecoder.decode(encoded[4])
            decoded[5] = StringDecoder.decode(encoded[5])
            decoded[6] = StringDecoder.decode(encoded[6])
            decoded[7] = StringDecoder.decode(encoded[7])
            // The cast to Array<String> holds only because all nine slots were assigned above; a
            // skipped slot would leave a null typed as String.
            decoded as Array<String>
        }

        @Suppress("UNCHECKED_CAST")
        private val schemaStrings: Array<String> = run {
            val encoded = arrayOf(
                "HAX-756ad20b1b7195396d316725bbf20d715183f7859d2552ce555d6f3e5e3691a7",
                "HAX-d82c6d6154c6952be696fb28d8d849d7a11adf2ce434609836eba0bbe088fc05",
                "HAX-eef1f2c27cd36218711e55b03c718c50", "HAX-b703e4e2618726a55342212a438b7434",
                "HAX-e9a2be9b2e05aa517cde836b9810b9c4"
            )
            val decoded = arrayOfNulls<String>(5)
            decoded[4] = StringDecoder.decode(encoded[4])
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded[3] = StringDecoder.decode(encoded[3])
            decoded[2] = StringDecoder.decode(encoded[2])
            decoded[0] = StringDecoder.decode(encoded[0])
            decoded as Array<String>
        }

        @JvmField
        val modelKClass: RealmClassRef<*> = RealmChannelUserData::class

        @JvmField
        val tableName: String = strings[0]

        @JvmField
        val fieldMap: Map<*, *> = mapOf(
            *arrayOf(
                Pair(strings[1], RealmChannelUserData::internal_channel_id),
                Pair(strings[2], RealmChannelUserData::playbackData),
                Pair(strings[3], RealmChannelUserData::favorite_data),
                Pair(strings[4], RealmChannelUserData::is_hidden)
            )
        )

        @JvmField
        val primaryKeyProperty: PropertyRef<RealmChannelUserData, String> = RealmChannelUserData::internal_channel_id

        @JvmField
        val kind: CacheMode = CacheMode.STANDARD

        /**
         * Builds a new schema description on every call: a ClassInfo carrying INVALID_CLASS_KEY
         * and schemaStrings[1] as primary key name, plus one PropertyInfo per column. The 4L
         * passed to ClassInfo equals the four entries of realmProperties, so adding a column means
         * changing both.
         */
        final override fun io_realm_kotlin_schema(): SchemaDefinition {
            val name = schemaStrings[0]
            val primaryKeyName = schemaStrings[1]
            val classKey = io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
            val classInfo = io.realm.kotlin.internal.interop.ClassInfo(name, primaryKeyName, 4L, 0L, classKey, 0)
            val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
            val objectType = PropertyType.RLM_PROPERTY_TYPE_OBJECT
            // Entries follow schemaStrings[1] to [4]: a string column, two object columns typed by
            // RealmPlayback and RealmFavorite, and a bool column. PropertyBuilder takes its flags
            // by position, so argument order must be kept.
            val realmProperties = arrayOf<PropertyInfo>(
                PropertyBuilder.create(
                    schemaStrings[1],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    noCollection,
                    null,
                    false,
                    true,
                    false
                ),
                PropertyBuilder.create(
                    schemaStrings[2],
                    objectType,
                    noCollection,
                    RealmPlayback::class,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    schemaStrings[3],
                    objectType,
                    noCollection,
                    RealmFavorite::class,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    schemaStrings[4],
                    PropertyType.RLM_PROPERTY_TYPE_BOOL,
                    noCollection,
                    null,
                    false,
                    false,
                    false
                )
            )
            val memberProperties = realmProperties.asList()
            return SchemaDefinition(classInfo, memberProperties)
        }

        final override val io_realm_kotlin_className: String get() {
            return tableName
        }

        /**
         * Returns an unmanaged instance with every field at its default.
         */
        final override fun io_realm_kotlin_newInstance(): Any {
            return RealmChannelUserData()
        }

        @Suppress("UNCHECKED_CAST")
        final override val io_realm_kotlin_class: RealmClassRef<out TypedRealmObject> get() {
            return modelKClass as RealmClassRef<out TypedRealmObject>
        }

        final override val io_realm_kotlin_primaryKey: PropertyRef<*, *> get() {
            return primaryKeyProperty
        }

        @Suppress("UNCHECKED_CAST")
        final override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> get() {
            return fieldMap as Map<String, KProperty1<BaseRealmObject, Any?>>
        }

        final override val io_realm_kotlin_classKind: CacheMode get() {
            return kind
        }
    }

    /**
     * Leaves every field at its default and realmReference null.
     */
    constructor()

    /**
     * Each argument goes through its setter, but realmReference is still null here, so every call
     * only stores into its backing field and the call order has no effect.
     */
    constructor(favorite: RealmFavorite?, playback: RealmPlayback?, name: String, enabled: Boolean) : this() {
        setName(name)
        setPlayback(playback)
        setFavorite(favorite)
        setEnabled(enabled)
    }

    /**
     * Unmanaged, returns the field. Managed, checkValid runs first and then the strings[3] column
     * is read. A null-typed value yields null; otherwise the link becomes a RealmFavorite bound to
     * the same mediator and owner, so the result is itself a managed object.
     */
    fun getFavorite(): RealmFavorite? {
        val liveRealmObject = realmReference
        return if (liveRealmObject == null) {
            favorite
        } else {
            liveRealmObject.checkValid()
            val propertyInfo = liveRealmObject.metadata.getOrThrow(strings[3])
            val realmPointer = liveRealmObject.objectPointer
            val columnKey = propertyInfo.key
            if (RealmQueries.getValue(realmPointer, columnKey).type == ValueType.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                (RealmQueries.getValue(realmPointer, columnKey).asLink()).toRealmObject(
                    RealmFavorite::class,
                    liveRealmObject.mediator,
                    liveRealmObject.owner
                ) as RealmFavorite
            }
        }
    }

    /**
     * Managed path reads the strings[1] column into the realm_value_t that RealmQueries.newValue
     * returns, then compares the type code from readValueType with the native null type.
     */
    fun getName(): String? {
        val liveRealmObject = realmReference
        return if (liveRealmObject == null) {
            name
        } else {
            val columnKey = liveRealmObject.metadata.getOrThrow(strings[1]).key
            val realmPointer = liveRealmObject.objectPointer
            val allocated = RealmQueries.newValue(realmPointer, strings[5])
            val pointerValue = (realmPointer as LongPointerWrapper<*>).ptr
            // isNull is 1 for a null-typed value and 0 otherwise; a 1 clears realmc so the final
            // ?.string returns null instead of reading the buffer.
            val isNull = if (RealmQueries.readValueType(allocated, pointerValue, columnKey, allocated) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            ) {
                1
            } else {
                0
            }
            var realmc: realm_value_t? = allocated
            if (isNull == 1) {
                realmc = null
            } else if (isNull != 0) {
                throw IllegalStateException()
            }
            realmc?.string
        }
    }

    /**
     * Same flow as getFavorite, for the strings[2] column and RealmPlayback.
     */
    fun getPlayback(): RealmPlayback? {
        val liveRealmObject = realmReference
        return if (liveRealmObject == null) {
            playback
        } else {
            liveRealmObject.checkValid()
            val propertyInfo = liveRealmObject.metadata.getOrThrow(strings[2])
            val realmPointer = liveRealmObject.objectPointer
            val columnKey = propertyInfo.key
            if (RealmQueries.getValue(realmPointer, columnKey).type == ValueType.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                (RealmQueries.getValue(realmPointer, columnKey).asLink()).toRealmObject(
                    RealmPlayback::class,
                    liveRealmObject.mediator,
                    liveRealmObject.owner
                ) as RealmPlayback
            }
        }
    }

    /**
     * Managed path reads the strings[4] column the same way getName does and takes get_boolean. A
     * null-typed value leaves value null, and the !! then throws NullPointerException, so this
     * getter only succeeds on a column holding a boolean.
     */
    fun isEnabled(): Boolean {
        val liveRealmObject = realmReference
        return if (liveRealmObject == null) {
            enabled
        } else {
            val columnKey = liveRealmObject.metadata.getOrThrow(strings[4]).key
            val realmPointer = liveRealmObject.objectPointer
            val allocated = RealmQueries.newValue(realmPointer, strings[5])
            val pointerValue = (realmPointer as LongPointerWrapper<*>).ptr
            val isNull = if (RealmQueries.readValueType(allocated, pointerValue, columnKey, allocated) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            ) {
                1
            } else {
                0
            }
            val missing: Boolean? = null
            var realmc: realm_value_t? = allocated
            if (isNull == 1) {
                realmc = null
            } else if (isNull != 0) {
                throw IllegalStateException()
            }
            val value: Boolean? = if (realmc != null) realmc.get_boolean() else missing
            value!!
        }
    }

    /**
     * Unmanaged, stores the argument as given. Managed, a non-null argument makes
     * realm_set_embedded create an object in the strings[3] column, and RealmObjectHelper.assign
     * fills it from the argument with UpdatePolicy.ALL. A null argument writes a null transport to
     * the column instead.
     */
    fun setFavorite(favorite: RealmFavorite?) {
        val liveRealmObject = realmReference
        if (liveRealmObject == null) {
            this.favorite = favorite
        } else {
            val updatePolicy = UpdatePolicy.ALL
            // A new cache for each call, so nothing carries over between separate assignments.
            val cache = LinkedHashMap<BaseRealmObject, BaseRealmObject>()
            liveRealmObject.checkValid()
            val columnKey = liveRealmObject.metadata.getOrThrow(strings[3]).key
            if (favorite != null) {
                val realmPointer = liveRealmObject.objectPointer
                val pointerValue = (realmPointer as LongPointerWrapper<*>).ptr
                val embedded = realmcJNI.realm_set_embedded(pointerValue, columnKey.key)
                RealmObjectHelper.assign(
                    LongPointerWrapper<io.realm.kotlin.internal.interop.RealmObjectT>(embedded).toRealmObject(
                        favorite::class,
                        liveRealmObject.mediator,
                        liveRealmObject.owner
                    ),
                    favorite,
                    updatePolicy,
                    cache
                )
            } else {
                // The allocator owns the native memory behind the null transport; finally frees it
                // even when the write throws.
                val allocator = JvmMemTrackingAllocator()
                try {
                val nullValue = allocator.nullTransport()
                RealmObjectHelper.setValueTransportByKey(liveRealmObject, columnKey, nullValue)
                } finally {
                allocator.free()
                }
            }
        }
    }

    /**
     * Managed path refuses to write the column when metadata names it the primary key. The
     * IllegalArgumentException message is strings[8], the class name, a dot, the key property's
     * name and a closing quote. The primary key name given to ClassInfo is decoded from the same
     * encoded input as strings[1]. Past the guard, the string is copied into a native transport
     * and written with RealmQueries.writeValue.
     */
    fun setName(name: String) {
        val liveRealmObject = realmReference
        if (liveRealmObject == null) {
            this.name = name
        } else {
            liveRealmObject.checkValid()
            val columnKey = liveRealmObject.propertyInfoOrThrow(strings[1]).key
            val metadata = liveRealmObject.metadata
            val primaryKeyInfo = metadata.primaryKeyProperty
            val primaryKeyColumnKey = if (primaryKeyInfo != null) primaryKeyInfo.key else null
            if (primaryKeyColumnKey != null && columnKey == primaryKeyColumnKey) {
                val primaryKeyPropertyInfo = metadata[primaryKeyColumnKey]!!
                throw IllegalArgumentException(
                    LiveTvUtils.appendAndBuild(
                        StringBuilder(strings[8]).append(liveRealmObject.className).append('.'),
                        primaryKeyPropertyInfo.name,
                        '\''
                    )
                )
            }
            // The transport's native memory stays valid until after writeValue and is freed in
            // finally, whether or not the write succeeds.
            val builder = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
            try {
            val realmc = builder.stringTransport(name).value
            val realmPointer = liveRealmObject.objectPointer
            val pointerValue = (realmPointer as LongPointerWrapper<*>).ptr
            RealmQueries.writeValue(pointerValue, columnKey, realmc)
            } finally {
            builder.free()
            }
        }
    }

    /**
     * Same flow as setFavorite, for the strings[2] column and RealmPlayback.
     */
    fun setPlayback(playback: RealmPlayback?) {
        val liveRealmObject = realmReference
        if (liveRealmObject == null) {
            this.playback = playback
        } else {
            val updatePolicy = UpdatePolicy.ALL
            val cache = LinkedHashMap<BaseRealmObject, BaseRealmObject>()
            liveRealmObject.checkValid()
            val columnKey = liveRealmObject.metadata.getOrThrow(strings[2]).key
            if (playback != null) {
                val realmPointer = liveRealmObject.objectPointer
                val pointerValue = (realmPointer as LongPointerWrapper<*>).ptr
                val embedded = realmcJNI.realm_set_embedded(pointerValue, columnKey.key)
                RealmObjectHelper.assign(
                    LongPointerWrapper<io.realm.kotlin.internal.interop.RealmObjectT>(embedded).toRealmObject(
                        playback::class,
                        liveRealmObject.mediator,
                        liveRealmObject.owner
                    ),
                    playback,
                    updatePolicy,
                    cache
                )
            } else {
                val allocator = JvmMemTrackingAllocator()
                try {
                val nullValue = allocator.nullTransport()
                RealmObjectHelper.setValueTransportByKey(liveRealmObject, columnKey, nullValue)
                } finally {
                allocator.free()
                }
            }
        }
    }

    /**
     * Managed path repeats setName's primary-key guard for the strings[4] column and then writes a
     * transport. enabled is boxed into value and dispatched by type; a Boolean matches none of the
     * first three branches and reaches booleanTransport.
     */
    fun setEnabled(enabled: Boolean) {
        val liveRealmObject = realmReference
        if (liveRealmObject == null) {
            this.enabled = enabled
        } else {
            val value: Any = enabled
            liveRealmObject.checkValid()
            val columnKey = liveRealmObject.propertyInfoOrThrow(strings[4]).key
            val metadata = liveRealmObject.metadata
            val primaryKeyInfo = metadata.primaryKeyProperty
            val primaryKeyColumnKey = if (primaryKeyInfo != null) primaryKeyInfo.key else null
            if (primaryKeyColumnKey != null && columnKey == primaryKeyColumnKey) {
                val primaryKeyPropertyInfo = metadata[primaryKeyColumnKey]!!
                throw IllegalArgumentException(
                    LiveTvUtils.appendAndBuild(
                        StringBuilder(strings[8]).append(liveRealmObject.className).append('.'),
                        primaryKeyPropertyInfo.name,
                        '\''
                    )
                )
            }
            val builder = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
            try {
            val realmPointer = liveRealmObject.objectPointer
            val realmc = when (value) {
                is String -> builder.stringTransport(value).value
                is ByteArray -> builder.byteArrayTransport(value).value
                is Long -> builder.longTransport(value).value
                else -> builder.booleanTransport(enabled).value
            }
            val pointerValue = (realmPointer as LongPointerWrapper<*>).ptr
            RealmQueries.writeValue(pointerValue, columnKey, realmc)
            } finally {
            builder.free()
            }
        }
    }

    /**
     * Attachment point for the native reference. Setting it non-null switches every accessor to
     * native reads and writes, while the backing fields keep their last unmanaged values.
     */
    final override var io_realm_kotlin_objectReference: RealmObjectReference?
        set(realmObjectReference) {
        this.realmReference = realmObjectReference
    }

        get() {
        return realmReference
    }

    // The stored properties, as Realm reads and copies them.
    var internal_channel_id: String
        get() = getName()!!
        set(value) = setName(value)

    /**
     * Forwards to getPlayback and setPlayback, so it follows the same managed or unmanaged branch.
     */
    var playbackData: RealmPlayback?
        get() = getPlayback()
        set(value) = setPlayback(value)

    /**
     * Forwards to getFavorite and setFavorite, including the embedded-object copy on managed
     * writes.
     */
    var favorite_data: RealmFavorite?
        get() = getFavorite()
        set(value) = setFavorite(value)

    /**
     * Forwards to isEnabled and setEnabled, so a managed read of a null strings[4] column throws
     * from isEnabled.
     */
    var is_hidden: Boolean
        get() = isEnabled()
        set(value) = setEnabled(value)
}
