// The ptr accessor of LongPointerWrapper is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import app.realm.accessors2.FavoriteDateProperty
import app.realm.accessors2.FavoriteIsFavoriteProperty
import classkind.CacheMode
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
import realmaccess.RealmQueries
import realminternal.RealmObjectInternal
import realmobject.ManagedAccessor
import realmobject.RealmObjectCompanion
import realmobject.RealmObjectReference
import realmschema.SchemaDefinition
import reflection.ObjectFactory
import schemabuilder.PropertyBuilder
import stringguard.runtime.text.decoding.support.util.StringDecoder

class RealmFavorite : RealmObjectInternal, ManagedAccessor {
    companion object : RealmObjectCompanion {
        private val fieldNames = arrayOf(StringDecoder.decode("HAX-40585daa56824f4d35ae1ad64aa6e72e"),StringDecoder.decode("HAX-c27b2bcc51d7245d02ad20ca8ce42455"),StringDecoder.decode("HAX-ed4a3e169203203f57914bac49bc17f0"),StringDecoder.decode("HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e"),StringDecoder.decode("HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"))
        private val companionNames = arrayOf(StringDecoder.decode("HAX-40585daa56824f4d35ae1ad64aa6e72e"),StringDecoder.decode("HAX-c27b2bcc51d7245d02ad20ca8ce42455"),StringDecoder.decode("HAX-ed4a3e169203203f57914bac49bc17f0"))
        override val kClass: KClass<RealmFavorite> = RealmFavorite::class
        override val tableName: String = fieldNames[0]
        override val fieldTypes: Map<String, Any> =
                mapOf(
                        fieldNames[1] to FavoriteDateProperty,
                        fieldNames[2] to FavoriteIsFavoriteProperty)
        override val embeddingStrategy: CacheMode = CacheMode.EMBEDDED
        override val primaryKey: ObjectFactory?
            get() = null
        override fun createInstance(): Any = RealmFavorite()
        override fun createSchema(): SchemaDefinition {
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

    constructor(favoriteId: Long, favorite: Boolean) {
        setFavoriteId(favoriteId)
        setFavorite(favorite)
    }

    @JvmField
    var favoriteId: Long = 0L

    @JvmField
    var favorite: Boolean = false

    @JvmField
    var realmObject: RealmObjectReference? = null

    // Unmanaged instances use the local field, managed ones read from the realm object.
    fun getFavoriteId(): Long {
        val reference = realmObject ?: return favoriteId
        val key = reference.classInfo.getProperty(fieldNames[1]).key
        val pointer = reference.pointer
        var realmValue: realm_value_t? = RealmQueries.newValue(pointer, fieldNames[3])
        val valueType = RealmQueries.readValue(
                realmValue,
                (pointer as LongPointerWrapper<*>).ptr,
                key,
                realmValue
        )
        if (valueType == ValueType.RLM_TYPE_NULL.nativeValue) {
            realmValue = null
        }
        return realmValue!!.integer
    }

    fun getFavorite(): Boolean {
        val reference = realmObject ?: return favorite
        val key = reference.classInfo.getProperty(fieldNames[2]).key
        val pointer = reference.pointer
        var realmValue: realm_value_t? = RealmQueries.newValue(pointer, fieldNames[3])
        val valueType = RealmQueries.readValue(
                realmValue,
                (pointer as LongPointerWrapper<*>).ptr,
                key,
                realmValue
        )
        if (valueType == ValueType.RLM_TYPE_NULL.nativeValue) {
            realmValue = null
        }
        return realmValue!!.boolean
    }

    fun setFavoriteId(value: Long) {
        val reference = realmObject
        if (reference == null) {
            favoriteId = value
            return
        }
        val boxed: Any? = value
        reference.checkValid()
        val key = reference.propertyInfo(fieldNames[1]).key
        val classInfo = reference.classInfo
        // Primary key columns cannot be updated.
        val primaryKey: PropertyKey? = classInfo.primaryKey?.key
        if (primaryKey != null && key == primaryKey) {
            val property = classInfo.getPropertyByKey(primaryKey.key)!!
            throw IllegalArgumentException(fieldNames[4] + reference.className + '.' + property.name + '\'')
        }
        val allocator = JvmMemTrackingAllocator()
        val pointer = reference.pointer
        val realmValue = when (boxed) {
            is String -> allocator.stringTransport(boxed)
            is ByteArray -> allocator.byteArrayTransport(boxed)
            else -> allocator.longTransport(boxed as Long?)
        }
        realmcJNI.realm_set_value(
                (pointer as LongPointerWrapper<*>).ptr,
                key.key,
                realm_value_t.getCPtr(realmValue),
                realmValue,
                false
        )
        allocator.free()
    }

    fun setFavorite(value: Boolean) {
        val reference = realmObject
        if (reference == null) {
            favorite = value
            return
        }
        val boxed: Any? = value
        reference.checkValid()
        val key = reference.propertyInfo(fieldNames[2]).key
        val classInfo = reference.classInfo
        // Primary key columns cannot be updated.
        val primaryKey: PropertyKey? = classInfo.primaryKey?.key
        if (primaryKey != null && key == primaryKey) {
            val property = classInfo.getPropertyByKey(primaryKey.key)!!
            throw IllegalArgumentException(fieldNames[4] + reference.className + '.' + property.name + '\'')
        }
        val allocator = JvmMemTrackingAllocator()
        val pointer = reference.pointer
        val realmValue = when (boxed) {
            is String -> allocator.stringTransport(boxed)
            is ByteArray -> allocator.byteArrayTransport(boxed)
            is Long -> allocator.longTransport(boxed)
            else -> allocator.booleanTransport(boxed as Boolean?)
        }
        realmcJNI.realm_set_value(
                (pointer as LongPointerWrapper<*>).ptr,
                key.key,
                realm_value_t.getCPtr(realmValue),
                realmValue,
                false
        )
        allocator.free()
    }

    override fun getObjectReference(): RealmObjectReference? = realmObject
    override fun setObjectReference(reference: RealmObjectReference) { realmObject = reference }
}
