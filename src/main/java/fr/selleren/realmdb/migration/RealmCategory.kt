// LongPointerWrapper.ptr is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import app.realm.accessors.CategoryIdProperty
import app.realm.accessors.CategoryIdProperty2
import app.realm.accessors.CategoryNameProperty
import app.realm.accessors.CategoryNumProperty
import app.realm.accessors.CategoryTypeProperty
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import java.lang.reflect.Array
import kotlin.reflect.KClass
import model.RealmObjectInterface
import objects.ObjectFactory
import realmobject.ManagedAccessor
import realmobject.RealmObjectCompanion
import realmobject.RealmObjectReference
import realmvalue.RealmQueries
import schema.SchemaDefinition
import schemabuilder.PropertyBuilder
import storage.CacheMode
import strings.protect.runtime.cipher.core.decode.StringDecoder

open class RealmCategory : RealmObjectInterface, ManagedAccessor {
    private var objectRef: RealmObjectReference<out RealmObjectInterface>? = null
    var key: Long = 0
        get() {
            val ref = obj()
            if (ref == null) return field
            val propertyInfo = ref.classInfo.property(Array.get(lookupKeys, 1).toString())
            return longFromRef(ref.pointer, propertyInfo.key, Array.get(lookupKeys, 5).toString())
        }
        set(value) {
            val ref = obj()
            if (ref == null) {
                field = value
                return
            }
            setValueTransport(ref, Array.get(lookupKeys, 1).toString(), value)
        }
    val label: String? = ""
        get() {
            val ref = obj()
            if (ref == null) return field
            val propertyInfo = ref.classInfo.property(Array.get(lookupKeys, 2).toString())
            return stringFromRef(ref.pointer, propertyInfo.key, Array.get(lookupKeys, 5).toString())
        }
    val timestamp: Long = 0
        get() {
            val ref = obj()
            if (ref == null) return field
            val propertyInfo = ref.classInfo.property(Array.get(lookupKeys, 4).toString())
            return longFromRef(ref.pointer, propertyInfo.key, Array.get(lookupKeys, 5).toString())
        }
    val count: Int = 0
        get() {
            val ref = obj()
            if (ref == null) return field
            val propertyInfo = ref.classInfo.property(Array.get(lookupKeys, 3).toString())
            return longFromRef(ref.pointer, propertyInfo.key, Array.get(lookupKeys, 5).toString()).toInt()
        }

    // Reads a column of the managed object; a stored null comes back as RLM_TYPE_NULL.
    private fun valueFromRef(pointer: NativePointer, key: PropertyKey, parameterName: String): realm_value_t? {
        val value = RealmQueries.newValue(pointer, parameterName)
        val rawPointer = (pointer as LongPointerWrapper).ptr
        val isNull = RealmQueries.readType(value, rawPointer, key.key, value) == ValueType.RLM_TYPE_NULL.nativeValue
        return if (isNull) null else value
    }

    private fun longFromRef(pointer: NativePointer, key: PropertyKey, parameterName: String): Long {
        return valueFromRef(pointer, key, parameterName)!!.integer
    }

    private fun stringFromRef(pointer: NativePointer, key: PropertyKey, parameterName: String): String? {
        return valueFromRef(pointer, key, parameterName)?.string
    }

    private fun setValueTransport(
        ref: RealmObjectReference<out RealmObjectInterface>,
        propertyName: String,
        value: Long
    ) {
        ref.checkValid()
        val key = ref.propertyInfoOrThrow(propertyName).key
        val classInfo = ref.classInfo
        val primaryKey = classInfo.primaryKeyProperty?.key
        // The primary key of a managed object cannot be changed.
        if (primaryKey != null && key == primaryKey) {
            val primaryKeyProperty = classInfo.get(primaryKey)!!
            throw IllegalArgumentException(
                StringBuilder(Array.get(lookupKeys, 7).toString()).append(ref.className).append('.')
                    .append(primaryKeyProperty.name).append('\'').toString()
            )
        }
        val allocator = JvmMemTrackingAllocator()
        val transport = allocator.longTransport(value)
        val rawPointer = (ref.pointer as LongPointerWrapper).ptr
        realmcJNI.realm_set_value(rawPointer, key.key, realm_value_t.getCPtr(transport), transport, false)
        allocator.free()
    }

    override fun obj(): RealmObjectReference<out RealmObjectInterface>? {
        return objectRef
    }
    override fun setObjectReference(ref: RealmObjectReference<out RealmObjectInterface>?) {
        objectRef = ref
    }
    companion object : RealmObjectCompanion {
        // Must be set up before the properties below read from it.
        private val lookupKeys = arrayOfNulls<String?>(8).also { it[0] = StringDecoder.decode("HAX-8b5560ceb68e4102664566e0b57e3768"); it[1] = StringDecoder.decode("HAX-38dc85fd756a6aebabc21917ab2a3c85"); it[2] = StringDecoder.decode("HAX-5f958d8cdb78474451eda6e028919dcf"); it[3] = StringDecoder.decode("HAX-e50009ec5cc94b09a77a4cfe8a313304"); it[4] = StringDecoder.decode("HAX-a978a659d7ffa08033a9506b95a8fe93"); it[5] = StringDecoder.decode("HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e"); it[6] = StringDecoder.decode("HAX-806c616dd66d2a29b184e7c2c69a9d81"); it[7] = StringDecoder.decode("HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a") }
        override val className: String = Array.get(lookupKeys, 0).toString()
        override val schemaClass: KClass<*> = RealmCategory::class
        override val converters: Map<String, Any> = mapOf(
            Pair(Array.get(lookupKeys, 1).toString(), CategoryIdProperty),
            Pair(Array.get(lookupKeys, 2).toString(), CategoryNameProperty),
            Pair(Array.get(lookupKeys, 3).toString(), CategoryTypeProperty),
            Pair(Array.get(lookupKeys, 4).toString(), CategoryNumProperty),
        )
        override val typeMapper: ObjectFactory = CategoryIdProperty2
        override val storageMode: CacheMode = CacheMode.STANDARD
        override fun buildSchema(): SchemaDefinition {
            val classSchema = ClassInfo(
                Array.get(lookupNames, 0).toString(),
                Array.get(lookupNames, 1).toString(),
                4L,
                0L,
                INVALID_CLASS_KEY,
                0
            )
            val propertyList = listOf(
                PropertyBuilder.create(
                    Array.get(lookupNames, 1).toString(),
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    true,
                    false
                ),
                PropertyBuilder.create(
                    Array.get(lookupNames, 2).toString(),
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    Array.get(lookupNames, 3).toString(),
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    true
                ),
                PropertyBuilder.create(
                    Array.get(lookupNames, 4).toString(),
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false
                ),
            )
            return SchemaDefinition(classSchema, propertyList)
        }
        override fun createInstance(): RealmCategory = RealmCategory()
        private val lookupNames = arrayOfNulls<String?>(5).also { it[0] = StringDecoder.decode("HAX-8b5560ceb68e4102664566e0b57e3768"); it[1] = StringDecoder.decode("HAX-38dc85fd756a6aebabc21917ab2a3c85"); it[2] = StringDecoder.decode("HAX-5f958d8cdb78474451eda6e028919dcf"); it[3] = StringDecoder.decode("HAX-e50009ec5cc94b09a77a4cfe8a313304"); it[4] = StringDecoder.decode("HAX-a978a659d7ffa08033a9506b95a8fe93") }
    }
}
