// The pointer value of LongPointerWrapper is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import ie.a2_2
import ie.w1_2
import ie.z1_2
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import obfuscation.runtime.strings.decoder.support.core.StringDecoder
import r1.x_2
import ve.c_2
import we.j_2

open class RealmEpgSource : j_2, z1_2 {
    @JvmField
    var realmReference: a2_2? = null

    companion object : w1_2 {
        // Decoded property and message keys of this class.
        private val STRINGS: Array<String?>

        // Decoded keys used to build the schema.
        private val SCHEMA_STRINGS: Array<String?>

        init {
            val encoded = arrayOf(
                "HAX-18f9e69b38a387b81a47e95ba1ad358f", "HAX-38dc85fd756a6aebabc21917ab2a3c85",
                "HAX-5f958d8cdb78474451eda6e028919dcf", "HAX-a18099904b0d7bade613aeb8b4c26396",
                "HAX-b32bd749cee8ce4cf198f74532f5882c",
                "HAX-97d02b2d17f608686da82896dc241bcca11adf2ce434609836eba0bbe088fc05",
                "HAX-2c9729b3ef21f6b4f9a9467bc6b9650332418b919427646105a5bc7a9a0d33c2",
                "HAX-f1dad3d520608a1a7ee54bd11c1b9ee58d5bc561ea1fbab4e81a41d28210418e",
                "HAX-23756ac87265795befd3e3799a6a9131514861be684054b6e926097b13dbbefc",
                "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e", "HAX-806c616dd66d2a29b184e7c2c69a9d81",
                "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a",
                "HAX-c08e7d9deff14d32cae3869fedbb854f"
            )
            val decoded = arrayOfNulls<String>(13)
            decoded[3] = StringDecoder.decode(encoded[3])
            decoded[6] = StringDecoder.decode(encoded[6])
            decoded[11] = StringDecoder.decode(encoded[11])
            decoded[7] = StringDecoder.decode(encoded[7])
            decoded[8] = StringDecoder.decode(encoded[8])
            decoded[5] = StringDecoder.decode(encoded[5])
            decoded[12] = StringDecoder.decode(encoded[12])
            decoded[10] = StringDecoder.decode(encoded[10])
            decoded[0] = StringDecoder.decode(encoded[0])
            decoded[4] = StringDecoder.decode(encoded[4])
            decoded[9] = StringDecoder.decode(encoded[9])
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded[2] = StringDecoder.decode(encoded[2])
            STRINGS = decoded

            val schemaEncoded = arrayOf(
                "HAX-18f9e69b38a387b81a47e95ba1ad358f", "HAX-38dc85fd756a6aebabc21917ab2a3c85",
                "HAX-5f958d8cdb78474451eda6e028919dcf", "HAX-a18099904b0d7bade613aeb8b4c26396",
                "HAX-b32bd749cee8ce4cf198f74532f5882c",
                "HAX-97d02b2d17f608686da82896dc241bcca11adf2ce434609836eba0bbe088fc05",
                "HAX-2c9729b3ef21f6b4f9a9467bc6b9650332418b919427646105a5bc7a9a0d33c2",
                "HAX-f1dad3d520608a1a7ee54bd11c1b9ee58d5bc561ea1fbab4e81a41d28210418e",
                "HAX-23756ac87265795befd3e3799a6a9131514861be684054b6e926097b13dbbefc"
            )
            val schemaDecoded = arrayOfNulls<String>(9)
            schemaDecoded[6] = StringDecoder.decode(schemaEncoded[6])
            schemaDecoded[7] = StringDecoder.decode(schemaEncoded[7])
            schemaDecoded[2] = StringDecoder.decode(schemaEncoded[2])
            schemaDecoded[4] = StringDecoder.decode(schemaEncoded[4])
            schemaDecoded[1] = StringDecoder.decode(schemaEncoded[1])
            schemaDecoded[8] = StringDecoder.decode(schemaEncoded[8])
            schemaDecoded[3] = StringDecoder.decode(schemaEncoded[3])
            schemaDecoded[5] = StringDecoder.decode(schemaEncoded[5])
            schemaDecoded[0] = StringDecoder.decode(schemaEncoded[0])
            SCHEMA_STRINGS = schemaDecoded
        }

        @JvmField
        val modelClass: KClass<RealmEpgSource> = RealmEpgSource::class

        @JvmField
        val className: String = STRINGS[0]!!

        @JvmField
        val fieldMap: Map<String, KMutableProperty1<RealmEpgSource, *>> = mapOf(
            STRINGS[1]!! to RealmEpgSource::title,
            STRINGS[2]!! to RealmEpgSource::group,
            STRINGS[3]!! to RealmEpgSource::country,
            STRINGS[4]!! to RealmEpgSource::startTime,
            STRINGS[5]!! to RealmEpgSource::url,
            STRINGS[6]!! to RealmEpgSource::endTime,
            STRINGS[7]!! to RealmEpgSource::duration,
            STRINGS[8]!! to RealmEpgSource::channelNumber
        )

        @JvmField
        val schemaSource: KMutableProperty1<RealmEpgSource, String> = RealmEpgSource::title

        @JvmField
        val storageMode: c_2 = c_2.STANDARD

        override fun g(): oe.d_2 {
            val name = SCHEMA_STRINGS[0]!!
            val primaryKeyName = SCHEMA_STRINGS[1]!!
            val classKey = io.realm.kotlin.internal.interop.y_2.c()
            val classInfo = io.realm.kotlin.internal.interop.a_2(name, primaryKeyName, 8L, 0L, classKey, 0)
            val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
            val collectionType = CollectionType.RLM_COLLECTION_TYPE_NONE
            val intType = PropertyType.RLM_PROPERTY_TYPE_INT
            val properties = listOf(
                ua.n_2.M(SCHEMA_STRINGS[1]!!, stringType, collectionType, null, false, true, false),
                ua.n_2.M(SCHEMA_STRINGS[2]!!, stringType, collectionType, null, false, false, false),
                ua.n_2.M(SCHEMA_STRINGS[3]!!, stringType, collectionType, null, false, false, false),
                ua.n_2.M(SCHEMA_STRINGS[4]!!, intType, collectionType, null, false, false, false),
                ua.n_2.M(SCHEMA_STRINGS[5]!!, stringType, collectionType, null, true, false, false),
                ua.n_2.M(SCHEMA_STRINGS[6]!!, intType, collectionType, null, false, false, false),
                ua.n_2.M(SCHEMA_STRINGS[7]!!, intType, collectionType, null, false, false, false),
                ua.n_2.M(SCHEMA_STRINGS[8]!!, intType, collectionType, null, false, false, false)
            )
            return oe.d_2(classInfo, properties)
        }

        override fun a(): String = className

        override fun b(): Any = RealmEpgSource()

        override fun c(): KClass<RealmEpgSource> = modelClass

        override fun d(): KMutableProperty1<RealmEpgSource, String> = schemaSource

        override fun e(): Map<String, KMutableProperty1<RealmEpgSource, *>> = fieldMap

        override fun f(): c_2 = storageMode
    }

