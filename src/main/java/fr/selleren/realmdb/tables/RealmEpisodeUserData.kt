/*
 * Stores per-episode, per-user data as a Realm object with two string keys and an optional
 * embedded playback record. Each accessor pair first checks realmReference. While it is null, the
 * object is unmanaged and reads and writes the plain @JvmField backing fields. Once a reference is
 * assigned through io_realm_kotlin_objectReference, the same accessors work through the native
 * object pointer, using column keys looked up by property name. The companion supplies what
 * RealmObjectCompanion exposes: the class name, a map from names to properties, the primary key,
 * the class kind and the schema.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import io.realm.kotlin.types.BaseRealmObject

import fr.selleren.realmdb.RealmQueries
import io.realm.kotlin.internal.RealmObjectHelper
import fr.selleren.realmdb.StringBuilders.buildFive
import io.realm.kotlin.internal.toRealmObject
import protect.strings.runtime.codec.lookup.support.StringDecoder
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.asLink
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import io.realm.kotlin.schema.RealmClassKind as CacheMode
import io.realm.kotlin.internal.RealmObjectInternal as ManagedAccessor
import io.realm.kotlin.internal.RealmObjectCompanion
import fr.selleren.realmdb.ObjectReference as RealmObjectReference
import io.realm.kotlin.UpdatePolicy
import fr.selleren.realmdb.PropertyBuilder
import io.realm.kotlin.internal.schema.RealmClassImpl as SchemaDefinition
import fr.selleren.realmdb.StringBuilders
import io.realm.kotlin.types.RealmObject as RealmObjectInterface
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/**
 * The no-arg constructor leaves both keys as empty strings and playback null, and
 * io_realm_kotlin_newInstance relies on it.
 */
open class RealmEpisodeUserData() : RealmObjectInterface, ManagedAccessor {
    @JvmField
    var episodeKey: String = ""
    @JvmField
    var userKey: String = ""
    @JvmField
    var playback: RealmPlayback? = null
    @JvmField
    var realmReference: RealmObjectReference? = null

    /**
     * Values go through the underscored setters rather than the fields. On a fresh instance
     * realmReference is still null, so they land in the backing fields.
     */
    constructor(episodeKey: String, userKey: String, playback: RealmPlayback?) : this() {
        _episodeKey = episodeKey
        _userKey = userKey
        _playback = playback
    }

