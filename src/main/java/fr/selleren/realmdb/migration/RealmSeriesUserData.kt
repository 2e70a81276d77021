/*
 * Defines a Realm model whose three properties live in plain backing fields until an object
 * reference is attached, after which they are read and written through the native object pointer.
 * The companion supplies the schema: the class name, property names produced at load by
 * StringDecryptor.decrypt, the field accessors, the primary-key property and a factory for new
 * instances. Each accessor first checks the reference, so unmanaged instances never reach native
 * code. The file-level suppression lets the code use internal Realm members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import io.realm.kotlin.internal.interop.asLink

import io.realm.kotlin.internal.toRealmObject

import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KProperty1

import protect.strings.runtime.codec.lookup.support.StringDecoder as StringDecryptor
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import io.realm.kotlin.internal.RealmObjectInternal as ManagedAccessor
import io.realm.kotlin.internal.RealmObjectCompanion as ObjectCompanion
import fr.selleren.realmdb.ObjectReference
import io.realm.kotlin.schema.RealmClassKind as ObjectKind
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import io.realm.kotlin.internal.schema.RealmClassImpl as ClassSchema
import io.realm.kotlin.types.RealmObject as RealmObjectInterface
import fr.selleren.realmdb.RealmQueries
import fr.selleren.realmdb.PropertyBuilder as PropertyInfoFactory

/**
 * Realm object storing user data for a series.
 */
open class RealmSeriesUserData : RealmObjectInterface, ManagedAccessor {
    /**
     * Null while the object is unmanaged and set only through io_realm_kotlin_objectReference; its
     * presence switches every accessor from the backing field to native storage.
     */
    private var managedReference: ObjectReference? = null

