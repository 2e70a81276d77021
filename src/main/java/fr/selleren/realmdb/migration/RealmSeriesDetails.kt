// ptr de LongPointerWrapper est interne au module d'interop
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import app.runtime.strings.codec.support.text.StringDecoder
import ie.a2_2
import ie.w1_2
import ie.z1_2
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.a_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import io.realm.kotlin.internal.interop.y_2
import oe.d_2
import realmvalues.RealmValues
import ve.c_2
import we.j_2

/**
 * Dédoublement local des métadonnées de série.
 */
class RealmSeriesDetails : j_2, z1_2 {

    var tmdbId: String? = null
    var name: String? = null

    var downloadDate: Long = 0L

    var cover: String? = null
    var backdrop: String? = null
    var logo: String? = null

    var badMetaData: Boolean? = null
    var lastMetaDataFetch: Long? = null

    var genre: String? = null

    private var objectReference: a2_2? = null

    override fun s(value: a2_2?) {
        objectReference = value
    }

    override fun v(): a2_2? {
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
            val propertyKey = reference.g.b(decoded[1]).c
            val pointer = reference.e
            val struct = RealmValues.create(pointer, decoded[19])
            val objectPtr = (pointer as LongPointerWrapper<*>).ptr
            val value = if (RealmValues.getValueType(struct, objectPtr, propertyKey, struct) == ValueType.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                struct
            }
            return value?.f()!!
        }
        set(value) {
            val reference = objectReference
            if (reference == null) {
                field = value
                return
            }
            val boxed: Any = value
            reference.a()
            val propertyKey = reference.b(decoded[1]).c
            val metadata = reference.g
            val primaryKeyProperty = metadata.f
            val primaryKeyKey = if (primaryKeyProperty != null) s(primaryKeyProperty.c) else null
            // La clé primaire d'un objet géré ne peut pas être modifiée
            if (primaryKeyKey != null && s.a(propertyKey, primaryKeyKey)) {
                val property = metadata.a(primaryKeyKey.a)!!
                throw IllegalArgumentException(
                    StringBuilder(decoded[20]).append(reference.a).append('.').append(property.b).append('\'').toString()
                )
            }
            val allocator = n_2()
            val pointer = reference.e
            val struct = when (boxed) {
                is String -> allocator.k(boxed)
                is ByteArray -> allocator.c(boxed)
                else -> allocator.h(boxed as Long)
            }
            realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, propertyKey, realm_value_t.b(struct), struct, false)
            allocator.g()
        }

    var trailer: String? = null

    var duration: Long? = null

    var casting: String? = null

    var director: String? = null

    companion object : w1_2 {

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

        @JvmField
        val primaryKey = RealmSeriesDetails::seriesId

        @JvmField
        val cacheMode: c_2 = c_2.STANDARD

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

        override fun g(): d_2 {
            val classInfo = a_2(decodedSchema[0], decodedSchema[1], 18L, 0L, y_2.c(), 0)
            val none = CollectionType.RLM_COLLECTION_TYPE_NONE
            return d_2(classInfo, listOf(
                ua.n_2.M(decodedSchema[1], PropertyType.RLM_PROPERTY_TYPE_INT, none, null, false, true, false),
                ua.n_2.M(decodedSchema[2], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                ua.n_2.M(decodedSchema[3], PropertyType.RLM_PROPERTY_TYPE_INT, none, null, false, false, false),
                ua.n_2.M(decodedSchema[4], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                ua.n_2.M(decodedSchema[5], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                ua.n_2.M(decodedSchema[6], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                ua.n_2.M(decodedSchema[7], PropertyType.RLM_PROPERTY_TYPE_DOUBLE, none, null, true, false, false),
                ua.n_2.M(decodedSchema[8], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                ua.n_2.M(decodedSchema[9], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                ua.n_2.M(decodedSchema[10], PropertyType.RLM_PROPERTY_TYPE_INT, none, null, true, false, false),
                ua.n_2.M(decodedSchema[11], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                ua.n_2.M(decodedSchema[12], PropertyType.RLM_PROPERTY_TYPE_INT, none, null, true, false, false),
                ua.n_2.M(decodedSchema[13], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                ua.n_2.M(decodedSchema[14], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                ua.n_2.M(decodedSchema[15], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false),
                ua.n_2.M(decodedSchema[16], PropertyType.RLM_PROPERTY_TYPE_BOOL, none, null, true, false, false),
                ua.n_2.M(decodedSchema[17], PropertyType.RLM_PROPERTY_TYPE_INT, none, null, true, false, false),
                ua.n_2.M(decodedSchema[18], PropertyType.RLM_PROPERTY_TYPE_STRING, none, null, true, false, false)
            ))
        }

        override fun a(): String = className

        override fun b(): Any = RealmSeriesDetails()

        override fun c() = realmClassRef

        override fun d() = primaryKey

        override fun e() = propertyMap

        override fun f(): c_2 = cacheMode
    }
}
