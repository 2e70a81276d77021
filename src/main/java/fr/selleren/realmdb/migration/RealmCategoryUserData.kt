/*
 * Defines a stored object with three values: categoryId, the optional favoriteDate and isHidden.
 * Each value either lives in a plain underscore field or is read from and written to native
 * storage. Which path runs depends only on objectRef: while it is null the object is unmanaged and
 * the backing fields are used, and once setObjectReference attaches a reference, every access goes
 * through the native value calls. The companion supplies the class name, the field map, the
 * primary key and the cache mode, and builds the schema from the same names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import ie.ManagedAccessor
import ie.RealmObjectCompanion
import ie.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import oe.SchemaDefinition
import r1.RealmQueries
import stringguard.runtime.core.text.codec.support.StringDecryptor
import ua.PropertyBuilder
import ve.CacheMode
import we.RealmObjectInterface

open class RealmCategoryUserData : RealmObjectInterface, ManagedAccessor {

    override fun getObjectReference(): RealmObjectReference? = objectRef

    override fun setObjectReference(ref: RealmObjectReference?) {
        objectRef = ref
    }

    /**
     * Null means unmanaged. This is the single switch that every property accessor checks before
     * choosing its path.
     */
    @JvmField
    var objectRef: RealmObjectReference? = null

    /**
     * Primary key property, as modelPrimaryKey names it. The getter's !! throws if native storage
     * reports null, because the Kotlin type cannot hold it.
     */
    var categoryId: Long
        get() {
            val ref = objectRef
            return if (ref == null) {
                _categoryId
            } else {
                // Looks the property up in the object's metadata by the same name that modelFields
                // registers for categoryId.
                val key = ref.metadata.getOrThrow(lookupStrings[1]).key
                val objectPointer = ref.objectPointer
                val struct = RealmQueries.allocValue(objectPointer, lookupStrings[4])
                val pointer = (objectPointer as LongPointerWrapper).ptr
                // The struct serves as both output buffer and result. When the reported type
                // equals RLM_TYPE_NULL, the value collapses to null and the !! below fails.
                val value = if (RealmQueries.readValueType(struct, pointer, key, struct) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    struct
                }
                value?.integer!!
            }
        }
        set(value) {
            val ref = objectRef
            if (ref == null) {
                _categoryId = value
            } else {
                // Boxed to Any so the type checks below can run. A Long matches neither String nor
                // ByteArray, so it always reaches the else branch.
                val boxed: Any = value
                // Validity is checked before any key lookup or write.
                ref.checkValid()
                val key = ref.propertyInfoOrThrow(lookupStrings[1]).key
                val metadata = ref.metadata
                // Null when the class declares no primary key, and then the guard is skipped. Here
                // categoryId is that key, so any managed assignment throws.
                val primaryKey = metadata.primaryKeyProperty?.key
                // The primary key of a managed object cannot be changed
                if (primaryKey != null && key == primaryKey) {
                    // The message joins lookupStrings[5], the class name, a dot, the property name
                    // and a closing quote.
                    val property = metadata.propertyByKey(primaryKey)!!
                    throw IllegalArgumentException(
                        lookupStrings[5] + ref.className + '.' + property.name + '\''
                    )
                }
                // The allocator holds the native value struct for the write. g() runs only after
                // realm_set_value returns.
                val allocator = n_2()
                val objectPointer = ref.objectPointer
                val struct = when (boxed) {
                    is String -> allocator.k(boxed)
                    is ByteArray -> allocator.c(boxed)
                    else -> allocator.h(value)
                }
                val pointer = (objectPointer as LongPointerWrapper).ptr
                realmcJNI.realm_set_value(pointer, key.key, realm_value_t.getCPtr(struct), struct, false)
                allocator.g()
            }
        }

    /**
     * Read-only and nullable. A stored null reads back as null with no !!, unlike categoryId and
     * isHidden.
     */
    val favoriteDate: Long?
        get() {
            val ref = objectRef
            return if (ref == null) {
                _favoriteDate
            } else {
                val key = ref.metadata.getOrThrow(lookupStrings[2]).key
                val objectPointer = ref.objectPointer
                val struct = RealmQueries.allocValue(objectPointer, lookupStrings[4])
                val pointer = (objectPointer as LongPointerWrapper).ptr
                val value = if (RealmQueries.readValueType(struct, pointer, key, struct) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    struct
                }
                value?.integer
            }
        }

    /**
     * A null read here throws through !!. Unmanaged, it returns _isHidden, which defaults to
     * false.
     */
    val isHidden: Boolean
        get() {
            val ref = objectRef
            return if (ref == null) {
                _isHidden
            } else {
                val key = ref.metadata.getOrThrow(lookupStrings[3]).key
                val objectPointer = ref.objectPointer
                val struct = RealmQueries.allocValue(objectPointer, lookupStrings[4])
                val pointer = (objectPointer as LongPointerWrapper).ptr
                val value = if (RealmQueries.readValueType(struct, pointer, key, struct) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    struct
                }
                value?.boolean!!
            }
        }

    /**
     * Unmanaged storage for categoryId. It starts at 0 until the setter assigns a value while
     * objectRef is null.
     */
    @JvmField
    var _categoryId: Long = 0L

    /**
     * Has no Kotlin setter counterpart. Being a public JvmField, it is the only way to give an
     * unmanaged object a favoriteDate.
     */
    @JvmField
    var _favoriteDate: Long? = null

    /**
     * Like _favoriteDate, the only write path for isHidden when the object is unmanaged.
     */
    @JvmField
    var _isHidden: Boolean = false

    companion object : RealmObjectCompanion {

        /**
         * Decrypted once when the companion initializes. Index 0 is the class name, 1 to 3 are the
         * property names used in modelFields, 4 is passed to allocValue and 5 is the exception
         * message prefix.
         */
        private val lookupStrings: Array<String> = arrayOf(
            "HAX-a4e0d440576d46059802b0993ec986f86e2b719a24a008a9e58d23bed238e6b5",
            "HAX-335097c758b46a42d3da22b27d435c6b",
            "HAX-220ce11e760ad9e776614d05951cd311",
            "HAX-e9a2be9b2e05aa517cde836b9810b9c4",
            "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e",
            "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"
        ).let { arr ->
            Array(arr.size) { StringDecryptor.decrypt(arr[it]) }
        }

        @JvmField
        val modelClass = RealmCategoryUserData::class

        @JvmField
        val modelClassName: String = lookupStrings[0]

        /**
         * Maps each stored name to its Kotlin property reference. columnTypes exposes this map.
         */
        @JvmField
        val modelFields: Map<String, Any?> = mapOf(
            Pair(lookupStrings[1], RealmCategoryUserData::categoryId),
            Pair(lookupStrings[2], RealmCategoryUserData::favoriteDate),
            Pair(lookupStrings[3], RealmCategoryUserData::isHidden)
        )

        /**
         * Returned through storageType and matches the property the setter refuses to change once
         * managed.
         */
        @JvmField
        val modelPrimaryKey = RealmCategoryUserData::categoryId

        @JvmField
        val modelCacheMode = CacheMode.STANDARD

        override val selfClass
            get() = modelClass

        override val className: String
            get() = modelClassName

        override val columnTypes: Map<String, Any?>
            get() = modelFields

        override val storageType
            get() = modelPrimaryKey

        override val cacheMode: CacheMode
            get() = modelCacheMode

        /**
         * Returns an unmanaged instance whose objectRef is null, so it starts from the backing
         * field defaults.
         */
        override fun newInstance(): Any = RealmCategoryUserData()

        override fun schema(): SchemaDefinition {
            // The second argument is the same name as categoryId, the primary key. The 3L matches
            // the three properties listed below.
            val cs = ClassInfo(
                companionStrings[0],
                companionStrings[1],
                3L,
                0L,
                y_2.c(),
                0
            )
            // The flag patterns differ by property. favoriteDate alone sets the first flag,
            // matching its nullable Long?, and categoryId alone sets the second, matching
            // modelPrimaryKey.
            val properties = listOf(
                PropertyBuilder.create(
                    companionStrings[1], PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, true, false
                ),
                PropertyBuilder.create(
                    companionStrings[2], PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE, null, true, false, false
                ),
                PropertyBuilder.create(
                    companionStrings[3], PropertyType.RLM_PROPERTY_TYPE_BOOL,
                    CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false
                )
            )
            return SchemaDefinition(
                cs,
                properties
            )
        }

        /**
         * Built from the same encrypted inputs as lookupStrings 0 to 3, giving the class name and
         * the three property names. It is filled at companion initialization, before schema() can
         * be called.
         */
        private val companionStrings: Array<String> = arrayOf(
            "HAX-a4e0d440576d46059802b0993ec986f86e2b719a24a008a9e58d23bed238e6b5",
            "HAX-335097c758b46a42d3da22b27d435c6b",
            "HAX-220ce11e760ad9e776614d05951cd311",
            "HAX-e9a2be9b2e05aa517cde836b9810b9c4"
        ).let { arr ->
            Array(arr.size) { StringDecryptor.decrypt(arr[it]) }
        }
    }
}
