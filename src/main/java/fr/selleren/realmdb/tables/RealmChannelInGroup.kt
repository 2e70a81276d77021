/*
 * Defines a persisted Realm object with three string fields, a long and a boolean, plus the
 * companion that gives the Realm runtime its schema, class name, field map and a factory. Each
 * property keeps a plain backing value while the object is unmanaged; once the runtime sets
 * io_realm_kotlin_objectReference, every accessor reads or writes the native row through
 * RealmQueries, using a column key looked up by name. Column and class names are decoded once from
 * companion arrays, so both the accessors and the schema need the companion initialized first. The
 * file-level suppression lets the code reach Realm internals that are not public API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import fr.selleren.realmdb.RealmQueries
import fr.selleren.realmdb.PropertyBuilder
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KProperty1

import fr.selleren.realmdb.ObjectReference
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectInternal
import fr.selleren.realmdb.LongPointer as LongPointerWrapper
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realmc
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.PropertyType
import protect.strings.runtime.codec.lookup.support.StringDecoder as StringDecryptor
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.RealmObject
import java.lang.reflect.Array as ReflectArray
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * Instances start unmanaged with empty strings, false and 0; the no-argument constructor is what
 * io_realm_kotlin_newInstance uses before the runtime attaches a reference.
 */
class RealmChannelInGroup() : RealmObject, RealmObjectInternal {
    // Each accessor uses the local backing field until the object is attached to a realm.
    var name: String = ""
        get() {
            // The reference is read once into a local so the null check and the native read use
            // the same value even if managedObject is reassigned meanwhile.
            val reference = managedObject
            return if (reference == null) {
                field
            } else {
                // getOrThrow throws if the realm's metadata has no property under this name, so
                // the decoded name must match a column built by io_realm_kotlin_schema.
                val columnKey = reference.metadata.getOrThrow(ReflectArray.get(STRINGS, 1).toString()).key
                val pointer = reference.objectPointer
                // RealmQueries.newValue supplies the realm_value_t buffer that readValueType fills
                // in, and it is passed twice to that call.
                val realmValue = RealmQueries.newValue(pointer, ReflectArray.get(STRINGS, 6).toString())
                val ptr = (pointer as LongPointerWrapper).ptr
                // readValueType reports the stored type; only RLM_TYPE_NULL is treated as absent,
                // and any other type is then read as a string.
                val isNull = RealmQueries.readValueType(realmValue, ptr, columnKey, realmValue) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else realmValue
                // A stored null becomes a null storedValue, and casting that to the non-null
                // String throws instead of returning an empty string.
                storedValue?.string as String
            }
        }
        set(value) {
            // With no reference the value only updates the backing field and nothing reaches the
            // database until the object is copied into a realm.
            val reference = managedObject
            if (reference == null) {
                field = value
            } else {
                // checkValid runs before any lookup, so writing to a deleted or closed object
                // throws before any native memory is allocated.
                reference.checkValid()
                // The setter uses propertyInfoOrThrow while the getter uses metadata.getOrThrow;
                // both throw when the name is not in the schema.
                val columnKey = reference.propertyInfoOrThrow(ReflectArray.get(STRINGS, 1).toString()).key
                val metadata = reference.metadata
                val primaryKeyProperty = metadata.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                // The primary key of a managed object cannot be changed
                if (primaryKey != null && columnKey == primaryKey) {
                    // The primary-key property is looked up again only to put its name into the
                    // error message, which is the decoded STRINGS[8] text followed by the class
                    // name, a dot, the property name and a closing quote.
                    val property = metadata[primaryKey]!!
                    throw IllegalArgumentException(
                        StringBuilder(ReflectArray.get(STRINGS, 8).toString()).append(reference.className).append('.')
                            .append(property.name).append('\'').toString()
                    )
                }
                // Each write gets its own allocator so the native copy of the value lives only for
                // this one call.
                val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
                try {
                // stringTransport copies the Kotlin string into allocator-owned memory that
                // writeValue can read from.
                val realmValue = allocator.stringTransport(value).value
                val pointer = reference.objectPointer
                val ptr = (pointer as LongPointerWrapper).ptr
                RealmQueries.writeValue(ptr, columnKey, realmValue)
                } finally {
                // Freeing in finally releases the transport memory even when writeValue throws.
                allocator.free()
                }
            }
        }

