// LongPointerWrapper.ptr is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KProperty1

import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KMutableProperty1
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
import io.realm.kotlin.types.RealmObject as RealmObjectInterface
import kotlin.reflect.KMutableProperty1 as ObjectFactory
import io.realm.kotlin.internal.RealmObjectInternal as ManagedAccessor
import io.realm.kotlin.internal.RealmObjectCompanion
import fr.selleren.realmdb.ObjectReference as RealmObjectReference
import fr.selleren.realmdb.RealmQueries
import io.realm.kotlin.internal.schema.RealmClassImpl as SchemaDefinition
import fr.selleren.realmdb.PropertyBuilder
import io.realm.kotlin.schema.RealmClassKind as CacheMode
import protect.strings.runtime.codec.lookup.support.StringDecoder

open class RealmCategory : RealmObjectInterface, ManagedAccessor {
    /**
     * Null while the object is unmanaged. Every accessor below branches on this, reading its own
     * backing field when null and the native object otherwise.
     */
    private var objectRef: RealmObjectReference? = null
    /**
     * Also serves as the primary key: the companion's io_realm_kotlin_primaryKey points at this
     * property.
     */
    var key: Long = 0
        get() {
            val ref = obj()
            if (ref == null) return field
            val propertyInfo = ref.metadata.getOrThrow(Array.get(lookupKeys, 1).toString())
            // lookupKeys[1] names the column, and the same name is mapped to this property in
            // io_realm_kotlin_fields. lookupKeys[5] is passed as the parameter name to every read
            // in this class.
            return longFromRef(ref.objectPointer, propertyInfo.key, Array.get(lookupKeys, 5).toString())
        }
        set(value) {
            val ref = obj()
            // An unmanaged object just stores the value locally, so it can be filled in before it
            // is copied into a realm.
            if (ref == null) {
                field = value
                return
            }
            // This goes through the primary-key guard in setValueTransport, so a managed object
            // whose schema marks this column as primary key throws here rather than writing.
            setValueTransport(ref, Array.get(lookupKeys, 1).toString(), value)
        }
    /**
     * Declared val, so it can only be read from Kotlin. Unmanaged, it yields the initial empty
     * string; managed, it yields the stored string, or null if the column holds null.
     */
    val label: String? = ""
        get() {
            val ref = obj()
            if (ref == null) return field
            val propertyInfo = ref.metadata.getOrThrow(Array.get(lookupKeys, 2).toString())
            return stringFromRef(ref.objectPointer, propertyInfo.key, Array.get(lookupKeys, 5).toString())
        }
    /**
     * Read through lookupKeys[4], which the fields map also binds to timestamp.
     */
    val timestamp: Long = 0
        get() {
            val ref = obj()
            if (ref == null) return field
            val propertyInfo = ref.metadata.getOrThrow(Array.get(lookupKeys, 4).toString())
            return longFromRef(ref.objectPointer, propertyInfo.key, Array.get(lookupKeys, 5).toString())
        }
    /**
     * Read through lookupKeys[3]. The column is stored as a 64-bit integer.
     */
    val count: Int = 0
        get() {
            val ref = obj()
            if (ref == null) return field
            val propertyInfo = ref.metadata.getOrThrow(Array.get(lookupKeys, 3).toString())
            // toInt keeps only the low 32 bits, so a stored value of 2^32 + 5 reads back as 5.
            return longFromRef(ref.objectPointer, propertyInfo.key, Array.get(lookupKeys, 5).toString()).toInt()
        }

    // Reads a column of the managed object; a stored null comes back as RLM_TYPE_NULL.
    private fun valueFromRef(pointer: NativePointer<*>, key: PropertyKey, parameterName: String): realm_value_t? {
        // The value buffer comes from RealmQueries and is filled in by the next call.
        val value = RealmQueries.newValue(pointer, parameterName)
        val rawPointer = (pointer as LongPointerWrapper<*>).ptr
        // The type code written into the buffer decides the outcome: only RLM_TYPE_NULL maps to a
        // Kotlin null.
        val isNull = RealmQueries.readValueType(value, rawPointer, key.key, value) == ValueType.RLM_TYPE_NULL.nativeValue
        return if (isNull) null else value
    }

    private fun longFromRef(pointer: NativePointer<*>, key: PropertyKey, parameterName: String): Long {
        // The column must hold a non-null integer, because a null read makes the !! throw a
        // NullPointerException.
        return valueFromRef(pointer, key, parameterName)!!.integer
    }

    private fun stringFromRef(pointer: NativePointer<*>, key: PropertyKey, parameterName: String): String? {
        // Unlike longFromRef, a null column passes through as null.
        return valueFromRef(pointer, key, parameterName)?.string
    }