    var title: String = ""
        get() {
            val reference = realmReference
            if (reference == null) {
                return field
            } else {
                val propertyKey = reference.g.b(STRINGS[1]!!).c
                val pointer: NativePointer = reference.e
                val handle = x_2.e(pointer, STRINGS[9]!!)
                val ptr = (pointer as LongPointerWrapper).ptr
                val value = when (x_2.c(handle, ptr, propertyKey, handle) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> handle
                }
                return value?.h() as String
            }
        }
        set(value) {
            val reference = realmReference
            if (reference == null) {
                field = value
            } else {
                reference.a()
                val propertyKey = reference.b(STRINGS[1]!!).c
                val classInfo = reference.g
                val primaryKeyProperty = classInfo.f
                val primaryKeyColumnKey = if (primaryKeyProperty != null) s(primaryKeyProperty.c) else null
                if (primaryKeyColumnKey != null && s.a(propertyKey, primaryKeyColumnKey)) {
                    val primaryKeyMetadata = classInfo.a(primaryKeyColumnKey.a)!!
                    throw IllegalArgumentException("${STRINGS[11]!!}${reference.a}.${primaryKeyMetadata.b}'")
                }
                val allocator = io.realm.kotlin.internal.interop.n_2()
                val handle = allocator.k(value)
                val pointer: NativePointer = reference.e
                realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                allocator.g()
            }
        }

