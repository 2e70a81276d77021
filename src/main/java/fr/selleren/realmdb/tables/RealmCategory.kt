package fr.selleren.realmdb.tables

import ie.a2_2
import ie.w1_2
import ie.z1_2
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.a_2
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import obfuscation.runtime.strings.codec.internal.support.StringDecoder
import oe.d_2
import r1.RealmQueries
import ve.c_2
import we.j_2

public open class RealmCategory : j_2, z1_2 {

    public companion object : w1_2 {
        private val fieldNames = arrayOf(
            StringDecoder.decode("HAX-8b5560ceb68e4102664566e0b57e3768"),
            StringDecoder.decode("HAX-ea92e7fb37174653c6db22e3a4769c07"),
            StringDecoder.decode("HAX-e50009ec5cc94b09a77a4cfe8a313304"),
            StringDecoder.decode("HAX-5f958d8cdb78474451eda6e028919dcf"),
            StringDecoder.decode("HAX-a978a659d7ffa08033a9506b95a8fe93"),
            StringDecoder.decode("HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e"),
            StringDecoder.decode("HAX-806c616dd66d2a29b184e7c2c69a9d81"),
            StringDecoder.decode("HAX-c08e7d9deff14d32cae3869fedbb854f"),
            StringDecoder.decode("HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a")
        )

        private val companionNames = arrayOf(
            StringDecoder.decode("HAX-8b5560ceb68e4102664566e0b57e3768"),
            StringDecoder.decode("HAX-ea92e7fb37174653c6db22e3a4769c07"),
            StringDecoder.decode("HAX-e50009ec5cc94b09a77a4cfe8a313304"),
            StringDecoder.decode("HAX-5f958d8cdb78474451eda6e028919dcf"),
            StringDecoder.decode("HAX-a978a659d7ffa08033a9506b95a8fe93")
        )

        private val kotlinClass: KClass<RealmCategory> = RealmCategory::class

        private val cacheMode: c_2 = c_2.STANDARD

        private val className: String = fieldNames[0]

        private val defaultMapper: KMutableProperty1<RealmCategory, String?> = RealmCategory::title

        private val converters: Map<String, KMutableProperty1<RealmCategory, *>> = mapOf(
            fieldNames[1] to RealmCategory::title,
            fieldNames[2] to RealmCategory::position,
            fieldNames[3] to RealmCategory::slug,
            fieldNames[4] to RealmCategory::updatedAt,
        )

        override fun a(): String = className

        override fun b(): Any = RealmCategory()

        override fun c(): KClass<RealmCategory> = kotlinClass

        override fun d(): KMutableProperty1<RealmCategory, String?> = defaultMapper

        override fun e(): Map<String, KMutableProperty1<RealmCategory, *>> = converters

        override fun f(): c_2 = cacheMode

        override fun g(): d_2 {
            val classSchema = a_2(
                companionNames[0],
                companionNames[1],
                4L,
                0L,
                y_2.c(),
                0,
            )
            val properties = listOf(
                ua.n_2.M(
                    companionNames[1],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    true,
                    false
                ),
                ua.n_2.M(
                    companionNames[2],
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false
                ),
                ua.n_2.M(
                    companionNames[3],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false
                ),
                ua.n_2.M(
                    companionNames[4],
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false
                )
            )
            return d_2(
                classSchema,
                properties
            )
        }
    }

    public constructor()

    public constructor(
        title: String,
        position: Int,
        slug: String,
        updatedAt: Long,
    ) : this() {
        this.title = title
        this.position = position
        this.slug = slug
        this.updatedAt = updatedAt
    }

    private var realmObject: a2_2? = null

    final override fun s(e: a2_2?) {
        this.realmObject = e
    }

    final override fun v(): a2_2? = realmObject

    public var title: String? = ""
        get() {
            val reference = realmObject ?: return field
            val value = readValue(reference, fieldNames[1]) ?: return null
            val text: String = value.h()
            return text
        }
        set(value) {
            val text = value!!
            val reference = realmObject
            if (reference == null) {
                field = text
            } else {
                writeValue(reference, fieldNames[1], text)
            }
        }

    public var slug: String? = ""
        get() {
            val reference = realmObject ?: return field
            val value = readValue(reference, fieldNames[3]) ?: return null
            val text: String = value.h()
            return text
        }
        set(value) {
            val text = value!!
            val reference = realmObject
            if (reference == null) {
                field = text
            } else {
                writeValue(reference, fieldNames[3], text)
            }
        }

    public var updatedAt: Long = 0
        get() {
            val reference = realmObject ?: return field
            return readValue(reference, fieldNames[4])?.f()!!
        }
        set(value) {
            val reference = realmObject
            if (reference == null) {
                field = value
            } else {
                writeValue(reference, fieldNames[4], value)
            }
        }

    public var position: Int = 0
        get() {
            val reference = realmObject ?: return field
            return readValue(reference, fieldNames[2])?.f()?.toInt()!!
        }
        set(value) {
            val reference = realmObject
            if (reference == null) {
                field = value
            } else {
                writeValue(reference, fieldNames[2], value.toLong())
            }
        }

    // Reads a property of the managed object; null when the stored value is null.
    private fun readValue(reference: a2_2, name: String): realm_value_t? {
        val key = reference.g.b(name).c
        val pointer = reference.e
        val value = RealmQueries.newValue(pointer, fieldNames[5])
        val pointerAddress = (pointer as LongPointerWrapper).`getPtr$cinterop_release`()
        // Touches the interop class before the native call.
        o0_2.a
        val isNull = RealmQueries.fetchValueType(value, pointerAddress, key, value) ==
            n0_2.RLM_TYPE_NULL.nativeValue
        return when (isNull) {
            true -> null
            false -> value
        }
    }

    // Writes a property of the managed object; the primary key cannot be changed.
    private fun writeValue(reference: a2_2, name: String, value: Any) {
        reference.a()
        val key = reference.b(name).c
        val metadata = reference.g
        val primaryKeyProperty = metadata.f
        val primaryKey = if (primaryKeyProperty != null) {
            io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
        } else {
            null
        }
        if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
            val property = metadata.a(primaryKey.a)!!
            throw IllegalArgumentException("${fieldNames[8]}${reference.a}.${property.b}'")
        }
        val allocator = n_2()
        val pointer = reference.e
        val transport = when (value) {
            is String -> allocator.k(value)
            is ByteArray -> allocator.c(value)
            else -> allocator.h(value as Long)
        }
        val pointerAddress = (pointer as LongPointerWrapper).`getPtr$cinterop_release`()
        // Touches the interop class before the native call.
        o0_2.a
        realmcJNI.realm_set_value(pointerAddress, key, realm_value_t.b(transport), transport, false)
        allocator.g()
    }
}
