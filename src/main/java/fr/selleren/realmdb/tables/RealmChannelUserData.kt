@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import com.bumptech.glide.f_2
import app.livetv.LiveTvUtils
import ge.UpdatePolicy
import ie.ManagedAccessor
import ie.RealmObjectCompanion
import ie.RealmObjectReference
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.m_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import io.realm.kotlin.internal.interop.x_2
import kotlin.jvm.internal.y_2
import oe.SchemaDefinition
import of.PropertyRef
import of.RealmClassRef
import protect.strings.runtime.support.codec.impl.StringDecoder
import q2.ArrayUtils
import r1.ValueAccess
import r7.ManagedObjectFactory
import ua.PropertyBuilder
import uh.CollectionUtils
import app.realm.accessors2.ChannelUserDataFavoriteDataProperty
import app.realm.accessors2.ChannelUserDataHiddenProperty
import app.realm.accessors2.ChannelUserDataInternalChannelIdProperty
import app.realm.accessors2.ChannelUserDataInternalChannelIdSecondProperty
import app.realm.accessors2.ChannelUserDataPlaybackProperty
import ve.CacheMode
import we.RealmModel
import ye.Pair
import ze.IterableUtils

open class RealmChannelUserData : RealmModel, ManagedAccessor {
    @JvmField
    var playback: RealmPlayback? = null

    @JvmField
    var favorite: RealmFavorite? = null

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var realmReference: RealmObjectReference<RealmChannelUserData>? = null

    @JvmField
    var name: String = ""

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
        val modelKClass: RealmClassRef<*> = y_2.a(RealmChannelUserData::class.java)

        @JvmField
        val tableName: String = strings[0]

        @JvmField
        val fieldMap: Map<*, *> = CollectionUtils.mapOfPairs(
            arrayOf(
                Pair(strings[1], ChannelUserDataInternalChannelIdProperty.INSTANCE),
                Pair(strings[2], ChannelUserDataPlaybackProperty.INSTANCE),
                Pair(strings[3], ChannelUserDataFavoriteDataProperty.INSTANCE),
                Pair(strings[4], ChannelUserDataHiddenProperty.INSTANCE)
            )
        )

        @JvmField
        val primaryKeyProperty: PropertyRef = ChannelUserDataInternalChannelIdSecondProperty.INSTANCE

        @JvmField
        val kind: CacheMode = CacheMode.STANDARD

        final override fun schema(): SchemaDefinition {
            val name = schemaStrings[0]
            val primaryKeyName = schemaStrings[1]
            val classKey = io.realm.kotlin.internal.interop.y_2.c()
            val classInfo = io.realm.kotlin.internal.interop.a_2(name, primaryKeyName, 4L, 0L, classKey, 0)
            val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
            val objectType = PropertyType.RLM_PROPERTY_TYPE_OBJECT
            val realmProperties = arrayOf<r_2>(
                PropertyBuilder.createProperty(
                    schemaStrings[1],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    noCollection,
                    null,
                    false,
                    true,
                    false
                ),
                PropertyBuilder.createProperty(
                    schemaStrings[2],
                    objectType,
                    noCollection,
                    y_2.a(RealmPlayback::class.java),
                    true,
                    false,
                    false
                ),
                PropertyBuilder.createProperty(
                    schemaStrings[3],
                    objectType,
                    noCollection,
                    y_2.a(RealmFavorite::class.java),
                    true,
                    false,
                    false
                ),
                PropertyBuilder.createProperty(
                    schemaStrings[4],
                    PropertyType.RLM_PROPERTY_TYPE_BOOL,
                    noCollection,
                    null,
                    false,
                    false,
                    false
                )
            )
            val memberProperties = ArrayUtils.asList(realmProperties)
            return SchemaDefinition(classInfo, memberProperties)
        }

        final override fun className(): String {
            return tableName
        }

        final override fun newInstance(): Any {
            return RealmChannelUserData()
        }

        final override fun modelClass(): RealmClassRef<*> {
            return modelKClass
        }

        final override fun primaryKey(): PropertyRef {
            return primaryKeyProperty
        }

        final override fun fields(): Map<*, *> {
            return fieldMap
        }

