// The ptr accessor of LongPointerWrapper is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KProperty1
import io.realm.kotlin.schema.RealmClassKind as CacheMode
import io.realm.kotlin.internal.RealmObjectInternal as ManagedAccessor
import io.realm.kotlin.internal.RealmObjectCompanion
import fr.selleren.realmdb.ObjectReference as RealmObjectReference
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.RealmObjectInterop
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import io.realm.kotlin.internal.schema.RealmClassImpl as SchemaDefinition
import io.realm.kotlin.types.RealmObject as RealmObjectInterface
import protect.strings.runtime.codec.lookup.support.StringDecoder
import kotlin.reflect.KMutableProperty1 as ObjectFactory
import kotlin.reflect.KClass as RealmClassRef
import fr.selleren.realmdb.PropertyBuilder
import fr.selleren.realmdb.StringBuilders
import kotlin.Pair
import fr.selleren.realmdb.RealmQueries

/**
 * Realm model whose accessors work in two modes. While ref is null, every getter and setter uses
 * the plain backing fields below. Once ref is set, each accessor reads or writes the stored object
 * through readValue and writeValue, keyed by a property name taken from encodedStrings.
 */
open class RealmEpisode :
    RealmObjectInterface,
    ManagedAccessor
{
    // Holds the class, field and schema data that Realm asks for per class. Companion properties
    // initialize in textual order, and io_realm_kotlin_className and io_realm_kotlin_fields read
    // encodedStrings while they are being built, so the two arrays must stay declared above them.
    @Suppress("SpellCheckingInspection")
    companion object : RealmObjectCompanion
    {
        // Decoded once when the class is initialized
        private val encodedStrings = arrayOf(
            "HAX-3077701f38297f8acbe21d801196bced",
            "HAX-ea92e7fb37174653c6db22e3a4769c07",
            "HAX-b5bd163a552714da5c0c61324d5e41f538dc85fd756a6aebabc21917ab2a3c85",
            "HAX-058a087a80c3a1bfe9c5e261a7a4dfa661d112e55f70f55184b23b2b30fd059d",
            "HAX-a978a659d7ffa08033a9506b95a8fe93",
            "HAX-043df4f9f0c66750dc38597ae662d4c8",
            "HAX-db3401a1ec862eabb6dc15cd88d4ea1b",
            "HAX-b08dc634b094b535e681df0f0d91bb0b",
            "HAX-03b5d791c5d257fb2966d306cdc54ec9f4d75cb4ec62945b5b72ef42f357ad9e",
            "HAX-c7c84b86c2329f6008a46e78651dc7c87cf41b734b71cc317c3a369c286f74df",
            "HAX-0cb8c2d66cc53f316804b1902ec1d0f2",
            "HAX-498f701750e331a433a5ff8a3caec86b",
            "HAX-633eaeb60b8edf177800d2959e4926bde73115bb7bb043860479e17f94078c4d",
            "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e",
            "HAX-806c616dd66d2a29b184e7c2c69a9d81",
            "HAX-c08e7d9deff14d32cae3869fedbb854f",
            "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"
        ).also { encodedStrings ->
            encodedStrings[13] = StringDecoder.decode(encodedStrings[13])
            // Every index from 0 through 16 is replaced exactly once in this block, so the order
            // of these lines has no effect. An entry added to the array needs its own line here,
            // or it keeps its raw literal and every lookup by that name fails.
            encodedStrings[14] = StringDecoder.decode(encodedStrings[14])
            encodedStrings[1] = StringDecoder.decode(encodedStrings[1])
            encodedStrings[2] = StringDecoder.decode(encodedStrings[2])
            encodedStrings[10] = StringDecoder.decode(encodedStrings[10])
            encodedStrings[7] = StringDecoder.decode(encodedStrings[7])
            encodedStrings[6] = StringDecoder.decode(encodedStrings[6])
            encodedStrings[15] = StringDecoder.decode(encodedStrings[15])
            encodedStrings[3] = StringDecoder.decode(encodedStrings[3])
            encodedStrings[9] = StringDecoder.decode(encodedStrings[9])
            encodedStrings[12] = StringDecoder.decode(encodedStrings[12])
            encodedStrings[8] = StringDecoder.decode(encodedStrings[8])
            encodedStrings[0] = StringDecoder.decode(encodedStrings[0])
            encodedStrings[5] = StringDecoder.decode(encodedStrings[5])
            encodedStrings[4] = StringDecoder.decode(encodedStrings[4])
            encodedStrings[11] = StringDecoder.decode(encodedStrings[11])
            // Index 16 is read only as the prefix of the message thrown by writeValue, and index
            // 13 only as the second argument of RealmQueries.newValue in readValue.
            encodedStrings[16] = StringDecoder.decode(encodedStrings[16])
        }

        // Holds the same literals in the same positions as entries 0 through 12 of encodedStrings.
        // So schemaStrings[i] names the same property that io_realm_kotlin_fields and the
        // accessors use at encodedStrings[i].
        private val schemaStrings = arrayOf(
            "HAX-3077701f38297f8acbe21d801196bced",
            "HAX-ea92e7fb37174653c6db22e3a4769c07",
            "HAX-b5bd163a552714da5c0c61324d5e41f538dc85fd756a6aebabc21917ab2a3c85",
            "HAX-058a087a80c3a1bfe9c5e261a7a4dfa661d112e55f70f55184b23b2b30fd059d",
            "HAX-a978a659d7ffa08033a9506b95a8fe93",
            "HAX-043df4f9f0c66750dc38597ae662d4c8",
            "HAX-db3401a1ec862eabb6dc15cd88d4ea1b",
            "HAX-b08dc634b094b535e681df0f0d91bb0b",
            "HAX-03b5d791c5d257fb2966d306cdc54ec9f4d75cb4ec62945b5b72ef42f357ad9e",
            "HAX-c7c84b86c2329f6008a46e78651dc7c87cf41b734b71cc317c3a369c286f74df",
            "HAX-0cb8c2d66cc53f316804b1902ec1d0f2",
            "HAX-498f701750e331a433a5ff8a3caec86b",
            "HAX-633eaeb60b8edf177800d2959e4926bde73115bb7bb043860479e17f94078c4d"
        ).also {
            // As above, each of the 13 indices is replaced once, and the order of the lines does
            // not matter.
            it[9] = StringDecoder.decode(it[9])
            it[5] = StringDecoder.decode(it[5])
            it[12] = StringDecoder.decode(it[12])
            it[11] = StringDecoder.decode(it[11])
            it[3] = StringDecoder.decode(it[3])
            it[4] = StringDecoder.decode(it[4])
            it[0] = StringDecoder.decode(it[0])
            it[1] = StringDecoder.decode(it[1])
            it[7] = StringDecoder.decode(it[7])
            it[6] = StringDecoder.decode(it[6])
            it[10] = StringDecoder.decode(it[10])
            it[8] = StringDecoder.decode(it[8])
            it[2] = StringDecoder.decode(it[2])
        }

        // Same literal as schemaStrings[0], which io_realm_kotlin_schema passes to ClassInfo as
        // the class name.
        override val io_realm_kotlin_className: String =
            encodedStrings[0]


        override val io_realm_kotlin_class: RealmClassRef<out TypedRealmObject> =
            RealmEpisode::class


        // Maps each stored name to its Kotlin property. Keys 1 through 12 are the same indices
        // that the matching accessors pass to readValue and writeValue; for example, duration is
        // keyed by index 10 and getLastWatched reads index 10. The cast is unchecked and only
        // holds because type arguments are erased at runtime, so every value must be a property of
        // RealmEpisode.
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields =
            mapOf(
                Pair(encodedStrings[1], RealmEpisode::internal_id),
                Pair(encodedStrings[2], RealmEpisode::internal_series_id),
                Pair(encodedStrings[3], RealmEpisode::last_modification_date),
                Pair(encodedStrings[4], RealmEpisode::num),
                Pair(encodedStrings[5], RealmEpisode::season),
                Pair(encodedStrings[6], RealmEpisode::title),
                Pair(encodedStrings[7], RealmEpisode::cover),
                Pair(encodedStrings[8], RealmEpisode::short_description),
                Pair(encodedStrings[9], RealmEpisode::long_description),
                Pair(encodedStrings[10], RealmEpisode::duration),
                Pair(encodedStrings[11], RealmEpisode::rating_value),
                Pair(encodedStrings[12], RealmEpisode::container_extension)
            ) as Map<String, KProperty1<BaseRealmObject, Any?>>

        // internal_id is also the property named by schemaStrings[1], the primary key given to
        // ClassInfo. Because of this, writeValue refuses to change it on a managed object.
        override val io_realm_kotlin_primaryKey: ObjectFactory<RealmEpisode, String> =
            RealmEpisode::internal_id

        override val io_realm_kotlin_classKind: CacheMode =
            CacheMode.STANDARD

        // Returns an unmanaged instance with ref null, so all its accessors use the backing
        // fields. The three required strings start empty, seasonNumber starts at 0 and the
        // remaining fields start null.
        override fun io_realm_kotlin_newInstance(): Any =
            RealmEpisode()


        // Builds the schema from schemaStrings: entry 0 is the class name and entries 1 through 12
        // are the properties, in the same order as io_realm_kotlin_fields.
        override fun io_realm_kotlin_schema(): SchemaDefinition
        {
            // The 12L equals the twelve entries of properties below, and schemaStrings[1] is the
            // primary-key name. Adding or removing a property means changing this count as well.
            val classInfo = ClassInfo(schemaStrings[0], schemaStrings[1], 12L, 0L, io.realm.kotlin.internal.interop.INVALID_CLASS_KEY, 0)
            val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
            val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
            val intType = PropertyType.RLM_PROPERTY_TYPE_INT
            // Types follow the Kotlin accessors: the Long properties (indices 3, 4, 5, 10) are
            // INT, rating_value (11) is DOUBLE and the rest are STRING. The first flag is true
            // exactly for the eight properties with nullable accessors and false for the four
            // non-null ones. Only entry 1 sets the second flag, and only entry 2 sets the third.
            val properties = arrayOf(
                PropertyBuilder.create(schemaStrings[1], stringType, noCollection, null, false, true, false),
                PropertyBuilder.create(schemaStrings[2], stringType, noCollection, null, false, false, true),
                PropertyBuilder.create(schemaStrings[3], intType, noCollection, null, false, false, false),
                PropertyBuilder.create(schemaStrings[4], intType, noCollection, null, true, false, false),
                PropertyBuilder.create(schemaStrings[5], intType, noCollection, null, true, false, false),
                PropertyBuilder.create(schemaStrings[6], stringType, noCollection, null, true, false, false),
                PropertyBuilder.create(schemaStrings[7], stringType, noCollection, null, true, false, false),
                PropertyBuilder.create(schemaStrings[8], stringType, noCollection, null, true, false, false),
                PropertyBuilder.create(schemaStrings[9], stringType, noCollection, null, true, false, false),
                PropertyBuilder.create(schemaStrings[10], intType, noCollection, null, true, false, false),
                PropertyBuilder.create(
                    schemaStrings[11], PropertyType.RLM_PROPERTY_TYPE_DOUBLE, noCollection, null, true, false, false
                ),
                PropertyBuilder.create(schemaStrings[12], stringType, noCollection, null, false, false, false)
            )
            // toList keeps the array order, so the property order reaching Realm matches the field
            // map.
            return SchemaDefinition(classInfo, properties.toList())
        }
    }


    // Non-null exactly while the object is managed. Every getter and setter checks it first to
    // choose between the backing field and the stored object.
    @JvmField
    var ref: RealmObjectReference? = null

    // This field and those through containerExtension hold values only while ref is null. Once the
    // object is managed, the accessors bypass them, so they keep whatever was set before ref was
    // assigned. lastWatched backs duration.
    @JvmField
    var lastWatched: Long? = null

    @JvmField
    var rating: Double? = null

    // Backs last_modification_date. It is a non-null Long with a 0 default because that property's
    // accessor is non-null.
    @JvmField
    var seasonNumber: Long = 0L

    @JvmField
    var episodeNumber: Long? = null

    @JvmField
    var runtime: Long? = null

    @JvmField
    var thumbnailUrl: String? = null

    @JvmField
    var streamUrl: String? = null

    @JvmField
    var posterUrl: String? = null

    @JvmField
    var description: String? = null

    // Backs internal_id. It starts empty, so an unmanaged instance has an empty primary key until
    // one is set.
    @JvmField
    var internalId: String = ""

    @JvmField
    var internalSeriesId: String = ""

    @JvmField
    var containerExtension: String = ""

    // Setting this to a reference switches every accessor from the backing fields to reads and
    // writes on the stored object. Setting it back to null switches them back to the fields.
    final override var io_realm_kotlin_objectReference: RealmObjectReference?
        get() = ref
        set(accessor)
    {
        ref = accessor
    }

    // The stored properties, as Realm reads and copies them.
    var internal_id: String
        get() = getInternalId()!!
        set(value) = setInternalId(value)

    // As with internal_id, the !! turns a null stored string into a NullPointerException instead
    // of a null result. Unmanaged, the backing field is never null, so this getter cannot throw.
    var internal_series_id: String
        get() = getInternalSeriesId()!!
        set(value) = setInternalSeriesId(value)

    // Backed by seasonNumber and stored under index 3. Each accessor pairing below follows
    // io_realm_kotlin_fields, not the names of the backing fields.
    var last_modification_date: Long
        get() = getSeasonNumber()
        set(value) = setSeasonNumber(value)

    var num: Long?
        get() = getEpisodeNumber()
        set(value) = setEpisodeNumber(value)

    // season goes through getRuntime and setRuntime, which use the runtime field and index 5.
    var season: Long?
        get() = getRuntime()
        set(value) = setRuntime(value)

    var title: String?
        get() = getThumbnailUrl()
        set(value) = setThumbnailUrl(value)

    var cover: String?
        get() = getStreamUrl()
        set(value) = setStreamUrl(value)

    var short_description: String?
        get() = getPosterUrl()
        set(value) = setPosterUrl(value)

    var long_description: String?
        get() = getDescription()
        set(value) = setDescription(value)

    // duration goes through the lastWatched field and index 10.
    var duration: Long?
        get() = getLastWatched()
        set(value) = setLastWatched(value)

    var rating_value: Double?
        get() = getRating()
        set(value) = setRating(value)

    var container_extension: String
        get() = getContainerExtension()!!
        set(value) = setContainerExtension(value)


    // Unmanaged, returns the field. Managed, reads index 12, which yields null only when the
    // stored value is null; the container_extension getter's !! then throws.
    fun getContainerExtension(): String?
    {
        val reference = ref ?: return containerExtension
        return readString(reference, encodedStrings[12])
    }

    fun getStreamUrl(): String?
    {
        val reference = ref ?: return streamUrl
        return readString(reference, encodedStrings[7])
    }

    // A null stored value stops at ?. and returns null. Otherwise the integer member of the filled
    // realm_value_t is returned.
    fun getLastWatched(): Long?
    {
        val reference = ref ?: return lastWatched
        return readValue(reference, encodedStrings[10])?.integer
    }

    fun getInternalId(): String?
    {
        val reference = ref ?: return internalId
        return readString(reference, encodedStrings[1])
    }

    fun getInternalSeriesId(): String?
    {
        val reference = ref ?: return internalSeriesId
        return readString(reference, encodedStrings[2])
    }

    // Unlike the other Long getters, this one returns a non-null Long. A managed object whose
    // index-3 value is null therefore makes the !! throw a NullPointerException.
    fun getSeasonNumber(): Long
    {
        val reference = ref ?: return seasonNumber
        return readValue(reference, encodedStrings[3])?.integer!!
    }

    fun getDescription(): String?
    {
        val reference = ref ?: return description
        return readString(reference, encodedStrings[9])
    }

    fun getEpisodeNumber(): Long?
    {
        val reference = ref ?: return episodeNumber
        return readValue(reference, encodedStrings[4])?.integer
    }

    // Reads the dnum member, the double slot of realm_value_t, for index 11.
    fun getRating(): Double?
    {
        val reference = ref ?: return rating
        return readValue(reference, encodedStrings[11])?.dnum
    }

    fun getRuntime(): Long?
    {
        val reference = ref ?: return runtime
        return readValue(reference, encodedStrings[5])?.integer
    }

    fun getPosterUrl(): String?
    {
        val reference = ref ?: return posterUrl
        return readString(reference, encodedStrings[8])
    }

    fun getThumbnailUrl(): String?
    {
        val reference = ref ?: return thumbnailUrl
        return readString(reference, encodedStrings[6])
    }

    // Managed writes go through writeValue, which runs the validity and primary-key checks before
    // storing anything. Unmanaged writes only touch the field.
    fun setContainerExtension(value: String)
    {
        val reference = ref
        if (reference == null) {
            containerExtension = value
        } else {
            writeValue(reference, encodedStrings[12]) { allocator -> allocator.stringTransport(value).value }
        }
    }

    // A null value is sent through nullTransport, so the stored property becomes null rather than
    // an empty string.
    fun setStreamUrl(value: String?)
    {
        val reference = ref
        if (reference == null) {
            streamUrl = value
        } else {
            writeValue(reference, encodedStrings[7]) { allocator ->
                if (value == null) allocator.nullTransport().value else allocator.stringTransport(value).value
            }
        }
    }

    fun setLastWatched(value: Long?)
    {
        val reference = ref
        if (reference == null) {
            lastWatched = value
        } else {
            writeValue(reference, encodedStrings[10]) { allocator ->
                // Generic value conversion; only the null and Long branches apply here
                val boxed: Any? = value
                when (boxed) {
                    // Example: value null stores a null, and value 90L goes through longTransport.
                    null -> allocator.nullTransport().value
                    is String -> allocator.stringTransport(boxed).value
                    is ByteArray -> allocator.byteArrayTransport(boxed).value
                    else -> allocator.longTransport(boxed as Long).value
                }
            }
        }
    }

    // Managed, this throws IllegalArgumentException. Index 1 is the primary key declared by the
    // schema, and writeValue rejects it before allocating anything. Example: assigning a new
    // internal_id to a stored episode fails, while the same assignment on an unmanaged instance
    // just updates internalId.
    fun setInternalId(value: String)
    {
        val reference = ref
        if (reference == null) {
            internalId = value
        } else {
            writeValue(reference, encodedStrings[1]) { allocator -> allocator.stringTransport(value).value }
        }
    }

    fun setInternalSeriesId(value: String)
    {
        val reference = ref
        if (reference == null) {
            internalSeriesId = value
        } else {
            writeValue(reference, encodedStrings[2]) { allocator -> allocator.stringTransport(value).value }
        }
    }

    // value is non-null here, so of the three branches only the else branch runs, sending the Long
    // through longTransport.
    fun setSeasonNumber(value: Long)
    {
        val reference = ref
        if (reference == null) {
            seasonNumber = value
        } else {
            val boxed: Any = value
            writeValue(reference, encodedStrings[3]) { allocator ->
                when (boxed) {
                    is String -> allocator.stringTransport(boxed).value
                    is ByteArray -> allocator.byteArrayTransport(boxed).value
                    else -> allocator.longTransport(boxed as Long).value
                }
            }
        }
    }

    fun setDescription(value: String?)
    {
        val reference = ref
        if (reference == null) {
            description = value
        } else {
            writeValue(reference, encodedStrings[9]) { allocator ->
                if (value == null) allocator.nullTransport().value else allocator.stringTransport(value).value
            }
        }
    }

    fun setEpisodeNumber(value: Long?)
    {
        val reference = ref
        if (reference == null) {
            episodeNumber = value
        } else {
            writeValue(reference, encodedStrings[4]) { allocator ->
                val boxed: Any? = value
                when (boxed) {
                    null -> allocator.nullTransport().value
                    is String -> allocator.stringTransport(boxed).value
                    is ByteArray -> allocator.byteArrayTransport(boxed).value
                    else -> allocator.longTransport(boxed as Long).value
                }
            }
        }
    }

    // For a Double? input, only the null branch and the final else branch, which uses
    // doubleTransport, are ever reached. Example: 4.5 is stored as a double and null stores a
    // null.
    fun setRating(value: Double?)
    {
        val reference = ref
        if (reference == null) {
            rating = value
        } else {
            writeValue(reference, encodedStrings[11]) { allocator ->
                val boxed: Any? = value
                when (boxed) {
                    null -> allocator.nullTransport().value
                    is String -> allocator.stringTransport(boxed).value
                    is ByteArray -> allocator.byteArrayTransport(boxed).value
                    is Long -> allocator.longTransport(boxed).value
                    is Boolean -> allocator.booleanTransport(boxed).value
                    is RealmObjectInterop -> allocator.realmObjectTransport(boxed).value
                    is Float -> allocator.floatTransport(boxed).value
                    else -> allocator.doubleTransport(boxed as Double).value
                }
            }
        }
    }

    fun setRuntime(value: Long?)
    {
        val reference = ref
        if (reference == null) {
            runtime = value
        } else {
            writeValue(reference, encodedStrings[5]) { allocator ->
                val boxed: Any? = value
                when (boxed) {
                    null -> allocator.nullTransport().value
                    is String -> allocator.stringTransport(boxed).value
                    is ByteArray -> allocator.byteArrayTransport(boxed).value
                    else -> allocator.longTransport(boxed as Long).value
                }
            }
        }
    }

    fun setPosterUrl(value: String?)
    {
        val reference = ref
        if (reference == null) {
            posterUrl = value
        } else {
            writeValue(reference, encodedStrings[8]) { allocator ->
                if (value == null) allocator.nullTransport().value else allocator.stringTransport(value).value
            }
        }
    }

    fun setThumbnailUrl(value: String?)
    {
        val reference = ref
        if (reference == null) {
            thumbnailUrl = value
        } else {
            writeValue(reference, encodedStrings[6]) { allocator ->
                if (value == null) allocator.nullTransport().value else allocator.stringTransport(value).value
            }
        }
    }

    // Returns null for a null stored value. Otherwise it takes the string member of the
    // realm_value_t that readValue filled.
    private fun readString(reference: RealmObjectReference, propertyName: String): String?
    {
        val value = readValue(reference, propertyName) ?: return null
        val text: String = value.string
        return text
    }

    // Reads the stored value of a managed property; null when the stored value is null
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun readValue(reference: RealmObjectReference, propertyName: String): realm_value_t?
    {
        // getOrThrow fails for a name missing from the class metadata. A wrong index into
        // encodedStrings therefore surfaces as an exception here, not as a wrong read.
        val key = reference.metadata.getOrThrow(propertyName).key
        val pointer = reference.objectPointer
        // The value from newValue is passed to readValueType as its output and returned as is.
        // Callers then read the member that matches the property type from it.
        val value = RealmQueries.newValue(pointer, encodedStrings[13])
        val address = (pointer as LongPointerWrapper<*>).ptr
        // Only the returned type tag is compared: the null tag yields null, and any other tag
        // returns value. Which member to read (integer, dnum or string) is decided by the calling
        // getter, not checked here.
        return if (RealmQueries.readValueType(value, address, key, value) == ValueType.RLM_TYPE_NULL.nativeValue) {
            null
        } else {
            value
        }
    }

    // Inline, so each setter's lambda is expanded in place and receives the allocator created
    // below.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private inline fun writeValue(
        reference: RealmObjectReference,
        propertyName: String,
        transport: (JvmMemTrackingAllocator) -> realm_value_t
    )
    {
        // Called before the key lookup and the allocation, so if it throws, nothing has been
        // allocated yet.
        reference.checkValid()
        val key = reference.propertyInfoOrThrow(propertyName).key
        val metadata = reference.metadata
        val primaryKeyProperty = metadata.primaryKeyProperty
        // Null when the class has no primary key, in which case no property is refused.
        val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
        // The primary key of a managed object is rejected as a write target
        if (primaryKey != null && key == primaryKey) {
            // Looks up the property by key to get its name for the message. The message is
            // encodedStrings[16], then className, '.', that name and a closing quote.
            val property = metadata[primaryKey]!!
            throw IllegalArgumentException(
                StringBuilders.appendAndBuild(
                    StringBuilder(encodedStrings[16]).append(reference.className).append('.'),
                    property.name,
                    '\''
                )
            )
        }
        // The transport value is allocated from this allocator and released in finally. It must
        // therefore be written inside the try block; holding it past free() would leave it
        // pointing at released memory.
        val allocator = JvmMemTrackingAllocator()
        try {
            val value = transport(allocator)
            val pointer = reference.objectPointer
            val address = (pointer as LongPointerWrapper<*>).ptr
            // Stores the transport value under the property key of the object at that native
            // address.
            RealmQueries.writeValue(address, key, value)
        } finally {
            // Runs both on success and when transport or the write throws, so no allocation
            // outlives the call.
            allocator.free()
        }
    }
}
