// ptr de LongPointerWrapper est interne au module d'interop
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import fr.selleren.realmdb.PropertyBuilder
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KProperty1

import protect.strings.runtime.codec.lookup.support.StringDecoder
import fr.selleren.realmdb.ObjectReference
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import io.realm.kotlin.internal.schema.RealmClassImpl
import fr.selleren.realmdb.RealmQueries
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.RealmObject

/**
 * Dédoublement local des métadonnées de série.
 */
class RealmSeriesDetails : RealmObject, RealmObjectInternal {

    /**
     * Like every plain property here except seriesId, this has no custom accessor, so reads and
     * writes only touch this instance's own field, whether or not objectReference is set.
     */
    var tmdbId: String? = null
    var name: String? = null

    /**
     * Non-null with a default of 0L, matching the schema entry for this property, which is the
     * only one besides seriesId with the first flag false.
     */
    var downloadDate: Long = 0L

    var cover: String? = null
    var backdrop: String? = null
    var logo: String? = null

    /**
     * Maps to the nullable BOOL entry in io_realm_kotlin_schema; the nullable Long and Double
     * fields map to nullable INT and DOUBLE entries the same way.
     */
    var badMetaData: Boolean? = null
    var lastMetaDataFetch: Long? = null

    var genre: String? = null

    /**
     * Null means the object is unmanaged; the seriesId accessors branch on this, keeping the value
     * locally when null and going through the native object otherwise.
     */
    private var objectReference: ObjectReference? = null

    /**
     * RealmObjectInternal requires this property; assigning a non-null reference switches seriesId
     * from its backing field to native reads and writes.
     */
    override var io_realm_kotlin_objectReference: ObjectReference?
        set(value) {
        objectReference = value
    }

    get(): ObjectReference? {
        return objectReference
    }

    var shortDescription: String? = null
    var rating: Double? = null
    var longDescription: String? = null
    var releaseDate: Long? = null

