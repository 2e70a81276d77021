/*
 * Maps a ten-column channel record onto a Realm object whose properties work in two modes. While
 * managedObject is null, each accessor reads and writes a plain backing field. Once the Realm
 * library sets io_realm_kotlin_objectReference, every accessor goes to the native object instead.
 * Scalar getters look up the column key by name in the object's metadata, read it into a value
 * struct, and map the null value type to Kotlin null. Setters check validity, refuse the primary
 * key column, encode the value with a tracking allocator, write it and then free the allocator.
 * The companion fills a name table at class load that every accessor, the field map and the schema
 * index into.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import io.realm.kotlin.internal.realmObjectCompanionOrNull

import io.realm.kotlin.types.BaseRealmObject

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.ext.realmListOf

import io.realm.kotlin.internal.interop.ClassInfo
import fr.selleren.realmdb.LongPointer as LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.realmc
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY

import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

import io.realm.kotlin.internal.ManagedRealmList as CategoryRepository
import io.realm.kotlin.internal.CollectionOperatorType as CollectionType
import io.realm.kotlin.internal.RealmObjectInternal as ManagedAccessor
import io.realm.kotlin.internal.RealmObjectCompanion
import fr.selleren.realmdb.ObjectReference as RealmObjectReference
import io.realm.kotlin.internal.UnmanagedRealmList


import io.realm.kotlin.schema.RealmClassKind as CacheMode

import io.realm.kotlin.UpdatePolicy

import fr.selleren.realmdb.PropertyBuilder

import io.realm.kotlin.internal.schema.RealmClassImpl as SchemaDefinition

import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmAny as RealmObjectBase
import io.realm.kotlin.types.RealmObject as RealmObjectInterface

import fr.selleren.realmdb.RealmQueries

import protect.strings.runtime.codec.lookup.support.StringDecoder

/**
 * Implements both the public RealmObject interface and the internal object interface, so the
 * library can attach a native reference through io_realm_kotlin_objectReference and create
 * instances through the companion.
 */
public open class RealmChannel() : RealmObjectInterface, ManagedAccessor {

