// LongPointerWrapper.ptr is internal to the interop module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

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
import io.realm.kotlin.internal.interop.RealmObjectInterop
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import io.realm.kotlin.internal.schema.RealmClassImpl
import fr.selleren.realmdb.RealmQueries
import fr.selleren.realmdb.PropertyBuilder
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.RealmObject

class RealmSeries() : RealmObject, RealmObjectInternal {

    /**
     * The primary constructor takes no arguments and leaves accessor null, so each assignment
     * below goes through the unmanaged branch of its setter and lands in the backing field.
     * Nothing touches native memory until the runtime attaches a reference. Nullable parameters
     * such as count or watchedAt stay null here; they are not replaced by defaults.
     */
    constructor(
        uid: String,
        count: Long?,
        title: String,
        author: String?,
        episodeCount: Long,
        description: String?,
        imageUrl: String?,
        rating: Double?,
        genre: String?,
        watchedAt: Long?,
        status: String?,
        updatedAt: Long?,
        notes: String
    ) : this() {
        this.uid = uid
        this.count = count
        this.title = title
        this.author = author
        this.episodeCount = episodeCount
        this.description = description
        this.imageUrl = imageUrl
        this.rating = rating
        this.genre = genre
        this.watchedAt = watchedAt
        this.status = status
        this.updatedAt = updatedAt
        this.notes = notes
    }

    @JvmField
    var accessor: ObjectReference? = null

    /**
     * The runtime's object reference is stored in accessor and read back from it, so both names
     * share one piece of state. Assigning a reference here switches every property accessor at
     * once from backing fields to native storage.
     */
    override var io_realm_kotlin_objectReference: ObjectReference?
        set(reference) {
        this.accessor = reference
    }

    get(): ObjectReference? {
        return accessor
    }