    var pages: Long = 0
        get() {
            val reference = managedReference ?: return field
            // The column key is looked up by property name in the class metadata on each read
            // rather than cached.
            val key = reference.metadata.getOrThrow(strings[1]).key
            val pointer = reference.objectPointer
            val struct = RealmQueries.newValue(pointer, strings[4])
            // readValueType's returned code is compared with the null type code; only a non-null
            // result is then read from the same struct as an integer.
            val isNull = RealmQueries.readValueType(struct, (pointer as LongPointerWrapper<*>).ptr, key, struct) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            return (if (isNull) null else struct)?.getInteger()!!
        }
        set(value) {
            val reference = managedReference
            if (reference == null) {
                field = value
                return
            }
            val newValue: Any? = value
            // Validity is checked before the key lookup and before any native allocation is made.
            reference.checkValid()
            val key = reference.propertyInfoOrThrow(strings[1]).key
            val metadata = reference.metadata
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
            // The primary key of a managed object cannot be changed
            if (primaryKey != null && key == primaryKey) {
                // The metadata lookup here only supplies the property name for the error message,
                // which is strings[5] followed by the class name, a dot and the property name.
                val property = metadata[primaryKey]!!
                throw IllegalArgumentException("${strings[5]}${reference.className}.${property.name}'")
            }
            // The allocator owns the transport structs created below, and freeing it after the
            // write releases them, so no struct may outlive this setter.
            val allocator = JvmMemTrackingAllocator()
            val pointer = reference.objectPointer
            // Generic value conversion; a Long always takes the last branch
            if (newValue is String) {
                val struct = allocator.stringTransport(newValue).value
                RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, key, struct)
            } else if (newValue is ByteArray) {
                val struct = allocator.byteArrayTransport(newValue).value
                RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, key, struct)
            } else {
                // Passes the Long-typed value rather than newValue, which is declared as Any?.
                val struct = allocator.longTransport(value).value
                RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, key, struct)
            }
            allocator.free()
        }

    /**
     * The setter is private and this class never assigns the field, so an unmanaged instance
     * returns null.
     */
    var favorite: RealmFavorite? = null
        get() {
            val reference = managedReference ?: return field
            reference.checkValid()
            val property = reference.metadata.getOrThrow(strings[2])
            val pointer = reference.objectPointer
            val key = property.key
            // A null link yields null; otherwise the value is fetched again, read as a link and
            // turned into a RealmFavorite that shares this object's mediator and owner.
            return if (RealmQueries.getValue(pointer, key).type == ValueType.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                (RealmQueries.getValue(pointer, key).asLink()).toRealmObject(
                    RealmFavorite::class,
                    reference.mediator,
                    reference.owner
                ) as RealmFavorite
            }
        }
        private set

    /**
     * Nothing in this class assigns the field, so an unmanaged instance reports false.
     */
    var read: Boolean = false
        get() {
            val reference = managedReference ?: return field
            val key = reference.metadata.getOrThrow(strings[3]).key
            val pointer = reference.objectPointer
            val struct = RealmQueries.newValue(pointer, strings[4])
            val isNull = RealmQueries.readValueType(struct, (pointer as LongPointerWrapper<*>).ptr, key, struct) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            return (if (isNull) null else struct)?.get_boolean()!!
        }
        private set

    /**
     * The reference assigned here is the same field every accessor consults, so setting it makes
     * the object managed from the next access on.
     */
    override var io_realm_kotlin_objectReference: ObjectReference?
        set(reference) {
        managedReference = reference
    }

    get(): ObjectReference? = managedReference

    companion object : ObjectCompanion {
        /**
         * Decoded once when the companion initializes; indices 0 to 3 serve as the class name and
         * the three property names, 4 is passed to newValue and 5 is the error-message prefix.
         */
        private val strings = arrayOf(
            "HAX-9471cf1fe6b24d3d4de4e5896fdeca7bf2c69841aaa8ce2d7085ab17f7613b79",
            "HAX-c74d41da91ca3a5a3c6a548d7f6a702f",
            "HAX-6f24e46d54c4633fbbe303d15edc4ac9",
            "HAX-e9a2be9b2e05aa517cde836b9810b9c4",
            "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e",
            "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"
        ).map { StringDecryptor.decrypt(it) }.toTypedArray()

        @JvmField
        val objectClass = RealmSeriesUserData::class

        @JvmField
        val schemaName: String = strings[0]

        /**
         * Maps each stored property name to its Kotlin accessor, in the same order as the schema
         * list.
         */
        @JvmField
        val fieldMap = mapOf(
            strings[1] to RealmSeriesUserData::pages,
            strings[2] to RealmSeriesUserData::favorite,
            strings[3] to RealmSeriesUserData::read
        )

        /**
         * pages doubles as the primary key, matching strings[1], which is passed as the
         * primary-key name to ClassInfo.
         */
        @JvmField
        val primaryKeyField = RealmSeriesUserData::pages

        @JvmField
        val objectKind = ObjectKind.STANDARD

        override fun io_realm_kotlin_schema(): ClassSchema {
            // The 3L property count must match the three entries in the list below.
            val classInfo = ClassInfo(strings[0], strings[1], 3L, 0L, io.realm.kotlin.internal.interop.INVALID_CLASS_KEY, 0)
            val collectionType = CollectionType.RLM_COLLECTION_TYPE_NONE
            // Only favorite has an object type and a linked class; all three entries are created
            // with the non-collection type.
            val properties = listOf(
                PropertyInfoFactory.create(strings[1], PropertyType.RLM_PROPERTY_TYPE_INT, collectionType, null, false, true, false),
                PropertyInfoFactory.create(strings[2], PropertyType.RLM_PROPERTY_TYPE_OBJECT, collectionType, RealmFavorite::class, true, false, false),
                PropertyInfoFactory.create(strings[3], PropertyType.RLM_PROPERTY_TYPE_BOOL, collectionType, null, false, false, false)
            )
            return ClassSchema(classInfo, properties)
        }

        override val io_realm_kotlin_className: String get() = schemaName

        /**
         * Returns an instance with default values and no reference attached.
         */
        override fun io_realm_kotlin_newInstance(): Any = RealmSeriesUserData()

        override val io_realm_kotlin_class: KClass<out io.realm.kotlin.types.TypedRealmObject> get() = objectClass

        override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>? get() = primaryKeyField

        /**
         * The cast is unchecked because the accessors are typed to RealmSeriesUserData, so callers
         * must pass instances of this class.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> get() = fieldMap as Map<String, KProperty1<BaseRealmObject, Any?>>

        override val io_realm_kotlin_classKind get() = objectKind
    }
}
