/*
 * Stores eight properties of a Realm object, either in plain Kotlin backing fields or, once an
 * ObjectReference is attached, directly in the stored row's columns. The companion gives the Realm
 * runtime what it asks of a model class: the class, its name, a name-to-property map, the primary
 * key, the class kind, new instances and a schema of eight properties. Every name is taken by
 * index from a shared strings table. Getters resolve a column key from the attached reference's
 * metadata and read through RealmQueries. Managed writes go through writeField, which picks a
 * transport by runtime type and frees its allocator afterwards; only movieId has its own setter,
 * which first refuses writes to the primary key column. The file-level suppression is what lets it
 * reach Realm's internal interop and companion types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import fr.selleren.realmdb.PropertyBuilder
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KProperty1

import fr.selleren.realmdb.ObjectReference
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.schema.RealmClassImpl
import protect.strings.runtime.codec.lookup.support.StringDecoder as StringDecryptor
import fr.selleren.realmdb.RealmQueries
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.RealmObject

/**
 * Implements both RealmObject and RealmObjectInternal so the runtime can attach a reference
 * through io_realm_kotlin_objectReference; until then the instance is unmanaged and every accessor
 * works on its backing field alone.
 */
class RealmMovie : RealmObject, RealmObjectInternal {

    /**
     * Serves as the RealmObjectCompanion the runtime consults for metadata, schema and new
     * instances; the instance accessors also read its private strings table by index.
     */
    companion object : RealmObjectCompanion {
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

        /**
         * Built from the same arguments as entries 0 to 8 of strings, so schemaStrings[n] and
         * strings[n] agree for each n in that range; the schema reads this copy, while the fields
         * map and the accessors read strings.
         */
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

        /**
         * Index 0 names the class; the same value is reported as io_realm_kotlin_className and
         * passed as the first argument of ClassInfo.
         */
        @JvmField
        val schemaName: String = strings[0]

        /**
         * Pairs the names at indexes 1 to 8 with the accessors in the same order the schema adds
         * them and the getters look them up, so moving an index means changing the schema entry
         * and the matching accessor too.
         */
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

        /**
         * Points at the movieId accessor, whose column name is at index 1, the same name ClassInfo
         * receives as its second argument.
         */
        @JvmField
        val primaryKey = RealmMovie::_RealmMovie_movieId

        @JvmField
        val classKind = RealmClassKind.STANDARD

        override val io_realm_kotlin_class: kotlin.reflect.KClass<out io.realm.kotlin.types.TypedRealmObject> get() = kClass
        override val io_realm_kotlin_className: String get() = schemaName
        /**
         * The cast only relabels the map's type to BaseRealmObject receivers; each entry still
         * expects a RealmMovie when invoked.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> get() = fields as Map<String, KProperty1<BaseRealmObject, Any?>>
        override val io_realm_kotlin_primaryKey: kotlin.reflect.KMutableProperty1<*, *>? get() = primaryKey
        override val io_realm_kotlin_classKind: RealmClassKind get() = classKind

        /**
         * Returns a fresh unmanaged instance whose realmObject is null until the runtime assigns a
         * reference.
         */
        override fun io_realm_kotlin_newInstance(): Any = RealmMovie()

        /**
         * Builds the schema from a ClassInfo plus one PropertyInfo per stored property, added in
         * index order 1 to 8 so they line up with the fields map.
         */
        override fun io_realm_kotlin_schema(): RealmClassImpl {
            // 8L equals the number of props.add calls below; adding or removing a property means
            // changing this count too.
            val cls = io.realm.kotlin.internal.interop.ClassInfo(
                schemaStrings[0],
                schemaStrings[1], 8L,
                0L, io.realm.kotlin.internal.interop.INVALID_CLASS_KEY, 0
            )
            val props = ArrayList<io.realm.kotlin.internal.interop.PropertyInfo>()
            // The first boolean flag is false for the three INT columns read into non-null Long
            // accessors (indexes 1 to 3) and true for the five read into nullable accessors;
            // indexes 1 and 2 are the only ones with the second or third flag set.
            props.add(
                PropertyBuilder.create(
                    schemaStrings[1],
                    io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_INT, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    true, false
                )
            )
            props.add(
                PropertyBuilder.create(
                    schemaStrings[2],
                    io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_INT, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false, false, true
                )
            )
            // The third non-null INT column; unlike the two above, all three of its flags are
            // false.
            props.add(
                PropertyBuilder.create(
                    schemaStrings[3],
                    io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_INT, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false, false, false
                )
            )

            // From here on each property has its first flag true, matching the nullable types of
            // its accessor: String?, String?, Double?, Long? and String?.
            props.add(
                PropertyBuilder.create(
                    schemaStrings[4],
                    io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_STRING, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true, false, false
                )
            )
            props.add(
                PropertyBuilder.create(
                    schemaStrings[5],
                    io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_STRING, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true, false, false
                )
            )
            // The only DOUBLE column, read back through dnum and written through doubleTransport.
            props.add(
                PropertyBuilder.create(
                    schemaStrings[6],
                    io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_DOUBLE, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true, false, false
                )
            )
            props.add(
                PropertyBuilder.create(
                    schemaStrings[7],
                    io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_INT, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true, false, false
                )
            )
            props.add(
                PropertyBuilder.create(
                    schemaStrings[8],
                    io.realm.kotlin.internal.interop.PropertyType.RLM_PROPERTY_TYPE_STRING, io.realm.kotlin.internal.interop.CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true, false, false
                )
            )
            // props is copied into a new ArrayList before it is handed to RealmClassImpl.
            return RealmClassImpl(cls, props.toCollection(ArrayList()))
        }
    }