    var group: String = ""
        get() {
            val reference = realmReference
            if (reference == null) {
                return field
            } else {
                val propertyKey = reference.g.b(STRINGS[2]!!).c
                val pointer: NativePointer = reference.e
                val handle = x_2.e(pointer, STRINGS[9]!!)
                val ptr = (pointer as LongPointerWrapper).ptr
                val value = when (x_2.c(handle, ptr, propertyKey, handle) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> handle
                }
                return value?.h() as String
            }
        }
        set(value) {
            val reference = realmReference
            if (reference == null) {
                field = value
            } else {
                reference.a()
                val propertyKey = reference.b(STRINGS[2]!!).c
                val classInfo = reference.g
                val primaryKeyProperty = classInfo.f
                val primaryKeyColumnKey = if (primaryKeyProperty != null) s(primaryKeyProperty.c) else null
                if (primaryKeyColumnKey != null && s.a(propertyKey, primaryKeyColumnKey)) {
                    val primaryKeyMetadata = classInfo.a(primaryKeyColumnKey.a)!!
                    throw IllegalArgumentException("${STRINGS[11]!!}${reference.a}.${primaryKeyMetadata.b}'")
                }
                val allocator = io.realm.kotlin.internal.interop.n_2()
                val handle = allocator.k(value)
                val pointer: NativePointer = reference.e
                realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                allocator.g()
            }
        }

    var country: String = ""
        get() {
            val reference = realmReference
            if (reference == null) {
                return field
            } else {
                val propertyKey = reference.g.b(STRINGS[3]!!).c
                val pointer: NativePointer = reference.e
                val handle = x_2.e(pointer, STRINGS[9]!!)
                val ptr = (pointer as LongPointerWrapper).ptr
                val value = when (x_2.c(handle, ptr, propertyKey, handle) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> handle
                }
                return value?.h() as String
            }
        }
        set(value) {
            val reference = realmReference
            if (reference == null) {
                field = value
            } else {
                reference.a()
                val propertyKey = reference.b(STRINGS[3]!!).c
                val classInfo = reference.g
                val primaryKeyProperty = classInfo.f
                val primaryKeyColumnKey = if (primaryKeyProperty != null) s(primaryKeyProperty.c) else null
                if (primaryKeyColumnKey != null && s.a(propertyKey, primaryKeyColumnKey)) {
                    val primaryKeyMetadata = classInfo.a(primaryKeyColumnKey.a)!!
                    throw IllegalArgumentException("${STRINGS[11]!!}${reference.a}.${primaryKeyMetadata.b}'")
                }
                val allocator = io.realm.kotlin.internal.interop.n_2()
                val handle = allocator.k(value)
                val pointer: NativePointer = reference.e
                realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                allocator.g()
            }
        }

