@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import ie.a2_2
import ie.w1_2
import ie.z1_2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import oe.d_2
import protection.runtime.strings.codec.support.decoding.StringDecryptor
import realmaccess.RealmValueAccess
import ve.c_2
import we.j_2

class RealmMovie : j_2, z1_2 {

    companion object : w1_2 {
        // Decoded once when the class is loaded; looked up by index below.
        private val strings: Array<String> = arrayOf(
            StringDecryptor.decrypt("HAX-1dd7718fe8af58d5d23c47080d7fe1df"),
            StringDecryptor.decrypt("HAX-38dc85fd756a6aebabc21917ab2a3c85"),
            StringDecryptor.decrypt("HAX-335097c758b46a42d3da22b27d435c6b"),
            StringDecryptor.decrypt("HAX-058a087a80c3a1bfe9c5e261a7a4dfa661d112e55f70f55184b23b2b30fd059d"),
            StringDecryptor.decrypt("HAX-5f958d8cdb78474451eda6e028919dcf"),
            StringDecryptor.decrypt("HAX-b08dc634b094b535e681df0f0d91bb0b"),
            StringDecryptor.decrypt("HAX-498f701750e331a433a5ff8a3caec86b"),
            StringDecryptor.decrypt("HAX-be522e9ee626f3b374a40f682c6edc9b"),
            StringDecryptor.decrypt("HAX-9f82b514d8477f440b7abe84f4e93cf6"),
            StringDecryptor.decrypt("HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e"),
            StringDecryptor.decrypt("HAX-806c616dd66d2a29b184e7c2c69a9d81"),
            StringDecryptor.decrypt("HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a")
        )

        private val schemaStrings: Array<String> = arrayOf(
            StringDecryptor.decrypt("HAX-1dd7718fe8af58d5d23c47080d7fe1df"),
            StringDecryptor.decrypt("HAX-38dc85fd756a6aebabc21917ab2a3c85"),
            StringDecryptor.decrypt("HAX-335097c758b46a42d3da22b27d435c6b"),
            StringDecryptor.decrypt("HAX-058a087a80c3a1bfe9c5e261a7a4dfa661d112e55f70f55184b23b2b30fd059d"),
            StringDecryptor.decrypt("HAX-5f958d8cdb78474451eda6e028919dcf"),
            StringDecryptor.decrypt("HAX-b08dc634b094b535e681df0f0d91bb0b"),
            StringDecryptor.decrypt("HAX-498f701750e331a433a5ff8a3caec86b"),
            StringDecryptor.decrypt("HAX-be522e9ee626f3b374a40f682c6edc9b"),
            StringDecryptor.decrypt("HAX-9f82b514d8477f440b7abe84f4e93cf6")
        )

        @JvmField
        val kClass = RealmMovie::class

        @JvmField
        val schemaName: String = strings[0]

        @JvmField
        val fields = mapOf(
            strings[1] to RealmMovie::_RealmMovie_movieId,
            strings[2] to RealmMovie::_RealmMovie_categoryId,
            strings[3] to RealmMovie::_RealmMovie_lastModificationDate,
            strings[4] to RealmMovie::_RealmMovie_title,
            strings[5] to RealmMovie::_RealmMovie_cover,
            strings[6] to RealmMovie::_RealmMovie_rating,
            strings[7] to RealmMovie::_RealmMovie_tmdbId,
            strings[8] to RealmMovie::_RealmMovie_format
        )

        @JvmField
        val primaryKey = RealmMovie::_RealmMovie_movieId

        @JvmField
        val classKind = c_2.STANDARD

        override fun c() = kClass
        override fun a(): String = schemaName
        override fun e() = fields
        override fun d() = primaryKey
        override fun f(): c_2 = classKind

        override fun b(): Any = RealmMovie()

        override fun g(): d_2 {
            val cls = io.realm.kotlin.internal.interop.a_2(
                schemaStrings[0],
                schemaStrings[1], 8L,
                0L, io.realm.kotlin.internal.interop.y_2.c(), 0
            )
            val props = ArrayList<io.realm.kotlin.internal.interop.r_2>()
            props.add(
                ua.n_2.M(
                    schemaStrings[1],
                    io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_INT, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    true, false
                )
            )
            props.add(
                ua.n_2.M(
                    schemaStrings[2],
                    io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_INT, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false, false, true
                )
            )
            props.add(
                ua.n_2.M(
                    schemaStrings[3],
                    io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_INT, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false, false, false
                )
            )

            props.add(
                ua.n_2.M(
                    schemaStrings[4],
                    io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_STRING, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true, false, false
                )
            )
            props.add(
                ua.n_2.M(
                    schemaStrings[5],
                    io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_STRING, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true, false, false
                )
            )
            props.add(
                ua.n_2.M(
                    schemaStrings[6],
                    io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_DOUBLE, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true, false, false
                )
            )
            props.add(
                ua.n_2.M(
                    schemaStrings[7],
                    io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_INT, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true, false, false
                )
            )
            props.add(
                ua.n_2.M(
                    schemaStrings[8],
                    io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_STRING, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true, false, false
                )
            )
            return d_2(cls, props.toCollection(ArrayList()))
        }
    }