    var _episodeKey: String?
        get() {
            // Unmanaged objects return the field. Managed objects resolve the column key by name,
            // read the native value, and map a null value type to Kotlin null or otherwise take
            // its string.
            val r = realmReference
            return if (r == null) {
                episodeKey
            } else {
                // getOrThrow fails if the class metadata has no property by this name. Unlike the
                // playback getter, this read is not preceded by checkValid.
                val column = r.metadata.getOrThrow(strings[1]).key
                val ptr = r.objectPointer
                RealmQueries.newValue(ptr, strings[4])
                    .let { value ->
                        when (RealmQueries.readValueType(value, (ptr as LongPointerWrapper<*>).ptr, column, value)) {
                            ValueType.RLM_TYPE_NULL.nativeValue -> null
                            else -> value
                        }
                    }?.string
            }
        }
        set(value) {
            // only non-null keys are accepted
            value!!
            val r = realmReference
            if (r == null) {
                episodeKey = value
                return
            }
            // Validity is checked before any column lookup, so an invalid reference fails here
            // without touching storage.
            r.checkValid()
            val column = r.propertyInfoOrThrow(strings[1]).key
            val classInfo = r.metadata
            val pk = classInfo.primaryKeyProperty
            val key = pk?.let {
                it.key
            }
            // A write to the primary key column of a managed object is refused with
            // IllegalArgumentException. Its message is strings[7], then className, a dot and the
            // quoted column name. The companion names _episodeKey as the primary key.
            if (key != null && column == key) {
                val col = classInfo[key]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(strings[7]).append(r.className).append('.'),
                        col.name,
                        '\''
                    )
                )
            } else {
                // The allocator owns the native string transport. Freeing it in finally releases
                // that memory even if writeValue throws.
                val allocator = JvmMemTrackingAllocator()
                try {
                val mm0 = allocator.stringTransport(value).value
                val ptr = r.objectPointer
                RealmQueries.writeValue((ptr as LongPointerWrapper<*>).ptr, column, mm0)
                } finally {
                allocator.free()
                }
            }
        }
    var _userKey: String?
        get() {
            val r = realmReference
            return if (r == null) {
                userKey
            } else {
                val column = r.metadata.getOrThrow(strings[2]).key
                val ptr = r.objectPointer
                RealmQueries.newValue(ptr, strings[4])
                    .let { value ->
                        when (RealmQueries.readValueType(value, (ptr as LongPointerWrapper<*>).ptr, column, value)) {
                            ValueType.RLM_TYPE_NULL.nativeValue -> null
                            else -> value
                        }
                    }?.string
            }
        }
        set(value) {
            // only non-null keys are accepted
            value!!
            val r = realmReference
            if (r == null) {
                userKey = value
                return
            }
            r.checkValid()
            // Same flow as the episode key setter. The primary-key check only fires if the
            // metadata marks this column as the key, which the companion does not declare.
            val column = r.propertyInfoOrThrow(strings[2]).key
            val classInfo = r.metadata
            val pk = classInfo.primaryKeyProperty
            val key = pk?.let {
                it.key
            }
            if (key != null && column == key) {
                val col = classInfo[key]!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(strings[7]).append(r.className).append('.'),
                        col.name,
                        '\''
                    )
                )
            } else {
                val allocator = JvmMemTrackingAllocator()
                try {
                    val mm0 = allocator.stringTransport(value).value
                    val ptr = r.objectPointer
                    RealmQueries.writeValue((ptr as LongPointerWrapper<*>).ptr, column, mm0)
                } finally {
                    allocator.free()
                }
            }
        }
    var _playback: RealmPlayback?
        get() {
            val r = realmReference
            return if (r == null) {
                playback
            } else {
                // Validity is checked first. A null value type yields null; otherwise the link
                // becomes a managed RealmPlayback that shares this object's mediator and owner.
                r.checkValid()
                val property = r.metadata.getOrThrow(strings[3])
                val ptr = r.objectPointer
                val propKey = property.key
                when (RealmQueries.getValue(ptr, propKey).type) {
                    ValueType.RLM_TYPE_NULL.nativeValue -> null
                    else -> {
                        val cInfo = (
                            RealmQueries.getValue(ptr, propKey)
                        ).asLink()
                        cInfo.toRealmObject(
                            RealmPlayback::class,
                            r.mediator,
                            r.owner,
                        )
                    }
                } as RealmPlayback?
            }
        }
        set(value) {
            val r = realmReference
            if (r == null) {
                playback = value
            } else {
                // The ALL policy and a cache map are handed to RealmObjectHelper.assign. The cache
                // starts empty on each write, so nothing carries over between assignments.
                val updatePolicy = UpdatePolicy.ALL
                val cache = mutableMapOf<BaseRealmObject, BaseRealmObject>()
                r.checkValid()
                val column = r.metadata.getOrThrow(strings[3]).key
                if (value != null) {
                    val ptr = r.objectPointer
                    // realm_set_embedded creates a new embedded object in the column, and value's
                    // fields are then copied into it. The stored object is the one built here, not
                    // the instance passed in.
                    val embedded = io.realm.kotlin.internal.interop.RealmInterop.realm_set_embedded(ptr, column)
                    embedded.toRealmObject(value::class, r.mediator, r.owner).also {
                        RealmObjectHelper.assign(it, value, updatePolicy, cache)
                    }
                } else {
                    // Clearing the link writes a null transport through setValueTransportByKey and
                    // then frees the allocator.
                    val sc = JvmMemTrackingAllocator()
                    val nullValue = sc.nullTransport()
                    RealmObjectHelper.setValueTransportByKey(r, column, nullValue).also {
                        sc.free()
                    }
                }
            }
        }

    /**
     * Reads through the underscored accessors, so a managed object prints its stored values. For
     * example, keys e1 and u1 with no playback give e1, u1 and null in that order, between
     * strings[8], strings[9], strings[10] and strings[11].
     */
    final override fun toString(): String =
        buildFive(
            strings[8],
            _episodeKey,
            strings[9],
            _userKey,
            strings[10],
        ).append(_playback).append(strings[11]).toString()

    /**
     * Assigning here is what switches the accessors between the backing fields and native storage.
     */
    final override var io_realm_kotlin_objectReference: RealmObjectReference?
        set(reference) {
        realmReference = reference
    }
        get() =
        realmReference

    companion object : RealmObjectCompanion {
        // encoded names, decoded once when the class is loaded
        @Suppress("UNCHECKED_CAST")
        private val strings: Array<String> = arrayOf(
            "HAX-265779b53a9655e415c7f44364c81e095183f7859d2552ce555d6f3e5e3691a7",
            "HAX-0902822fb7bf37e678567b16ceaa214aa11adf2ce434609836eba0bbe088fc05",
            "HAX-b5bd163a552714da5c0c61324d5e41f538dc85fd756a6aebabc21917ab2a3c85",
            "HAX-eef1f2c27cd36218711e55b03c718c50",
            "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e",
            "HAX-806c616dd66d2a29b184e7c2c69a9d81",
            "HAX-c08e7d9deff14d32cae3869fedbb854f",
            "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a",
            "HAX-265779b53a9655e415c7f44364c81e09e587a3f464f2c713dcc401a132cad8e868b7218c42194fd49c7e0aceb37b9879",
            "HAX-a90da2479b8c10f3406f0d4fd4dd9959524fd216648eb2e894e66f31a62d2bb3",
            "HAX-ad19226e02f010a3c9c40c913b480574",
            "HAX-c25bb95bf3ec78b9a68bb9587f5b1a6e",
        ).let { encoded ->
            val decoded = arrayOfNulls<String>(12)
            // The order of decoding does not matter. The cast below holds only because each index
            // from 0 to 11 is assigned once; a skipped slot would stay null behind a non-null
            // type.
            decoded[9] = StringDecoder.decode(encoded[9])
            decoded[11] = StringDecoder.decode(encoded[11])
            decoded[5] = StringDecoder.decode(encoded[5])
            decoded[8] = StringDecoder.decode(encoded[8])
            decoded[0] = StringDecoder.decode(encoded[0])
            decoded[10] = StringDecoder.decode(encoded[10])
            decoded[7] = StringDecoder.decode(encoded[7])
            decoded[4] = StringDecoder.decode(encoded[4])
            decoded[6] = StringDecoder.decode(encoded[6])
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded[2] = StringDecoder.decode(encoded[2])
            decoded[3] = StringDecoder.decode(encoded[3])
            decoded as Array<String>
        }

        /**
         * Holds the same first four literals as strings, so the schema names equal the names used
         * by the accessors and the fields map. The schema reads only this array.
         */
        @Suppress("UNCHECKED_CAST")
        private val companionStrings: Array<String> = arrayOf(
            "HAX-265779b53a9655e415c7f44364c81e095183f7859d2552ce555d6f3e5e3691a7",
            "HAX-0902822fb7bf37e678567b16ceaa214aa11adf2ce434609836eba0bbe088fc05",
            "HAX-b5bd163a552714da5c0c61324d5e41f538dc85fd756a6aebabc21917ab2a3c85",
            "HAX-eef1f2c27cd36218711e55b03c718c50",
        ).let { encoded ->
            val decoded = arrayOfNulls<String>(4)
            decoded[2] = StringDecoder.decode(encoded[2])
            decoded[0] = StringDecoder.decode(encoded[0])
            decoded[3] = StringDecoder.decode(encoded[3])
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded as Array<String>
        }

        @JvmField
        val realmClass: KClass<RealmEpisodeUserData> = RealmEpisodeUserData::class

        @JvmField
        val realmClassName: String = strings[0]

        /**
         * Keys are the names the accessors look up in metadata. They map to the underscored
         * properties, so generic code goes through the accessors that handle both managed and
         * unmanaged objects.
         */
        @JvmField
        val fields: Map<String, KProperty1<RealmEpisodeUserData, *>> = mapOf(
            strings[1] to RealmEpisodeUserData::_episodeKey,
            strings[2] to RealmEpisodeUserData::_userKey,
            strings[3] to RealmEpisodeUserData::_playback,
        )

        /**
         * The episode key is the primary key, which is why its managed setter takes the throwing
         * branch.
         */
        @JvmField
        val primaryKeyProperty: KMutableProperty1<RealmEpisodeUserData, String?> = RealmEpisodeUserData::_episodeKey

        /**
         * STANDARD kind, returned unchanged by io_realm_kotlin_classKind.
         */
        @JvmField
        val classKind: CacheMode = CacheMode.STANDARD

        override val io_realm_kotlin_class: KClass<RealmEpisodeUserData> get() =
            realmClass

        override val io_realm_kotlin_className: String get() =
            realmClassName

        /**
         * This unchecked cast retypes the map from RealmEpisodeUserData properties to
         * BaseRealmObject properties. Callers must only apply these properties to instances of
         * this class.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> get() =
            fields as Map<String, KProperty1<BaseRealmObject, Any?>>

        /**
         * Returns an unmanaged instance with empty keys and null playback.
         */
        override fun io_realm_kotlin_newInstance(): Any =
            RealmEpisodeUserData()

        override val io_realm_kotlin_primaryKey: KMutableProperty1<RealmEpisodeUserData, String?> get() =
            primaryKeyProperty

        /**
         * The three properties appear in the same order as in fields, and the 3L passed to
         * ClassInfo equals that count. companionStrings[1] is used both in ClassInfo and as the
         * first property's name. The third property is object-typed and tied to
         * RealmPlayback::class.
         */
        override fun io_realm_kotlin_schema(): SchemaDefinition =
            SchemaDefinition(
                ClassInfo(companionStrings[0], companionStrings[1], 3L, 0L, io.realm.kotlin.internal.interop.INVALID_CLASS_KEY, 0),
                arrayOf<PropertyInfo>(
                    PropertyBuilder.create(companionStrings[1], PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, true, false),
                    PropertyBuilder.create(companionStrings[2], PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, true),
                    PropertyBuilder.create(companionStrings[3], PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, RealmPlayback::class, true, false, false),
                ).toList()
            )

        override val io_realm_kotlin_classKind: CacheMode get() =

            classKind
    }
}
