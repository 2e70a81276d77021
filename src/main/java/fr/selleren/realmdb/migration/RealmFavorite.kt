// LongPointerWrapper.ptr is internal to the interop module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KProperty1

import protect.strings.runtime.codec.lookup.support.StringDecoder
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realmc
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import kotlin.reflect.KMutableProperty1
import io.realm.kotlin.schema.RealmClassKind as CacheMode
import io.realm.kotlin.internal.RealmObjectInternal as ManagedAccessor
import io.realm.kotlin.internal.RealmObjectCompanion
import fr.selleren.realmdb.ObjectReference as RealmObjectReference
import fr.selleren.realmdb.PropertyBuilder
import io.realm.kotlin.internal.schema.RealmClassImpl as SchemaDefinition
import io.realm.kotlin.types.EmbeddedRealmObject as RealmModelInterface
import fr.selleren.realmdb.RealmQueries
import java.lang.reflect.Array as ReflectArray

/**
 * An embedded object: its kind is EMBEDDED, its schema gives an empty primary key name, and
 * io_realm_kotlin_primaryKey is null. As in RealmEpisodeUserData, each getter falls back to its
 * backing field while objectRef is null.
 */
class RealmFavorite : RealmModelInterface, ManagedAccessor {
    var contentId: Long = 0L
        get() {
            val reference = objectRef
            return if (reference == null) {
                field
            } else {
                // The column key comes from the name at index 1 of decodedStrings.
                val key = reference.metadata.getOrThrow(ReflectArray.get(decodedStrings, 1).toString()).key
                val pointer = reference.objectPointer
                // Index 3 holds the same encoded text that RealmEpisodeUserData passes to
                // RealmQueries.newValue at index 4.
                var value: realm_value_t? = RealmQueries.newValue(pointer, ReflectArray.get(decodedStrings, 3).toString())
                val ptr = (pointer as LongPointerWrapper<*>).ptr
                // The same value object is passed to readValueType, and the type code it returns
                // decides whether the column is treated as null.
                val isNull = RealmQueries.readValueType(value, ptr, key, value) == ValueType.RLM_TYPE_NULL.nativeValue
                value = when (isNull) {
                    true -> null
                    false -> value
                }
                // A null column reaches the !! as null and throws NullPointerException instead of
                // returning 0L.
                value?.integer!!
            }
        }

    var favorite: Boolean = false
        get() {
            val reference = objectRef
            return if (reference == null) {
                field
            } else {
                // Same read path as contentId, but through the name at index 2 of decodedStrings.
                val key = reference.metadata.getOrThrow(ReflectArray.get(decodedStrings, 2).toString()).key
                val pointer = reference.objectPointer
                var value: realm_value_t? = RealmQueries.newValue(pointer, ReflectArray.get(decodedStrings, 3).toString())
                val ptr = (pointer as LongPointerWrapper<*>).ptr
                val isNull = RealmQueries.readValueType(value, ptr, key, value) == ValueType.RLM_TYPE_NULL.nativeValue
                value = when (isNull) {
                    true -> null
                    false -> value
                }
                // get_boolean reads the result. A null column throws NullPointerException here,
                // just as contentId does.
                value?.get_boolean()!!
            }
        }

    /**
     * Null means unmanaged. Both getters check it before deciding whether to read the backing
     * field or the database.
     */
    @JvmField
    var objectRef: RealmObjectReference? = null

    /**
     * The framework's reference property reads and writes objectRef, so both names always see the
     * same value.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference?
        set(reference) {
        objectRef = reference
    }

    get(): RealmObjectReference? = objectRef

    companion object : RealmObjectCompanion {
        /**
         * Slot 0 is the class name, slot 1 is the contentId name, slot 2 is the favorite name, and
         * slot 3 is the newValue argument. This must stay above modelClassName and modelFields,
         * which read it during companion initialization.
         */
        private val decodedStrings: Array<String?> = run {
            val encoded = arrayOf(
                "HAX-40585daa56824f4d35ae1ad64aa6e72e",
                "HAX-c27b2bcc51d7245d02ad20ca8ce42455",
                "HAX-b9cecfac19e5ac4e8b8d2decf18659b0",
                "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e"
            )
            val decoded = arrayOfNulls<String>(4)
            decoded[3] = StringDecoder.decode(encoded[3])
            decoded[2] = StringDecoder.decode(encoded[2])
            decoded[0] = StringDecoder.decode(encoded[0])
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded
        }

        /**
         * Holds the same first three encoded entries as decodedStrings and is used only by
         * schema().
         */
        private val companionStrings: Array<String?> = run {
            val encoded = arrayOf(
                "HAX-40585daa56824f4d35ae1ad64aa6e72e",
                "HAX-c27b2bcc51d7245d02ad20ca8ce42455",
                "HAX-b9cecfac19e5ac4e8b8d2decf18659b0"
            )
            val decoded = arrayOfNulls<String>(3)
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded[2] = StringDecoder.decode(encoded[2])
            decoded[0] = StringDecoder.decode(encoded[0])
            decoded
        }

        @JvmField
        val modelClass = RealmFavorite::class

        @JvmField
        val modelClassName: String = ReflectArray.get(decodedStrings, 0).toString()

        /**
         * The keys must match the names the getters resolve through the metadata.
         */
        @JvmField
        val modelFields = mapOf(
            Pair(ReflectArray.get(decodedStrings, 1).toString(), RealmFavorite::contentId),
            Pair(ReflectArray.get(decodedStrings, 2).toString(), RealmFavorite::favorite)
        )

        @JvmField
        val modelClassKind = CacheMode.EMBEDDED

        override fun io_realm_kotlin_schema(): SchemaDefinition {
            val className = ReflectArray.get(companionStrings, 0).toString()
            val classKey = io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
            // The primary key name is empty and 2L matches the two properties below. The class key
            // is INVALID_CLASS_KEY rather than a generated one.
            val classInfo = ClassInfo(className, "", 2L, 0L, classKey, 1)
            val idName = ReflectArray.get(companionStrings, 1).toString()
            val intType = PropertyType.RLM_PROPERTY_TYPE_INT
            val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
            // Every boolean flag is false for both properties. The second property is declared as
            // BOOL, to match the Boolean favorite getter.
            val properties = listOf(
                PropertyBuilder.create(idName, intType, noCollection, null, false, false, false),
                PropertyBuilder.create(
                    ReflectArray.get(companionStrings, 2).toString(), PropertyType.RLM_PROPERTY_TYPE_BOOL,
                    noCollection, null, false, false, false
                )
            )
            return SchemaDefinition(classInfo, properties)
        }

        override val io_realm_kotlin_className: String get() = modelClassName

        override fun io_realm_kotlin_newInstance(): Any = RealmFavorite()

        override val io_realm_kotlin_class get() = modelClass

        // embedded objects have no primary key
        override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>? get() = null

        /**
         * The map's values are property references on RealmFavorite. The cast widens them to
         * BaseRealmObject receivers without a runtime check, which holds because RealmFavorite is
         * an EmbeddedRealmObject.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> get() = modelFields as Map<String, KProperty1<BaseRealmObject, Any?>>

        override val io_realm_kotlin_classKind get() = modelClassKind
    }
}
