/*
 * Maps a series record between a plain Kotlin object and a row of a native Realm table. Each
 * persisted accessor checks objectReference. While it is null, the object is unmanaged and the
 * backing field is used. Once setObjectReference attaches a reference, getters read the column
 * through the companion's readValue, and the seriesKey setter writes through realmcJNI. The
 * companion decodes the class and column names once at class load, publishes them as the table
 * name and property map, and builds the schema from the same encoded entries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import app.realm.accessors.DescriptionProperty
import app.realm.accessors.LastModificationDateProperty2
import app.realm.accessors.RealmSeriesIdProperty
import app.realm.accessors.SeriesBackdropProperty
import app.realm.accessors.SeriesCasting
import app.realm.accessors.SeriesCategoryIdProperty
import app.realm.accessors.SeriesCoverProperty
import app.realm.accessors.SeriesDirectorProperty
import app.realm.accessors.SeriesEpisodeDurationAccessor
import app.realm.accessors.SeriesGenreProperty
import app.realm.accessors.SeriesIdProperty
import app.realm.accessors.SeriesNameProperty
import app.realm.accessors.SeriesRatingAccessor
import app.realm.accessors.SeriesReleaseDateProperty
import app.realm.accessors.SeriesTmdbIdProperty
import app.realm.accessors.SeriesTrailerProperty
import config.CacheMode
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.a_2
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import io.realm.kotlin.internal.interop.y_2
import kotlin.reflect.KClass
import model.RealmObjectInterface
import objects.ManagedAccessor
import objects.RealmObjectCompanion
import objects.RealmObjectReference
import properties.PropertyBuilder
import reflection.ObjectFactory
import schema.SchemaDefinition
import strings.protection.runtime.codec.support.decoding.StringDecoder
import text.StringBuilderUtils
import values.RealmValues

/**
 * Instances start unmanaged, and accessors switch to native storage when objectReference is set.
 * Setting it back to null returns them to the backing fields, which keep whatever they held before
 * attachment, since managed writes never touch them.
 */
open class RealmSeries : RealmObjectInterface, ManagedAccessor {
    /**
     * Null means unmanaged. Every custom accessor below uses this as the switch between field
     * storage and native storage.
     */
    private var objectReference: RealmObjectReference? = null

    final override fun setObjectReference(objectReference: RealmObjectReference?) {
        this.objectReference = objectReference
    }

    final override fun getObjectReference(): RealmObjectReference? = objectReference

    /**
     * The managed read uses !! because schema() declares this column non-nullable, so a NULL read
     * would throw NullPointerException rather than yield 0. f() extracts the Long from the filled
     * value.
     */
    var seriesKey: Long = 0L
        get() {
            val objectRef = objectReference ?: return field
            return readValue(objectRef, decodedStrings[1])!!.f()
        }
        set(value) {
            val objectRef = objectReference
            // Unmanaged write: only the backing field changes, with no validity or primary-key
            // check.
            if (objectRef == null) {
                field = value
            } else {
                val boxedValue: Any = value
                objectRef.checkValid()
                // The column key comes from decodedStrings[1], the same name the getter reads.
                val key = objectRef.propertyOrThrow(decodedStrings[1]).key
                val metadata = objectRef.metadata
                val primaryKeyProperty = metadata.primaryKeyProperty
                // primaryKey is null when the class metadata has no primary key. In that case the
                // comparison below is skipped and the write proceeds.
                val primaryKey = if (primaryKeyProperty != null) s(primaryKeyProperty.key) else null
                // the primary key column of a managed object cannot be written
                if (primaryKey != null && s.a(key, primaryKey)) {
                    // The primary key is resolved back to its property only to put its name into
                    // the exception message. The !! assumes the metadata can find it.
                    val property = metadata.propertyByKey(primaryKey.a)!!
                    // The message is decodedStrings[18], then the class name, a dot, the property
                    // name and a closing single quote. The exception is thrown before any
                    // allocator or native call is made.
                    throw IllegalArgumentException(
                        StringBuilderUtils.appendAndBuild(
                            StringBuilder(decodedStrings[18]).append(objectRef.className).append('.'),
                            property.name,
                            '\''
                        )
                    )
                }
                val allocator = n_2()
                val objectPointer = objectRef.objectPointer
                // value is a Long, so boxedValue is a boxed Long and the else branch builds the
                // transport with allocator.h(value). The String and ByteArray branches only match
                // other value types.
                val transport = when (boxedValue) {
                    is String -> allocator.k(boxedValue)
                    is ByteArray -> allocator.c(boxedValue)
                    else -> allocator.h(value)
                }
                // The cast requires objectPointer to be a LongPointerWrapper; any other pointer
                // type throws ClassCastException here.
                val pointer = (objectPointer as LongPointerWrapper).ptr
                // loads the interop class before the native call
                o0_2.a
                // transport is passed both as its native handle, obtained through realm_value_t.b,
                // and as the object itself.
                realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
                // g() runs only after realm_set_value returns, so the allocator stays in use for
                // the whole native write.
                allocator.g()
            }
        }