    var startTime: Long = 0
        get() {
            val reference = realmReference
            if (reference == null) {
                return field
            } else {
                val propertyKey = reference.g.b(STRINGS[4]!!).c
                val pointer: NativePointer = reference.e
                val handle = x_2.e(pointer, STRINGS[9]!!)
                val ptr = (pointer as LongPointerWrapper).ptr
                val value = when (x_2.c(handle, ptr, propertyKey, handle) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> handle
                }
                return value?.f()!!
            }
        }
        set(value) {
            val reference = realmReference
            if (reference == null) {
                field = value
            } else {
                val boxed: Any = value
                reference.a()
                val propertyKey = reference.b(STRINGS[4]!!).c
                val classInfo = reference.g
                val primaryKeyProperty = classInfo.f
                val primaryKeyColumnKey = if (primaryKeyProperty != null) s(primaryKeyProperty.c) else null
                if (primaryKeyColumnKey != null && s.a(propertyKey, primaryKeyColumnKey)) {
                    val primaryKeyMetadata = classInfo.a(primaryKeyColumnKey.a)!!
                    throw IllegalArgumentException("${STRINGS[11]!!}${reference.a}.${primaryKeyMetadata.b}'")
                }
                val allocator = io.realm.kotlin.internal.interop.n_2()
                val pointer: NativePointer = reference.e
                if (boxed is String) {
                    val handle = allocator.k(boxed)
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                } else if (boxed is ByteArray) {
                    val handle = allocator.c(boxed)
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                } else {
                    val handle = allocator.h(value)
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                }
                allocator.g()
            }
        }

    var endTime: Long = 0
        get() {
            val reference = realmReference
            if (reference == null) {
                return field
            } else {
                val propertyKey = reference.g.b(STRINGS[6]!!).c
                val pointer: NativePointer = reference.e
                val handle = x_2.e(pointer, STRINGS[9]!!)
                val ptr = (pointer as LongPointerWrapper).ptr
                val value = when (x_2.c(handle, ptr, propertyKey, handle) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> handle
                }
                return value?.f()!!
            }
        }
        set(value) {
            val reference = realmReference
            if (reference == null) {
                field = value
            } else {
                val boxed: Any = value
                reference.a()
                val propertyKey = reference.b(STRINGS[6]!!).c
                val classInfo = reference.g
                val primaryKeyProperty = classInfo.f
                val primaryKeyColumnKey = if (primaryKeyProperty != null) s(primaryKeyProperty.c) else null
                if (primaryKeyColumnKey != null && s.a(propertyKey, primaryKeyColumnKey)) {
                    val primaryKeyMetadata = classInfo.a(primaryKeyColumnKey.a)!!
                    throw IllegalArgumentException("${STRINGS[11]!!}${reference.a}.${primaryKeyMetadata.b}'")
                }
                val allocator = io.realm.kotlin.internal.interop.n_2()
                val pointer: NativePointer = reference.e
                if (boxed is String) {
                    val handle = allocator.k(boxed)
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                } else if (boxed is ByteArray) {
                    val handle = allocator.c(boxed)
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                } else {
                    val handle = allocator.h(value)
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                }
                allocator.g()
            }
        }

    var duration: Long = 0
        get() {
            val reference = realmReference
            if (reference == null) {
                return field
            } else {
                val propertyKey = reference.g.b(STRINGS[7]!!).c
                val pointer: NativePointer = reference.e
                val handle = x_2.e(pointer, STRINGS[9]!!)
                val ptr = (pointer as LongPointerWrapper).ptr
                val value = when (x_2.c(handle, ptr, propertyKey, handle) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> handle
                }
                return value?.f()!!
            }
        }
        set(value) {
            val reference = realmReference
            if (reference == null) {
                field = value
            } else {
                val boxed: Any = value
                reference.a()
                val propertyKey = reference.b(STRINGS[7]!!).c
                val classInfo = reference.g
                val primaryKeyProperty = classInfo.f
                val primaryKeyColumnKey = if (primaryKeyProperty != null) s(primaryKeyProperty.c) else null
                if (primaryKeyColumnKey != null && s.a(propertyKey, primaryKeyColumnKey)) {
                    val primaryKeyMetadata = classInfo.a(primaryKeyColumnKey.a)!!
                    throw IllegalArgumentException("${STRINGS[11]!!}${reference.a}.${primaryKeyMetadata.b}'")
                }
                val allocator = io.realm.kotlin.internal.interop.n_2()
                val pointer: NativePointer = reference.e
                if (boxed is String) {
                    val handle = allocator.k(boxed)
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                } else if (boxed is ByteArray) {
                    val handle = allocator.c(boxed)
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                } else {
                    val handle = allocator.h(value)
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                }
                allocator.g()
            }
        }