    /**
     * Column named strings[1], which the schema also declares as the primary key. The unmanaged
     * default is the empty string.
     */
    public var label: String = ""
        get() {
            // An unmanaged object keeps the value in the backing field. The rest of this getter
            // runs only after a reference has been attached.
            val reference = managedObject ?: return field
            // Looked up by the same name that converters pairs with label and that the schema
            // uses, so all three places must change together.
            val columnKey = reference.metadata.getOrThrow(strings[1].toString()).key
            val objectPointer = reference.objectPointer
            val struct = RealmQueries.newValue(objectPointer, strings[11].toString())
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            // A stored null is detected from the value type returned by readValueType, not from
            // the struct itself, and becomes Kotlin null.
            val value = if (RealmQueries.readValueType(struct, nativeObject, columnKey, struct) == ValueType.RLM_TYPE_NULL.nativeValue) null else struct
            // The cast to non-null String throws if the column reads as null; the schema declares
            // this column non-nullable.
            return value?.string as String
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
                return
            }
            // Validity is checked before any key lookup or encoding, so a write to an object that
            // is no longer valid throws before native memory is allocated.
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(strings[1].toString()).key
            val metadata = reference.metadata
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
            // the primary key column cannot be written once the object is managed
            if (primaryKey != null && columnKey == primaryKey) {
                // Since the schema names label's column as the primary key, a managed object
                // reaches this branch, so label can only be assigned while the object is still
                // unmanaged. The !! cannot fail because primaryKey was taken from this same
                // metadata.
                val property = metadata[primaryKey]!!
                // The message is the strings[13] prefix followed by the class and property names.
                throw IllegalArgumentException("${strings[13]}${reference.className}.${property.name}'")
            }
            // Each write gets its own allocator. The transport value points into memory the
            // allocator owns, so it must stay alive until writeValue returns.
            val allocator = JvmMemTrackingAllocator()
            val transport = allocator.stringTransport(value).value
            val objectPointer = reference.objectPointer
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            try {
                RealmQueries.writeValue(nativeObject, columnKey, transport)
            } finally {
                // Freed in finally, so the encoded string's native memory is released even when
                // writeValue throws.
                allocator.free()
            }
        }

    /**
     * Unmanaged, this holds the list given at construction or the empty realmListOf() default.
     * Managed, every read fetches the live list bound to the strings[2] column rather than using
     * the backing field.
     */
    public var linkedObjects: RealmList<String> = realmListOf()
        get() {
            val reference = managedObject ?: return field
            val elementClass: KClass<String> = String::class
            val elementCompanion = elementClass.realmObjectCompanionOrNull()
            // String has no Realm companion and is not RealmAny, so this resolves to PRIMITIVE.
            // The embedded and object branches would only apply to a different element type.
            val operatorType = if (elementCompanion == null) {
                if (elementClass == RealmObjectBase::class) CollectionType.REALM_ANY else CollectionType.PRIMITIVE
            } else {
                if (elementCompanion.io_realm_kotlin_classKind == CacheMode.EMBEDDED) CollectionType.EMBEDDED_OBJECT else CollectionType.REALM_OBJECT
            }
            // The managed list is fetched on each access and is not stored in the backing field,
            // so changes made through it go straight to the native column.
            return RealmObjectHelper.getListByKey(reference, reference.metadata.getOrThrow(strings[2].toString()), elementClass, operatorType)
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
                return
            }
            // ALL is handed to insertAll together with a fresh LinkedHashMap for this single
            // assignment.
            val updatePolicy = UpdatePolicy.ALL
            val elementClass: KClass<String> = String::class
            val elementCompanion = elementClass.realmObjectCompanionOrNull()
            // Repeats the getter's element-kind choice so both fetch the list with the same
            // operator type; for String it is PRIMITIVE.
            val operatorType = if (elementCompanion == null) {
                if (elementClass == RealmObjectBase::class) CollectionType.REALM_ANY else CollectionType.PRIMITIVE
            } else {
                if (elementCompanion.io_realm_kotlin_classKind == CacheMode.EMBEDDED) CollectionType.EMBEDDED_OBJECT else CollectionType.REALM_OBJECT
            }
            val managedList = RealmObjectHelper.getListByKey(reference, reference.metadata.getOrThrow(strings[2].toString()), elementClass, operatorType)
            // assigning the same managed list to itself leaves it untouched
            if (value is CategoryRepository) {
                // Identity is decided by realm_equals on the native list handles, so two wrapper
                // objects over the same column count as the same list. Without this check, clear()
                // below would also empty the source, and insertAll would then copy nothing.
                val targetPointer = managedList.nativePointer
                val sourcePointer = value.nativePointer
                val targetPtr = (targetPointer as LongPointerWrapper).ptr
                val sourcePtr = (sourcePointer as LongPointerWrapper).ptr
                if (realmcJNI.realm_equals(targetPtr, sourcePtr)) {
                    return
                }
            }
            // Replacement is clear-then-insert, so the column ends up holding exactly the elements
            // of value, in order. An empty value leaves the list empty.
            managedList.clear()
            // After clear() the size is 0, so the new elements are inserted from the front.
            val insertIndex = managedList.size
            managedList.operator.insertAll(insertIndex, value, updatePolicy, LinkedHashMap())
        }

    /**
     * Non-null integer column keyed by strings[3]. The unmanaged default is 0.
     */
    public var num: Long = 0
        get() {
            val reference = managedObject ?: return field
            val columnKey = reference.metadata.getOrThrow(strings[3].toString()).key
            val objectPointer = reference.objectPointer
            val struct = RealmQueries.newValue(objectPointer, strings[11].toString())
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            val value = if (RealmQueries.readValueType(struct, nativeObject, columnKey, struct) == ValueType.RLM_TYPE_NULL.nativeValue) null else struct
            // The cast to non-null Long throws if the column reads as null, which the schema's
            // non-nullable flag for this column rules out.
            return value?.integer as Long
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
                return
            }
            // Boxing to Any lets the shared conversion test the runtime type. A value such as 5L
            // matches neither String nor ByteArray and is encoded with longTransport.
            val boxed: Any = value
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(strings[3].toString()).key
            val metadata = reference.metadata
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
            if (primaryKey != null && columnKey == primaryKey) {
                val property = metadata[primaryKey]!!
                throw IllegalArgumentException("${strings[13]}${reference.className}.${property.name}'")
            }
            val allocator = JvmMemTrackingAllocator()
            val objectPointer = reference.objectPointer
            // generic value conversion; only the Long branch applies to this column
            val transport = when (boxed) {
                is String -> allocator.stringTransport(boxed).value
                is ByteArray -> allocator.byteArrayTransport(boxed).value
                else -> allocator.longTransport(value).value
            }
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            // Writing inside try pairs with the finally below, so the allocator is released on
            // both success and failure.
            try {
                RealmQueries.writeValue(nativeObject, columnKey, transport)
            } finally {
                allocator.free()
            }
        }

    /**
     * Non-null string column keyed by strings[4]. Unlike label, it is not the primary key, so it
     * can be changed on a managed object.
     */
    public var name: String = ""
        get() {
            val reference = managedObject ?: return field
            val columnKey = reference.metadata.getOrThrow(strings[4].toString()).key
            val objectPointer = reference.objectPointer
            val struct = RealmQueries.newValue(objectPointer, strings[11].toString())
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            val value = if (RealmQueries.readValueType(struct, nativeObject, columnKey, struct) == ValueType.RLM_TYPE_NULL.nativeValue) null else struct
            // Non-null return; a null read throws on the cast, just as in label.
            return value?.string as String
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
                return
            }
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(strings[4].toString()).key
            val metadata = reference.metadata
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
            if (primaryKey != null && columnKey == primaryKey) {
                val property = metadata[primaryKey]!!
                throw IllegalArgumentException("${strings[13]}${reference.className}.${property.name}'")
            }
            val allocator = JvmMemTrackingAllocator()
            val transport = allocator.stringTransport(value).value
            val objectPointer = reference.objectPointer
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            try {
                RealmQueries.writeValue(nativeObject, columnKey, transport)
            } finally {
                allocator.free()
            }
        }

    /**
     * Nullable string column keyed by strings[5]. A native null reads back as Kotlin null.
     */
    public var icon: String? = null
        get() {
            val reference = managedObject ?: return field
            val columnKey = reference.metadata.getOrThrow(strings[5].toString()).key
            val objectPointer = reference.objectPointer
            val struct = RealmQueries.newValue(objectPointer, strings[11].toString())
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            val value = if (RealmQueries.readValueType(struct, nativeObject, columnKey, struct) == ValueType.RLM_TYPE_NULL.nativeValue) null else struct
            // No cast is applied here, so a stored null comes back as null instead of throwing.
            return value?.string
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
                return
            }
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(strings[5].toString()).key
            val metadata = reference.metadata
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
            if (primaryKey != null && columnKey == primaryKey) {
                val property = metadata[primaryKey]!!
                throw IllegalArgumentException("${strings[13]}${reference.className}.${property.name}'")
            }
            val allocator = JvmMemTrackingAllocator()
            val objectPointer = reference.objectPointer
            // Null selects nullTransport, so assigning null stores a native null rather than an
            // empty string.
            val transport = if (value == null) allocator.nullTransport().value else allocator.stringTransport(value).value
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            try {
                RealmQueries.writeValue(nativeObject, columnKey, transport)
            } finally {
                allocator.free()
            }
        }

    /**
     * Nullable string column keyed by strings[6], with the same null handling as icon.
     */
    public var epgName: String? = null
        get() {
            val reference = managedObject ?: return field
            val columnKey = reference.metadata.getOrThrow(strings[6].toString()).key
            val objectPointer = reference.objectPointer
            val struct = RealmQueries.newValue(objectPointer, strings[11].toString())
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            val value = if (RealmQueries.readValueType(struct, nativeObject, columnKey, struct) == ValueType.RLM_TYPE_NULL.nativeValue) null else struct
            return value?.string
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
                return
            }
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(strings[6].toString()).key
            val metadata = reference.metadata
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
            if (primaryKey != null && columnKey == primaryKey) {
                val property = metadata[primaryKey]!!
                throw IllegalArgumentException("${strings[13]}${reference.className}.${property.name}'")
            }
            val allocator = JvmMemTrackingAllocator()
            val objectPointer = reference.objectPointer
            val transport = if (value == null) allocator.nullTransport().value else allocator.stringTransport(value).value
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            try {
                RealmQueries.writeValue(nativeObject, columnKey, transport)
            } finally {
                allocator.free()
            }
        }

    /**
     * Nullable string column keyed by strings[7]. In the column order it sits before
     * replayDuration, although the constructor takes it later.
     */
    public var internalEpgName: String? = null
        get() {
            val reference = managedObject ?: return field
            val columnKey = reference.metadata.getOrThrow(strings[7].toString()).key
            val objectPointer = reference.objectPointer
            val struct = RealmQueries.newValue(objectPointer, strings[11].toString())
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            val value = if (RealmQueries.readValueType(struct, nativeObject, columnKey, struct) == ValueType.RLM_TYPE_NULL.nativeValue) null else struct
            return value?.string
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
                return
            }
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(strings[7].toString()).key
            val metadata = reference.metadata
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
            if (primaryKey != null && columnKey == primaryKey) {
                val property = metadata[primaryKey]!!
                throw IllegalArgumentException("${strings[13]}${reference.className}.${property.name}'")
            }
            val allocator = JvmMemTrackingAllocator()
            val objectPointer = reference.objectPointer
            val transport = if (value == null) allocator.nullTransport().value else allocator.stringTransport(value).value
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            try {
                RealmQueries.writeValue(nativeObject, columnKey, transport)
            } finally {
                allocator.free()
            }
        }

    /**
     * Non-null integer column keyed by strings[8]. The unmanaged default is 0.
     */
    public var replayDuration: Long = 0
        get() {
            val reference = managedObject ?: return field
            val columnKey = reference.metadata.getOrThrow(strings[8].toString()).key
            val objectPointer = reference.objectPointer
            val struct = RealmQueries.newValue(objectPointer, strings[11].toString())
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            val value = if (RealmQueries.readValueType(struct, nativeObject, columnKey, struct) == ValueType.RLM_TYPE_NULL.nativeValue) null else struct
            return value?.integer as Long
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
                return
            }
            val boxed: Any = value
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(strings[8].toString()).key
            val metadata = reference.metadata
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
            if (primaryKey != null && columnKey == primaryKey) {
                val property = metadata[primaryKey]!!
                throw IllegalArgumentException("${strings[13]}${reference.className}.${property.name}'")
            }
            val allocator = JvmMemTrackingAllocator()
            val objectPointer = reference.objectPointer
            // For a Long such as 3600L, only the final branch can match, giving a long transport.
            // The String and ByteArray arms never apply to this property.
            val transport = when (boxed) {
                is String -> allocator.stringTransport(boxed).value
                is ByteArray -> allocator.byteArrayTransport(boxed).value
                else -> allocator.longTransport(value).value
            }
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            try {
                RealmQueries.writeValue(nativeObject, columnKey, transport)
            } finally {
                allocator.free()
            }
        }

    /**
     * Nullable integer column keyed by strings[9]. Unlike num and replayDuration, the getter
     * returns null for a stored null instead of throwing.
     */
    public var addDate: Long? = null
        get() {
            val reference = managedObject ?: return field
            val columnKey = reference.metadata.getOrThrow(strings[9].toString()).key
            val objectPointer = reference.objectPointer
            val struct = RealmQueries.newValue(objectPointer, strings[11].toString())
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            val value = if (RealmQueries.readValueType(struct, nativeObject, columnKey, struct) == ValueType.RLM_TYPE_NULL.nativeValue) null else struct
            // value?.integer is returned without a cast, so a null value type yields null.
            return value?.integer
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
                return
            }
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(strings[9].toString()).key
            val metadata = reference.metadata
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
            if (primaryKey != null && columnKey == primaryKey) {
                val property = metadata[primaryKey]!!
                throw IllegalArgumentException("${strings[13]}${reference.className}.${property.name}'")
            }
            val allocator = JvmMemTrackingAllocator()
            val objectPointer = reference.objectPointer
            // Boxing as Any? lets null take the first branch and be written as a native null. A
            // non-null value such as 42L falls through to longTransport.
            val boxed: Any? = value
            val transport = when (boxed) {
                null -> allocator.nullTransport().value
                is String -> allocator.stringTransport(boxed).value
                is ByteArray -> allocator.byteArrayTransport(boxed).value
                else -> allocator.longTransport(value).value
            }
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            try {
                RealmQueries.writeValue(nativeObject, columnKey, transport)
            } finally {
                allocator.free()
            }
        }

    /**
     * Nullable string column keyed by strings[10], handled like icon.
     */
    public var onestreamReplayId: String? = null
        get() {
            val reference = managedObject ?: return field
            val columnKey = reference.metadata.getOrThrow(strings[10].toString()).key
            val objectPointer = reference.objectPointer
            val struct = RealmQueries.newValue(objectPointer, strings[11].toString())
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            val value = if (RealmQueries.readValueType(struct, nativeObject, columnKey, struct) == ValueType.RLM_TYPE_NULL.nativeValue) null else struct
            // Returns null when the stored value type is null.
            return value?.string
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
                return
            }
            reference.checkValid()
            val columnKey = reference.propertyInfoOrThrow(strings[10].toString()).key
            val metadata = reference.metadata
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
            if (primaryKey != null && columnKey == primaryKey) {
                val property = metadata[primaryKey]!!
                throw IllegalArgumentException("${strings[13]}${reference.className}.${property.name}'")
            }
            val allocator = JvmMemTrackingAllocator()
            val objectPointer = reference.objectPointer
            val transport = if (value == null) allocator.nullTransport().value else allocator.stringTransport(value).value
            val nativeObject = (objectPointer as LongPointerWrapper).ptr
            try {
                RealmQueries.writeValue(nativeObject, columnKey, transport)
            } finally {
                allocator.free()
            }
        }

    /**
     * Delegates to the no-argument constructor first, so managedObject is still null and every
     * assignment below only fills backing fields. The parameter order differs from the column
     * order (replayDuration and addDate come before internalEpgName), so positional callers must
     * follow this order.
     */
    public constructor(
        label: String,
        linkedObjects: RealmList<String>,
        num: Long,
        name: String,
        icon: String?,
        epgName: String?,
        replayDuration: Long,
        addDate: Long?,
        internalEpgName: String?,
        onestreamReplayId: String?
    ) : this() {
        // Goes through the setters, which take their unmanaged branch here. label is the primary
        // key, so this is where it can be given a value.
        this.label = label
        this.linkedObjects = linkedObjects
        this.num = num
        this.name = name
        this.icon = icon
        this.epgName = epgName
        this.replayDuration = replayDuration
        this.addDate = addDate
        this.internalEpgName = internalEpgName
        this.onestreamReplayId = onestreamReplayId
    }

    /**
     * Null means unmanaged. Every accessor tests this first to choose between the backing field
     * and native storage.
     */
    public var managedObject: RealmObjectReference? = null

    /**
     * Only an alias for managedObject, so a reference assigned by the library through this
     * property is what the accessors see.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference?
        get() = managedObject
        set(value) { managedObject = value }

    /**
     * Supplies the library with the class name, schema, field map, primary key property, class
     * kind and a factory, all built from the same strings table as the accessors.
     */
    public companion object Companion : RealmObjectCompanion {
        // obfuscated string table, decoded once at class load
        private val strings: Array<String?> = arrayOfNulls<String>(17).also { decoded ->
            val encoded = arrayOf(
                "HAX-eb86d4f0183decd59843e835ac3a963e", "HAX-ea92e7fb37174653c6db22e3a4769c07",
                "HAX-c7ddd38a39e8fadbda00bd0fc3893464f1ac92cada5cd38819e030ff3cb698f4",
                "HAX-a978a659d7ffa08033a9506b95a8fe93", "HAX-5f958d8cdb78474451eda6e028919dcf",
                "HAX-6a76a39ea35ab78717dfa47fd9ec205d", "HAX-fbb82af2a98618451779cd7b95a60059",
                "HAX-2a315b16b2a33400e2813f4642a355c8d5b2a65a40515eb4ab9c403335ca1b69",
                "HAX-96ce79426765468bbc1082f1d09813d4", "HAX-dab6866540f206e63818f71f58b84657",
                "HAX-6edfe4a6526de07ca8fdd52763d5127ca11adf2ce434609836eba0bbe088fc05",
                "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e", "HAX-806c616dd66d2a29b184e7c2c69a9d81",
                "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a",
                "HAX-c08e7d9deff14d32cae3869fedbb854f", "HAX-f0d71edf7a87348f3de730ba6ba4e313",
                "HAX-2fdfe24c46af79d39b34d4d15d99dd42"
            )
            // The index list holds 0 through 16 once each, so every slot of the 17-entry table is
            // filled before any other companion member is initialised; the visiting order does not
            // change which result lands at which index.
            for (index in intArrayOf(10, 12, 9, 1, 5, 7, 11, 16, 8, 4, 13, 14, 0, 15, 6, 2, 3)) {
                decoded[index] = StringDecoder.decode(encoded[index])
            }
        }

        /**
         * Returned as io_realm_kotlin_class.
         */
        @JvmField
        public val kotlinClass: KClass<RealmChannel> = RealmChannel::class

        /**
         * Initialised from strings during companion setup; this works because strings is declared
         * above and therefore filled first.
         */
        @JvmField
        public val className: String = strings[0].toString()

        /**
         * Keys are the same column names the accessors look up, each paired with the property that
         * exposes that column. The map is handed to the library as io_realm_kotlin_fields.
         */
        @JvmField
        public val converters: Map<String, KProperty1<RealmChannel, *>> = mapOf(
            strings[1].toString() to RealmChannel::label,
            strings[2].toString() to RealmChannel::linkedObjects,
            strings[3].toString() to RealmChannel::num,
            strings[4].toString() to RealmChannel::name,
            strings[5].toString() to RealmChannel::icon,
            strings[6].toString() to RealmChannel::epgName,
            strings[7].toString() to RealmChannel::internalEpgName,
            strings[8].toString() to RealmChannel::replayDuration,
            strings[9].toString() to RealmChannel::addDate,
            strings[10].toString() to RealmChannel::onestreamReplayId
        )

        /**
         * Refers to label, matching the primary key name strings[1] given to ClassInfo, and is
         * returned as io_realm_kotlin_primaryKey.
         */
        @JvmField
        public val schemaInfo: KMutableProperty1<RealmChannel, String> = RealmChannel::label

        /**
         * STANDARD rather than EMBEDDED. It is returned as io_realm_kotlin_classKind, the same
         * kind the list accessors inspect on element companions.
         */
        @JvmField
        public val cacheMode: CacheMode = CacheMode.STANDARD

        /**
         * Describes the class using the names the accessors use: class strings[0], primary key
         * strings[1], and ten properties, matching the 10L count passed to ClassInfo.
         */
        override fun io_realm_kotlin_schema(): SchemaDefinition {
            val name = strings[0].toString()
            val primaryKeyName = strings[1].toString()
            val classKey = io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
            val classInfo = ClassInfo(name, primaryKeyName, 10L, 0L, classKey, 0)
            val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
            val intType = PropertyType.RLM_PROPERTY_TYPE_INT
            val noCollection = io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE
            // Across these entries, the fifth flag is true for exactly the five columns whose
            // Kotlin properties are nullable, and the sixth only for strings[1], the primary key.
            // strings[2] alone uses the list collection type, and num, replayDuration and addDate
            // alone use the integer type.
            val properties = listOf(
                PropertyBuilder.create(strings[1].toString(), stringType, noCollection, null, false, true, false),
                PropertyBuilder.create(strings[2].toString(), stringType, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_LIST, null, false, false, false),
                PropertyBuilder.create(strings[3].toString(), intType, noCollection, null, false, false, false),
                PropertyBuilder.create(strings[4].toString(), stringType, noCollection, null, false, false, false),
                PropertyBuilder.create(strings[5].toString(), stringType, noCollection, null, true, false, false),
                PropertyBuilder.create(strings[6].toString(), stringType, noCollection, null, true, false, false),
                PropertyBuilder.create(strings[7].toString(), stringType, noCollection, null, true, false, false),
                PropertyBuilder.create(strings[8].toString(), intType, noCollection, null, false, false, false),
                PropertyBuilder.create(strings[9].toString(), intType, noCollection, null, true, false, false),
                PropertyBuilder.create(strings[10].toString(), stringType, noCollection, null, true, false, false)
            )
            // Combines the class info and property list into the schema object handed to the
            // library.
            return SchemaDefinition(classInfo, properties)
        }

        override val io_realm_kotlin_className: String get() = className

        /**
         * Returns an instance whose managedObject is null, so all its properties start as
         * backing-field defaults.
         */
        override fun io_realm_kotlin_newInstance(): Any = RealmChannel()

        override val io_realm_kotlin_class: KClass<out io.realm.kotlin.types.TypedRealmObject> get() = kotlinClass

        /**
         * Exposes label's property reference as the primary key accessor.
         */
        override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>? get() = schemaInfo

        /**
         * The unchecked cast views properties declared on RealmChannel as taking BaseRealmObject,
         * so the getters are valid only when called with RealmChannel instances.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> get() = converters as Map<String, KProperty1<BaseRealmObject, Any?>>

        /**
         * Reports the STANDARD kind held in cacheMode.
         */
        override val io_realm_kotlin_classKind: CacheMode get() = cacheMode
    }
}