    /**
     * Nullable string column: readValue returns null for a NULL column, and h() extracts the
     * String otherwise.
     */
    var title: String? = null
        get() {
            val objectRef = objectReference ?: return field
            return readValue(objectRef, decodedStrings[2])?.h()
        }

    /**
     * Non-nullable like seriesKey, so the managed read uses !!. schema() marks this column not
     * nullable and indexed.
     */
    var createdAt: Long = 0L
        get() {
            val objectRef = objectReference ?: return field
            return readValue(objectRef, decodedStrings[3])!!.f()
        }

    /**
     * Also non-nullable in schema(), hence the !! on the managed read.
     */
    var updatedAt: Long = 0L
        get() {
            val objectRef = objectReference ?: return field
            return readValue(objectRef, decodedStrings[4])!!.f()
        }

    var slug: String? = null
        get() {
            val objectRef = objectReference ?: return field
            return readValue(objectRef, decodedStrings[5])?.h()
        }

    var description: String? = null
        get() {
            val objectRef = objectReference ?: return field
            return readValue(objectRef, decodedStrings[6])?.h()
        }

    /**
     * This is the only double column, read with d(). A NULL column gives null rather than 0.0.
     */
    var rating: Double? = null
        get() {
            val objectRef = objectReference ?: return field
            return readValue(objectRef, decodedStrings[7])?.d()
        }

    var author: String? = null
        get() {
            val objectRef = objectReference ?: return field
            return readValue(objectRef, decodedStrings[8])?.h()
        }

    /**
     * Nullable int column: a managed NULL gives null, and an unmanaged read returns the field,
     * which starts as null.
     */
    var episodeCount: Long? = null
        get() {
            val objectRef = objectReference ?: return field
            return readValue(objectRef, decodedStrings[9])?.f()
        }

    var genre: String? = null
        get() {
            val objectRef = objectReference ?: return field
            return readValue(objectRef, decodedStrings[10])?.h()
        }

    /**
     * status, network, imageUrl and totalSeasons have no custom accessors. They read and write
     * only their backing fields, whether or not objectReference is set.
     */
    var status: Long? = null

    var network: String? = null

    var imageUrl: String? = null

    var totalSeasons: String? = null

    /**
     * Reads decodedStrings[15], the last column name in propertyMap.
     */
    var lastEpisodeNumber: Long? = null
        get() {
            val objectRef = objectReference ?: return field
            return readValue(objectRef, decodedStrings[15])?.f()
        }

