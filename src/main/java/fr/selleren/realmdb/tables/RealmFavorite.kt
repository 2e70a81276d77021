// The ptr accessor of LongPointerWrapper is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KProperty1
import io.realm.kotlin.schema.RealmClassKind as CacheMode
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.reflect.KClass
import fr.selleren.realmdb.RealmQueries
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectCompanion
import fr.selleren.realmdb.ObjectReference as RealmObjectReference
import io.realm.kotlin.internal.schema.RealmClassImpl as SchemaDefinition
import kotlin.reflect.KMutableProperty1 as ObjectFactory
import fr.selleren.realmdb.PropertyBuilder
import protect.strings.runtime.codec.lookup.support.StringDecoder

/**
 * Defines an embedded Realm object that holds a Long and a Boolean, together with the companion
 * metadata Realm uses to build its schema and create instances. Each value lives in a plain field
 * until a reference is attached through io_realm_kotlin_objectReference. After that, the getters
 * read the native column through RealmQueries and the setters write transported native values with
 * RealmQueries.writeValue. The date and is_favorite properties delegate to the same accessors, so
 * both names behave alike in either mode. Column names come from StringDecoder, and fieldNames[1]
 * and fieldNames[2] key both the field map and the metadata lookups.
 */
class RealmFavorite : EmbeddedRealmObject, RealmObjectInternal {
    companion object : RealmObjectCompanion {
        /**
         * Holds the class name, the two column names, a name passed to RealmQueries.newValue, and
         * the prefix of the primary-key error message. Its first three entries decode the same
         * strings as companionNames, so the field map and the schema use matching names.
         */
        private val fieldNames = arrayOf(StringDecoder.decode("HAX-40585daa56824f4d35ae1ad64aa6e72e"),StringDecoder.decode("HAX-c27b2bcc51d7245d02ad20ca8ce42455"),StringDecoder.decode("HAX-ed4a3e169203203f57914bac49bc17f0"),StringDecoder.decode("HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e"),StringDecoder.decode("HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"))
        /**
         * Names used only when building the schema: index 0 is the class, 1 the INT column and 2
         * the BOOL column.
         */
        private val companionNames = arrayOf(StringDecoder.decode("HAX-40585daa56824f4d35ae1ad64aa6e72e"),StringDecoder.decode("HAX-c27b2bcc51d7245d02ad20ca8ce42455"),StringDecoder.decode("HAX-ed4a3e169203203f57914bac49bc17f0"))
        override val io_realm_kotlin_class: KClass<RealmFavorite> = RealmFavorite::class
        override val io_realm_kotlin_className: String = fieldNames[0]
        /**
         * Maps each column name to the Kotlin property Realm reads it through; the unchecked cast
         * widens the receiver type to BaseRealmObject.
         */
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> =
                mapOf(
                        fieldNames[1] to RealmFavorite::date,
                        fieldNames[2] to RealmFavorite::is_favorite) as Map<String, KProperty1<BaseRealmObject, Any?>>
        override val io_realm_kotlin_classKind: CacheMode = CacheMode.EMBEDDED
        /**
         * No primary key is declared for this class.
         */
        override val io_realm_kotlin_primaryKey: ObjectFactory<*, *>?
            get() = null
        override fun io_realm_kotlin_newInstance(): Any = RealmFavorite()
        /**
         * Builds the schema from companionNames, with an INT column backing the Long value and a
         * BOOL column backing the flag, neither of them a collection.
         */
        override fun io_realm_kotlin_schema(): SchemaDefinition {
            // Embedded class with two properties and no computed properties.
            val classInfo = ClassInfo(companionNames[0], "", 2L, 0L, INVALID_CLASS_KEY, 1)
            val collectionType = CollectionType.RLM_COLLECTION_TYPE_NONE
            return SchemaDefinition(
                    classInfo,
                    arrayOf(
                            PropertyBuilder.create(
                                    companionNames[1],
                                    PropertyType.RLM_PROPERTY_TYPE_INT,
                                    collectionType,
                                    null,
                                    false,
                                    false,
                                    false),
                            PropertyBuilder.create(
                                    companionNames[2],
                                    PropertyType.RLM_PROPERTY_TYPE_BOOL,
                                    collectionType,
                                    null,
                                    false,
                                    false,
                                    false),).asList())
        }
    }
    constructor() {}

    /**
     * Property initializers run before this body, so realmObject is still null and both setters
     * only store into the local fields.
     */
    constructor(favoriteId: Long, favorite: Boolean) {
        setFavoriteId(favoriteId)
        setFavorite(favorite)
    }

    /**
     * Backing value while unmanaged; it is no longer read once realmObject is set.
     */
    @JvmField
    var favoriteId: Long = 0L

    @JvmField
    var favorite: Boolean = false

    // The stored properties, as Realm copies them.
    var date: Long
        get() = getFavoriteId()
        set(value) = setFavoriteId(value)

    var is_favorite: Boolean
        get() = getFavorite()
        set(value) = setFavorite(value)

