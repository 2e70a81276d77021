// The ptr accessor of LongPointerWrapper is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.LongPointerWrapper
import fr.selleren.realmdb.PropertyBuilder as PropertyInfo
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject

import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

import protect.strings.runtime.codec.lookup.support.StringDecoder
import fr.selleren.realmdb.RealmQueries

// Schema and property names are stored encoded and decoded on use.
private fun String.decryptString(): String = StringDecoder.decode(this)

/**
 * Maps a movie record to a Realm table by implementing the Realm runtime interfaces directly. An
 * unmanaged instance keeps every value in plain Kotlin backing fields. Once the runtime sets the
 * object reference, only movieId's accessors switch to native reads and writes through
 * RealmQueries, using the column key found by the property's decoded name. The companion gives the
 * runtime the class name, a name-to-property map, the primary key, a factory and a schema. Those
 * four must list the same 23 properties under the same decoded names, because lookups by name join
 * them at runtime.
 */
open class RealmMovieDetails : RealmObject, RealmObjectInternal {
    // Stays null while the object is unmanaged. movieId's getter and setter test it to choose
    // between the backing field and the stored row.
    override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmObject>? = null

    // Primary key; reads and writes go to the realm once the object is managed.
    var movieId: Long = 0L
        get() {
            // Unmanaged path: returns the backing field, which is 0 until assigned.
            val reference = io_realm_kotlin_objectReference ?: return field
            // Resolves movieId's column key by its decoded name in the class metadata. getOrThrow
            // throws if the metadata has no such property, so the decoded name must match the
            // schema entry built below.
            val key = reference.metadata.getOrThrow("HAX-d4a7d0b5cf753847b8c7db1a912f2b02".decryptString()).key
            val pointer = reference.objectPointer
            // An empty native value struct. readValueType fills it from the object pointer and
            // column key, setting both its type tag and its payload.
            val struct = realm_value_t()
            RealmQueries.readValueType(
                (pointer as LongPointerWrapper<*>).ptr,
                key.key,
                struct,
            )
            // A stored null is told apart by the type tag rather than by the payload, so a null
            // column becomes a Kotlin null here.
            val realmValue = when (struct.type == ValueType.RLM_TYPE_NULL.nativeValue) {
                true -> null
                false -> struct
            }
            // The `!!` turns a stored null into a NullPointerException. Any other value is
            // returned from the struct's integer member.
            return (realmValue?.integer)!!
        }
        set(value) {
            // Mirrors the getter: an unmanaged object only updates the backing field, with no
            // validation.
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                // Checks the reference before any native access, so a write to an invalid object
                // fails here instead of in native code.
                reference.checkValid()
                // The same name lookup as the getter, done through propertyInfoOrThrow. Both calls
                // must resolve to the same column.
                val key = reference.propertyInfoOrThrow("HAX-d4a7d0b5cf753847b8c7db1a912f2b02".decryptString()).key
                val metadata = reference.metadata
                // A managed object's primary key cannot be changed.
                val primaryKeyPropertyKey: PropertyKey? = metadata.primaryKeyProperty?.key
                // The schema marks movieId as the primary key, so for a managed object this key
                // matches metadata.primaryKeyProperty. For example, assigning movieId = 42 on a
                // managed object throws here, and the native write below runs only if the metadata
                // names another property as primary key.
                if (primaryKeyPropertyKey != null && key == primaryKeyPropertyKey) {
                    // The message is the decoded prefix followed by className.propertyName and a
                    // closing quote, for example Class.movieId'.
                    val propertyName = metadata[primaryKeyPropertyKey]!!.name
                    throw IllegalArgumentException(
                        "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a".decryptString() +
                            reference.className + '.' + propertyName + '\''
                    )
                }
                // Tracks native memory allocated for value transports. It is released only after
                // the native write has consumed the transport.
                val allocator = JvmMemTrackingAllocator()
                // value is a Long, so the String and ByteArray branches below cannot match. The
                // long transport is the one used every time.
                val boxed: Any = value
                val transport = when (boxed) {
                    is String -> allocator.stringTransport(boxed)
                    is ByteArray -> allocator.byteArrayTransport(boxed)
                    else -> allocator.longTransport(value)
                }
                // Reads the raw native address through the internal ptr accessor, which the
                // file-level suppression makes visible.
                val pointer = (reference.objectPointer as LongPointerWrapper<*>).ptr
                // Writes the transport's native value into the column given by the resolved key.
                RealmQueries.writeValue(pointer, key.key, transport.value)
                // Freed after the write because the native call reads the transport's memory.
                // Freeing it earlier would leave that call reading released memory.
                allocator.free()
            }
        }
    // A plain backing field with no native access in this class. Besides movieId, it is the only
    // property declared non-nullable in the schema, matching its non-null Long type.
    var downloadDate: Long = 0L
    var backdrop: String? = null
    var cover: String? = null
    var logo: String? = null
    // Nullable Kotlin types here line up with nullable=true schema entries. For example, rating is
    // Double? and its entry is a nullable DOUBLE.
    var rating: Double? = null
    var releaseDate: Long? = null
    var duration: Long? = null
    var longDescription: String? = null
    var shortDescription: String? = null
    var casting: String? = null
    var directors: String? = null
    var genres: String? = null
    var trailer: String? = null
    // Maps to a nullable BOOL column in the schema.
    var badMetaData: Boolean? = null
    var lastMetaDataFetch: Long? = null
    var tmdbId: String? = null
    var name: String? = null
    // Declared as an INT column under the name kept in the field map. Renaming this Kotlin
    // property requires updating both map entries that reference it.
    var widht: Long? = null
    var height: Long? = null
    // The only FLOAT column. Float here must match RLM_PROPERTY_TYPE_FLOAT in the schema entry.
    var frameRate: Float? = null
    var aspectRatio: String? = null
    var videoCodec: String? = null

    // The runtime reads this metadata through the class rather than an instance, so it is shared
    // by all RealmMovieDetails objects.
    companion object : RealmObjectCompanion {
        /**
         * Lets the runtime map the Kotlin class back to this companion's schema and factory.
         */
        override val io_realm_kotlin_class: KClass<RealmMovieDetails> =
            RealmMovieDetails::class
        /**
         * Decoded once when the companion is initialised. It uses the same encoded string as the
         * ClassInfo name, so both resolve to the same table name.
         */
        override val io_realm_kotlin_className: String =
            "HAX-754467e49f1ecde2667c5f3177dbfe7d514861be684054b6e926097b13dbbefc".decryptString()

        /**
         * The cast is unchecked because the property references are typed to RealmMovieDetails,
         * not BaseRealmObject. The map holds 23 entries, one per schema property, keyed by the
         * same encoded names. A key that differs from its schema entry would break name-based
         * lookups.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> =
            mapOf(
                "HAX-d4a7d0b5cf753847b8c7db1a912f2b02".decryptString() to RealmMovieDetails::movieId,
                "HAX-84421948a9ff20acddfc8904875e192a".decryptString() to RealmMovieDetails::downloadDate,
                "HAX-7a3e57b4b566b08042126559d9f3b788".decryptString() to RealmMovieDetails::backdrop,
                "HAX-b08dc634b094b535e681df0f0d91bb0b".decryptString() to RealmMovieDetails::cover,
                "HAX-4a341a559816aa7f341d41d804ce1dd6".decryptString() to RealmMovieDetails::logo,
                "HAX-498f701750e331a433a5ff8a3caec86b".decryptString() to RealmMovieDetails::rating,
                "HAX-42bb3a5994f824bcab5f816e6eee880ad21f86cf0516a73f5190cc685c24f861".decryptString() to RealmMovieDetails::releaseDate,
                "HAX-849cc24108f7e65a4abd665392fda91792f90c4fd0a70fb0ae30ffbc2587cf79".decryptString() to RealmMovieDetails::duration,
                "HAX-c7c84b86c2329f6008a46e78651dc7c87cf41b734b71cc317c3a369c286f74df".decryptString() to RealmMovieDetails::longDescription,
                "HAX-03b5d791c5d257fb2966d306cdc54ec9f4d75cb4ec62945b5b72ef42f357ad9e".decryptString() to RealmMovieDetails::shortDescription,
                "HAX-ac0e024ba16c1b69191496d89a8ab947".decryptString() to RealmMovieDetails::casting,
                "HAX-730e2af3f9e3c09223fc939c736d2622".decryptString() to RealmMovieDetails::directors,
                "HAX-bcf634321f35f9ded9666ec9398d027c".decryptString() to RealmMovieDetails::genres,
                "HAX-8fb66d1c2aee1c968944cd2a31180e0d".decryptString() to RealmMovieDetails::trailer,
                "HAX-23441853ccf1e4b1f76c34adcf80067b".decryptString() to RealmMovieDetails::badMetaData,
                "HAX-2669259a739a1ecd4f09871a39f95818ed8ceff38b71529a4ce0a52e91dbf7d7".decryptString() to RealmMovieDetails::lastMetaDataFetch,
                "HAX-409e7856086f2658825548a3c15858fe".decryptString() to RealmMovieDetails::tmdbId,
                "HAX-5f958d8cdb78474451eda6e028919dcf".decryptString() to RealmMovieDetails::name,
                "HAX-49e09dc6243edfc2ae1a81f0180771da".decryptString() to RealmMovieDetails::widht,
                "HAX-3cbd93a749ec935071e62285fcf8d0eb".decryptString() to RealmMovieDetails::height,
                "HAX-f8f8c646d5dc4e521f10ff75f184d52c".decryptString() to RealmMovieDetails::frameRate,
                "HAX-ada1072c45be53e4c026b172bd21cc32".decryptString() to RealmMovieDetails::aspectRatio,
                "HAX-a49506fdf52fac96f0ca9da0771a9d95".decryptString() to RealmMovieDetails::videoCodec,
            ) as Map<String, KProperty1<BaseRealmObject, Any?>>
        /**
         * Points at movieId, which the ClassInfo names as primary key and whose schema entry has
         * the primary-key flag set. All three must agree.
         */
        override val io_realm_kotlin_primaryKey: KMutableProperty1<RealmMovieDetails, Long> =
            RealmMovieDetails::movieId
        /**
         * A standard top-level object class, as opposed to an embedded or asymmetric one.
         */
        override val io_realm_kotlin_classKind: RealmClassKind =
            RealmClassKind.STANDARD

        /**
         * Builds an unmanaged instance with defaults: movieId and downloadDate are 0 and every
         * other property is null.
         */
        override fun io_realm_kotlin_newInstance(): Any =
            RealmMovieDetails()

        /**
         * Rebuilds the class description on each call and decodes every name again rather than
         * caching it.
         */
        override fun io_realm_kotlin_schema(): RealmClassImpl {
            // Takes the class name and primary-key name from the same encoded strings used above.
            // 23L equals the number of property entries in the list below, so adding or removing a
            // property means changing this count too.
            val realmMovieDetailsInfo = ClassInfo(
                "HAX-754467e49f1ecde2667c5f3177dbfe7d514861be684054b6e926097b13dbbefc".decryptString(),
                "HAX-d4a7d0b5cf753847b8c7db1a912f2b02".decryptString(),
                23L,
                0L,
                INVALID_CLASS_KEY,
                0,
            )
            // Every property is a single scalar value, so all entries share this collection type
            // and pass a null link target.
            val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
            // Arguments: name, type, collection type, link target, nullable, primary key, indexed.
            return RealmClassImpl(
                realmMovieDetailsInfo,
                listOf(
                    PropertyInfo.create(
                        "HAX-d4a7d0b5cf753847b8c7db1a912f2b02".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_INT, noCollection, null, false, true, false,
                    ),
                    PropertyInfo.create(
                        "HAX-84421948a9ff20acddfc8904875e192a".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_INT, noCollection, null, false, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-7a3e57b4b566b08042126559d9f3b788".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_STRING, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-b08dc634b094b535e681df0f0d91bb0b".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_STRING, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-4a341a559816aa7f341d41d804ce1dd6".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_STRING, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-498f701750e331a433a5ff8a3caec86b".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_DOUBLE, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-42bb3a5994f824bcab5f816e6eee880ad21f86cf0516a73f5190cc685c24f861".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_INT, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-849cc24108f7e65a4abd665392fda91792f90c4fd0a70fb0ae30ffbc2587cf79".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_INT, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-c7c84b86c2329f6008a46e78651dc7c87cf41b734b71cc317c3a369c286f74df".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_STRING, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-03b5d791c5d257fb2966d306cdc54ec9f4d75cb4ec62945b5b72ef42f357ad9e".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_STRING, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-ac0e024ba16c1b69191496d89a8ab947".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_STRING, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-730e2af3f9e3c09223fc939c736d2622".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_STRING, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-bcf634321f35f9ded9666ec9398d027c".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_STRING, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-8fb66d1c2aee1c968944cd2a31180e0d".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_STRING, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-23441853ccf1e4b1f76c34adcf80067b".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_BOOL, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-2669259a739a1ecd4f09871a39f95818ed8ceff38b71529a4ce0a52e91dbf7d7".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_INT, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-409e7856086f2658825548a3c15858fe".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_STRING, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-5f958d8cdb78474451eda6e028919dcf".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_STRING, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-49e09dc6243edfc2ae1a81f0180771da".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_INT, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-3cbd93a749ec935071e62285fcf8d0eb".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_INT, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-f8f8c646d5dc4e521f10ff75f184d52c".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_FLOAT, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-ada1072c45be53e4c026b172bd21cc32".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_STRING, noCollection, null, true, false, false,
                    ),
                    PropertyInfo.create(
                        "HAX-a49506fdf52fac96f0ca9da0771a9d95".decryptString(),
                        PropertyType.RLM_PROPERTY_TYPE_STRING, noCollection, null, true, false, false,
                    ),
                )
            )
        }
    }
}