    /**
     * The companion supplies the runtime with names, property accessors, a factory and the schema.
     * Its properties initialize top to bottom, so decodedStrings must come before tableName and
     * propertyMap, which index it.
     */
    companion object :
        RealmObjectCompanion {

        // decoded once; the indexes are used throughout the class
        private val decodedStrings: Array<String> = run {
            // Index 0 is the table name, and 1 to 15 are the column names keyed in propertyMap.
            // Index 16 is passed to RealmValues.newValue, and 18 is the prefix of the primary-key
            // error.
            val encoded = arrayOf(
                "HAX-e5813623179d38c44a65ab9a1105e1f7", "HAX-38dc85fd756a6aebabc21917ab2a3c85",
                "HAX-5f958d8cdb78474451eda6e028919dcf", "HAX-335097c758b46a42d3da22b27d435c6b",
                "HAX-058a087a80c3a1bfe9c5e261a7a4dfa661d112e55f70f55184b23b2b30fd059d",
                "HAX-b08dc634b094b535e681df0f0d91bb0b", "HAX-7a3e57b4b566b08042126559d9f3b788",
                "HAX-498f701750e331a433a5ff8a3caec86b", "HAX-fdc5378f019fa4fd66ac65f9baef4469",
                "HAX-b9b76bc28c9f562fc64a344020415fc1", "HAX-8fb66d1c2aee1c968944cd2a31180e0d",
                "HAX-f1ac1c122af241100d1c346ca77fc3f67cf41b734b71cc317c3a369c286f74df",
                "HAX-ac0e024ba16c1b69191496d89a8ab947", "HAX-aa5a65468f0885191009ca4ab62fa3c1",
                "HAX-8e94f0d4cb8067621b52337bd4fe06a7", "HAX-be522e9ee626f3b374a40f682c6edc9b",
                "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e", "HAX-806c616dd66d2a29b184e7c2c69a9d81",
                "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"
            )
            // Each of the 19 slots is assigned exactly once below, so the order of the decode
            // calls has no effect and no slot keeps the empty placeholder.
            val decoded = Array(19) { "" }
            decoded[4] = StringDecoder.decode(encoded[4])
            decoded[18] = StringDecoder.decode(encoded[18])
            decoded[13] = StringDecoder.decode(encoded[13])
            decoded[11] = StringDecoder.decode(encoded[11])
            decoded[5] = StringDecoder.decode(encoded[5])
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded[7] = StringDecoder.decode(encoded[7])
            decoded[10] = StringDecoder.decode(encoded[10])
            decoded[3] = StringDecoder.decode(encoded[3])
            decoded[8] = StringDecoder.decode(encoded[8])
            decoded[16] = StringDecoder.decode(encoded[16])
            decoded[17] = StringDecoder.decode(encoded[17])
            decoded[14] = StringDecoder.decode(encoded[14])
            decoded[9] = StringDecoder.decode(encoded[9])
            decoded[15] = StringDecoder.decode(encoded[15])
            decoded[12] = StringDecoder.decode(encoded[12])
            decoded[6] = StringDecoder.decode(encoded[6])
            decoded[0] = StringDecoder.decode(encoded[0])
            decoded[2] = StringDecoder.decode(encoded[2])
            decoded
        }

        // names used by the schema definition
        private val decodedNames: Array<String> = run {
            // These sixteen entries repeat the first sixteen of decodedStrings. schema() uses
            // index 0 as the class name and indexes 1 to 15 as property names, with index 1 also
            // serving as the primary key name.
            val encoded = arrayOf(
                "HAX-e5813623179d38c44a65ab9a1105e1f7", "HAX-38dc85fd756a6aebabc21917ab2a3c85",
                "HAX-5f958d8cdb78474451eda6e028919dcf", "HAX-335097c758b46a42d3da22b27d435c6b",
                "HAX-058a087a80c3a1bfe9c5e261a7a4dfa661d112e55f70f55184b23b2b30fd059d",
                "HAX-b08dc634b094b535e681df0f0d91bb0b", "HAX-7a3e57b4b566b08042126559d9f3b788",
                "HAX-498f701750e331a433a5ff8a3caec86b", "HAX-fdc5378f019fa4fd66ac65f9baef4469",
                "HAX-b9b76bc28c9f562fc64a344020415fc1", "HAX-8fb66d1c2aee1c968944cd2a31180e0d",
                "HAX-f1ac1c122af241100d1c346ca77fc3f67cf41b734b71cc317c3a369c286f74df",
                "HAX-ac0e024ba16c1b69191496d89a8ab947", "HAX-aa5a65468f0885191009ca4ab62fa3c1",
                "HAX-8e94f0d4cb8067621b52337bd4fe06a7", "HAX-be522e9ee626f3b374a40f682c6edc9b"
            )
            // All 16 slots are assigned once below, in no particular order.
            val decoded = Array(16) { "" }
            decoded[4] = StringDecoder.decode(encoded[4])
            decoded[13] = StringDecoder.decode(encoded[13])
            decoded[6] = StringDecoder.decode(encoded[6])
            decoded[2] = StringDecoder.decode(encoded[2])
            decoded[15] = StringDecoder.decode(encoded[15])
            decoded[11] = StringDecoder.decode(encoded[11])
            decoded[9] = StringDecoder.decode(encoded[9])
            decoded[7] = StringDecoder.decode(encoded[7])
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded[0] = StringDecoder.decode(encoded[0])
            decoded[14] = StringDecoder.decode(encoded[14])
            decoded[5] = StringDecoder.decode(encoded[5])
            decoded[8] = StringDecoder.decode(encoded[8])
            decoded[12] = StringDecoder.decode(encoded[12])
            decoded[10] = StringDecoder.decode(encoded[10])
            decoded[3] = StringDecoder.decode(encoded[3])
            decoded
        }

        @JvmField
        val kClass: KClass<RealmSeries> = RealmSeries::class

        @JvmField
        val tableName: String = decodedStrings[0]

        /**
         * Fifteen entries, keyed by decodedStrings[1] to [15], each mapping a column name to its
         * accessor object.
         */
        @JvmField
        val propertyMap: Map<String, Any> = mapOf(
            decodedStrings[1] to SeriesIdProperty,
            decodedStrings[2] to SeriesNameProperty,
            decodedStrings[3] to SeriesCategoryIdProperty,
            decodedStrings[4] to LastModificationDateProperty2,
            decodedStrings[5] to SeriesCoverProperty,
            decodedStrings[6] to SeriesBackdropProperty,
            decodedStrings[7] to SeriesRatingAccessor,
            decodedStrings[8] to DescriptionProperty,
            decodedStrings[9] to SeriesReleaseDateProperty,
            decodedStrings[10] to SeriesTrailerProperty,
            decodedStrings[11] to SeriesEpisodeDurationAccessor,
            decodedStrings[12] to SeriesCasting,
            decodedStrings[13] to SeriesGenreProperty,
            decodedStrings[14] to SeriesDirectorProperty,
            decodedStrings[15] to SeriesTmdbIdProperty
        )

        /**
         * Returned by primaryKey() as the class's ObjectFactory.
         */
        @JvmField
        val classInfo: RealmSeriesIdProperty = RealmSeriesIdProperty

        /**
         * Returned by classKind().
         */
        @JvmField
        val updatePolicy: CacheMode = CacheMode.STANDARD

        /**
         * Shared by every managed getter. It resolves the column key from metadata, allocates a
         * value slot with RealmValues.newValue, fills the slot from native memory through
         * RealmValues.readInto, and returns the slot, or null when the column is NULL. Callers
         * then apply the typed extractor.
         */
        private fun readValue(objectRef: RealmObjectReference, name: String): realm_value_t? {
            // getOrThrow makes a name missing from the metadata throw instead of reading a
            // default.
            val key = objectRef.metadata.getOrThrow(name).key
            val objectPointer = objectRef.objectPointer
            val value = RealmValues.newValue(objectPointer, decodedStrings[16])
            val pointer = (objectPointer as LongPointerWrapper).ptr
            // loads the interop class before the native call
            o0_2.a
            // a NULL value type means the column holds no value
            val isNull = RealmValues.readInto(value, pointer, key, value) == n0_2.RLM_TYPE_NULL.nativeValue
            return when (isNull) {
                true -> null
                false -> value
            }
        }

        override fun className(): String = tableName
        /**
         * The new instance has no objectReference, so it stays unmanaged until setObjectReference
         * is called.
         */
        override fun newInstance(): Any = RealmSeries()
        override fun objectClass(): KClass<RealmSeries> = kClass
        override fun primaryKey(): ObjectFactory = classInfo
        override fun fields(): Map<String, Any> = propertyMap
        override fun classKind(): CacheMode = updatePolicy

        /**
         * Builds the class description from decodedNames: name 0 is the class, and name 1 is both
         * the primary key passed to a_2 and the first property.
         */
        override fun schema(): SchemaDefinition {
            val className = decodedNames[0]
            val primaryKeyName = decodedNames[1]
            val classKey = y_2.c()
            val classInfo = a_2(className, primaryKeyName, 15L, 0L, classKey, 0)
            val intType = PropertyType.RLM_PROPERTY_TYPE_INT
            val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
            val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
            // arguments: name, type, collection type, null, nullable, primary key, indexed
            val propertyList = listOf(
                PropertyBuilder.createProperty(decodedNames[1], intType, noCollection, null, false, true, false),
                PropertyBuilder.createProperty(decodedNames[2], stringType, noCollection, null, true, false, false),
                PropertyBuilder.createProperty(decodedNames[3], intType, noCollection, null, false, false, true),
                PropertyBuilder.createProperty(decodedNames[4], intType, noCollection, null, false, false, false),
                PropertyBuilder.createProperty(decodedNames[5], stringType, noCollection, null, true, false, false),
                PropertyBuilder.createProperty(decodedNames[6], stringType, noCollection, null, true, false, false),
                PropertyBuilder.createProperty(
                    decodedNames[7], PropertyType.RLM_PROPERTY_TYPE_DOUBLE, noCollection, null, true, false, false
                ),
                PropertyBuilder.createProperty(decodedNames[8], stringType, noCollection, null, true, false, false),
                PropertyBuilder.createProperty(decodedNames[9], intType, noCollection, null, true, false, false),
                PropertyBuilder.createProperty(decodedNames[10], stringType, noCollection, null, true, false, false),
                PropertyBuilder.createProperty(decodedNames[11], intType, noCollection, null, true, false, false),
                PropertyBuilder.createProperty(decodedNames[12], stringType, noCollection, null, true, false, false),
                PropertyBuilder.createProperty(decodedNames[13], stringType, noCollection, null, true, false, false),
                PropertyBuilder.createProperty(decodedNames[14], stringType, noCollection, null, true, false, false),
                PropertyBuilder.createProperty(decodedNames[15], intType, noCollection, null, true, false, false)
            )
            // propertyList follows names 1 to 15, the same order as propertyMap.
            return SchemaDefinition(classInfo, propertyList)
        }
    }
}