    /**
     * Unmanaged objects return the backing field. Managed ones look up the column key by name, get
     * a value holder from RealmQueries.newValue, let readValueType fill it for that column and
     * compare the returned type with RLM_TYPE_NULL. Because this property is a non-null Long, a
     * null column makes integer!! throw NullPointerException.
     */
    var _RealmMovie_movieId: Long = 0L
        get() {
            val reference = realmObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.metadata.getOrThrow(strings[1]).key
                val objectPointer = reference.objectPointer
                val value = RealmQueries.newValue(objectPointer, strings[9])
                val pointer = (objectPointer as LongPointerWrapper<*>).ptr
                // touches the interop class so that it is initialised
                val isNull = RealmQueries.readValueType(value, pointer, columnKey, value) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                // Only a non-null type lets the holder through; its integer field then carries the
                // column's value.
                val storedValue = when (isNull) {
                    true -> null
                    false -> value
                }
                storedValue?.integer!!
            }
        }
        set(value) {
            // With no reference, the value stays in the backing field and no column is touched.
            val reference = realmObject
            if (reference == null) {
                field = value
            } else {
                val boxedValue: Any = value
                // checkValid runs before the column lookup, so an invalid reference fails before
                // any allocation.
                reference.checkValid()
                val columnKey = reference.propertyInfoOrThrow(strings[1]).key
                val metadata = reference.metadata
                val primaryKeyProperty = metadata.primaryKeyProperty
                // A class with no primary key gives null here, which skips the guard below.
                val primaryKeyColumn = if (primaryKeyProperty != null) {
                    primaryKeyProperty.key
                } else {
                    null
                }
                // The primary key of a managed object cannot be changed.
                if (primaryKeyColumn != null && columnKey == primaryKeyColumn) {
                    val property = metadata[primaryKeyColumn]!!
                    // The message is strings[11], then className, a dot, the property name and a
                    // closing quote; nothing is written.
                    throw IllegalArgumentException("${strings[11]}${reference.className}.${property.name}'")
                }
                // Transport values use memory from this allocator, and the finally block frees it
                // even when writeValue throws, so each write has to happen inside the try.
                val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
                try {
                val objectPointer = reference.objectPointer
                when (boxedValue) {
                    is String -> {
                        val transportValue = allocator.stringTransport(boxedValue).value
                        val pointer = (objectPointer as LongPointerWrapper<*>).ptr
                        RealmQueries.writeValue(pointer, columnKey, transportValue)
                    }
                    is ByteArray -> {
                        val transportValue = allocator.byteArrayTransport(boxedValue).value
                        val pointer = (objectPointer as LongPointerWrapper<*>).ptr
                        RealmQueries.writeValue(pointer, columnKey, transportValue)
                    }
                    else -> {
                        // A Long value reaches this branch through boxedValue and is cast back to
                        // Long? for longTransport.
                        val transportValue = allocator.longTransport(boxedValue as Long?).value
                        val pointer = (objectPointer as LongPointerWrapper<*>).ptr
                        RealmQueries.writeValue(pointer, columnKey, transportValue)
                    }
                }
                } finally {
                allocator.free()
                }
            }
        }

    /**
     * Same read path as movieId with the column name at index 2; a null column still throws from
     * integer!!.
     */
    var _RealmMovie_categoryId: Long = 0L
        get() {
            val reference = realmObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.metadata.getOrThrow(strings[2]).key
                val objectPointer = reference.objectPointer
                val value = RealmQueries.newValue(objectPointer, strings[9])
                val pointer = (objectPointer as LongPointerWrapper<*>).ptr
                val isNull = RealmQueries.readValueType(value, pointer, columnKey, value) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = when (isNull) {
                    true -> null
                    false -> value
                }
                storedValue?.integer!!
            }
        }
        set(value) {
            // Managed writes go through writeField, which, unlike the movieId setter, has no
            // primary key guard.
            if (realmObject == null) field = value else writeField(strings[2], value)
        }

    /**
     * Same read path with the name at index 3, and the same NullPointerException on a null column.
     */
    var _RealmMovie_lastModificationDate: Long = 0L
        get() {
            val reference = realmObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.metadata.getOrThrow(strings[3]).key
                val objectPointer = reference.objectPointer
                val value = RealmQueries.newValue(objectPointer, strings[9])
                val pointer = (objectPointer as LongPointerWrapper<*>).ptr
                val isNull = RealmQueries.readValueType(value, pointer, columnKey, value) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = when (isNull) {
                    true -> null
                    false -> value
                }
                storedValue?.integer!!
            }
        }
        set(value) {
            if (realmObject == null) field = value else writeField(strings[3], value)
        }

    /**
     * A null type gives null; otherwise the result is the holder's string field.
     */
    var _RealmMovie_title: String? = null
        get() {
            val reference = realmObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.metadata.getOrThrow(strings[4]).key
                val objectPointer = reference.objectPointer
                val value = RealmQueries.newValue(objectPointer, strings[9])
                val pointer = (objectPointer as LongPointerWrapper<*>).ptr
                val isNull = RealmQueries.readValueType(value, pointer, columnKey, value) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = when (isNull) {
                    true -> null
                    false -> value
                }
                if (storedValue != null) {
                    val text: String = storedValue.string
                    text
                } else {
                    null
                }
            }
        }
        set(value) {
            if (realmObject == null) field = value else writeField(strings[4], value)
        }

    /**
     * Same string read path as title, with the column name at index 5.
     */
    var _RealmMovie_cover: String? = null
        get() {
            val reference = realmObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.metadata.getOrThrow(strings[5]).key
                val objectPointer = reference.objectPointer
                val value = RealmQueries.newValue(objectPointer, strings[9])
                val pointer = (objectPointer as LongPointerWrapper<*>).ptr
                val isNull = RealmQueries.readValueType(value, pointer, columnKey, value) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = when (isNull) {
                    true -> null
                    false -> value
                }
                if (storedValue != null) {
                    val text: String = storedValue.string
                    text
                } else {
                    null
                }
            }
        }
        set(value) {
            if (realmObject == null) field = value else writeField(strings[5], value)
        }

    /**
     * Reads dnum through a safe call, so a null column gives null instead of throwing.
     */
    var _RealmMovie_rating: Double? = null
        get() {
            val reference = realmObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.metadata.getOrThrow(strings[6]).key
                val objectPointer = reference.objectPointer
                val value = RealmQueries.newValue(objectPointer, strings[9])
                val pointer = (objectPointer as LongPointerWrapper<*>).ptr
                val isNull = RealmQueries.readValueType(value, pointer, columnKey, value) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = when (isNull) {
                    true -> null
                    false -> value
                }
                storedValue?.dnum
            }
        }
        set(value) {
            if (realmObject == null) field = value else writeField(strings[6], value)
        }

    /**
     * Unlike the three non-null Long accessors, integer is read without !!, so a null column comes
     * back as null.
     */
    var _RealmMovie_tmdbId: Long? = null
        get() {
            val reference = realmObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.metadata.getOrThrow(strings[7]).key
                val objectPointer = reference.objectPointer
                val value = RealmQueries.newValue(objectPointer, strings[9])
                val pointer = (objectPointer as LongPointerWrapper<*>).ptr
                val isNull = RealmQueries.readValueType(value, pointer, columnKey, value) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = when (isNull) {
                    true -> null
                    false -> value
                }
                storedValue?.integer
            }
        }
        set(value) {
            if (realmObject == null) field = value else writeField(strings[7], value)
        }

    /**
     * Same string read path as title, with the column name at index 8.
     */
    var _RealmMovie_format: String? = null
        get() {
            val reference = realmObject
            return if (reference == null) {
                field
            } else {
                val columnKey = reference.metadata.getOrThrow(strings[8]).key
                val objectPointer = reference.objectPointer
                val value = RealmQueries.newValue(objectPointer, strings[9])
                val pointer = (objectPointer as LongPointerWrapper<*>).ptr
                val isNull = RealmQueries.readValueType(value, pointer, columnKey, value) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = when (isNull) {
                    true -> null
                    false -> value
                }
                if (storedValue != null) {
                    val text: String = storedValue.string
                    text
                } else {
                    null
                }
            }
        }
        set(value) {
            if (realmObject == null) field = value else writeField(strings[8], value)
        }

    /**
     * Shared managed write for every accessor except movieId; realmObject!! requires an attached
     * reference, which each caller checks first. The transport follows the runtime type: String to
     * stringTransport, Double to doubleTransport, anything else, null included, to
     * longTransport(value as Long?). Writing null to rating, for example, goes through
     * longTransport(null), and a value of any other type fails the cast with ClassCastException.
     */
    private fun writeField(name: String, value: Any?) {
        val reference = realmObject!!
        reference.checkValid()
        // The column key is resolved before the allocator is created, so a failed lookup leaves
        // nothing to free.
        val columnKey = reference.propertyInfoOrThrow(name).key
        val allocator = JvmMemTrackingAllocator()
        try {
        val pointer = (reference.objectPointer as LongPointerWrapper<*>).ptr
        val transportValue = when (value) {
            is String -> allocator.stringTransport(value).value
            is Double -> allocator.doubleTransport(value).value
            else -> allocator.longTransport(value as Long?).value
        }
        RealmQueries.writeValue(pointer, columnKey, transportValue)
        } finally {
        allocator.free()
        }
    }

    /**
     * Null means unmanaged. Each getter and setter branches on it, so assigning a reference
     * switches all eight properties from backing fields to the stored row at once; this class
     * never copies backing field values into the row.
     */
    @JvmField
    var realmObject: ObjectReference? = null

    /**
     * The runtime's view of realmObject: get and set both pass straight through, so the two always
     * hold the same reference.
     */
    override var io_realm_kotlin_objectReference: ObjectReference?
        set(reference) {
        this.realmObject = reference
    }

    get(): ObjectReference? {
        return realmObject
    }
}
