@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import ie.a2_2
import ie.w1_2
import ie.z1_2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.e_2
import io.realm.kotlin.internal.interop.n0_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import io.realm.kotlin.internal.interop.u_2
import obfuscation.runtime.strings.decode.internal.text.StringDecryptor
import oe.d_2
import ve.c_2
import we.j_2
import java.lang.reflect.Array as ReflectArray
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

class RealmChannelInGroup() : j_2, z1_2 {
    // Each accessor uses the local backing field until the object is attached to a realm.
    var name: String = ""
        get() {
            val reference = managedObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.g.b(ReflectArray.get(STRINGS, 1).toString()).c
                val pointer = reference.e
                val realmValue = r1.x_2.e(pointer, ReflectArray.get(STRINGS, 6).toString())
                val ptr = (pointer as LongPointerWrapper).ptr
                o0_2.a
                val isNull = r1.x_2.c(realmValue, ptr, columnKey, realmValue) ==
                    n0_2.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else realmValue
                storedValue?.h() as String
            }
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
            } else {
                reference.a()
                val columnKey = reference.b(ReflectArray.get(STRINGS, 1).toString()).c
                val metadata = reference.g
                val primaryKeyProperty = metadata.f
                val primaryKey = if (primaryKeyProperty != null) s(primaryKeyProperty.c) else null
                // The primary key of a managed object cannot be changed
                if (primaryKey != null && s.a(columnKey, primaryKey)) {
                    val property = metadata.a(primaryKey.a)!!
                    throw IllegalArgumentException(
                        StringBuilder(ReflectArray.get(STRINGS, 8).toString()).append(reference.a).append('.')
                            .append(property.b).append('\'').toString()
                    )
                }
                val allocator = io.realm.kotlin.internal.interop.n_2()
                val realmValue = allocator.k(value)
                val pointer = reference.e
                val ptr = (pointer as LongPointerWrapper).ptr
                o0_2.a
                realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
                allocator.g()
            }
        }

    var enabled: Boolean = false
        get() {
            val reference = managedObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.g.b(ReflectArray.get(STRINGS, 5).toString()).c
                val pointer = reference.e
                val realmValue = r1.x_2.e(pointer, ReflectArray.get(STRINGS, 6).toString())
                val ptr = (pointer as LongPointerWrapper).ptr
                o0_2.a
                val isNull = r1.x_2.c(realmValue, ptr, columnKey, realmValue) ==
                    n0_2.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else realmValue
                storedValue?.k() as Boolean
            }
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
            } else {
                val boxed: Any? = value
                reference.a()
                val columnKey = reference.b(ReflectArray.get(STRINGS, 5).toString()).c
                val metadata = reference.g
                val primaryKeyProperty = metadata.f
                val primaryKey = if (primaryKeyProperty != null) s(primaryKeyProperty.c) else null
                if (primaryKey != null && s.a(columnKey, primaryKey)) {
                    val property = metadata.a(primaryKey.a)!!
                    throw IllegalArgumentException(
                        StringBuilder(ReflectArray.get(STRINGS, 8).toString()).append(reference.a).append('.')
                            .append(property.b).append('\'').toString()
                    )
                }
                val allocator = io.realm.kotlin.internal.interop.n_2()
                val pointer = reference.e
                if (boxed is String) {
                    val realmValue = allocator.k(boxed)
                    val ptr = (pointer as LongPointerWrapper).ptr
                    o0_2.a
                    realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
                } else if (boxed is ByteArray) {
                    val realmValue = allocator.c(boxed)
                    val ptr = (pointer as LongPointerWrapper).ptr
                    o0_2.a
                    realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
                } else if (boxed is Long) {
                    val realmValue = allocator.h(boxed)
                    val ptr = (pointer as LongPointerWrapper).ptr
                    o0_2.a
                    realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
                } else {
                    val realmValue = allocator.b(value)
                    val ptr = (pointer as LongPointerWrapper).ptr
                    o0_2.a
                    realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
                }
                allocator.g()
            }
        }

    var label: String = ""
        get() {
            val reference = managedObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.g.b(ReflectArray.get(STRINGS, 2).toString()).c
                val pointer = reference.e
                val realmValue = r1.x_2.e(pointer, ReflectArray.get(STRINGS, 6).toString())
                val ptr = (pointer as LongPointerWrapper).ptr
                o0_2.a
                val isNull = r1.x_2.c(realmValue, ptr, columnKey, realmValue) ==
                    n0_2.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else realmValue
                storedValue?.h() as String
            }
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
            } else {
                reference.a()
                val columnKey = reference.b(ReflectArray.get(STRINGS, 2).toString()).c
                val metadata = reference.g
                val primaryKeyProperty = metadata.f
                val primaryKey = if (primaryKeyProperty != null) s(primaryKeyProperty.c) else null
                if (primaryKey != null && s.a(columnKey, primaryKey)) {
                    val property = metadata.a(primaryKey.a)!!
                    throw IllegalArgumentException(
                        StringBuilder(ReflectArray.get(STRINGS, 8).toString()).append(reference.a).append('.')
                            .append(property.b).append('\'').toString()
                    )
                }
                val allocator = io.realm.kotlin.internal.interop.n_2()
                val realmValue = allocator.k(value)
                val pointer = reference.e
                val ptr = (pointer as LongPointerWrapper).ptr
                o0_2.a
                realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
                allocator.g()
            }
        }

    var topic: String = ""
        get() {
            val reference = managedObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.g.b(ReflectArray.get(STRINGS, 3).toString()).c
                val pointer = reference.e
                val realmValue = r1.x_2.e(pointer, ReflectArray.get(STRINGS, 6).toString())
                val ptr = (pointer as LongPointerWrapper).ptr
                o0_2.a
                val isNull = r1.x_2.c(realmValue, ptr, columnKey, realmValue) ==
                    n0_2.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else realmValue
                storedValue?.h() as String
            }
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
            } else {
                reference.a()
                val columnKey = reference.b(ReflectArray.get(STRINGS, 3).toString()).c
                val metadata = reference.g
                val primaryKeyProperty = metadata.f
                val primaryKey = if (primaryKeyProperty != null) s(primaryKeyProperty.c) else null
                if (primaryKey != null && s.a(columnKey, primaryKey)) {
                    val property = metadata.a(primaryKey.a)!!
                    throw IllegalArgumentException(
                        StringBuilder(ReflectArray.get(STRINGS, 8).toString()).append(reference.a).append('.')
                            .append(property.b).append('\'').toString()
                    )
                }
                val allocator = io.realm.kotlin.internal.interop.n_2()
                val realmValue = allocator.k(value)
                val pointer = reference.e
                val ptr = (pointer as LongPointerWrapper).ptr
                o0_2.a
                realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
                allocator.g()
            }
        }

    var managedObject: a2_2<*>? = null

    var key: Long = 0L
        get() {
            val reference = managedObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.g.b(ReflectArray.get(STRINGS, 4).toString()).c
                val pointer = reference.e
                val realmValue = r1.x_2.e(pointer, ReflectArray.get(STRINGS, 6).toString())
                val ptr = (pointer as LongPointerWrapper).ptr
                o0_2.a
                val isNull = r1.x_2.c(realmValue, ptr, columnKey, realmValue) ==
                    n0_2.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else realmValue
                storedValue?.f() as Long
            }
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
            } else {
                val boxed: Any? = value
                reference.a()
                val columnKey = reference.b(ReflectArray.get(STRINGS, 4).toString()).c
                val metadata = reference.g
                val primaryKeyProperty = metadata.f
                val primaryKey = if (primaryKeyProperty != null) s(primaryKeyProperty.c) else null
                if (primaryKey != null && s.a(columnKey, primaryKey)) {
                    val property = metadata.a(primaryKey.a)!!
                    throw IllegalArgumentException(
                        StringBuilder(ReflectArray.get(STRINGS, 8).toString()).append(reference.a).append('.')
                            .append(property.b).append('\'').toString()
                    )
                }
                val allocator = io.realm.kotlin.internal.interop.n_2()
                val pointer = reference.e
                if (boxed is String) {
                    val realmValue = allocator.k(boxed)
                    val ptr = (pointer as LongPointerWrapper).ptr
                    o0_2.a
                    realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
                } else if (boxed is ByteArray) {
                    val realmValue = allocator.c(boxed)
                    val ptr = (pointer as LongPointerWrapper).ptr
                    o0_2.a
                    realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
                } else {
                    val realmValue = allocator.h(value)
                    val ptr = (pointer as LongPointerWrapper).ptr
                    o0_2.a
                    realmcJNI.realm_set_value(ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
                }
                allocator.g()
            }
        }

    constructor(name: String, label: String, topic: String, groupId: Long, enabled: Boolean) : this() {
        this.name = name
        this.label = label
        this.topic = topic
        key = groupId
        this.enabled = enabled
    }

    override fun s(reference: a2_2<*>?) {
        managedObject = reference
    }

    override fun v(): a2_2<*>? {
        return managedObject
    }

    companion object : w1_2 {
        private val STRINGS: Array<String?> = arrayOf(
            "HAX-3f4db79119e3eda9d1ad6ae728936ba9f63831b8ba6210ef6a6ef2f710a0eb16",
            "HAX-38dc85fd756a6aebabc21917ab2a3c85",
            "HAX-d82c6d6154c6952be696fb28d8d849d7a11adf2ce434609836eba0bbe088fc05",
            "HAX-4fe5f06489a311bdd31fdd01b52cadca",
            "HAX-dab6866540f206e63818f71f58b84657",
            "HAX-c93e4dc76f554bf9c598879f23d41987",
            "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e",
            "HAX-806c616dd66d2a29b184e7c2c69a9d81",
            "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a",
            "HAX-c08e7d9deff14d32cae3869fedbb854f"
        ).let { encrypted ->
            val decrypted = arrayOfNulls<String>(10)
            decrypted[6] = StringDecryptor.decrypt(encrypted[6])
            decrypted[1] = StringDecryptor.decrypt(encrypted[1])
            decrypted[0] = StringDecryptor.decrypt(encrypted[0])
            decrypted[7] = StringDecryptor.decrypt(encrypted[7])
            decrypted[5] = StringDecryptor.decrypt(encrypted[5])
            decrypted[3] = StringDecryptor.decrypt(encrypted[3])
            decrypted[2] = StringDecryptor.decrypt(encrypted[2])
            decrypted[9] = StringDecryptor.decrypt(encrypted[9])
            decrypted[4] = StringDecryptor.decrypt(encrypted[4])
            decrypted[8] = StringDecryptor.decrypt(encrypted[8])
            decrypted
        }

        private val COMPANION_STRINGS: Array<String?> = arrayOf(
            "HAX-4fe5f06489a311bdd31fdd01b52cadca",
            "HAX-d82c6d6154c6952be696fb28d8d849d7a11adf2ce434609836eba0bbe088fc05",
            "HAX-efd76a1650a90331835e749dcb9e8b5f",
            "HAX-3f4db79119e3eda9d1ad6ae728936ba9f63831b8ba6210ef6a6ef2f710a0eb16",
            "HAX-38dc85fd756a6aebabc21917ab2a3c85",
            "HAX-dab6866540f206e63818f71f58b84657",
            "HAX-c93e4dc76f554bf9c598879f23d41987"
        ).let { encrypted ->
            val decrypted = arrayOfNulls<String>(7)
            decrypted[5] = StringDecryptor.decrypt(encrypted[5])
            decrypted[6] = StringDecryptor.decrypt(encrypted[6])
            decrypted[2] = StringDecryptor.decrypt(encrypted[2])
            decrypted[0] = StringDecryptor.decrypt(encrypted[0])
            decrypted[4] = StringDecryptor.decrypt(encrypted[4])
            decrypted[1] = StringDecryptor.decrypt(encrypted[1])
            decrypted[3] = StringDecryptor.decrypt(encrypted[3])
            decrypted
        }

        @JvmField
        val kClass: KClass<*> = RealmChannelInGroup::class

        @JvmField
        val tableName: String = ReflectArray.get(STRINGS, 0).toString()

        @JvmField
        val propertyMap: Map<String, KMutableProperty1<RealmChannelInGroup, *>> = mapOf(
            Pair(ReflectArray.get(STRINGS, 1).toString(), RealmChannelInGroup::name),
            Pair(ReflectArray.get(STRINGS, 2).toString(), RealmChannelInGroup::label),
            Pair(ReflectArray.get(STRINGS, 3).toString(), RealmChannelInGroup::topic),
            Pair(ReflectArray.get(STRINGS, 4).toString(), RealmChannelInGroup::key),
            Pair(ReflectArray.get(STRINGS, 5).toString(), RealmChannelInGroup::enabled)
        )

        @JvmField
        val primaryKeyProperty: KMutableProperty1<*, *> = RealmChannelInGroup::name

        @JvmField
        val mode: c_2 = c_2.STANDARD

        /**
         * Joins the two values with a fixed separator.
         */
        fun combine(topic: String, label: String): String {
            return topic + ReflectArray.get(COMPANION_STRINGS, 2).toString() + label
        }

        /**
         * Builds the schema: a string primary key, two indexed strings, an integer and a boolean.
         */
        override fun g(): d_2 {
            val className = ReflectArray.get(COMPANION_STRINGS, 3).toString()
            val primaryKeyName = ReflectArray.get(COMPANION_STRINGS, 4).toString()
            val flags = io.realm.kotlin.internal.interop.y_2.c()
            val classInfo = io.realm.kotlin.internal.interop.a_2(className, primaryKeyName, 5L, 0L, flags, 0)
            val primaryKeyColumn = ReflectArray.get(COMPANION_STRINGS, 4).toString()
            val stringType = u_2.RLM_PROPERTY_TYPE_STRING
            val collectionType = e_2.RLM_COLLECTION_TYPE_NONE
            val properties = listOf(
                ua.n_2.M(primaryKeyColumn, stringType, collectionType, null, false, true, false),
                ua.n_2.M(
                    ReflectArray.get(COMPANION_STRINGS, 1).toString(), stringType, collectionType, null, false,
                    false, true
                ),
                ua.n_2.M(
                    ReflectArray.get(COMPANION_STRINGS, 0).toString(), stringType, collectionType, null, false,
                    false, true
                ),
                ua.n_2.M(
                    ReflectArray.get(COMPANION_STRINGS, 5).toString(),
                    u_2.RLM_PROPERTY_TYPE_INT, collectionType, null, false, false, false
                ),
                ua.n_2.M(
                    ReflectArray.get(COMPANION_STRINGS, 6).toString(),
                    u_2.RLM_PROPERTY_TYPE_BOOL, collectionType, null, false, false, false
                )
            )
            return d_2(classInfo, properties)
        }

        override fun a(): String {
            return tableName
        }

        override fun b(): Any {
            return RealmChannelInGroup()
        }

        override fun c(): KClass<*> {
            return kClass
        }

        override fun d(): KMutableProperty1<*, *> {
            return primaryKeyProperty
        }

        override fun e(): Map<String, KMutableProperty1<RealmChannelInGroup, *>> {
            return propertyMap
        }

        override fun f(): c_2 {
            return mode
        }
    }
}
