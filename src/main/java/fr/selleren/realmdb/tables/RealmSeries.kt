// LongPointerWrapper.ptr is internal to the interop module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import guard.text.runtime.codec.support.core.StringDecoder
import ie.a2_2
import ie.w1_2
import ie.z1_2
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.a_2
import io.realm.kotlin.internal.interop.j0_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import io.realm.kotlin.internal.interop.y_2
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import oe.d_2
import queries.RealmQueries
import app.tv.toast.PropertyBuilder
import ve.c_2
import we.j_2

class RealmSeries() : j_2, z1_2 {

    constructor(
        uid: String,
        count: Long?,
        title: String,
        author: String?,
        episodeCount: Long,
        description: String?,
        imageUrl: String?,
        rating: Double?,
        genre: String?,
        watchedAt: Long?,
        status: String?,
        updatedAt: Long?,
        notes: String
    ) : this() {
        this.uid = uid
        this.count = count
        this.title = title
        this.author = author
        this.episodeCount = episodeCount
        this.description = description
        this.imageUrl = imageUrl
        this.rating = rating
        this.genre = genre
        this.watchedAt = watchedAt
        this.status = status
        this.updatedAt = updatedAt
        this.notes = notes
    }

    @JvmField
    var accessor: a2_2? = null

    override fun s(reference: a2_2?) {
        this.accessor = reference
    }

    override fun v(): a2_2? {
        return accessor
    }

    companion object : w1_2 {

        private val names = arrayOf(
            StringDecoder.decode("HAX-e5813623179d38c44a65ab9a1105e1f7"),
            StringDecoder.decode("HAX-ea92e7fb37174653c6db22e3a4769c07"),
            StringDecoder.decode("HAX-be522e9ee626f3b374a40f682c6edc9b"),
            StringDecoder.decode("HAX-c7ddd38a39e8fadbda00bd0fc38934641f831daa98781f7f403da6b177983c7b"),
            StringDecoder.decode("HAX-5f958d8cdb78474451eda6e028919dcf"),
            StringDecoder.decode("HAX-058a087a80c3a1bfe9c5e261a7a4dfa661d112e55f70f55184b23b2b30fd059d"),
            StringDecoder.decode("HAX-b08dc634b094b535e681df0f0d91bb0b"),
            StringDecoder.decode("HAX-7a3e57b4b566b08042126559d9f3b788"),
            StringDecoder.decode("HAX-498f701750e331a433a5ff8a3caec86b"),
            StringDecoder.decode("HAX-fdc5378f019fa4fd66ac65f9baef4469"),
            StringDecoder.decode("HAX-b9b76bc28c9f562fc64a344020415fc1"),
            StringDecoder.decode("HAX-8fb66d1c2aee1c968944cd2a31180e0d"),
            StringDecoder.decode("HAX-f1ac1c122af241100d1c346ca77fc3f67cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("HAX-0bd384793ab90e4e8ad64a172f26fa9f"),
            StringDecoder.decode("HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e"),
            StringDecoder.decode("HAX-806c616dd66d2a29b184e7c2c69a9d81"),
            StringDecoder.decode("HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"),
            StringDecoder.decode("HAX-c08e7d9deff14d32cae3869fedbb854f")
        )

        private val companionNames = arrayOf(
            StringDecoder.decode("HAX-e5813623179d38c44a65ab9a1105e1f7"),
            StringDecoder.decode("HAX-ea92e7fb37174653c6db22e3a4769c07"),
            StringDecoder.decode("HAX-be522e9ee626f3b374a40f682c6edc9b"),
            StringDecoder.decode("HAX-c7ddd38a39e8fadbda00bd0fc38934641f831daa98781f7f403da6b177983c7b"),
            StringDecoder.decode("HAX-5f958d8cdb78474451eda6e028919dcf"),
            StringDecoder.decode("HAX-058a087a80c3a1bfe9c5e261a7a4dfa661d112e55f70f55184b23b2b30fd059d"),
            StringDecoder.decode("HAX-b08dc634b094b535e681df0f0d91bb0b"),
            StringDecoder.decode("HAX-7a3e57b4b566b08042126559d9f3b788"),
            StringDecoder.decode("HAX-498f701750e331a433a5ff8a3caec86b"),
            StringDecoder.decode("HAX-fdc5378f019fa4fd66ac65f9baef4469"),
            StringDecoder.decode("HAX-b9b76bc28c9f562fc64a344020415fc1"),
            StringDecoder.decode("HAX-8fb66d1c2aee1c968944cd2a31180e0d"),
            StringDecoder.decode("HAX-f1ac1c122af241100d1c346ca77fc3f67cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("HAX-0bd384793ab90e4e8ad64a172f26fa9f")
        )

        @JvmField
        val kClass: KClass<*> = RealmSeries::class

        @JvmField
        val className: String = names[0]

        @JvmField
        val propertyMap: Map<String, KMutableProperty1<RealmSeries, *>> = mapOf(
            names[1] to RealmSeries::uid,
            names[2] to RealmSeries::count,
            names[3] to RealmSeries::title,
            names[4] to RealmSeries::author,
            names[5] to RealmSeries::episodeCount,
            names[6] to RealmSeries::description,
            names[7] to RealmSeries::imageUrl,
            names[8] to RealmSeries::rating,
            names[9] to RealmSeries::genre,
            names[10] to RealmSeries::watchedAt,
            names[11] to RealmSeries::status,
            names[12] to RealmSeries::updatedAt,
            names[13] to RealmSeries::notes
        )

        @JvmField
        val primaryKeyProperty: KMutableProperty1<RealmSeries, String> = RealmSeries::uid

        @JvmField
        val classKind: c_2 = c_2.STANDARD

        override fun g(): d_2 {
            val classKey = y_2.c()
            val classInfo = a_2(companionNames[0], companionNames[1], 13L, 0L, classKey, 0)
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
                    true,
                    false,
                    true
                ),
                PropertyBuilder.create(
                    companionNames[3],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    true
                ),
                PropertyBuilder.create(
                    companionNames[4],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[5],
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[6],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[7],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[8],
                    PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[9],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[10],
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[11],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[12],
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[13],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false
                )
            )
            return d_2(classInfo, properties)
        }

        override fun a(): String = className
        override fun b(): Any = RealmSeries()
        override fun c(): KClass<*> = kClass
        override fun d(): KMutableProperty1<*, *> = primaryKeyProperty
        override fun e(): Map<String, KMutableProperty1<RealmSeries, *>> = propertyMap
        override fun f(): c_2 = classKind
    }

