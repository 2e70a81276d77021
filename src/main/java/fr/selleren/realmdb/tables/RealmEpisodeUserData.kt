@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import access.RealmQueries
import com.bumptech.glide.f_2
import app.util.CommonUtils
import factory.ManagedObjectFactory
import guard.strings.runtime.codec.support.tools.StringDecoder
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.a_2
import io.realm.kotlin.internal.interop.m_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import io.realm.kotlin.internal.interop.x_2
import io.realm.kotlin.internal.interop.y_2
import kind.CacheMode
import model.ManagedAccessor
import model.RealmObjectCompanion
import model.RealmObjectReference
import policy.UpdatePolicy
import properties.PropertyBuilder
import schema.SchemaDefinition
import text.StringBuilders
import types.RealmObjectInterface
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

open class RealmEpisodeUserData() : RealmObjectInterface, ManagedAccessor {
    @JvmField
    var episodeKey: String = ""
    @JvmField
    var userKey: String = ""
    @JvmField
    var playback: RealmPlayback? = null
    @JvmField
    var realmReference: RealmObjectReference? = null

    constructor(episodeKey: String, userKey: String, playback: RealmPlayback?) : this() {
        _episodeKey = episodeKey
        _userKey = userKey
        _playback = playback
    }

    var _episodeKey: String?
        get() {
            val r = realmReference
            return if (r == null) {
                episodeKey
            } else {
                val column = r.metadata.property(strings[1]).key
                val ptr = r.objectPointer
                RealmQueries.getValue(ptr, strings[4])
                    .let { value ->
                        when (RealmQueries.readValueType(value, (ptr as LongPointerWrapper<*>).ptr, column, value)) {
                            ValueType.RLM_TYPE_NULL.nativeValue -> null
                            else -> value
                        }
                    }?.h()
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
            r.checkValid()
            val column = r.propertyInfoOrThrow(strings[1]).key
            val classInfo = r.metadata
            val pk = classInfo.primaryKeyProperty
            val key = pk?.let {
                s(it.key)
            }
            if (key != null && s.a(column, key)) {
                val col = classInfo.propertyByKey(key.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(strings[7]).append(r.className).append('.'),
                        col.name,
                        '\''
                    )
                )
            } else {
                val allocator = n_2()
                val mm0 = allocator.k(value)
                val ptr = r.objectPointer
                realmcJNI.realm_set_value((ptr as LongPointerWrapper<*>).ptr, column, realm_value_t.b(mm0), mm0, false)
                allocator.g()
            }
        }
    var _userKey: String?
        get() {
            val r = realmReference
            return if (r == null) {
                userKey
            } else {
                val column = r.metadata.property(strings[2]).key
                val ptr = r.objectPointer
                RealmQueries.getValue(ptr, strings[4])
                    .let { value ->
                        when (RealmQueries.readValueType(value, (ptr as LongPointerWrapper<*>).ptr, column, value)) {
                            ValueType.RLM_TYPE_NULL.nativeValue -> null
                            else -> value
                        }
                    }?.h()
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
            val column = r.propertyInfoOrThrow(strings[2]).key
            val classInfo = r.metadata
            val pk = classInfo.primaryKeyProperty
            val key = pk?.let {
                s(it.key)
            }
            if (key != null && s.a(column, key)) {
                val col = classInfo.propertyByKey(key.a)!!
                throw IllegalArgumentException(
                    StringBuilders.appendAndBuild(
                        StringBuilder(strings[7]).append(r.className).append('.'),
                        col.name,
                        '\''
                    )
                )
            } else {
                val allocator = n_2()
                val mm0 = allocator.k(value)
                val ptr = r.objectPointer
                realmcJNI.realm_set_value((ptr as LongPointerWrapper<*>).ptr, column, realm_value_t.b(mm0), mm0, false)
                allocator.g()
            }
        }
    var _playback: RealmPlayback?
        get() {
            val r = realmReference
            return if (r == null) {
                playback
            } else {
                r.checkValid()
                val property = r.metadata.property(strings[3])
                val ptr = r.objectPointer
                val propKey = property.key
                when (x_2.h(ptr, propKey).i()) {
                    ValueType.RLM_TYPE_NULL.nativeValue -> null
                    else -> {
                        val cInfo = y_2.a(
                            x_2.h(ptr, propKey)
                        )
                        ManagedObjectFactory.fromLink(
                            cInfo,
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
                val updatePolicy = UpdatePolicy.ALL
                val cache = mutableMapOf<Any, Any>()
                r.checkValid()
                val column = r.metadata.property(strings[3]).key
                if (value != null) {
                    val ptr = r.objectPointer
                    val embedded = realmcJNI.realm_set_embedded((ptr as LongPointerWrapper<*>).ptr, column)
                    ManagedObjectFactory.fromPointer(LongPointerWrapper(embedded), value::class, r.mediator, r.owner).also {
                        f_2.g(it, value, updatePolicy, cache)
                    }
                } else {
                    val sc = m_2(0)
                    val nullValue = realm_value_t().apply {
                        m(0)
                    }
                    f_2.D(r, column, nullValue).also {
                        sc.a.map {
                            realmcJNI.realm_value_t_cleanup(realm_value_t.b(it), it)
                        }
                    }
                }
            }
        }

    final override fun toString(): String =
        CommonUtils.buildFive(
            strings[8],
            _episodeKey,
            strings[9],
            _userKey,
            strings[10],
        ).append(_playback).append(strings[11]).toString()

    final override fun setRealmObject(reference: RealmObjectReference?) {
        realmReference = reference
    }

    final override fun getRealmObject(): RealmObjectReference? =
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

        @JvmField
        val fields: Map<String, KProperty1<RealmEpisodeUserData, *>> = mapOf(
            strings[1] to RealmEpisodeUserData::_episodeKey,
            strings[2] to RealmEpisodeUserData::_userKey,
            strings[3] to RealmEpisodeUserData::_playback,
        )

        @JvmField
        val primaryKeyProperty: KMutableProperty1<RealmEpisodeUserData, String?> = RealmEpisodeUserData::_episodeKey

        @JvmField
        val classKind: CacheMode = CacheMode.STANDARD

        override fun classRef(): KClass<RealmEpisodeUserData> =
            realmClass

        override fun className(): String =
            realmClassName

        override fun converters(): Map<String, KProperty1<RealmEpisodeUserData, *>> =
            fields

        override fun createInstance(): Any =
            RealmEpisodeUserData()

        override fun objectFactory(): KMutableProperty1<RealmEpisodeUserData, String?> =
            primaryKeyProperty

        override fun schema(): SchemaDefinition =
            SchemaDefinition(
                a_2(companionStrings[0], companionStrings[1], 3L, 0L, y_2.c(), 0),
                arrayOf<r_2>(
                    PropertyBuilder.create(companionStrings[1], PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, true, false),
                    PropertyBuilder.create(companionStrings[2], PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, true),
                    PropertyBuilder.create(companionStrings[3], PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, RealmPlayback::class, true, false, false),
                ).toList()
            )

        override fun cacheMode(): CacheMode =
            classKind
    }
}