    /**
     * Gives the runtime this type's name, schema, property table, primary key, kind and a factory.
     * Every member is built from the decoded name arrays, so the index positions must stay aligned
     * across them.
     */
    companion object : RealmObjectCompanion {

        /**
         * Index 0 is the class name. Indices 1 through 13 are the stored property names in
         * declaration order, uid through notes. Index 14 is passed to RealmQueries.newValue by
         * every getter, and index 16 begins the primary-key error message. The strings are decoded
         * once, when the companion is initialised.
         */
        private val names = arrayOf(
            StringDecoder.decode("HAX-e5813623179d38c44a65ab9a1105e1f7"),
            StringDecoder.decode("HAX-ea92e7fb37174653c6db22e3a4769c07"),
            StringDecoder.decode("HAX-be522e9ee626f3b374a40f682c6edc9b"),
            StringDecoder.decode("HAX-c7ddd38a39e8fadbda00bd0fc38934641f831daa98781f7f403da6b177983c7b"),
            StringDecoder.decode("HAX-5f958d8cdb78474451eda6e028919dcf"),
            StringDecoder.decode("HAX-058a087a80c3a1bfe9c5e261a7a4dfa661d112e55f70f55184b23b2b30fd059d"),
            StringDecoder.decode("HAX-b08dc634b094b535e681df0f0d91bb0b"),
            StringDecoder.decode("HAX-7a3e57b4b566b08042126559d9f3b788"),
            StringDecoder.decode("HAX-498f701750e331a433a5ff8a3caec86b"),
            StringDecoder.decode("HAX-fdc5378f019fa4fd66ac65f9baef4469"),
            StringDecoder.decode("HAX-b9b76bc28c9f562fc64a344020415fc1"),
            StringDecoder.decode("HAX-8fb66d1c2aee1c968944cd2a31180e0d"),
            StringDecoder.decode("HAX-f1ac1c122af241100d1c346ca77fc3f67cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("HAX-0bd384793ab90e4e8ad64a172f26fa9f"),
            StringDecoder.decode("HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e"),
            StringDecoder.decode("HAX-806c616dd66d2a29b184e7c2c69a9d81"),
            StringDecoder.decode("HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"),
            StringDecoder.decode("HAX-c08e7d9deff14d32cae3869fedbb854f")
        )

        /**
         * Entries 0 through 13 are decoded from the same inputs as names[0] through names[13], so
         * companionNames[i] equals names[i] for those indices. The schema reads this array, while
         * the property map and the accessors read names, so any rename must change both arrays.
         */
        private val companionNames = arrayOf(
            StringDecoder.decode("HAX-e5813623179d38c44a65ab9a1105e1f7"),
            StringDecoder.decode("HAX-ea92e7fb37174653c6db22e3a4769c07"),
            StringDecoder.decode("HAX-be522e9ee626f3b374a40f682c6edc9b"),
            StringDecoder.decode("HAX-c7ddd38a39e8fadbda00bd0fc38934641f831daa98781f7f403da6b177983c7b"),
            StringDecoder.decode("HAX-5f958d8cdb78474451eda6e028919dcf"),
            StringDecoder.decode("HAX-058a087a80c3a1bfe9c5e261a7a4dfa661d112e55f70f55184b23b2b30fd059d"),
            StringDecoder.decode("HAX-b08dc634b094b535e681df0f0d91bb0b"),
            StringDecoder.decode("HAX-7a3e57b4b566b08042126559d9f3b788"),
            StringDecoder.decode("HAX-498f701750e331a433a5ff8a3caec86b"),
            StringDecoder.decode("HAX-fdc5378f019fa4fd66ac65f9baef4469"),
            StringDecoder.decode("HAX-b9b76bc28c9f562fc64a344020415fc1"),
            StringDecoder.decode("HAX-8fb66d1c2aee1c968944cd2a31180e0d"),
            StringDecoder.decode("HAX-f1ac1c122af241100d1c346ca77fc3f67cf41b734b71cc317c3a369c286f74df"),
            StringDecoder.decode("HAX-0bd384793ab90e4e8ad64a172f26fa9f")
        )

        /**
         * This is returned through io_realm_kotlin_class, with a cast, as the class the runtime
         * instantiates and reflects on.
         */
        @JvmField
        val kClass: KClass<*> = RealmSeries::class

        /**
         * This must equal companionNames[0], the name placed in the schema's ClassInfo, so that
         * lookups by class name and the declared schema agree.
         */
        @JvmField
        val className: String = names[0]

        /**
         * Each stored name is mapped to its mutable Kotlin property. The key at index i pairs with
         * the schema entry built from companionNames[i], so reordering one side without the other
         * would bind a stored name to the wrong field.
         */
        @JvmField
        val propertyMap: Map<String, KMutableProperty1<RealmSeries, *>> = mapOf(
            names[1] to RealmSeries::uid,
            names[2] to RealmSeries::count,
            names[3] to RealmSeries::title,
            names[4] to RealmSeries::author,
            names[5] to RealmSeries::episodeCount,
            names[6] to RealmSeries::description,
            names[7] to RealmSeries::imageUrl,
            names[8] to RealmSeries::rating,
            names[9] to RealmSeries::genre,
            names[10] to RealmSeries::watchedAt,
            names[11] to RealmSeries::status,
            names[12] to RealmSeries::updatedAt,
            names[13] to RealmSeries::notes
        )

        /**
         * uid is also the field that ClassInfo names as primary key through companionNames[1],
         * which holds the same text as names[1], the key used for RealmSeries::uid in propertyMap.
         */
        @JvmField
        val primaryKeyProperty: KMutableProperty1<RealmSeries, String> = RealmSeries::uid

        /**
         * Declares an ordinary top-level object type rather than an embedded or asymmetric one.
         */
        @JvmField
        val classKind: RealmClassKind = RealmClassKind.STANDARD

        /**
         * Builds a new schema description on every call: one ClassInfo header and thirteen
         * property descriptors. No descriptor is a collection (RLM_COLLECTION_TYPE_NONE) and none
         * carries a link target, since the fourth argument is always null.
         */
        override fun io_realm_kotlin_schema(): RealmClassImpl {
            // The schema carries the library's INVALID_CLASS_KEY constant instead of a table key.
            val classKey = io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
            // The third argument, 13, equals the number of entries in the properties list below.
            // The second argument gives uid's name as the primary key.
            val classInfo = ClassInfo(companionNames[0], companionNames[1], 13L, 0L, classKey, 0)
            // Entries follow the declaration order of the Kotlin properties. The first flag is
            // true exactly for the nullable Kotlin types (count, author, description, imageUrl,
            // rating, genre, watchedAt, status, updatedAt). The second flag is set only on uid,
            // the primary key. Types match the getters: INT for the Long fields read through
            // value.integer, DOUBLE for rating read through value.dnum, and STRING for the rest
            // read through value.string.
            val properties = listOf(
                PropertyBuilder.create(
                    companionNames[1],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    true,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[2],
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    true
                ),
                PropertyBuilder.create(
                    companionNames[3],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    true
                ),
                PropertyBuilder.create(
                    companionNames[4],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[5],
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[6],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[7],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[8],
                    PropertyType.RLM_PROPERTY_TYPE_DOUBLE,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[9],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[10],
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[11],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[12],
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.create(
                    companionNames[13],
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false
                )
            )
            // Nothing is cached in the companion, so each call returns a fresh RealmClassImpl.
            return RealmClassImpl(classInfo, properties)
        }

        override val io_realm_kotlin_className: String get() = className
        /**
         * The instance comes from the no-arg constructor, so it starts unmanaged. Its defaults are
         * "" for uid, title and notes, 0 for episodeCount and null for every other field.
         */
        override fun io_realm_kotlin_newInstance(): Any = RealmSeries()
        /**
         * The unchecked cast holds because RealmSeries implements RealmObject, which is a
         * TypedRealmObject.
         */
        override val io_realm_kotlin_class: KClass<out io.realm.kotlin.types.TypedRealmObject> get() = kClass as KClass<out io.realm.kotlin.types.TypedRealmObject>
        /**
         * Points at uid, the same property the schema's ClassInfo names as primary key.
         */
        override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *> get() = primaryKeyProperty
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> get() = propertyMap as Map<String, KProperty1<BaseRealmObject, Any?>>
        /**
         * Returns the STANDARD kind stored in classKind.
         */
        override val io_realm_kotlin_classKind: RealmClassKind get() = classKind
    }

    /**
     * Unmanaged, the value defaults to the empty string. Managed, the stored column is the only
     * source of the value.
     */
    var uid: String = ""
        get() {
            // The local accessor shadows the field. When it is null the object is unmanaged and
            // the backing field is returned without any native call.
            val accessor = accessor ?: return field
            val classInfo = accessor.metadata
            // getOrThrow fails when the attached metadata has no property under names[1].
            val propertyInfo = classInfo.getOrThrow(names[1])
            val propertyKey = propertyInfo.key
            val pointer = accessor.objectPointer
            // Each read creates a fresh value holder. readValueType fills it from the column and
            // returns its native type code.
            val value = RealmQueries.newValue(pointer, names[14])
            // readValueType takes the raw native address, so the wrapper is unwrapped through its
            // internal ptr.
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            // Any type code other than the null code is read as a string from the same holder.
            val isNull = RealmQueries.readValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            // The Kotlin type has no null, so a null stored in the column raises
            // NullPointerException instead of being returned.
            return if (isNull) throw NullPointerException() else value.string
        }
        set(uid) {
            // Unmanaged writes only update the backing field and return, skipping the validity
            // check, the primary key guard and all native allocation.
            val accessor = accessor ?: run {
                field = uid
                return
            }
            // checkValid runs before any key lookup or allocation, so a reference it rejects never
            // reaches writeValue.
            accessor.checkValid()
            // The setter resolves the key through propertyInfoOrThrow, while the getter uses
            // metadata.getOrThrow; both look up the same names[1].
            val propertyKey = accessor.propertyInfoOrThrow(names[1]).key
            val classInfo = accessor.metadata
            val primaryKeyInfo = classInfo.primaryKeyProperty
            // A class whose metadata has no primary key gives null here, and the guard below is
            // then skipped.
            val primaryKey = if (primaryKeyInfo != null) primaryKeyInfo.key else null
            // the primary key of a managed object cannot be changed
            if (primaryKey != null && propertyKey == primaryKey) {
                // The !! relies on metadata resolving its own primary key; the name it returns is
                // used only to build the message.
                val propertyInfo = classInfo[primaryKey]!!
                // The message is names[16], then the class name, a dot, the property name and a
                // closing quote. For class C and property p it reads as that prefix followed by
                // C.p'.
                throw IllegalArgumentException("${names[16]}${accessor.className}.${propertyInfo.name}'")
            }
            // The allocator belongs to this one write. free() sits in finally, so it releases the
            // allocations whether writeValue returns or throws.
            val rv = JvmMemTrackingAllocator()
            try {
                // The transport value is produced and consumed inside the try, before free() runs.
                // An empty uid is written as an empty string, not as null.
                val rv2 = rv.stringTransport(uid).value
                val pointer = accessor.objectPointer
                RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, propertyKey, rv2)
            } finally {
                rv.free()
            }
        }

    /**
     * Unmanaged, the default is null. Managed, the value comes from an INT column that the schema
     * marks nullable.
     */
    var count: Long? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.metadata
            val propertyInfo = classInfo.getOrThrow(names[2])
            val propertyKey = propertyInfo.key
            val pointer = accessor.objectPointer
            val value = RealmQueries.newValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            // A stored 12 is returned as 12L. A stored null type returns null instead of throwing,
            // unlike uid and title.
            return if (isNull) null else value.integer
        }
        set(count) {
            // A null count is kept as null in the backing field while unmanaged, so it reaches the
            // column as null once the object is copied into storage.
            val accessor = accessor ?: run {
                field = count
                return
            }
            accessor.checkValid()
            val propertyKey = accessor.propertyInfoOrThrow(names[2]).key
            val classInfo = accessor.metadata
            val primaryKeyInfo = classInfo.primaryKeyProperty
            val primaryKey = if (primaryKeyInfo != null) primaryKeyInfo.key else null
            // The same guard as in the uid setter. It throws only if the metadata reports count's
            // key as the primary key, and the schema here does not.
            if (primaryKey != null && propertyKey == primaryKey) {
                val propertyInfo = classInfo[primaryKey]!!
                throw IllegalArgumentException("${names[16]}${accessor.className}.${propertyInfo.name}'")
            }
            // Allocation happens only after the guard passes, so a rejected write allocates
            // nothing.
            val rv = JvmMemTrackingAllocator()
            try {
            val pointer = accessor.objectPointer
            // the transport is chosen by the runtime type of the value
            val boxed: Any? = count
            // For count = 7L, boxed is a Long and neither String nor ByteArray, so it reaches
            // longTransport(7). For count = null, the null branch writes a null, and the getter
            // then returns null.
            val rv2 = when (boxed) {
                null -> rv.nullTransport().value
                is String -> rv.stringTransport(boxed).value
                is ByteArray -> rv.byteArrayTransport(boxed).value
                else -> rv.longTransport(count).value
            }
            // Writes the chosen transport value into the column identified by propertyKey on this
            // object's native pointer.
            RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, propertyKey, rv2)
            } finally {
            rv.free()
            }
        }

    /**
     * Unmanaged, the default is "". Like uid, the getter treats a stored null as an error rather
     * than a value.
     */
    var title: String = ""
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.metadata
            val propertyInfo = classInfo.getOrThrow(names[3])
            val propertyKey = propertyInfo.key
            val pointer = accessor.objectPointer
            val value = RealmQueries.newValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            // A stored null throws NullPointerException. Otherwise the string is returned as read,
            // with "" included.
            return if (isNull) throw NullPointerException() else value.string
        }
        set(title) {
            // The backing field holds the title until a reference is attached; after that, writes
            // go only to the native object.
            val accessor = accessor ?: run {
                field = title
                return
            }
            accessor.checkValid()
            val propertyKey = accessor.propertyInfoOrThrow(names[3]).key
            val classInfo = accessor.metadata
            val primaryKeyInfo = classInfo.primaryKeyProperty
            val primaryKey = if (primaryKeyInfo != null) primaryKeyInfo.key else null
            if (primaryKey != null && propertyKey == primaryKey) {
                val propertyInfo = classInfo[primaryKey]!!
                throw IllegalArgumentException("${names[16]}${accessor.className}.${propertyInfo.name}'")
            }
            val rv = JvmMemTrackingAllocator()
            try {
            // Always a string transport, since the Kotlin type is non-null. There is no null
            // branch here, unlike the nullable String setters.
            val rv2 = rv.stringTransport(title).value
            val pointer = accessor.objectPointer
            RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, propertyKey, rv2)
            } finally {
            rv.free()
            }
        }

    /**
     * A nullable STRING column. Unmanaged, the default is null.
     */
    var author: String? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.metadata
            val propertyInfo = classInfo.getOrThrow(names[4])
            val propertyKey = propertyInfo.key
            val pointer = accessor.objectPointer
            val value = RealmQueries.newValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            // A stored null returns null. Any other type code is read as a string.
            return if (isNull) null else value.string
        }
        set(author) {
            val accessor = accessor ?: run {
                field = author
                return
            }
            accessor.checkValid()
            val propertyKey = accessor.propertyInfoOrThrow(names[4]).key
            val classInfo = accessor.metadata
            val primaryKeyInfo = classInfo.primaryKeyProperty
            val primaryKey = if (primaryKeyInfo != null) primaryKeyInfo.key else null
            if (primaryKey != null && propertyKey == primaryKey) {
                val propertyInfo = classInfo[primaryKey]!!
                throw IllegalArgumentException("${names[16]}${accessor.className}.${propertyInfo.name}'")
            }
            val rv = JvmMemTrackingAllocator()
            try {
            val pointer = accessor.objectPointer
            // null goes through nullTransport and any string, "" included, through
            // stringTransport, so null and empty stay distinct when read back.
            val rv2 = if (author == null) rv.nullTransport().value else rv.stringTransport(author).value
            RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, propertyKey, rv2)
            } finally {
            rv.free()
            }
        }

    /**
     * Unmanaged, the default is 0. The column is a non-nullable INT in the schema.
     */
    var episodeCount: Long = 0
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.metadata
            val propertyInfo = classInfo.getOrThrow(names[5])
            val propertyKey = propertyInfo.key
            val pointer = accessor.objectPointer
            val value = RealmQueries.newValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            // A stored null throws NullPointerException. Otherwise the integer is returned, so a
            // stored 0 reads as 0L.
            return if (isNull) throw NullPointerException() else value.integer
        }
        set(episodeCount) {
            val accessor = accessor ?: run {
                field = episodeCount
                return
            }
            accessor.checkValid()
            val propertyKey = accessor.propertyInfoOrThrow(names[5]).key
            val classInfo = accessor.metadata
            val primaryKeyInfo = classInfo.primaryKeyProperty
            val primaryKey = if (primaryKeyInfo != null) primaryKeyInfo.key else null
            if (primaryKey != null && propertyKey == primaryKey) {
                val propertyInfo = classInfo[primaryKey]!!
                throw IllegalArgumentException("${names[16]}${accessor.className}.${propertyInfo.name}'")
            }
            val rv = JvmMemTrackingAllocator()
            try {
            val pointer = accessor.objectPointer
            // boxed is typed non-null Any, so there is no null branch. For episodeCount = 24L, the
            // value falls to the else branch and longTransport(24) is written. 0 is written as 0,
            // never as null.
            val boxed: Any = episodeCount
            val rv2 = when (boxed) {
                is String -> rv.stringTransport(boxed).value
                is ByteArray -> rv.byteArrayTransport(boxed).value
                else -> rv.longTransport(episodeCount).value
            }
            RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, propertyKey, rv2)
            } finally {
            rv.free()
            }
        }

    /**
     * A nullable STRING column. Unmanaged, the default is null.
     */
    var description: String? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.metadata
            val propertyInfo = classInfo.getOrThrow(names[6])
            val propertyKey = propertyInfo.key
            val pointer = accessor.objectPointer
            val value = RealmQueries.newValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            // null comes back as null and any other stored value as value.string.
            return if (isNull) null else value.string
        }
        set(description) {
            val accessor = accessor ?: run {
                field = description
                return
            }
            accessor.checkValid()
            val propertyKey = accessor.propertyInfoOrThrow(names[6]).key
            val classInfo = accessor.metadata
            val primaryKeyInfo = classInfo.primaryKeyProperty
            val primaryKey = if (primaryKeyInfo != null) primaryKeyInfo.key else null
            if (primaryKey != null && propertyKey == primaryKey) {
                val propertyInfo = classInfo[primaryKey]!!
                throw IllegalArgumentException("${names[16]}${accessor.className}.${propertyInfo.name}'")
            }
            val rv = JvmMemTrackingAllocator()
            try {
            val pointer = accessor.objectPointer
            // A null description writes null. "" writes an empty string and reads back as "", not
            // null.
            val rv2 = if (description == null) rv.nullTransport().value else rv.stringTransport(description).value
            RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, propertyKey, rv2)
            } finally {
            rv.free()
            }
        }

    /**
     * A nullable STRING column. Unmanaged, the default is null.
     */
    var imageUrl: String? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.metadata
            val propertyInfo = classInfo.getOrThrow(names[7])
            val propertyKey = propertyInfo.key
            val pointer = accessor.objectPointer
            val value = RealmQueries.newValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            // Follows the same null-or-string read as description, keyed by names[7].
            return if (isNull) null else value.string
        }
        set(imageUrl) {
            val accessor = accessor ?: run {
                field = imageUrl
                return
            }
            accessor.checkValid()
            val propertyKey = accessor.propertyInfoOrThrow(names[7]).key
            val classInfo = accessor.metadata
            val primaryKeyInfo = classInfo.primaryKeyProperty
            val primaryKey = if (primaryKeyInfo != null) primaryKeyInfo.key else null
            if (primaryKey != null && propertyKey == primaryKey) {
                val propertyInfo = classInfo[primaryKey]!!
                throw IllegalArgumentException("${names[16]}${accessor.className}.${propertyInfo.name}'")
            }
            val rv = JvmMemTrackingAllocator()
            try {
            val pointer = accessor.objectPointer
            // null and non-null values take different transports, so clearing the field stores
            // null rather than an empty string.
            val rv2 = if (imageUrl == null) rv.nullTransport().value else rv.stringTransport(imageUrl).value
            RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, propertyKey, rv2)
            } finally {
            rv.free()
            }
        }

    /**
     * The only DOUBLE column. Unmanaged, the default is null.
     */
    var rating: Double? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.metadata
            val propertyInfo = classInfo.getOrThrow(names[8])
            val propertyKey = propertyInfo.key
            val pointer = accessor.objectPointer
            val value = RealmQueries.newValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            // A stored 4.5 comes back through value.dnum as 4.5. A null type code returns null.
            return if (isNull) null else value.dnum
        }
        set(rating) {
            val accessor = accessor ?: run {
                field = rating
                return
            }
            accessor.checkValid()
            val propertyKey = accessor.propertyInfoOrThrow(names[8]).key
            val classInfo = accessor.metadata
            val primaryKeyInfo = classInfo.primaryKeyProperty
            val primaryKey = if (primaryKeyInfo != null) primaryKeyInfo.key else null
            if (primaryKey != null && propertyKey == primaryKey) {
                val propertyInfo = classInfo[primaryKey]!!
                throw IllegalArgumentException("${names[16]}${accessor.className}.${propertyInfo.name}'")
            }
            val rv = JvmMemTrackingAllocator()
            try {
            val pointer = accessor.objectPointer
            val boxed: Any? = rating
            // For rating = 4.5, the value is a Double, which matches none of String, ByteArray,
            // Long, Boolean, RealmObjectInterop or Float, so it reaches doubleTransport(4.5). For
            // rating = null, the first branch writes null.
            val rv2 = when (boxed) {
                null -> rv.nullTransport().value
                is String -> rv.stringTransport(boxed).value
                is ByteArray -> rv.byteArrayTransport(boxed).value
                is Long -> rv.longTransport(boxed).value
                is Boolean -> rv.booleanTransport(boxed).value
                is RealmObjectInterop -> rv.realmObjectTransport(boxed).value
                is Float -> rv.floatTransport(boxed).value
                else -> rv.doubleTransport(rating).value
            }
            // The write happens inside the try, so free() in finally runs after the native copy,
            // whichever branch produced rv2.
            RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, propertyKey, rv2)
            } finally {
            rv.free()
            }
        }

    /**
     * A nullable STRING column. Unmanaged, the default is null.
     */
    var genre: String? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.metadata
            val propertyInfo = classInfo.getOrThrow(names[9])
            val propertyKey = propertyInfo.key
            val pointer = accessor.objectPointer
            val value = RealmQueries.newValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            // Reads names[9]'s column. A null type code returns null; anything else is read as a
            // string.
            return if (isNull) null else value.string
        }
        set(genre) {
            val accessor = accessor ?: run {
                field = genre
                return
            }
            accessor.checkValid()
            val propertyKey = accessor.propertyInfoOrThrow(names[9]).key
            val classInfo = accessor.metadata
            val primaryKeyInfo = classInfo.primaryKeyProperty
            val primaryKey = if (primaryKeyInfo != null) primaryKeyInfo.key else null
            if (primaryKey != null && propertyKey == primaryKey) {
                val propertyInfo = classInfo[primaryKey]!!
                throw IllegalArgumentException("${names[16]}${accessor.className}.${propertyInfo.name}'")
            }
            val rv = JvmMemTrackingAllocator()
            try {
            val pointer = accessor.objectPointer
            // null goes through nullTransport and other values through stringTransport, in the
            // same way as the author setter.
            val rv2 = if (genre == null) rv.nullTransport().value else rv.stringTransport(genre).value
            RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, propertyKey, rv2)
            } finally {
            rv.free()
            }
        }

    /**
     * A nullable INT column. Unmanaged, the default is null.
     */
    var watchedAt: Long? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.metadata
            val propertyInfo = classInfo.getOrThrow(names[10])
            val propertyKey = propertyInfo.key
            val pointer = accessor.objectPointer
            val value = RealmQueries.newValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            // A stored value such as 1000 returns 1000L. A null type code returns null.
            return if (isNull) null else value.integer
        }
        set(watchedAt) {
            val accessor = accessor ?: run {
                field = watchedAt
                return
            }
            accessor.checkValid()
            val propertyKey = accessor.propertyInfoOrThrow(names[10]).key
            val classInfo = accessor.metadata
            val primaryKeyInfo = classInfo.primaryKeyProperty
            val primaryKey = if (primaryKeyInfo != null) primaryKeyInfo.key else null
            if (primaryKey != null && propertyKey == primaryKey) {
                val propertyInfo = classInfo[primaryKey]!!
                throw IllegalArgumentException("${names[16]}${accessor.className}.${propertyInfo.name}'")
            }
            val rv = JvmMemTrackingAllocator()
            try {
            val pointer = accessor.objectPointer
            val boxed: Any? = watchedAt
            // For watchedAt = 1000L the value falls to longTransport(1000). For null, the first
            // branch writes a null, so the getter returns null afterwards.
            val rv2 = when (boxed) {
                null -> rv.nullTransport().value
                is String -> rv.stringTransport(boxed).value
                is ByteArray -> rv.byteArrayTransport(boxed).value
                else -> rv.longTransport(watchedAt).value
            }
            RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, propertyKey, rv2)
            } finally {
            rv.free()
            }
        }

    /**
     * A nullable STRING column. Unmanaged, the default is null.
     */
    var status: String? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.metadata
            val propertyInfo = classInfo.getOrThrow(names[11])
            val propertyKey = propertyInfo.key
            val pointer = accessor.objectPointer
            val value = RealmQueries.newValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            // Follows the same null-or-string read as the other optional text fields, keyed by
            // names[11].
            return if (isNull) null else value.string
        }
        set(status) {
            val accessor = accessor ?: run {
                field = status
                return
            }
            accessor.checkValid()
            val propertyKey = accessor.propertyInfoOrThrow(names[11]).key
            val classInfo = accessor.metadata
            val primaryKeyInfo = classInfo.primaryKeyProperty
            val primaryKey = if (primaryKeyInfo != null) primaryKeyInfo.key else null
            if (primaryKey != null && propertyKey == primaryKey) {
                val propertyInfo = classInfo[primaryKey]!!
                throw IllegalArgumentException("${names[16]}${accessor.className}.${propertyInfo.name}'")
            }
            val rv = JvmMemTrackingAllocator()
            try {
            val pointer = accessor.objectPointer
            // null writes a null. Any string is written unchanged, with no check on its content.
            val rv2 = if (status == null) rv.nullTransport().value else rv.stringTransport(status).value
            RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, propertyKey, rv2)
            } finally {
            rv.free()
            }
        }

    /**
     * A nullable INT column. Unmanaged, the default is null.
     */
    var updatedAt: Long? = null
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.metadata
            val propertyInfo = classInfo.getOrThrow(names[12])
            val propertyKey = propertyInfo.key
            val pointer = accessor.objectPointer
            val value = RealmQueries.newValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            // The value is read through value.integer. A null type code returns null rather than
            // 0.
            return if (isNull) null else value.integer
        }
        set(updatedAt) {
            val accessor = accessor ?: run {
                field = updatedAt
                return
            }
            accessor.checkValid()
            val propertyKey = accessor.propertyInfoOrThrow(names[12]).key
            val classInfo = accessor.metadata
            val primaryKeyInfo = classInfo.primaryKeyProperty
            val primaryKey = if (primaryKeyInfo != null) primaryKeyInfo.key else null
            if (primaryKey != null && propertyKey == primaryKey) {
                val propertyInfo = classInfo[primaryKey]!!
                throw IllegalArgumentException("${names[16]}${accessor.className}.${propertyInfo.name}'")
            }
            val rv = JvmMemTrackingAllocator()
            try {
            val pointer = accessor.objectPointer
            val boxed: Any? = updatedAt
            // A Long value such as 5L falls to longTransport(5). Null takes the first branch, so
            // unset and zero stay distinguishable in storage.
            val rv2 = when (boxed) {
                null -> rv.nullTransport().value
                is String -> rv.stringTransport(boxed).value
                is ByteArray -> rv.byteArrayTransport(boxed).value
                else -> rv.longTransport(updatedAt).value
            }
            RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, propertyKey, rv2)
            } finally {
            rv.free()
            }
        }

    /**
     * Unmanaged, the default is "". This is the last of the thirteen stored fields and is
     * non-nullable, like uid and title.
     */
    var notes: String = ""
        get() {
            val accessor = accessor ?: return field
            val classInfo = accessor.metadata
            val propertyInfo = classInfo.getOrThrow(names[13])
            val propertyKey = propertyInfo.key
            val pointer = accessor.objectPointer
            val value = RealmQueries.newValue(pointer, names[14])
            val nativePointer = (pointer as LongPointerWrapper<*>).ptr
            val isNull = RealmQueries.readValueType(value, nativePointer, propertyKey, value) == ValueType.RLM_TYPE_NULL.nativeValue
            // A stored null throws NullPointerException. Otherwise the string is returned, ""
            // included.
            return if (isNull) throw NullPointerException() else value.string
        }
        set(notes) {
            val accessor = accessor ?: run {
                field = notes
                return
            }
            accessor.checkValid()
            val propertyKey = accessor.propertyInfoOrThrow(names[13]).key
            val classInfo = accessor.metadata
            val primaryKeyInfo = classInfo.primaryKeyProperty
            val primaryKey = if (primaryKeyInfo != null) primaryKeyInfo.key else null
            if (primaryKey != null && propertyKey == primaryKey) {
                val propertyInfo = classInfo[primaryKey]!!
                throw IllegalArgumentException("${names[16]}${accessor.className}.${propertyInfo.name}'")
            }
            val rv = JvmMemTrackingAllocator()
            try {
            // Always a string transport, because the Kotlin type forbids null.
            val rv2 = rv.stringTransport(notes).value
            val pointer = accessor.objectPointer
            RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, propertyKey, rv2)
            } finally {
            rv.free()
            }
        }
}
