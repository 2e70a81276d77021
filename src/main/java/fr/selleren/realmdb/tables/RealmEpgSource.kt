// The pointer value of LongPointerWrapper is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import fr.selleren.realmdb.PropertyBuilder
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KProperty1

import fr.selleren.realmdb.ObjectReference
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.interop.CollectionType
import fr.selleren.realmdb.LongPointer as LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.PropertyKey
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import protect.strings.runtime.codec.lookup.support.StringDecoder
import fr.selleren.realmdb.RealmQueries
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.RealmObject

/**
 * Model for one stored record with eight persisted properties. Each getter and setter first checks
 * realmReference: with no reference, the instance keeps its values in ordinary backing fields;
 * with a reference, it reads and writes through the native object pointer. The companion gives the
 * Realm runtime the schema, field map, factory and primary-key property through
 * RealmObjectCompanion.
 */
open class RealmEpgSource : RealmObject, RealmObjectInternal {
    /**
     * This field decides which storage each accessor uses. It is null for an unmanaged instance
     * and is set only through io_realm_kotlin_objectReference. Every getter and setter below reads
     * it once at its start and takes the backing-field path when it is null.
     */
    @JvmField
    var realmReference: ObjectReference? = null

    /**
     * The runtime reaches this class only through these overrides. The schema is built again on
     * each io_realm_kotlin_schema call. The class name, field map and primary-key property are
     * fixed once, when the companion is initialised.
     */
    companion object : RealmObjectCompanion {
        // Decoded property and message keys of this class.
        private val STRINGS: Array<String?>

        // Decoded keys used to build the schema.
        private val SCHEMA_STRINGS: Array<String?>

        /**
         * Kotlin runs companion initialisers in source order. This block runs before the
         * declarations below it that index STRINGS, such as className and fieldMap. It must stay
         * above them, or they would read the arrays before they are assigned.
         */
        init {
            val encoded = arrayOf(
                "HAX-18f9e69b38a387b81a47e95ba1ad358f", "HAX-38dc85fd756a6aebabc21917ab2a3c85",
                "HAX-5f958d8cdb78474451eda6e028919dcf", "HAX-a18099904b0d7bade613aeb8b4c26396",
                "HAX-b32bd749cee8ce4cf198f74532f5882c",
                "HAX-97d02b2d17f608686da82896dc241bcca11adf2ce434609836eba0bbe088fc05",
                "HAX-2c9729b3ef21f6b4f9a9467bc6b9650332418b919427646105a5bc7a9a0d33c2",
                "HAX-f1dad3d520608a1a7ee54bd11c1b9ee58d5bc561ea1fbab4e81a41d28210418e",
                "HAX-23756ac87265795befd3e3799a6a9131514861be684054b6e926097b13dbbefc",
                "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e", "HAX-806c616dd66d2a29b184e7c2c69a9d81",
                "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a",
                "HAX-c08e7d9deff14d32cae3869fedbb854f"
            )
            // Each index from 0 to 12 is assigned exactly once. Every assignment writes a
            // different slot, so the order of the lines below does not change the result. A later
            // `!!` on any of these indices can fail only if StringDecoder.decode itself returns
            // null.
            val decoded = arrayOfNulls<String>(13)
            decoded[3] = StringDecoder.decode(encoded[3])
            decoded[6] = StringDecoder.decode(encoded[6])
            decoded[11] = StringDecoder.decode(encoded[11])
            decoded[7] = StringDecoder.decode(encoded[7])
            decoded[8] = StringDecoder.decode(encoded[8])
            decoded[5] = StringDecoder.decode(encoded[5])
            decoded[12] = StringDecoder.decode(encoded[12])
            decoded[10] = StringDecoder.decode(encoded[10])
            decoded[0] = StringDecoder.decode(encoded[0])
            decoded[4] = StringDecoder.decode(encoded[4])
            decoded[9] = StringDecoder.decode(encoded[9])
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded[2] = StringDecoder.decode(encoded[2])
            // In the code below, index 0 becomes className and indices 1 to 8 are the keys each
            // property uses for its metadata lookup and fieldMap entry. Every getter passes index
            // 9 to RealmQueries.newValue. Index 11 begins the message of the primary-key exception
            // in every setter.
            STRINGS = decoded

            // These nine inputs are identical to the first nine entries of encoded.
            // SCHEMA_STRINGS[i] and STRINGS[i] therefore come from the same input for every i from
            // 0 to 8. The accessors look up columns with STRINGS keys in metadata built from this
            // schema, and metadata.getOrThrow relies on those names matching.
            val schemaEncoded = arrayOf(
                "HAX-18f9e69b38a387b81a47e95ba1ad358f", "HAX-38dc85fd756a6aebabc21917ab2a3c85",
                "HAX-5f958d8cdb78474451eda6e028919dcf", "HAX-a18099904b0d7bade613aeb8b4c26396",
                "HAX-b32bd749cee8ce4cf198f74532f5882c",
                "HAX-97d02b2d17f608686da82896dc241bcca11adf2ce434609836eba0bbe088fc05",
                "HAX-2c9729b3ef21f6b4f9a9467bc6b9650332418b919427646105a5bc7a9a0d33c2",
                "HAX-f1dad3d520608a1a7ee54bd11c1b9ee58d5bc561ea1fbab4e81a41d28210418e",
                "HAX-23756ac87265795befd3e3799a6a9131514861be684054b6e926097b13dbbefc"
            )
            // There are nine slots: index 0 for the class name and indices 1 to 8 for the eight
            // properties that io_realm_kotlin_schema declares, in that order.
            val schemaDecoded = arrayOfNulls<String>(9)
            schemaDecoded[6] = StringDecoder.decode(schemaEncoded[6])
            schemaDecoded[7] = StringDecoder.decode(schemaEncoded[7])
            schemaDecoded[2] = StringDecoder.decode(schemaEncoded[2])
            schemaDecoded[4] = StringDecoder.decode(schemaEncoded[4])
            schemaDecoded[1] = StringDecoder.decode(schemaEncoded[1])
            schemaDecoded[8] = StringDecoder.decode(schemaEncoded[8])
            schemaDecoded[3] = StringDecoder.decode(schemaEncoded[3])
            schemaDecoded[5] = StringDecoder.decode(schemaEncoded[5])
            schemaDecoded[0] = StringDecoder.decode(schemaEncoded[0])
            SCHEMA_STRINGS = schemaDecoded
        }

        /**
         * Returned unchanged by io_realm_kotlin_class.
         */
        @JvmField
        val modelClass: KClass<RealmEpgSource> = RealmEpgSource::class

        /**
         * Evaluated once, after the init block has filled STRINGS. io_realm_kotlin_className
         * returns this same string.
         */
        @JvmField
        val className: String = STRINGS[0]!!

        /**
         * Each key sits at the same index that the property's own getter and setter pass to the
         * metadata lookup. For example, STRINGS[5] goes with url both here and in url's accessors,
         * and STRINGS[8] goes with channelNumber. If a key is changed here, it must be changed in
         * that property's accessors too.
         */
        @JvmField
        val fieldMap: Map<String, KMutableProperty1<RealmEpgSource, *>> = mapOf(
            STRINGS[1]!! to RealmEpgSource::title,
            STRINGS[2]!! to RealmEpgSource::group,
            STRINGS[3]!! to RealmEpgSource::country,
            STRINGS[4]!! to RealmEpgSource::startTime,
            STRINGS[5]!! to RealmEpgSource::url,
            STRINGS[6]!! to RealmEpgSource::endTime,
            STRINGS[7]!! to RealmEpgSource::duration,
            STRINGS[8]!! to RealmEpgSource::channelNumber
        )

        /**
         * Returned as io_realm_kotlin_primaryKey. It points at title, whose key STRINGS[1] comes
         * from the same input as the primaryKeyName that io_realm_kotlin_schema passes to
         * ClassInfo.
         */
        @JvmField
        val schemaSource: KMutableProperty1<RealmEpgSource, String> = RealmEpgSource::title

        /**
         * Returned as io_realm_kotlin_classKind.
         */
        @JvmField
        val storageMode: RealmClassKind = RealmClassKind.STANDARD

        /**
         * Builds a new class description from SCHEMA_STRINGS on each call. Index 0 names the
         * class. Index 1 is both the primary-key name given to ClassInfo and the name of the first
         * property in the list.
         */
        override fun io_realm_kotlin_schema(): io.realm.kotlin.internal.schema.RealmClassImpl {
            val name = SCHEMA_STRINGS[0]!!
            val primaryKeyName = SCHEMA_STRINGS[1]!!
            val classKey = io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
            val classInfo = io.realm.kotlin.internal.interop.ClassInfo(name, primaryKeyName, 8L, 0L, classKey, 0)
            val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
            val collectionType = CollectionType.RLM_COLLECTION_TYPE_NONE
            val intType = PropertyType.RLM_PROPERTY_TYPE_INT
            // The entries follow indices 1 to 8: three strings, one int, a string, then three
            // ints. Kotlin String properties are declared as RLM_PROPERTY_TYPE_STRING and Long
            // properties as RLM_PROPERTY_TYPE_INT. Only the first entry, index 1 (title), has true
            // as its sixth argument. Only the fifth entry, index 5 (url, the one nullable
            // property), has true as its fifth argument.
            val properties = listOf(
                PropertyBuilder.create(SCHEMA_STRINGS[1]!!, stringType, collectionType, null, false, true, false),
                PropertyBuilder.create(SCHEMA_STRINGS[2]!!, stringType, collectionType, null, false, false, false),
                PropertyBuilder.create(SCHEMA_STRINGS[3]!!, stringType, collectionType, null, false, false, false),
                PropertyBuilder.create(SCHEMA_STRINGS[4]!!, intType, collectionType, null, false, false, false),
                PropertyBuilder.create(SCHEMA_STRINGS[5]!!, stringType, collectionType, null, true, false, false),
                PropertyBuilder.create(SCHEMA_STRINGS[6]!!, intType, collectionType, null, false, false, false),
                PropertyBuilder.create(SCHEMA_STRINGS[7]!!, intType, collectionType, null, false, false, false),
                PropertyBuilder.create(SCHEMA_STRINGS[8]!!, intType, collectionType, null, false, false, false)
            )
            // Pairs the class info with the eight property descriptions, in list order.
            return io.realm.kotlin.internal.schema.RealmClassImpl(classInfo, properties)
        }

        override val io_realm_kotlin_className: String get() = className

        /**
         * The new instance has realmReference null, so it behaves as an unmanaged object until
         * io_realm_kotlin_objectReference is set on it.
         */
        override fun io_realm_kotlin_newInstance(): Any = RealmEpgSource()

        override val io_realm_kotlin_class: KClass<RealmEpgSource> get() = modelClass

        /**
         * Exposes title, through schemaSource, as the primary-key property.
         */
        override val io_realm_kotlin_primaryKey: KMutableProperty1<RealmEpgSource, String> get() = schemaSource

        /**
         * The cast is unchecked. It does not fail at runtime because generic type arguments are
         * erased, so the map keeps its RealmEpgSource properties under a wider declared type.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> get() = fieldMap as Map<String, KProperty1<BaseRealmObject, Any?>>

        override val io_realm_kotlin_classKind: RealmClassKind get() = storageMode
    }

    /**
     * With no reference, returns the backing field, which defaults to the empty string. Otherwise
     * it resolves the column key by STRINGS[1], gets a value holder from RealmQueries.newValue,
     * and compares the type reported by readValueType with the native value of RLM_TYPE_NULL. If
     * the types match, value is null. For any other type, the getter reads the string from the
     * holder.
     */
    var title: String = ""
        get() {
            val reference = realmReference
            if (reference == null) {
                return field
            } else {
                // getOrThrow makes the read throw if the metadata has no property under this key.
                // It does not fall back to the backing field.
                val propertyKey = reference.metadata.getOrThrow(STRINGS[1]!!).key
                val pointer: NativePointer<*> = reference.objectPointer
                val handle = RealmQueries.newValue(pointer, STRINGS[9]!!)
                // The cast throws ClassCastException if objectPointer is any NativePointer other
                // than LongPointerWrapper. Every native read and write below uses the same cast to
                // get the raw pointer.
                val ptr = (pointer as LongPointerWrapper).ptr
                // For example, when the stored title is a string, readValueType reports a non-null
                // type, value becomes handle, and handle.string is returned.
                val value = when (RealmQueries.readValueType(handle, ptr, propertyKey, handle) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> handle
                }
                // When the stored type is null, value is null and the cast to the non-nullable
                // String throws. This getter never returns null.
                return value?.string as String
            }
        }
        set(value) {
            val reference = realmReference
            if (reference == null) {
                field = value
            } else {
                // checkValid runs before the key lookup and before any allocation, so a reference
                // that fails the check throws before any native memory is taken.
                reference.checkValid()
                val propertyKey = reference.propertyInfoOrThrow(STRINGS[1]!!).key
                val classInfo = reference.metadata
                val primaryKeyProperty = classInfo.primaryKeyProperty
                val primaryKeyColumnKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                // A write to the primary-key column is refused. title is the property named by
                // schemaSource, so whenever the metadata lists this column as the primary key, a
                // managed title cannot be changed. The message is STRINGS[11], then the class
                // name, a dot, the column name and a closing quote.
                if (primaryKeyColumnKey != null && propertyKey == primaryKeyColumnKey) {
                    val primaryKeyMetadata = classInfo[primaryKeyColumnKey]!!
                    throw IllegalArgumentException("${STRINGS[11]!!}${reference.className}.${primaryKeyMetadata.name}'")
                }
                // The allocator owns the native memory behind the handle. It stays alive while
                // writeValue runs, and the finally block frees it whether the write succeeds or
                // throws.
                val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
                try {
                    val handle = allocator.stringTransport(value).value
                    val pointer: NativePointer<*> = reference.objectPointer
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                } finally {
                    allocator.free()
                }
            }
        }

    /**
     * Same read path as title, with key STRINGS[2]. A stored null also makes the String cast throw
     * instead of returning the empty default.
     */
    var group: String = ""
        get() {
            val reference = realmReference
            if (reference == null) {
                return field
            } else {
                val propertyKey = reference.metadata.getOrThrow(STRINGS[2]!!).key
                val pointer: NativePointer<*> = reference.objectPointer
                val handle = RealmQueries.newValue(pointer, STRINGS[9]!!)
                val ptr = (pointer as LongPointerWrapper).ptr
                val value = when (RealmQueries.readValueType(handle, ptr, propertyKey, handle) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> handle
                }
                return value?.string as String
            }
        }
        set(value) {
            val reference = realmReference
            if (reference == null) {
                field = value
            } else {
                reference.checkValid()
                // The schema marks index 1, not index 2, as the primary key. This check therefore
                // throws only when the reference's metadata lists group's column as the primary
                // key.
                val propertyKey = reference.propertyInfoOrThrow(STRINGS[2]!!).key
                val classInfo = reference.metadata
                val primaryKeyProperty = classInfo.primaryKeyProperty
                val primaryKeyColumnKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                if (primaryKeyColumnKey != null && propertyKey == primaryKeyColumnKey) {
                    val primaryKeyMetadata = classInfo[primaryKeyColumnKey]!!
                    throw IllegalArgumentException("${STRINGS[11]!!}${reference.className}.${primaryKeyMetadata.name}'")
                }
                // Freed in finally, as in title. The allocator must not be freed before writeValue
                // returns, because the handle depends on its memory.
                val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
                try {
                    val handle = allocator.stringTransport(value).value
                    val pointer: NativePointer<*> = reference.objectPointer
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                } finally {
                    allocator.free()
                }
            }
        }

    /**
     * Reads by key STRINGS[3]. An unmanaged instance returns the backing field, and the default is
     * the empty string.
     */
    var country: String = ""
        get() {
            val reference = realmReference
            if (reference == null) {
                return field
            } else {
                val propertyKey = reference.metadata.getOrThrow(STRINGS[3]!!).key
                val pointer: NativePointer<*> = reference.objectPointer
                val handle = RealmQueries.newValue(pointer, STRINGS[9]!!)
                val ptr = (pointer as LongPointerWrapper).ptr
                val value = when (RealmQueries.readValueType(handle, ptr, propertyKey, handle) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> handle
                }
                return value?.string as String
            }
        }
        set(value) {
            val reference = realmReference
            if (reference == null) {
                field = value
            } else {
                reference.checkValid()
                // country uses the same refusal rule as group. It throws only if the metadata
                // makes this column the primary key.
                val propertyKey = reference.propertyInfoOrThrow(STRINGS[3]!!).key
                val classInfo = reference.metadata
                val primaryKeyProperty = classInfo.primaryKeyProperty
                val primaryKeyColumnKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                if (primaryKeyColumnKey != null && propertyKey == primaryKeyColumnKey) {
                    val primaryKeyMetadata = classInfo[primaryKeyColumnKey]!!
                    throw IllegalArgumentException("${STRINGS[11]!!}${reference.className}.${primaryKeyMetadata.name}'")
                }
                val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
                try {
                    val handle = allocator.stringTransport(value).value
                    val pointer: NativePointer<*> = reference.objectPointer
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                } finally {
                    allocator.free()
                }
            }
        }

    /**
     * Long property. With no reference, it returns the backing field, which defaults to 0. On a
     * managed object, a stored null reaches `!!` and throws NullPointerException rather than
     * returning 0.
     */
    var startTime: Long = 0
        get() {
            val reference = realmReference
            if (reference == null) {
                return field
            } else {
                val propertyKey = reference.metadata.getOrThrow(STRINGS[4]!!).key
                val pointer: NativePointer<*> = reference.objectPointer
                val handle = RealmQueries.newValue(pointer, STRINGS[9]!!)
                val ptr = (pointer as LongPointerWrapper).ptr
                val value = when (RealmQueries.readValueType(handle, ptr, propertyKey, handle) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> handle
                }
                // When the stored type is not null, this returns the holder's integer, for example
                // 1200 if the row stores 1200.
                return value?.integer!!
            }
        }
        set(value) {
            val reference = realmReference
            if (reference == null) {
                field = value
            } else {
                val boxed: Any = value
                reference.checkValid()
                // Looks up the column with STRINGS[4], the same key fieldMap maps to startTime.
                val propertyKey = reference.propertyInfoOrThrow(STRINGS[4]!!).key
                val classInfo = reference.metadata
                val primaryKeyProperty = classInfo.primaryKeyProperty
                val primaryKeyColumnKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                if (primaryKeyColumnKey != null && propertyKey == primaryKeyColumnKey) {
                    val primaryKeyMetadata = classInfo[primaryKeyColumnKey]!!
                    throw IllegalArgumentException("${STRINGS[11]!!}${reference.className}.${primaryKeyMetadata.name}'")
                }
                val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
                try {
                val pointer: NativePointer<*> = reference.objectPointer
                if (boxed is String) {
                    val handle = allocator.stringTransport(boxed).value
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                } else if (boxed is ByteArray) {
                    val handle = allocator.byteArrayTransport(boxed).value
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                } else {
                    // value is a Long, so this branch is the one that handles it. The value is
                    // wrapped by longTransport in memory owned by the allocator and passed to
                    // writeValue.
                    val handle = allocator.longTransport(value).value
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                }
                } finally {
                    allocator.free()
                }
            }
        }

    /**
     * Reads by key STRINGS[6]. A stored null throws at `!!`, and an unmanaged instance returns its
     * backing field, which defaults to 0.
     */
    var endTime: Long = 0
        get() {
            val reference = realmReference
            if (reference == null) {
                return field
            } else {
                val propertyKey = reference.metadata.getOrThrow(STRINGS[6]!!).key
                val pointer: NativePointer<*> = reference.objectPointer
                val handle = RealmQueries.newValue(pointer, STRINGS[9]!!)
                val ptr = (pointer as LongPointerWrapper).ptr
                val value = when (RealmQueries.readValueType(handle, ptr, propertyKey, handle) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> handle
                }
                return value?.integer!!
            }
        }
        set(value) {
            val reference = realmReference
            if (reference == null) {
                field = value
            } else {
                val boxed: Any = value
                reference.checkValid()
                // STRINGS[6] is the key for endTime in both fieldMap and this lookup. The schema
                // declares index 6 as an int property.
                val propertyKey = reference.propertyInfoOrThrow(STRINGS[6]!!).key
                val classInfo = reference.metadata
                val primaryKeyProperty = classInfo.primaryKeyProperty
                val primaryKeyColumnKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                if (primaryKeyColumnKey != null && propertyKey == primaryKeyColumnKey) {
                    val primaryKeyMetadata = classInfo[primaryKeyColumnKey]!!
                    throw IllegalArgumentException("${STRINGS[11]!!}${reference.className}.${primaryKeyMetadata.name}'")
                }
                val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
                try {
                val pointer: NativePointer<*> = reference.objectPointer
                if (boxed is String) {
                    val handle = allocator.stringTransport(boxed).value
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                } else if (boxed is ByteArray) {
                    val handle = allocator.byteArrayTransport(boxed).value
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                } else {
                    // Wraps the Long through longTransport. The allocator is freed in the finally
                    // block after writeValue returns.
                    val handle = allocator.longTransport(value).value
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                }
                } finally {
                    allocator.free()
                }
            }
        }

    /**
     * Reads by key STRINGS[7], with the same null rule as startTime: a stored null throws at `!!`
     * and is never turned into 0.
     */
    var duration: Long = 0
        get() {
            val reference = realmReference
            if (reference == null) {
                return field
            } else {
                val propertyKey = reference.metadata.getOrThrow(STRINGS[7]!!).key
                val pointer: NativePointer<*> = reference.objectPointer
                val handle = RealmQueries.newValue(pointer, STRINGS[9]!!)
                val ptr = (pointer as LongPointerWrapper).ptr
                val value = when (RealmQueries.readValueType(handle, ptr, propertyKey, handle) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> handle
                }
                return value?.integer!!
            }
        }
        set(value) {
            val reference = realmReference
            if (reference == null) {
                field = value
            } else {
                val boxed: Any = value
                reference.checkValid()
                // Column lookup by STRINGS[7]. propertyInfoOrThrow throws when the key is unknown,
                // so nothing is allocated in that case.
                val propertyKey = reference.propertyInfoOrThrow(STRINGS[7]!!).key
                val classInfo = reference.metadata
                val primaryKeyProperty = classInfo.primaryKeyProperty
                val primaryKeyColumnKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                if (primaryKeyColumnKey != null && propertyKey == primaryKeyColumnKey) {
                    val primaryKeyMetadata = classInfo[primaryKeyColumnKey]!!
                    throw IllegalArgumentException("${STRINGS[11]!!}${reference.className}.${primaryKeyMetadata.name}'")
                }
                val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
                try {
                val pointer: NativePointer<*> = reference.objectPointer
                if (boxed is String) {
                    val handle = allocator.stringTransport(boxed).value
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                } else if (boxed is ByteArray) {
                    val handle = allocator.byteArrayTransport(boxed).value
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                } else {
                    // Wraps the Long through longTransport before writeValue.
                    val handle = allocator.longTransport(value).value
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                }
                } finally {
                    allocator.free()
                }
            }
        }

    /**
     * This is the only property declared nullable. Its default is null, and on a managed object a
     * stored null type returns null instead of throwing.
     */
    var url: String? = null
        get() {
            val reference = realmReference
            if (reference == null) {
                return field
            } else {
                val propertyKey = reference.metadata.getOrThrow(STRINGS[5]!!).key
                val pointer: NativePointer<*> = reference.objectPointer
                val handle = RealmQueries.newValue(pointer, STRINGS[9]!!)
                val ptr = (pointer as LongPointerWrapper).ptr
                val value = when (RealmQueries.readValueType(handle, ptr, propertyKey, handle) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> handle
                }
                // The getter returns null when readValueType reports RLM_TYPE_NULL. Otherwise it
                // returns the holder's string.
                return value?.string
            }
        }
        set(value) {
            val reference = realmReference
            if (reference == null) {
                field = value
            } else {
                reference.checkValid()
                val propertyKey = reference.propertyInfoOrThrow(STRINGS[5]!!).key
                val classInfo = reference.metadata
                val primaryKeyProperty = classInfo.primaryKeyProperty
                val primaryKeyColumnKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                if (primaryKeyColumnKey != null && propertyKey == primaryKeyColumnKey) {
                    val primaryKeyMetadata = classInfo[primaryKeyColumnKey]!!
                    throw IllegalArgumentException("${STRINGS[11]!!}${reference.className}.${primaryKeyMetadata.name}'")
                }
                val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
                try {
                val pointer: NativePointer<*> = reference.objectPointer
                // A null is written as an explicit null value through nullTransport. Setting url
                // to null on a managed object therefore replaces any string stored before.
                if (value == null) {
                    val handle = allocator.nullTransport().value
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                } else {
                    val handle = allocator.stringTransport(value).value
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                }
                } finally {
                    allocator.free()
                }
            }
        }

    /**
     * Reads by key STRINGS[8]. An unmanaged instance returns its backing field, which defaults to
     * 0. A stored null throws at `!!`.
     */
    var channelNumber: Long = 0
        get() {
            val reference = realmReference
            if (reference == null) {
                return field
            } else {
                val propertyKey = reference.metadata.getOrThrow(STRINGS[8]!!).key
                val pointer: NativePointer<*> = reference.objectPointer
                val handle = RealmQueries.newValue(pointer, STRINGS[9]!!)
                val ptr = (pointer as LongPointerWrapper).ptr
                val value = when (RealmQueries.readValueType(handle, ptr, propertyKey, handle) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> handle
                }
                return value?.integer!!
            }
        }
        set(value) {
            val reference = realmReference
            if (reference == null) {
                field = value
            } else {
                val boxed: Any = value
                reference.checkValid()
                // Column lookup by STRINGS[8], the last of the eight property keys, which is
                // declared as an int in the schema.
                val propertyKey = reference.propertyInfoOrThrow(STRINGS[8]!!).key
                val classInfo = reference.metadata
                val primaryKeyProperty = classInfo.primaryKeyProperty
                val primaryKeyColumnKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                if (primaryKeyColumnKey != null && propertyKey == primaryKeyColumnKey) {
                    val primaryKeyMetadata = classInfo[primaryKeyColumnKey]!!
                    throw IllegalArgumentException("${STRINGS[11]!!}${reference.className}.${primaryKeyMetadata.name}'")
                }
                val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
                try {
                val pointer: NativePointer<*> = reference.objectPointer
                if (boxed is String) {
                    val handle = allocator.stringTransport(boxed).value
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                } else if (boxed is ByteArray) {
                    val handle = allocator.byteArrayTransport(boxed).value
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                } else {
                    // The Long is wrapped through longTransport. allocator.free runs afterwards in
                    // the finally block, even if writeValue throws.
                    val handle = allocator.longTransport(value).value
                    RealmQueries.writeValue((pointer as LongPointerWrapper).ptr, propertyKey, handle)
                }
                } finally {
                    allocator.free()
                }
            }
        }

    /**
     * io_realm_kotlin_newInstance needs this constructor. It leaves every property at its default:
     * empty strings for title, group and country, 0 for the four Long properties, and null for
     * url.
     */
    constructor()

    /**
     * Each assignment goes through a setter. realmReference is still null at this point, so each
     * setter only fills a backing field. For example, RealmEpgSource("a", "b", "c", 10, null, 20,
     * 10, 5) stores these eight values locally and touches no native memory.
     */
    constructor(title: String, group: String, country: String, startTime: Long, url: String?, endTime: Long, duration: Long, channelNumber: Long) : this() {
        this.title = title
        this.group = group
        this.country = country
        this.startTime = startTime
        this.url = url
        this.endTime = endTime
        this.duration = duration
        this.channelNumber = channelNumber
    }

    /**
     * Setting a reference switches every accessor from its backing field to the native object.
     * After that, the getters no longer read any values held in the backing fields. Setting null
     * makes the accessors use the backing fields again.
     */
    override var io_realm_kotlin_objectReference: ObjectReference?
        set(reference) {
        realmReference = reference
    }

    get(): ObjectReference? = realmReference
}
