// The ptr accessor of LongPointerWrapper is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import fr.selleren.realmdb.ObjectReference
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import protect.strings.runtime.codec.lookup.support.StringDecoder
import io.realm.kotlin.internal.schema.RealmClassImpl
import fr.selleren.realmdb.RealmQueries
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KProperty1
import fr.selleren.realmdb.PropertyBuilder

/**
 * Defines a Realm model class for a category with four properties (title, position, slug,
 * updatedAt) and a companion that tells the Realm runtime its class name, schema, primary key,
 * field accessors and a way to make empty instances. Every property accessor checks realmObject:
 * while it is null the object is unmanaged and values live in plain backing fields; once the
 * runtime sets io_realm_kotlin_objectReference, reads go through readValue and writes through
 * writeValue into native storage. Both helpers resolve a property key by name from the reference's
 * metadata and hand a raw object pointer to RealmQueries. The runtime names are decoded from
 * fieldNames and companionNames when the companion is initialised.
 */
public open class RealmCategory : RealmObject, RealmObjectInternal {

    public companion object : RealmObjectCompanion {
        /**
         * Indices 0 to 4 name the class and its four properties in the order title, position,
         * slug, updatedAt; index 5 is passed to RealmQueries.newValue and index 8 prefixes the
         * primary-key error message.
         */
        private val fieldNames = arrayOf(
            StringDecoder.decode("HAX-8b5560ceb68e4102664566e0b57e3768"),
            StringDecoder.decode("HAX-ea92e7fb37174653c6db22e3a4769c07"),
            StringDecoder.decode("HAX-e50009ec5cc94b09a77a4cfe8a313304"),
            StringDecoder.decode("HAX-5f958d8cdb78474451eda6e028919dcf"),
            StringDecoder.decode("HAX-a978a659d7ffa08033a9506b95a8fe93"),
            StringDecoder.decode("HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e"),
            StringDecoder.decode("HAX-806c616dd66d2a29b184e7c2c69a9d81"),
            StringDecoder.decode("HAX-c08e7d9deff14d32cae3869fedbb854f"),
            StringDecoder.decode("HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a")
        )

        /**
         * Holds the same index layout as the first five fieldNames entries, but is used only when
         * building the schema in io_realm_kotlin_schema.
         */
        private val companionNames = arrayOf(
            StringDecoder.decode("HAX-8b5560ceb68e4102664566e0b57e3768"),
            StringDecoder.decode("HAX-ea92e7fb37174653c6db22e3a4769c07"),
            StringDecoder.decode("HAX-e50009ec5cc94b09a77a4cfe8a313304"),
            StringDecoder.decode("HAX-5f958d8cdb78474451eda6e028919dcf"),
            StringDecoder.decode("HAX-a978a659d7ffa08033a9506b95a8fe93")
        )

        private val kotlinClass: KClass<RealmCategory> = RealmCategory::class

        private val cacheMode: RealmClassKind = RealmClassKind.STANDARD

        private val className: String = fieldNames[0]

        /**
         * Given to the runtime as the primary key property, so title identifies each stored
         * category.
         */
        private val defaultMapper: KMutableProperty1<RealmCategory, String?> = RealmCategory::title

        /**
         * Keys use the same decoded names as the accessors, so a name here and the one read in
         * each getter must stay in step.
         */
        private val converters: Map<String, KMutableProperty1<RealmCategory, *>> = mapOf(
            fieldNames[1] to RealmCategory::title,
            fieldNames[2] to RealmCategory::position,
            fieldNames[3] to RealmCategory::slug,
            fieldNames[4] to RealmCategory::updatedAt,
        )

        override val io_realm_kotlin_className: String get() = className

        override fun io_realm_kotlin_newInstance(): Any = RealmCategory()

        override val io_realm_kotlin_class: KClass<RealmCategory> get() = kotlinClass

        override val io_realm_kotlin_primaryKey: KMutableProperty1<RealmCategory, String?> get() = defaultMapper

        /**
         * The cast is unchecked because the map is typed to RealmCategory; it relies on the
         * runtime only applying these properties to RealmCategory instances.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> get() = converters as Map<String, KProperty1<BaseRealmObject, Any?>>

        override val io_realm_kotlin_classKind: RealmClassKind get() = cacheMode

        override fun io_realm_kotlin_schema(): RealmClassImpl {
            // The 4L count agrees with the four properties built below; adding a property means
            // changing both.
            val classSchema = ClassInfo(
                companionNames[0],
                companionNames[1],
                4L,
                0L,
                INVALID_CLASS_KEY,
                0,
            )
            // The order here, and the boolean flags, must match companionNames, whose index 1 is
            // the same name used for the title converter and primary key.
            val properties = listOf(
                PropertyBuilder.create(
                    companionNames[1],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    true,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[2],
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[3],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[4],
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false
                )
            )
            return RealmClassImpl(
                classSchema,
                properties
            )
        }
    }

    public constructor()

    /**
     * Assigns through the setters; the object is unmanaged here, so each value goes into its
     * backing field.
     */
    public constructor(
        title: String,
        position: Int,
        slug: String,
        updatedAt: Long,
    ) : this() {
        this.title = title
        this.position = position
        this.slug = slug
        this.updatedAt = updatedAt
    }

    /**
     * Null while unmanaged; it decides, in every accessor, whether a value comes from the backing
     * field or from native storage.
     */
    private var realmObject: ObjectReference? = null

    final override var io_realm_kotlin_objectReference: ObjectReference?
        get() = realmObject
        set(e) {
        this.realmObject = e
    }

    public var title: String? = ""
        get() {
            val reference = realmObject ?: return field
            // A stored null yields null rather than the backing field's default of an empty
            // string.
            val value = readValue(reference, fieldNames[1]) ?: return null
            val text: String = value.string
            return text
        }
        set(value) {
            // Null is rejected with a NullPointerException even though the type allows it. If the
            // schema's primary key is title, setting it on a managed object fails in writeValue.
            val text = value!!
            val reference = realmObject
            if (reference == null) {
                field = text
            } else {
                writeValue(reference, fieldNames[1], text)
            }
        }

    public var slug: String? = ""
        get() {
            // Follows the same managed and unmanaged split as title.
            val reference = realmObject ?: return field
            val value = readValue(reference, fieldNames[3]) ?: return null
            val text: String = value.string
            return text
        }
        set(value) {
            val text = value!!
            val reference = realmObject
            if (reference == null) {
                field = text
            } else {
                writeValue(reference, fieldNames[3], text)
            }
        }

    public var updatedAt: Long = 0
        get() {
            val reference = realmObject ?: return field
            // A stored null throws a NullPointerException here instead of returning a value.
            return readValue(reference, fieldNames[4])?.integer!!
        }
        set(value) {
            val reference = realmObject
            if (reference == null) {
                field = value
            } else {
                writeValue(reference, fieldNames[4], value)
            }
        }

    public var position: Int = 0
        get() {
            val reference = realmObject ?: return field
            // Native storage holds a Long, so toInt keeps only the low 32 bits: a stored
            // 4294967297 reads back as 1.
            return readValue(reference, fieldNames[2])?.integer?.toInt()!!
        }
        set(value) {
            val reference = realmObject
            if (reference == null) {
                field = value
            } else {
                // Widened to Long because writeValue casts any non-String, non-ByteArray value to
                // Long and an Int would fail that cast.
                writeValue(reference, fieldNames[2], value.toLong())
            }
        }

    // Reads a property of the managed object; null when the stored value is null.
    private fun readValue(reference: ObjectReference, name: String): realm_value_t? {
        // getOrThrow makes an unknown property name fail at once instead of reading a wrong
        // column.
        val key = reference.metadata.getOrThrow(name).key.key
        val pointer = reference.objectPointer
        // Allocates the value struct that readValueType fills, so the returned realm_value_t holds
        // the read result.
        val value = RealmQueries.newValue(pointer, fieldNames[5])
        val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
        // The call returns the stored value's type code; only the null type code maps to a null
        // result.
        val isNull = RealmQueries.readValueType(value, pointerAddress, key, value) ==
            ValueType.RLM_TYPE_NULL.nativeValue
        return when (isNull) {
            true -> null
            false -> value
        }
    }

    // Writes a property of the managed object; the primary key cannot be changed.
    private fun writeValue(reference: ObjectReference, name: String, value: Any) {
        // Done before any lookup, so writing through a reference that is no longer valid fails
        // early.
        reference.checkValid()
        val key = reference.propertyInfoOrThrow(name).key
        val metadata = reference.metadata
        val primaryKeyProperty = metadata.primaryKeyProperty
        val primaryKey = if (primaryKeyProperty != null) {
            primaryKeyProperty.key
        } else {
            null
        }
        // Comparing property keys stops a change to the primary key, which identifies the object
        // in storage.
        if (primaryKey != null && key == primaryKey) {
            val property = metadata[primaryKey]!!
            // The message joins the decoded prefix, the class name, a dot, the property name and a
            // closing quote.
            throw IllegalArgumentException("${fieldNames[8]}${reference.className}.${property.name}'")
        }
        // Transports made by this allocator hold native memory tied to it, so they stay valid only
        // until free is called.
        val allocator = JvmMemTrackingAllocator()
        try {
        val pointer = reference.objectPointer
        // The runtime type picks the transport: String and ByteArray have their own, and anything
        // else must be a Long or a ClassCastException is thrown.
        val transport = when (value) {
            is String -> allocator.stringTransport(value).value
            is ByteArray -> allocator.byteArrayTransport(value).value
            else -> allocator.longTransport(value as Long).value
        }
        val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
        // Writes through the raw pointer address and the numeric property key, not through the
        // wrapper objects.
        RealmQueries.writeValue(pointerAddress, key.key, transport)
        } finally {
        // Runs even when the write throws, so the native memory behind the transport is always
        // released.
        allocator.free()
        }
    }
}