    var _RealmMovie_movieId: Long = 0L
        get() {
            val reference = realmObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.g.b(strings[1]).c
                val objectPointer = reference.e
                val value = RealmValueAccess.allocateValue(objectPointer, strings[9])
                val pointer = (objectPointer as LongPointerWrapper).ptr
                // touches the interop class so that it is initialised
                io.realm.kotlin.internal.interop.o0_2.a
                val isNull = RealmValueAccess.fetchValueType(value, pointer, columnKey, value) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = when (isNull) {
                    true -> null
                    false -> value
                }
                storedValue?.f()!!
            }
        }
        set(value) {
            val reference = realmObject
            if (reference == null) {
                field = value
            } else {
                val boxedValue: Any = value
                reference.a()
                val columnKey = reference.b(strings[1]).c
                val metadata = reference.g
                val primaryKeyProperty = metadata.f
                val primaryKeyColumn = if (primaryKeyProperty != null) {
                    io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
                } else {
                    null
                }
                // The primary key of a managed object cannot be changed.
                if (primaryKeyColumn != null && io.realm.kotlin.internal.interop.s.a(columnKey, primaryKeyColumn)) {
                    val property = metadata.a(primaryKeyColumn.a)!!
                    throw IllegalArgumentException("${strings[11]}${reference.a}.${property.b}'")
                }
                val allocator = io.realm.kotlin.internal.interop.n_2()
                val objectPointer = reference.e
                when (boxedValue) {
                    is String -> {
                        val transportValue = allocator.k(boxedValue)
                        val pointer = (objectPointer as LongPointerWrapper).ptr
                        io.realm.kotlin.internal.interop.o0_2.a
                        realmcJNI.realm_set_value(pointer, columnKey, realm_value_t.b(transportValue), transportValue, false)
                    }
                    is ByteArray -> {
                        val transportValue = allocator.c(boxedValue)
                        val pointer = (objectPointer as LongPointerWrapper).ptr
                        io.realm.kotlin.internal.interop.o0_2.a
                        realmcJNI.realm_set_value(pointer, columnKey, realm_value_t.b(transportValue), transportValue, false)
                    }
                    else -> {
                        val transportValue = allocator.h(boxedValue)
                        val pointer = (objectPointer as LongPointerWrapper).ptr
                        io.realm.kotlin.internal.interop.o0_2.a
                        realmcJNI.realm_set_value(pointer, columnKey, realm_value_t.b(transportValue), transportValue, false)
                    }
                }
                allocator.g()
            }
        }

    var _RealmMovie_categoryId: Long = 0L
        get() {
            val reference = realmObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.g.b(strings[2]).c
                val objectPointer = reference.e
                val value = RealmValueAccess.allocateValue(objectPointer, strings[9])
                val pointer = (objectPointer as LongPointerWrapper).ptr
                io.realm.kotlin.internal.interop.o0_2.a
                val isNull = RealmValueAccess.fetchValueType(value, pointer, columnKey, value) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = when (isNull) {
                    true -> null
                    false -> value
                }
                storedValue?.f()!!
            }
        }

    var _RealmMovie_lastModificationDate: Long = 0L
        get() {
            val reference = realmObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.g.b(strings[3]).c
                val objectPointer = reference.e
                val value = RealmValueAccess.allocateValue(objectPointer, strings[9])
                val pointer = (objectPointer as LongPointerWrapper).ptr
                io.realm.kotlin.internal.interop.o0_2.a
                val isNull = RealmValueAccess.fetchValueType(value, pointer, columnKey, value) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = when (isNull) {
                    true -> null
                    false -> value
                }
                storedValue?.f()!!
            }
        }

    var _RealmMovie_title: String? = null
        get() {
            val reference = realmObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.g.b(strings[4]).c
                val objectPointer = reference.e
                val value = RealmValueAccess.allocateValue(objectPointer, strings[9])
                val pointer = (objectPointer as LongPointerWrapper).ptr
                io.realm.kotlin.internal.interop.o0_2.a
                val isNull = RealmValueAccess.fetchValueType(value, pointer, columnKey, value) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = when (isNull) {
                    true -> null
                    false -> value
                }
                if (storedValue != null) {
                    val text: String = storedValue.h()
                    text
                } else {
                    null
                }
            }
        }

    var _RealmMovie_cover: String? = null
        get() {
            val reference = realmObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.g.b(strings[5]).c
                val objectPointer = reference.e
                val value = RealmValueAccess.allocateValue(objectPointer, strings[9])
                val pointer = (objectPointer as LongPointerWrapper).ptr
                io.realm.kotlin.internal.interop.o0_2.a
                val isNull = RealmValueAccess.fetchValueType(value, pointer, columnKey, value) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = when (isNull) {
                    true -> null
                    false -> value
                }
                if (storedValue != null) {
                    val text: String = storedValue.h()
                    text
                } else {
                    null
                }
            }
        }

    var _RealmMovie_rating: Double? = null
        get() {
            val reference = realmObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.g.b(strings[6]).c
                val objectPointer = reference.e
                val value = RealmValueAccess.allocateValue(objectPointer, strings[9])
                val pointer = (objectPointer as LongPointerWrapper).ptr
                io.realm.kotlin.internal.interop.o0_2.a
                val isNull = RealmValueAccess.fetchValueType(value, pointer, columnKey, value) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = when (isNull) {
                    true -> null
                    false -> value
                }
                storedValue?.d()
            }
        }

    var _RealmMovie_tmdbId: Long? = null
        get() {
            val reference = realmObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.g.b(strings[7]).c
                val objectPointer = reference.e
                val value = RealmValueAccess.allocateValue(objectPointer, strings[9])
                val pointer = (objectPointer as LongPointerWrapper).ptr
                io.realm.kotlin.internal.interop.o0_2.a
                val isNull = RealmValueAccess.fetchValueType(value, pointer, columnKey, value) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = when (isNull) {
                    true -> null
                    false -> value
                }
                storedValue?.f()
            }
        }

    var _RealmMovie_format: String? = null
        get() {
            val reference = realmObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.g.b(strings[8]).c
                val objectPointer = reference.e
                val value = RealmValueAccess.allocateValue(objectPointer, strings[9])
                val pointer = (objectPointer as LongPointerWrapper).ptr
                io.realm.kotlin.internal.interop.o0_2.a
                val isNull = RealmValueAccess.fetchValueType(value, pointer, columnKey, value) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = when (isNull) {
                    true -> null
                    false -> value
                }
                if (storedValue != null) {
                    val text: String = storedValue.h()
                    text
                } else {
                    null
                }
            }
        }

    @JvmField
    var realmObject: a2_2<*>? = null

    override fun s(reference: a2_2<*>?) {
        this.realmObject = reference
    }

    override fun v(): a2_2<*>? {
        return realmObject
    }
}