    /**
     * Writes a Long into the column named propertyName on a managed object. It is only reached
     * from the key setter.
     */
    private fun setValueTransport(
        ref: RealmObjectReference,
        propertyName: String,
        value: Long
    ) {
        // Checking validity comes first, so a deleted or closed object fails before any schema
        // lookup or native write.
        ref.checkValid()
        val key = ref.propertyInfoOrThrow(propertyName).key
        val classInfo = ref.metadata
        // Null when the class metadata defines no primary key; in that case every column is
        // writable here.
        val primaryKey = classInfo.primaryKeyProperty?.key
        // The primary key of a managed object cannot be changed.
        if (primaryKey != null && key == primaryKey) {
            val primaryKeyProperty = classInfo.get(primaryKey)!!
            // The message is the lookupKeys[7] prefix followed by "<className>.<primaryKeyName>'".
            throw IllegalArgumentException(
                StringBuilder(Array.get(lookupKeys, 7).toString()).append(ref.className).append('.')
                    .append(primaryKeyProperty.name).append('\'').toString()
            )
        }
        // The transport's native memory belongs to this allocator. It stays alive only until
        // free() below, so the write must happen in between.
        val allocator = JvmMemTrackingAllocator()
        val transport = allocator.longTransport(value)
        val rawPointer = (ref.objectPointer as LongPointerWrapper<*>).ptr
        RealmQueries.writeValue(rawPointer, key, transport)
        allocator.free()
    }

    /**
     * Both this and the io_realm_kotlin_objectReference override read and write the same objectRef
     * field.
     */
    fun obj(): RealmObjectReference? {
        return objectRef
    }
    /**
     * The realm runtime goes through this to attach or detach the native reference. Once it is
     * set, every getter above reads from the database instead of its backing field.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference?
        get() = objectRef
        set(ref) {
        objectRef = ref
    }
    companion object : RealmObjectCompanion {
        // Must be set up before the properties below read from it.
        private val lookupKeys = arrayOfNulls<String?>(8).also { it[0] = StringDecoder.decode("HAX-8b5560ceb68e4102664566e0b57e3768"); it[1] = StringDecoder.decode("HAX-38dc85fd756a6aebabc21917ab2a3c85"); it[2] = StringDecoder.decode("HAX-5f958d8cdb78474451eda6e028919dcf"); it[3] = StringDecoder.decode("HAX-e50009ec5cc94b09a77a4cfe8a313304"); it[4] = StringDecoder.decode("HAX-a978a659d7ffa08033a9506b95a8fe93"); it[5] = StringDecoder.decode("HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e"); it[6] = StringDecoder.decode("HAX-806c616dd66d2a29b184e7c2c69a9d81"); it[7] = StringDecoder.decode("HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a") }
        /**
         * lookupKeys[0] through [4] and lookupNames[0] through [4] are built from identical
         * encoded inputs, so the class and field names here match the names used in
         * io_realm_kotlin_schema.
         */
        override val io_realm_kotlin_className: String = Array.get(lookupKeys, 0).toString()
        override val io_realm_kotlin_class: KClass<out TypedRealmObject> = RealmCategory::class
        /**
         * Properties of RealmCategory cannot be typed as KProperty1 of BaseRealmObject directly,
         * so the map is cast unchecked. Its keys must match the schema's property names.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> = mapOf(
            Pair(Array.get(lookupKeys, 1).toString(), RealmCategory::key),
            Pair(Array.get(lookupKeys, 2).toString(), RealmCategory::label),
            Pair(Array.get(lookupKeys, 3).toString(), RealmCategory::count),
            Pair(Array.get(lookupKeys, 4).toString(), RealmCategory::timestamp),
        ) as Map<String, KProperty1<BaseRealmObject, Any?>>
        override val io_realm_kotlin_primaryKey: KMutableProperty1<RealmCategory, Long> = RealmCategory::key
        /**
         * STANDARD marks an ordinary top-level class, as opposed to an embedded or asymmetric one.
         */
        override val io_realm_kotlin_classKind: CacheMode = CacheMode.STANDARD
        override fun io_realm_kotlin_schema(): SchemaDefinition {
            // The second argument names the primary-key column, the same name as property key. The
            // 4L matches the four entries in propertyList below.
            val classSchema = ClassInfo(
                Array.get(lookupNames, 0).toString(),
                Array.get(lookupNames, 1).toString(),
                4L,
                0L,
                INVALID_CLASS_KEY,
                0
            )
            // The order here is key, label, count, timestamp, following lookupNames indices 1 to
            // 4. The two INT columns differ only in their last flag.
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
            // Only the class info and property list are passed, so this method's output is all the
            // native layer learns of this class's schema.
            return SchemaDefinition(classSchema, propertyList)
        }
        /**
         * The new instance has a null objectRef, so it starts unmanaged with the default field
         * values.
         */
        override fun io_realm_kotlin_newInstance(): Any = RealmCategory()
        /**
         * This is declared after io_realm_kotlin_schema, but that method reads it only when
         * called, by which time the companion is fully initialized.
         */
        private val lookupNames = arrayOfNulls<String?>(5).also { it[0] = StringDecoder.decode("HAX-8b5560ceb68e4102664566e0b57e3768"); it[1] = StringDecoder.decode("HAX-38dc85fd756a6aebabc21917ab2a3c85"); it[2] = StringDecoder.decode("HAX-5f958d8cdb78474451eda6e028919dcf"); it[3] = StringDecoder.decode("HAX-e50009ec5cc94b09a77a4cfe8a313304"); it[4] = StringDecoder.decode("HAX-a978a659d7ffa08033a9506b95a8fe93") }
    }
}