        final override fun classKind(): CacheMode {
            return kind
        }
    }

    constructor()

    constructor(favorite: RealmFavorite?, playback: RealmPlayback?, name: String, enabled: Boolean) : this() {
        setName(name)
        setPlayback(playback)
        setFavorite(favorite)
        setEnabled(enabled)
    }

    fun getFavorite(): RealmFavorite? {
        val liveRealmObject = realmReference
        return if (liveRealmObject == null) {
            favorite
        } else {
            liveRealmObject.checkValid()
            val propertyInfo = liveRealmObject.metadata.getOrThrow(strings[3])
            val realmPointer = liveRealmObject.objectPointer
            val columnKey = propertyInfo.key
            if (x_2.h(realmPointer, columnKey).i() == ValueType.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                ManagedObjectFactory.linkToObject(
                    io.realm.kotlin.internal.interop.y_2.a(x_2.h(realmPointer, columnKey)),
                    y_2.a(RealmFavorite::class.java),
                    liveRealmObject.owner,
                    liveRealmObject.mediator
                ) as RealmFavorite
            }
        }
    }

    fun getName(): String? {
        val liveRealmObject = realmReference
        return if (liveRealmObject == null) {
            name
        } else {
            val columnKey = liveRealmObject.metadata.getOrThrow(strings[1]).key
            val realmPointer = liveRealmObject.objectPointer
            val allocated = ValueAccess.newValue(realmPointer, strings[5])
            val pointerValue = (realmPointer as LongPointerWrapper<*>).ptr
            // reading this field makes sure the native bindings class is initialised
            o0_2.a
            val isNull = if (ValueAccess.fetchType(allocated, pointerValue, columnKey, allocated) ==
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
                throw androidx.fragment.app.x_2(null as Any?)
            }
            realmc?.h()
        }
    }

    fun getPlayback(): RealmPlayback? {
        val liveRealmObject = realmReference
        return if (liveRealmObject == null) {
            playback
        } else {
            liveRealmObject.checkValid()
            val propertyInfo = liveRealmObject.metadata.getOrThrow(strings[2])
            val realmPointer = liveRealmObject.objectPointer
            val columnKey = propertyInfo.key
            if (x_2.h(realmPointer, columnKey).i() == ValueType.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                ManagedObjectFactory.linkToObject(
                    io.realm.kotlin.internal.interop.y_2.a(x_2.h(realmPointer, columnKey)),
                    y_2.a(RealmPlayback::class.java),
                    liveRealmObject.owner,
                    liveRealmObject.mediator
                ) as RealmPlayback
            }
        }
    }

    fun isEnabled(): Boolean {
        val liveRealmObject = realmReference
        return if (liveRealmObject == null) {
            enabled
        } else {
            val columnKey = liveRealmObject.metadata.getOrThrow(strings[4]).key
            val realmPointer = liveRealmObject.objectPointer
            val allocated = ValueAccess.newValue(realmPointer, strings[5])
            val pointerValue = (realmPointer as LongPointerWrapper<*>).ptr
            // reading this field makes sure the native bindings class is initialised
            o0_2.a
            val isNull = if (ValueAccess.fetchType(allocated, pointerValue, columnKey, allocated) ==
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
                throw androidx.fragment.app.x_2(null as Any?)
            }
            val value: Boolean? = if (realmc != null) realmc.k() else missing
            value!!
        }
    }

    fun setFavorite(favorite: RealmFavorite?) {
        val liveRealmObject = realmReference
        if (liveRealmObject == null) {
            this.favorite = favorite
        } else {
            val updatePolicy = UpdatePolicy.ALL
            val cache = LinkedHashMap<Any?, Any?>()
            liveRealmObject.checkValid()
            val columnKey = liveRealmObject.metadata.getOrThrow(strings[3]).key
            if (favorite != null) {
                val realmPointer = liveRealmObject.objectPointer
                val pointerValue = (realmPointer as LongPointerWrapper<*>).ptr
                // reading this field makes sure the native bindings class is initialised
                o0_2.a
                val embedded = realmcJNI.realm_set_embedded(pointerValue, columnKey)
                f_2.g(
                    ManagedObjectFactory.pointerToObject(
                        LongPointerWrapper(embedded),
                        y_2.a(favorite.javaClass),
                        liveRealmObject.owner,
                        liveRealmObject.mediator
                    ),
                    favorite,
                    updatePolicy,
                    cache
                )
            } else {
                val allocator = m_2(0)
                val nullValue = realm_value_t()
                nullValue.m(0)
                f_2.D(liveRealmObject, columnKey, nullValue)
                val allocations = allocator.a
                val cleaned = ArrayList<Unit>(IterableUtils.sizeOrDefault(allocations, 10))
                for (allocated in allocations) {
                    o0_2.a
                    realmcJNI.realm_value_t_cleanup(realm_value_t.b(allocated), allocated)
                    cleaned.add(Unit)
                }
            }
        }
    }

    fun setName(name: String) {
        val liveRealmObject = realmReference
        if (liveRealmObject == null) {
            this.name = name
        } else {
            liveRealmObject.checkValid()
            val columnKey = liveRealmObject.propertyInfoOrThrow(strings[1]).key
            val metadata = liveRealmObject.metadata
            val primaryKeyInfo = metadata.primaryKeyProperty
            val primaryKeyColumnKey = if (primaryKeyInfo != null) s(primaryKeyInfo.key) else null
            if (primaryKeyColumnKey != null && s.a(columnKey, primaryKeyColumnKey)) {
                val primaryKeyPropertyInfo = metadata.getByKey(primaryKeyColumnKey.a)!!
                throw IllegalArgumentException(
                    LiveTvUtils.appendAndBuild(
                        StringBuilder(strings[8]).append(liveRealmObject.className).append('.'),
                        primaryKeyPropertyInfo.name,
                        '\''
                    )
                )
            }
            val builder = io.realm.kotlin.internal.interop.n_2()
            val realmc = builder.k(name)
            val realmPointer = liveRealmObject.objectPointer
            val pointerValue = (realmPointer as LongPointerWrapper<*>).ptr
            // reading this field makes sure the native bindings class is initialised
            o0_2.a
            realmcJNI.realm_set_value(pointerValue, columnKey, realm_value_t.b(realmc), realmc, false)
            builder.g()
        }
    }

    fun setPlayback(playback: RealmPlayback?) {
        val liveRealmObject = realmReference
        if (liveRealmObject == null) {
            this.playback = playback
        } else {
            val updatePolicy = UpdatePolicy.ALL
            val cache = LinkedHashMap<Any?, Any?>()
            liveRealmObject.checkValid()
            val columnKey = liveRealmObject.metadata.getOrThrow(strings[2]).key
            if (playback != null) {
                val realmPointer = liveRealmObject.objectPointer
                val pointerValue = (realmPointer as LongPointerWrapper<*>).ptr
                // reading this field makes sure the native bindings class is initialised
                o0_2.a
                val embedded = realmcJNI.realm_set_embedded(pointerValue, columnKey)
                f_2.g(
                    ManagedObjectFactory.pointerToObject(
                        LongPointerWrapper(embedded),
                        y_2.a(playback.javaClass),
                        liveRealmObject.owner,
                        liveRealmObject.mediator
                    ),
                    playback,
                    updatePolicy,
                    cache
                )
            } else {
                val allocator = m_2(0)
                val nullValue = realm_value_t()
                nullValue.m(0)
                f_2.D(liveRealmObject, columnKey, nullValue)
                val allocations = allocator.a
                val cleaned = ArrayList<Unit>(IterableUtils.sizeOrDefault(allocations, 10))
                for (allocated in allocations) {
                    o0_2.a
                    realmcJNI.realm_value_t_cleanup(realm_value_t.b(allocated), allocated)
                    cleaned.add(Unit)
                }
            }
        }
    }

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
            val primaryKeyColumnKey = if (primaryKeyInfo != null) s(primaryKeyInfo.key) else null
            if (primaryKeyColumnKey != null && s.a(columnKey, primaryKeyColumnKey)) {
                val primaryKeyPropertyInfo = metadata.getByKey(primaryKeyColumnKey.a)!!
                throw IllegalArgumentException(
                    LiveTvUtils.appendAndBuild(
                        StringBuilder(strings[8]).append(liveRealmObject.className).append('.'),
                        primaryKeyPropertyInfo.name,
                        '\''
                    )
                )
            }
            val builder = io.realm.kotlin.internal.interop.n_2()
            val realmPointer = liveRealmObject.objectPointer
            val realmc = when (value) {
                is String -> builder.k(value)
                is ByteArray -> builder.c(value)
                is Long -> builder.h(value)
                else -> builder.b(enabled)
            }
            val pointerValue = (realmPointer as LongPointerWrapper<*>).ptr
            // reading this field makes sure the native bindings class is initialised
            o0_2.a
            realmcJNI.realm_set_value(pointerValue, columnKey, realm_value_t.b(realmc), realmc, false)
            builder.g()
        }
    }

    final override fun setRealmReference(realmObjectReference: RealmObjectReference<RealmChannelUserData>?) {
        this.realmReference = realmObjectReference
    }

    final override fun getRealmReference(): RealmObjectReference<RealmChannelUserData>? {
        return realmReference
    }
}