    /**
     * Stored in the column whose name is STRINGS[5]; this is the same encoded literal that the
     * schema declares as the boolean column.
     */
    var enabled: Boolean = false
        get() {
            val reference = managedObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.metadata.getOrThrow(ReflectArray.get(STRINGS, 5).toString()).key
                val pointer = reference.objectPointer
                val realmValue = RealmQueries.newValue(pointer, ReflectArray.get(STRINGS, 6).toString())
                val ptr = (pointer as LongPointerWrapper).ptr
                val isNull = RealmQueries.readValueType(realmValue, ptr, columnKey, realmValue) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else realmValue
                // get_boolean is read only after the null check; a null column value makes the
                // cast to Boolean throw.
                storedValue?.get_boolean() as Boolean
            }
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
            } else {
                // The value is boxed before the type checks below, and the checks run after the
                // validity and primary-key checks, as in the string setters.
                val boxed: Any? = value
                reference.checkValid()
                val columnKey = reference.propertyInfoOrThrow(ReflectArray.get(STRINGS, 5).toString()).key
                val metadata = reference.metadata
                val primaryKeyProperty = metadata.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                if (primaryKey != null && columnKey == primaryKey) {
                    val property = metadata[primaryKey]!!
                    throw IllegalArgumentException(
                        StringBuilder(ReflectArray.get(STRINGS, 8).toString()).append(reference.className).append('.')
                            .append(property.name).append('\'').toString()
                    )
                }
                val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
                try {
                val pointer = reference.objectPointer
                if (boxed is String) {
                    val realmValue = allocator.stringTransport(boxed).value
                    val ptr = (pointer as LongPointerWrapper).ptr
                    RealmQueries.writeValue(ptr, columnKey, realmValue)
                } else if (boxed is ByteArray) {
                    val realmValue = allocator.byteArrayTransport(boxed).value
                    val ptr = (pointer as LongPointerWrapper).ptr
                    RealmQueries.writeValue(ptr, columnKey, realmValue)
                } else if (boxed is Long) {
                    val realmValue = allocator.longTransport(boxed).value
                    val ptr = (pointer as LongPointerWrapper).ptr
                    RealmQueries.writeValue(ptr, columnKey, realmValue)
                } else {
                    // A Boolean argument reaches this branch, which uses booleanTransport on the
                    // unboxed value.
                    val realmValue = allocator.booleanTransport(value).value
                    val ptr = (pointer as LongPointerWrapper).ptr
                    RealmQueries.writeValue(ptr, columnKey, realmValue)
                }
                } finally {
                allocator.free()
                }
            }
        }

    /**
     * Stored in the column whose name is STRINGS[2]; its encoded literal matches one of the two
     * string columns in the schema that share the same builder flags.
     */
    var label: String = ""
        get() {
            val reference = managedObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.metadata.getOrThrow(ReflectArray.get(STRINGS, 2).toString()).key
                val pointer = reference.objectPointer
                val realmValue = RealmQueries.newValue(pointer, ReflectArray.get(STRINGS, 6).toString())
                val ptr = (pointer as LongPointerWrapper).ptr
                val isNull = RealmQueries.readValueType(realmValue, ptr, columnKey, realmValue) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else realmValue
                // As with name, a stored null here throws at the cast rather than giving an empty
                // string.
                storedValue?.string as String
            }
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
            } else {
                reference.checkValid()
                val columnKey = reference.propertyInfoOrThrow(ReflectArray.get(STRINGS, 2).toString()).key
                val metadata = reference.metadata
                val primaryKeyProperty = metadata.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                if (primaryKey != null && columnKey == primaryKey) {
                    val property = metadata[primaryKey]!!
                    throw IllegalArgumentException(
                        StringBuilder(ReflectArray.get(STRINGS, 8).toString()).append(reference.className).append('.')
                            .append(property.name).append('\'').toString()
                    )
                }
                val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
                try {
                val realmValue = allocator.stringTransport(value).value
                val pointer = reference.objectPointer
                val ptr = (pointer as LongPointerWrapper).ptr
                RealmQueries.writeValue(ptr, columnKey, realmValue)
                } finally {
                allocator.free()
                }
            }
        }

    /**
     * Stored in the column whose name is STRINGS[3]; its accessors follow the same read, validity,
     * primary-key and allocator steps as label.
     */
    var topic: String = ""
        get() {
            val reference = managedObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.metadata.getOrThrow(ReflectArray.get(STRINGS, 3).toString()).key
                val pointer = reference.objectPointer
                val realmValue = RealmQueries.newValue(pointer, ReflectArray.get(STRINGS, 6).toString())
                val ptr = (pointer as LongPointerWrapper).ptr
                val isNull = RealmQueries.readValueType(realmValue, ptr, columnKey, realmValue) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else realmValue
                storedValue?.string as String
            }
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
            } else {
                reference.checkValid()
                val columnKey = reference.propertyInfoOrThrow(ReflectArray.get(STRINGS, 3).toString()).key
                val metadata = reference.metadata
                val primaryKeyProperty = metadata.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                if (primaryKey != null && columnKey == primaryKey) {
                    val property = metadata[primaryKey]!!
                    throw IllegalArgumentException(
                        StringBuilder(ReflectArray.get(STRINGS, 8).toString()).append(reference.className).append('.')
                            .append(property.name).append('\'').toString()
                    )
                }
                val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
                try {
                val realmValue = allocator.stringTransport(value).value
                val pointer = reference.objectPointer
                val ptr = (pointer as LongPointerWrapper).ptr
                RealmQueries.writeValue(ptr, columnKey, realmValue)
                } finally {
                allocator.free()
                }
            }
        }

    /**
     * Holds the native row handle; null means unmanaged, and every accessor in the class chooses
     * between its backing field and the database based on this value.
     */
    var managedObject: ObjectReference? = null

    /**
     * Stored in the column whose name is STRINGS[4]; its encoded literal matches the schema's
     * RLM_PROPERTY_TYPE_INT column, so values are read with integer.
     */
    var key: Long = 0L
        get() {
            val reference = managedObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.metadata.getOrThrow(ReflectArray.get(STRINGS, 4).toString()).key
                val pointer = reference.objectPointer
                val realmValue = RealmQueries.newValue(pointer, ReflectArray.get(STRINGS, 6).toString())
                val ptr = (pointer as LongPointerWrapper).ptr
                val isNull = RealmQueries.readValueType(realmValue, ptr, columnKey, realmValue) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else realmValue
                // The native integer is read as a Long, so the full 64-bit range round-trips; a
                // stored null throws at the cast.
                storedValue?.integer as Long
            }
        }
        set(value) {
            val reference = managedObject
            if (reference == null) {
                field = value
            } else {
                val boxed: Any? = value
                reference.checkValid()
                val columnKey = reference.propertyInfoOrThrow(ReflectArray.get(STRINGS, 4).toString()).key
                val metadata = reference.metadata
                val primaryKeyProperty = metadata.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                if (primaryKey != null && columnKey == primaryKey) {
                    val property = metadata[primaryKey]!!
                    throw IllegalArgumentException(
                        StringBuilder(ReflectArray.get(STRINGS, 8).toString()).append(reference.className).append('.')
                            .append(property.name).append('\'').toString()
                    )
                }
                val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
                try {
                val pointer = reference.objectPointer
                if (boxed is String) {
                    val realmValue = allocator.stringTransport(boxed).value
                    val ptr = (pointer as LongPointerWrapper).ptr
                    RealmQueries.writeValue(ptr, columnKey, realmValue)
                } else if (boxed is ByteArray) {
                    val realmValue = allocator.byteArrayTransport(boxed).value
                    val ptr = (pointer as LongPointerWrapper).ptr
                    RealmQueries.writeValue(ptr, columnKey, realmValue)
                } else {
                    // A Long argument reaches this branch and is written with longTransport.
                    val realmValue = allocator.longTransport(value).value
                    val ptr = (pointer as LongPointerWrapper).ptr
                    RealmQueries.writeValue(ptr, columnKey, realmValue)
                }
                } finally {
                allocator.free()
                }
            }
        }

    /**
     * Runs after the primary constructor, so managedObject is still null and every assignment
     * lands in a backing field; for example, (n, l, t, 7, true) leaves key == 7 and enabled ==
     * true without touching any realm.
     */
    constructor(name: String, label: String, topic: String, groupId: Long, enabled: Boolean) : this() {
        this.name = name
        this.label = label
        this.topic = topic
        // groupId has no property of its own and is kept in key.
        key = groupId
        this.enabled = enabled
    }

    /**
     * The runtime attaches and detaches the row through this property; setting it switches all
     * accessors to native reads and writes, and setting null switches them back to the backing
     * fields.
     */
    override var io_realm_kotlin_objectReference: ObjectReference?
        set(reference) {
        managedObject = reference
    }

    get(): ObjectReference? {
        return managedObject
    }

    companion object : RealmObjectCompanion {
        /**
         * Companion properties initialize in declaration order, so STRINGS must stay above
         * tableName and propertyMap, which read it while initializing; moving them above would
         * make those reads hit an uninitialized array.
         */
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
            // Each slot is decoded and written independently into a fresh array, so the order of
            // these calls does not change the result, and all ten slots end up filled.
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

        /**
         * A second table used only by combine and the schema; several of its literals equal
         * literals in STRINGS, and that is how the schema columns line up with the names the
         * accessors look up.
         */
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
            // As above, every one of the seven slots is filled once regardless of order.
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

        /**
         * Maps each column name to its Kotlin property, keyed by the same STRINGS entries the
         * accessors use, so a renamed column must change both places together.
         */
        @JvmField
        val propertyMap: Map<String, KMutableProperty1<RealmChannelInGroup, *>> = mapOf(
            Pair(ReflectArray.get(STRINGS, 1).toString(), RealmChannelInGroup::name),
            Pair(ReflectArray.get(STRINGS, 2).toString(), RealmChannelInGroup::label),
            Pair(ReflectArray.get(STRINGS, 3).toString(), RealmChannelInGroup::topic),
            Pair(ReflectArray.get(STRINGS, 4).toString(), RealmChannelInGroup::key),
            Pair(ReflectArray.get(STRINGS, 5).toString(), RealmChannelInGroup::enabled)
        )

        /**
         * Declared as name, whose STRINGS[1] literal equals the schema's primary-key column
         * literal; as a result, the primary-key check in name's setter applies whenever the object
         * is managed.
         */
        @JvmField
        val primaryKeyProperty: KMutableProperty1<*, *> = RealmChannelInGroup::name

        @JvmField
        val mode: RealmClassKind = RealmClassKind.STANDARD

        /**
         * Joins the two values with a fixed separator.
         */
        fun combine(topic: String, label: String): String {
            // Joins as topic, then the decoded separator, then label; combine("a", "b") gives "a",
            // the separator and "b" in that order, and empty inputs simply leave the separator on
            // its own.
            return topic + ReflectArray.get(COMPANION_STRINGS, 2).toString() + label
        }

        /**
         * Builds the schema: a string primary key, two indexed strings, an integer and a boolean.
         */
        override fun io_realm_kotlin_schema(): RealmClassImpl {
            val className = ReflectArray.get(COMPANION_STRINGS, 3).toString()
            val primaryKeyName = ReflectArray.get(COMPANION_STRINGS, 4).toString()
            val flags = io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
            // The 5L property count must equal the number of entries in properties below;
            // INVALID_CLASS_KEY is passed in the key slot.
            val classInfo = io.realm.kotlin.internal.interop.ClassInfo(className, primaryKeyName, 5L, 0L, flags, 0)
            val primaryKeyColumn = ReflectArray.get(COMPANION_STRINGS, 4).toString()
            val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
            val collectionType = CollectionType.RLM_COLLECTION_TYPE_NONE
            // The primary-key entry differs from the other string entries only in its last two
            // flags, and the int and bool entries pass false for all three flags; the column order
            // here does not need to match propertyMap.
            val properties = listOf(
                PropertyBuilder.create(primaryKeyColumn, stringType, collectionType, null, false, true, false),
                PropertyBuilder.create(
                    ReflectArray.get(COMPANION_STRINGS, 1).toString(), stringType, collectionType, null, false,
                    false, true
                ),
                PropertyBuilder.create(
                    ReflectArray.get(COMPANION_STRINGS, 0).toString(), stringType, collectionType, null, false,
                    false, true
                ),
                PropertyBuilder.create(
                    ReflectArray.get(COMPANION_STRINGS, 5).toString(),
                    PropertyType.RLM_PROPERTY_TYPE_INT, collectionType, null, false, false, false
                ),
                PropertyBuilder.create(
                    ReflectArray.get(COMPANION_STRINGS, 6).toString(),
                    PropertyType.RLM_PROPERTY_TYPE_BOOL, collectionType, null, false, false, false
                )
            )
            // Builds the schema again on each call; nothing here caches the result.
            return RealmClassImpl(classInfo, properties)
        }

        override val io_realm_kotlin_className: String get() {
            return tableName
        }

        /**
         * Returns an unmanaged instance with default values; the runtime is expected to set the
         * object reference afterwards.
         */
        override fun io_realm_kotlin_newInstance(): Any {
            return RealmChannelInGroup()
        }

        override val io_realm_kotlin_class: KClass<out io.realm.kotlin.types.TypedRealmObject> get() {
            // The unchecked cast holds because kClass is always RealmChannelInGroup::class, which
            // is a RealmObject.
            return kClass as KClass<out io.realm.kotlin.types.TypedRealmObject>
        }

        override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *> get() {
            return primaryKeyProperty
        }

        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> get() {
            // Widens the typed property map to the BaseRealmObject signature the interface needs;
            // it only works with receivers that are RealmChannelInGroup.
            return propertyMap as Map<String, KProperty1<BaseRealmObject, Any?>>
        }

        override val io_realm_kotlin_classKind: RealmClassKind get() {
            // STANDARD marks this as an ordinary top-level object class rather than an embedded or
            // asymmetric one.
            return mode
        }
    }
}