    var url: String? = null
        get() {
            val reference = realmReference
            if (reference == null) {
                return field
            } else {
                val propertyKey = reference.g.b(STRINGS[5]!!).c
                val pointer: NativePointer = reference.e
                val handle = x_2.e(pointer, STRINGS[9]!!)
                val ptr = (pointer as LongPointerWrapper).ptr
                val value = when (x_2.c(handle, ptr, propertyKey, handle) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> handle
                }
                return value?.h()
            }
        }
        set(value) {
            val reference = realmReference
            if (reference == null) {
                field = value
            } else {
                reference.a()
                val propertyKey = reference.b(STRINGS[5]!!).c
                val classInfo = reference.g
                val primaryKeyProperty = classInfo.f
                val primaryKeyColumnKey = if (primaryKeyProperty != null) s(primaryKeyProperty.c) else null
                if (primaryKeyColumnKey != null && s.a(propertyKey, primaryKeyColumnKey)) {
                    val primaryKeyMetadata = classInfo.a(primaryKeyColumnKey.a)!!
                    throw IllegalArgumentException("${STRINGS[11]!!}${reference.a}.${primaryKeyMetadata.b}'")
                }
                val allocator = io.realm.kotlin.internal.interop.n_2()
                val pointer: NativePointer = reference.e
                if (value == null) {
                    val handle = allocator.i()
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                } else {
                    val handle = allocator.k(value)
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                }
                allocator.g()
            }
        }

    var channelNumber: Long = 0
        get() {
            val reference = realmReference
            if (reference == null) {
                return field
            } else {
                val propertyKey = reference.g.b(STRINGS[8]!!).c
                val pointer: NativePointer = reference.e
                val handle = x_2.e(pointer, STRINGS[9]!!)
                val ptr = (pointer as LongPointerWrapper).ptr
                val value = when (x_2.c(handle, ptr, propertyKey, handle) == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> handle
                }
                return value?.f()!!
            }
        }
        set(value) {
            val reference = realmReference
            if (reference == null) {
                field = value
            } else {
                val boxed: Any = value
                reference.a()
                val propertyKey = reference.b(STRINGS[8]!!).c
                val classInfo = reference.g
                val primaryKeyProperty = classInfo.f
                val primaryKeyColumnKey = if (primaryKeyProperty != null) s(primaryKeyProperty.c) else null
                if (primaryKeyColumnKey != null && s.a(propertyKey, primaryKeyColumnKey)) {
                    val primaryKeyMetadata = classInfo.a(primaryKeyColumnKey.a)!!
                    throw IllegalArgumentException("${STRINGS[11]!!}${reference.a}.${primaryKeyMetadata.b}'")
                }
                val allocator = io.realm.kotlin.internal.interop.n_2()
                val pointer: NativePointer = reference.e
                if (boxed is String) {
                    val handle = allocator.k(boxed)
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                } else if (boxed is ByteArray) {
                    val handle = allocator.c(boxed)
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                } else {
                    val handle = allocator.h(value)
                    realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, propertyKey, realm_value_t.b(handle), handle, false)
                }
                allocator.g()
            }
        }

    constructor()

    constructor(title: String, group: String, country: String, startTime: Long, url: String?, endTime: Long, duration: Long, channelNumber: Long) : this() {
        this.title = title
        this.group = group
        this.country = country
        this.startTime = startTime
        this.url = url
        this.endTime = endTime
        this.duration = duration
        this.channelNumber = channelNumber
    }

    final override fun s(reference: a2_2?) {
        realmReference = reference
    }

    final override fun v(): a2_2? = realmReference
}