    var uid: String = ""
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.g
            val propertyInfo = classInfo.b(names[1])
            val propertyKey = propertyInfo.c
            val pointer = accessor.e
            val value = RealmQueries.findValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.loadValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            return if (isNull) throw NullPointerException() else value.h()
        }
        set(uid) {
            val accessor = accessor ?: run {
                field = uid
                return
            }
            accessor.a()
            val propertyKey = accessor.b(names[1]).c
            val classInfo = accessor.g
            val primaryKeyInfo = classInfo.f
            val primaryKey = if (primaryKeyInfo != null) io.realm.kotlin.internal.interop.s(primaryKeyInfo.c) else null
            // the primary key of a managed object cannot be changed
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val propertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException("${names[16]}${accessor.a}.${propertyInfo.b}'")
            }
            val rv = n_2()
            val rv2 = rv.k(uid)
            val pointer = accessor.e
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, propertyKey, realm_value_t.b(rv2), rv2, false)
            rv.g()
        }

    var count: Long? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.g
            val propertyInfo = classInfo.b(names[2])
            val propertyKey = propertyInfo.c
            val pointer = accessor.e
            val value = RealmQueries.findValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.loadValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            return if (isNull) null else value.f()
        }
        set(count) {
            val accessor = accessor ?: run {
                field = count
                return
            }
            accessor.a()
            val propertyKey = accessor.b(names[2]).c
            val classInfo = accessor.g
            val primaryKeyInfo = classInfo.f
            val primaryKey = if (primaryKeyInfo != null) io.realm.kotlin.internal.interop.s(primaryKeyInfo.c) else null
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val propertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException("${names[16]}${accessor.a}.${propertyInfo.b}'")
            }
            val rv = n_2()
            val pointer = accessor.e
            // the transport is chosen by the runtime type of the value
            val boxed: Any? = count
            val rv2 = when (boxed) {
                null -> rv.i()
                is String -> rv.k(boxed)
                is ByteArray -> rv.c(boxed)
                else -> rv.h(count)
            }
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, propertyKey, realm_value_t.b(rv2), rv2, false)
            rv.g()
        }

    var title: String = ""
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.g
            val propertyInfo = classInfo.b(names[3])
            val propertyKey = propertyInfo.c
            val pointer = accessor.e
            val value = RealmQueries.findValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.loadValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            return if (isNull) throw NullPointerException() else value.h()
        }
        set(title) {
            val accessor = accessor ?: run {
                field = title
                return
            }
            accessor.a()
            val propertyKey = accessor.b(names[3]).c
            val classInfo = accessor.g
            val primaryKeyInfo = classInfo.f
            val primaryKey = if (primaryKeyInfo != null) io.realm.kotlin.internal.interop.s(primaryKeyInfo.c) else null
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val propertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException("${names[16]}${accessor.a}.${propertyInfo.b}'")
            }
            val rv = n_2()
            val rv2 = rv.k(title)
            val pointer = accessor.e
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, propertyKey, realm_value_t.b(rv2), rv2, false)
            rv.g()
        }

    var author: String? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.g
            val propertyInfo = classInfo.b(names[4])
            val propertyKey = propertyInfo.c
            val pointer = accessor.e
            val value = RealmQueries.findValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.loadValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            return if (isNull) null else value.h()
        }
        set(author) {
            val accessor = accessor ?: run {
                field = author
                return
            }
            accessor.a()
            val propertyKey = accessor.b(names[4]).c
            val classInfo = accessor.g
            val primaryKeyInfo = classInfo.f
            val primaryKey = if (primaryKeyInfo != null) io.realm.kotlin.internal.interop.s(primaryKeyInfo.c) else null
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val propertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException("${names[16]}${accessor.a}.${propertyInfo.b}'")
            }
            val rv = n_2()
            val pointer = accessor.e
            val rv2 = if (author == null) rv.i() else rv.k(author)
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, propertyKey, realm_value_t.b(rv2), rv2, false)
            rv.g()
        }

    var episodeCount: Long = 0
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.g
            val propertyInfo = classInfo.b(names[5])
            val propertyKey = propertyInfo.c
            val pointer = accessor.e
            val value = RealmQueries.findValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.loadValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            return if (isNull) throw NullPointerException() else value.f()
        }
        set(episodeCount) {
            val accessor = accessor ?: run {
                field = episodeCount
                return
            }
            accessor.a()
            val propertyKey = accessor.b(names[5]).c
            val classInfo = accessor.g
            val primaryKeyInfo = classInfo.f
            val primaryKey = if (primaryKeyInfo != null) io.realm.kotlin.internal.interop.s(primaryKeyInfo.c) else null
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val propertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException("${names[16]}${accessor.a}.${propertyInfo.b}'")
            }
            val rv = n_2()
            val pointer = accessor.e
            val boxed: Any = episodeCount
            val rv2 = when (boxed) {
                is String -> rv.k(boxed)
                is ByteArray -> rv.c(boxed)
                else -> rv.h(episodeCount)
            }
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, propertyKey, realm_value_t.b(rv2), rv2, false)
            rv.g()
        }

    var description: String? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.g
            val propertyInfo = classInfo.b(names[6])
            val propertyKey = propertyInfo.c
            val pointer = accessor.e
            val value = RealmQueries.findValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.loadValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            return if (isNull) null else value.h()
        }
        set(description) {
            val accessor = accessor ?: run {
                field = description
                return
            }
            accessor.a()
            val propertyKey = accessor.b(names[6]).c
            val classInfo = accessor.g
            val primaryKeyInfo = classInfo.f
            val primaryKey = if (primaryKeyInfo != null) io.realm.kotlin.internal.interop.s(primaryKeyInfo.c) else null
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val propertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException("${names[16]}${accessor.a}.${propertyInfo.b}'")
            }
            val rv = n_2()
            val pointer = accessor.e
            val rv2 = if (description == null) rv.i() else rv.k(description)
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, propertyKey, realm_value_t.b(rv2), rv2, false)
            rv.g()
        }

    var imageUrl: String? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.g
            val propertyInfo = classInfo.b(names[7])
            val propertyKey = propertyInfo.c
            val pointer = accessor.e
            val value = RealmQueries.findValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.loadValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            return if (isNull) null else value.h()
        }
        set(imageUrl) {
            val accessor = accessor ?: run {
                field = imageUrl
                return
            }
            accessor.a()
            val propertyKey = accessor.b(names[7]).c
            val classInfo = accessor.g
            val primaryKeyInfo = classInfo.f
            val primaryKey = if (primaryKeyInfo != null) io.realm.kotlin.internal.interop.s(primaryKeyInfo.c) else null
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val propertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException("${names[16]}${accessor.a}.${propertyInfo.b}'")
            }
            val rv = n_2()
            val pointer = accessor.e
            val rv2 = if (imageUrl == null) rv.i() else rv.k(imageUrl)
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, propertyKey, realm_value_t.b(rv2), rv2, false)
            rv.g()
        }

    var rating: Double? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.g
            val propertyInfo = classInfo.b(names[8])
            val propertyKey = propertyInfo.c
            val pointer = accessor.e
            val value = RealmQueries.findValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.loadValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            return if (isNull) null else value.d()
        }
        set(rating) {
            val accessor = accessor ?: run {
                field = rating
                return
            }
            accessor.a()
            val propertyKey = accessor.b(names[8]).c
            val classInfo = accessor.g
            val primaryKeyInfo = classInfo.f
            val primaryKey = if (primaryKeyInfo != null) io.realm.kotlin.internal.interop.s(primaryKeyInfo.c) else null
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val propertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException("${names[16]}${accessor.a}.${propertyInfo.b}'")
            }
            val rv = n_2()
            val pointer = accessor.e
            val boxed: Any? = rating
            val rv2 = when (boxed) {
                null -> rv.i()
                is String -> rv.k(boxed)
                is ByteArray -> rv.c(boxed)
                is Long -> rv.h(boxed)
                is Boolean -> rv.b(boxed)
                is j0_2 -> rv.l(boxed)
                is Float -> rv.f(boxed)
                else -> rv.e(rating)
            }
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, propertyKey, realm_value_t.b(rv2), rv2, false)
            rv.g()
        }

    var genre: String? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.g
            val propertyInfo = classInfo.b(names[9])
            val propertyKey = propertyInfo.c
            val pointer = accessor.e
            val value = RealmQueries.findValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.loadValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            return if (isNull) null else value.h()
        }
        set(genre) {
            val accessor = accessor ?: run {
                field = genre
                return
            }
            accessor.a()
            val propertyKey = accessor.b(names[9]).c
            val classInfo = accessor.g
            val primaryKeyInfo = classInfo.f
            val primaryKey = if (primaryKeyInfo != null) io.realm.kotlin.internal.interop.s(primaryKeyInfo.c) else null
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val propertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException("${names[16]}${accessor.a}.${propertyInfo.b}'")
            }
            val rv = n_2()
            val pointer = accessor.e
            val rv2 = if (genre == null) rv.i() else rv.k(genre)
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, propertyKey, realm_value_t.b(rv2), rv2, false)
            rv.g()
        }

    var watchedAt: Long? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.g
            val propertyInfo = classInfo.b(names[10])
            val propertyKey = propertyInfo.c
            val pointer = accessor.e
            val value = RealmQueries.findValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.loadValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            return if (isNull) null else value.f()
        }
        set(watchedAt) {
            val accessor = accessor ?: run {
                field = watchedAt
                return
            }
            accessor.a()
            val propertyKey = accessor.b(names[10]).c
            val classInfo = accessor.g
            val primaryKeyInfo = classInfo.f
            val primaryKey = if (primaryKeyInfo != null) io.realm.kotlin.internal.interop.s(primaryKeyInfo.c) else null
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val propertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException("${names[16]}${accessor.a}.${propertyInfo.b}'")
            }
            val rv = n_2()
            val pointer = accessor.e
            val boxed: Any? = watchedAt
            val rv2 = when (boxed) {
                null -> rv.i()
                is String -> rv.k(boxed)
                is ByteArray -> rv.c(boxed)
                else -> rv.h(watchedAt)
            }
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, propertyKey, realm_value_t.b(rv2), rv2, false)
            rv.g()
        }

    var status: String? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.g
            val propertyInfo = classInfo.b(names[11])
            val propertyKey = propertyInfo.c
            val pointer = accessor.e
            val value = RealmQueries.findValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.loadValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            return if (isNull) null else value.h()
        }
        set(status) {
            val accessor = accessor ?: run {
                field = status
                return
            }
            accessor.a()
            val propertyKey = accessor.b(names[11]).c
            val classInfo = accessor.g
            val primaryKeyInfo = classInfo.f
            val primaryKey = if (primaryKeyInfo != null) io.realm.kotlin.internal.interop.s(primaryKeyInfo.c) else null
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val propertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException("${names[16]}${accessor.a}.${propertyInfo.b}'")
            }
            val rv = n_2()
            val pointer = accessor.e
            val rv2 = if (status == null) rv.i() else rv.k(status)
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, propertyKey, realm_value_t.b(rv2), rv2, false)
            rv.g()
        }

    var updatedAt: Long? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.g
            val propertyInfo = classInfo.b(names[12])
            val propertyKey = propertyInfo.c
            val pointer = accessor.e
            val value = RealmQueries.findValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.loadValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            return if (isNull) null else value.f()
        }
        set(updatedAt) {
            val accessor = accessor ?: run {
                field = updatedAt
                return
            }
            accessor.a()
            val propertyKey = accessor.b(names[12]).c
            val classInfo = accessor.g
            val primaryKeyInfo = classInfo.f
            val primaryKey = if (primaryKeyInfo != null) io.realm.kotlin.internal.interop.s(primaryKeyInfo.c) else null
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val propertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException("${names[16]}${accessor.a}.${propertyInfo.b}'")
            }
            val rv = n_2()
            val pointer = accessor.e
            val boxed: Any? = updatedAt
            val rv2 = when (boxed) {
                null -> rv.i()
                is String -> rv.k(boxed)
                is ByteArray -> rv.c(boxed)
                else -> rv.h(updatedAt)
            }
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, propertyKey, realm_value_t.b(rv2), rv2, false)
            rv.g()
        }

    var notes: String = ""
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.g
            val propertyInfo = classInfo.b(names[13])
            val propertyKey = propertyInfo.c
            val pointer = accessor.e
            val value = RealmQueries.findValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.loadValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            return if (isNull) throw NullPointerException() else value.h()
        }
        set(notes) {
            val accessor = accessor ?: run {
                field = notes
                return
            }
            accessor.a()
            val propertyKey = accessor.b(names[13]).c
            val classInfo = accessor.g
            val primaryKeyInfo = classInfo.f
            val primaryKey = if (primaryKeyInfo != null) io.realm.kotlin.internal.interop.s(primaryKeyInfo.c) else null
            if (primaryKey != null && s.a(propertyKey, primaryKey)) {
                val propertyInfo = classInfo.a(primaryKey.a)!!
                throw IllegalArgumentException("${names[16]}${accessor.a}.${propertyInfo.b}'")
            }
            val rv = n_2()
            val rv2 = rv.k(notes)
            val pointer = accessor.e
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, propertyKey, realm_value_t.b(rv2), rv2, false)
            rv.g()
        }
}