    /**
     * Id de la série (clé primaire).
     */
    var seriesId: Long = 0L
        get() {
            // Objet non géré : valeur locale, sinon lecture dans Realm
            val reference = objectReference ?: return field
            // decoded[1] is the key that propertyMap pairs with seriesId; getOrThrow throws if the
            // class metadata has no property under that name.
            val propertyKey = reference.metadata.getOrThrow(decoded[1]).key
            val pointer = reference.objectPointer
            // struct serves as the output buffer: it is passed to readValueType below, and its
            // integer field becomes the returned value.
            val struct = RealmQueries.newValue(pointer, decoded[19])
            // The raw native address is read from ptr, so this cast throws ClassCastException if
            // objectPointer is any other pointer type.
            val objectPtr = (pointer as LongPointerWrapper<*>).ptr
            // readValueType returns a native type code; only RLM_TYPE_NULL turns the result into
            // null, and every other code keeps the filled struct.
            val value = if (RealmQueries.readValueType(struct, objectPtr, propertyKey, struct) == ValueType.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                struct
            }
            // seriesId is non-nullable, so a stored null reaches the !! and throws
            // NullPointerException instead of returning a value.
            return value?.integer!!
        }
        set(value) {
            val reference = objectReference
            if (reference == null) {
                field = value
                return
            }
            // Boxing lets the when below dispatch on the runtime type; since value is a Long, it
            // always takes the longTransport branch.
            val boxed: Any = value
            // Validity is checked before any native access, so a deleted or closed object fails
            // here rather than in writeValue.
            reference.checkValid()
            val propertyKey = reference.propertyInfoOrThrow(decoded[1]).key
            val metadata = reference.metadata
            val primaryKeyProperty = metadata.primaryKeyProperty
            // primaryKeyProperty is null for a class without a primary key, and then the guard
            // below never fires.
            val primaryKeyKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
            // La clé primaire d'un objet géré ne peut pas être modifiée
            if (primaryKeyKey != null && propertyKey == primaryKeyKey) {
                // The property is fetched only for its name in the error text, which reads
                // decoded[20] + className + "." + property name + "'".
                val property = metadata[primaryKeyKey]!!
                throw IllegalArgumentException(
                    StringBuilder(decoded[20]).append(reference.className).append('.').append(property.name).append('\'').toString()
                )
            }
            // The allocator owns the native transport struct, which is only valid until free() at
            // the end, so struct must not outlive this setter.
            val allocator = JvmMemTrackingAllocator()
            val pointer = reference.objectPointer
            val struct = when (boxed) {
                is String -> allocator.stringTransport(boxed).value
                is ByteArray -> allocator.byteArrayTransport(boxed).value
                else -> allocator.longTransport(boxed as Long).value
            }
            // Writes the struct into the object's property slot identified by propertyKey, using
            // the same raw-pointer cast as the getter.
            RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, propertyKey, struct)
            allocator.free()
        }

    var trailer: String? = null

    var duration: Long? = null

    var casting: String? = null

    var director: String? = null

    /**
     * Supplies Realm with this class's name, property accessors, primary key, kind, schema and a
     * factory for unmanaged instances.
     */
    companion object : RealmObjectCompanion {

        /**
         * Decoded once when the companion is initialised: index 0 is the class name, indices 1 to
         * 18 are the propertyMap keys, 19 is passed to RealmQueries.newValue, and 20 prefixes the
         * primary-key error message.
         */
        private val decoded: Array<String> = arrayOf(
            "HAX-0d7477a8c77e158a74e3859511e47ad4d01995e7188c820eee5127f4b6b5fe9b",
            "HAX-c74d41da91ca3a5a3c6a548d7f6a702f",
            "HAX-5f958d8cdb78474451eda6e028919dcf",
            "HAX-84421948a9ff20acddfc8904875e192a",
            "HAX-b08dc634b094b535e681df0f0d91bb0b",
            "HAX-7a3e57b4b566b08042126559d9f3b788",
            "HAX-4a341a559816aa7f341d41d804ce1dd6",
            "HAX-498f701750e331a433a5ff8a3caec86b",
            "HAX-03b5d791c5d257fb2966d306cdc54ec9f4d75cb4ec62945b5b72ef42f357ad9e",
            "HAX-c7c84b86c2329f6008a46e78651dc7c87cf41b734b71cc317c3a369c286f74df",
            "HAX-b9b76bc28c9f562fc64a344020415fc1",
            "HAX-8fb66d1c2aee1c968944cd2a31180e0d",
            "HAX-f1ac1c122af241100d1c346ca77fc3f67cf41b734b71cc317c3a369c286f74df",
            "HAX-ac0e024ba16c1b69191496d89a8ab947",
            "HAX-aa5a65468f0885191009ca4ab62fa3c1",
            "HAX-8e94f0d4cb8067621b52337bd4fe06a7",
            "HAX-23441853ccf1e4b1f76c34adcf80067b",
            "HAX-2669259a739a1ecd4f09871a39f95818ed8ceff38b71529a4ce0a52e91dbf7d7",
            "HAX-409e7856086f2658825548a3c15858fe",
            "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e",
            "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"
        ).map { StringDecoder.decode(it) }.toTypedArray()

        @JvmField
        val realmClassRef = RealmSeriesDetails::class

        @JvmField
        val className: String = decoded[0]

        /**
         * Keys appear in the same index order as the entries in io_realm_kotlin_schema, so index n
         * here and decodedSchema[n] name the same property.
         */
        @JvmField
        val propertyMap = mapOf(
            decoded[1] to RealmSeriesDetails::seriesId,
            decoded[2] to RealmSeriesDetails::name,
            decoded[3] to RealmSeriesDetails::downloadDate,
            decoded[4] to RealmSeriesDetails::cover,
            decoded[5] to RealmSeriesDetails::backdrop,
            decoded[6] to RealmSeriesDetails::logo,
            decoded[7] to RealmSeriesDetails::rating,
            decoded[8] to RealmSeriesDetails::shortDescription,
            decoded[9] to RealmSeriesDetails::longDescription,
            decoded[10] to RealmSeriesDetails::releaseDate,
            decoded[11] to RealmSeriesDetails::trailer,
            decoded[12] to RealmSeriesDetails::duration,
            decoded[13] to RealmSeriesDetails::casting,
            decoded[14] to RealmSeriesDetails::genre,
            decoded[15] to RealmSeriesDetails::director,
            decoded[16] to RealmSeriesDetails::badMetaData,
            decoded[17] to RealmSeriesDetails::lastMetaDataFetch,
            decoded[18] to RealmSeriesDetails::tmdbId
        )

        /**
         * Matches the schema, where seriesId is the only entry with the second flag true and is
         * also the second ClassInfo argument.
         */
        @JvmField
        val primaryKey = RealmSeriesDetails::seriesId

        /**
         * Returned as io_realm_kotlin_classKind; STANDARD is the kind for a plain top-level object
         * class.
         */
        @JvmField
        val cacheMode: RealmClassKind = RealmClassKind.STANDARD

        /**
         * Holds the same encoded entries, in the same order, as the first nineteen of decoded, so
         * schema names line up with propertyMap keys.
         */
        private val decodedSchema: Array<String> = arrayOf(
            "HAX-0d7477a8c77e158a74e3859511e47ad4d01995e7188c820eee5127f4b6b5fe9b",
            "HAX-c74d41da91ca3a5a3c6a548d7f6a702f",
            "HAX-5f958d8cdb78474451eda6e028919dcf",
            "HAX-84421948a9ff20acddfc8904875e192a",
            "HAX-b08dc634b094b535e681df0f0d91bb0b",
            "HAX-7a3e57b4b566b08042126559d9f3b788",
            "HAX-4a341a559816aa7f341d41d804ce1dd6",
            "HAX-498f701750e331a433a5ff8a3caec86b",
            "HAX-03b5d791c5d257fb2966d306cdc54ec9f4d75cb4ec62945b5b72ef42f357ad9e",
            "HAX-c7c84b86c2329f6008a46e78651dc7c87cf41b734b71cc317c3a369c286f74df",
            "HAX-b9b76bc28c9f562fc64a344020415fc1",
            "HAX-8fb66d1c2aee1c968944cd2a31180e0d",
            "HAX-f1ac1c122af241100d1c346ca77fc3f67cf41b734b71cc317c3a369c286f74df",
            "HAX-ac0e024ba16c1b69191496d89a8ab947",
            "HAX-aa5a65468f0885191009ca4ab62fa3c1",
            "HAX-8e94f0d4cb8067621b52337bd4fe06a7",
            "HAX-23441853ccf1e4b1f76c34adcf80067b",
            "HAX-2669259a739a1ecd4f09871a39f95818ed8ceff38b71529a4ce0a52e91dbf7d7",
            "HAX-409e7856086f2658825548a3c15858fe"
        ).map { StringDecoder.decode(it) }.toTypedArray()

        override fun io_realm_kotlin_schema(): RealmClassImpl {
            // The first two arguments are the class name and the primary-key property name, which
            // use the same entries as className and the seriesId key.
            val classInfo = ClassInfo(decodedSchema[0], decodedSchema[1], 18L, 0L, io.realm.kotlin.internal.interop.INVALID_CLASS_KEY, 0)
            // Every property is declared with this collection type, so the schema has only scalar
            // properties and no lists, sets or dictionaries.
            val none = CollectionType.RLM_COLLECTION_TYPE_NONE
            // In each create call, the first flag is true exactly for the fields declared nullable
            // in Kotlin, and the second flag is true only for seriesId.
            return RealmClassImpl(classInfo, listOf(
                PropertyBuilder.create(decodedSchema[1], PropertyType.RLM_PROPERTY_TYPE_INT, none, null, false, true, false),
                PropertyBuilder.create(decodedSchema[2], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                PropertyBuilder.create(decodedSchema[3], PropertyType.RLM_PROPERTY_TYPE_INT, none, null, false, false, false),
                PropertyBuilder.create(decodedSchema[4], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                PropertyBuilder.create(decodedSchema[5], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                PropertyBuilder.create(decodedSchema[6], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                PropertyBuilder.create(decodedSchema[7], PropertyType.RLM_PROPERTY_TYPE_DOUBLE, none, null, true, false, false),
                PropertyBuilder.create(decodedSchema[8], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                PropertyBuilder.create(decodedSchema[9], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                PropertyBuilder.create(decodedSchema[10], PropertyType.RLM_PROPERTY_TYPE_INT, none, null, true, false, false),
                PropertyBuilder.create(decodedSchema[11], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                PropertyBuilder.create(decodedSchema[12], PropertyType.RLM_PROPERTY_TYPE_INT, none, null, true, false, false),
                PropertyBuilder.create(decodedSchema[13], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                PropertyBuilder.create(decodedSchema[14], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                PropertyBuilder.create(decodedSchema[15], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                PropertyBuilder.create(decodedSchema[16], PropertyType.RLM_PROPERTY_TYPE_BOOL, none, null, true, false, false),
                PropertyBuilder.create(decodedSchema[17], PropertyType.RLM_PROPERTY_TYPE_INT, none, null, true, false, false),
                PropertyBuilder.create(decodedSchema[18], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false)
            ))
        }

        override val io_realm_kotlin_className: String get() = className

        /**
         * Returns a fresh unmanaged instance with objectReference null, so all of its values live
         * in Kotlin fields until Realm assigns a reference.
         */
        override fun io_realm_kotlin_newInstance(): Any = RealmSeriesDetails()

        override val io_realm_kotlin_class: kotlin.reflect.KClass<out io.realm.kotlin.types.TypedRealmObject> get() = realmClassRef

        override val io_realm_kotlin_primaryKey: kotlin.reflect.KMutableProperty1<*, *>? get() = primaryKey

        /**
         * The map's values are typed on RealmSeriesDetails, so this unchecked cast only holds when
         * callers pass instances of this class to the accessors.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> get() = propertyMap as Map<String, KProperty1<BaseRealmObject, Any?>>

        override val io_realm_kotlin_classKind: RealmClassKind get() = cacheMode
    }
}