    /**
     * Non-null switches every accessor from the local fields to the native object.
     */
    @JvmField
    var realmObject: RealmObjectReference? = null

    // Unmanaged instances use the local field, managed ones read from the realm object.
    fun getFavoriteId(): Long {
        val reference = realmObject ?: return favoriteId
        // Resolves the column key by name from the object's metadata; getOrThrow fails if the
        // column is not in it.
        val key = reference.metadata.getOrThrow(fieldNames[1]).key
        val pointer = reference.objectPointer
        var realmValue: realm_value_t? = RealmQueries.newValue(pointer, fieldNames[3])
        // Reads the column at this key on the native object pointer into realmValue and returns
        // the stored type code.
        val valueType = RealmQueries.readValueType(
                realmValue,
                (pointer as LongPointerWrapper<*>).ptr,
                key.key,
                realmValue
        )
        // A stored null clears realmValue, so the !! below throws NullPointerException instead of
        // returning a default.
        if (valueType == ValueType.RLM_TYPE_NULL.nativeValue) {
            realmValue = null
        }
        return realmValue!!.integer
    }

    /**
     * Follows the same read path as getFavoriteId, but on the BOOL column and decoding with
     * get_boolean.
     */
    fun getFavorite(): Boolean {
        val reference = realmObject ?: return favorite
        val key = reference.metadata.getOrThrow(fieldNames[2]).key
        val pointer = reference.objectPointer
        var realmValue: realm_value_t? = RealmQueries.newValue(pointer, fieldNames[3])
        val valueType = RealmQueries.readValueType(
                realmValue,
                (pointer as LongPointerWrapper<*>).ptr,
                key.key,
                realmValue
        )
        if (valueType == ValueType.RLM_TYPE_NULL.nativeValue) {
            realmValue = null
        }
        return realmValue!!.get_boolean()
    }

    fun setFavoriteId(value: Long) {
        val reference = realmObject
        if (reference == null) {
            favoriteId = value
            return
        }
        val boxed: Any? = value
        // Validity is checked before the column key is resolved or any native memory is allocated.
        reference.checkValid()
        val key = reference.propertyInfoOrThrow(fieldNames[1]).key
        val classInfo = reference.metadata
        // Primary key columns cannot be updated.
        val primaryKey: PropertyKey? = classInfo.primaryKeyProperty?.key
        // A write to the primary key column is refused with an IllegalArgumentException whose
        // message is fieldNames[4] followed by className.propertyName and a closing quote.
        if (primaryKey != null && key == primaryKey) {
            val property = classInfo[primaryKey]!!
            throw IllegalArgumentException(fieldNames[4] + reference.className + '.' + property.name + '\'')
        }
        // The allocator tracks the native memory for the transported value and is freed in the
        // finally block, even when writeValue throws.
        val allocator = JvmMemTrackingAllocator()
        val pointer = reference.objectPointer
        // boxed is always a non-null Long here, so the else branch is taken; for example, 42L goes
        // through longTransport.
        val realmValue = when (boxed) {
            is String -> allocator.stringTransport(boxed).value
            is ByteArray -> allocator.byteArrayTransport(boxed).value
            else -> allocator.longTransport(boxed as Long?).value
        }
        try {
            RealmQueries.writeValue(
                    (pointer as LongPointerWrapper<*>).ptr,
                    key.key,
                    realmValue
            )
        } finally {
            allocator.free()
        }
    }

    /**
     * Mirrors setFavoriteId for the BOOL column, including the validity and primary-key checks.
     */
    fun setFavorite(value: Boolean) {
        val reference = realmObject
        if (reference == null) {
            favorite = value
            return
        }
        val boxed: Any? = value
        reference.checkValid()
        val key = reference.propertyInfoOrThrow(fieldNames[2]).key
        val classInfo = reference.metadata
        // Primary key columns cannot be updated.
        val primaryKey: PropertyKey? = classInfo.primaryKeyProperty?.key
        if (primaryKey != null && key == primaryKey) {
            val property = classInfo[primaryKey]!!
            throw IllegalArgumentException(fieldNames[4] + reference.className + '.' + property.name + '\'')
        }
        val allocator = JvmMemTrackingAllocator()
        val pointer = reference.objectPointer
        // A Boolean matches none of the first three branches, so true reaches booleanTransport.
        val realmValue = when (boxed) {
            is String -> allocator.stringTransport(boxed).value
            is ByteArray -> allocator.byteArrayTransport(boxed).value
            is Long -> allocator.longTransport(boxed).value
            else -> allocator.booleanTransport(boxed as Boolean?).value
        }
        try {
            RealmQueries.writeValue(
                    (pointer as LongPointerWrapper<*>).ptr,
                    key.key,
                    realmValue
            )
        } finally {
            // Freed on every path so the transported value does not outlive the write.
            allocator.free()
        }
    }

    /**
     * Realm attaches the managed reference through this property; assigning it changes where every
     * accessor reads and writes.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference?
        get() = realmObject
        set(reference) { realmObject = reference }
}
