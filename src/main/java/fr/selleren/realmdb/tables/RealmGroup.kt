/*
 * Persists a group record through Realm: each of the seven properties stores to a plain backing
 * field while objectReference is null, and reads and writes the native object once the runtime has
 * attached a reference through io_realm_kotlin_objectReference. Scalar getters look up the
 * property key by name in the object's class metadata, read a value through RealmQueries and
 * unpack it; setters check validity, reject primary-key writes, wrap the value with a
 * JvmMemTrackingAllocator and pass it to RealmQueries.setValue. The set and dictionary accessors
 * get managed collections from RealmObjectHelper and replace their whole contents on assignment.
 * The companion supplies the schema, class name, primary key, property map and factory the runtime
 * uses, and it takes every name from NAMES, so that table has to be filled before any other
 * companion member is read. The file-wide suppression lets the code call internal members of the
 * library, such as RealmObjectHelper and realmObjectCompanionOrNull.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import io.realm.kotlin.internal.realmObjectCompanionOrNull

import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KProperty1

import fr.selleren.realmdb.PropertyBuilder as PropertyFactory
import io.realm.kotlin.ext.realmSetOf
import io.realm.kotlin.internal.RealmObjectHelper as RealmCollectionAccessors
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.internal.interop.ClassInfo as InteropClassInfo
import io.realm.kotlin.internal.interop.CollectionType as InteropCollectionType
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import fr.selleren.realmdb.LongPointer as LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.schema.RealmClassKind as CacheMode
import kotlin.reflect.KClass
import io.realm.kotlin.types.TypedRealmObject
import fr.selleren.realmdb.RealmQueries
import io.realm.kotlin.types.RealmSet as ChannelCollection
import io.realm.kotlin.internal.CollectionOperatorType
import io.realm.kotlin.internal.RealmObjectInternal as ManagedAccessor
import io.realm.kotlin.types.RealmDictionary as MapUpdate
import io.realm.kotlin.internal.ManagedRealmDictionary as RealmDictionaryReference
import io.realm.kotlin.internal.ManagedRealmList as RealmListReference
import io.realm.kotlin.internal.RealmObjectCompanion
import fr.selleren.realmdb.ObjectReference as RealmObjectReference
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmAny as RealmObjectBase
import io.realm.kotlin.types.RealmObject as RealmObjectInterface
import io.realm.kotlin.internal.ManagedRealmSet as RealmSetReference
import kotlin.reflect.KMutableProperty1 as ObjectFactory
import io.realm.kotlin.internal.schema.ClassMetadata as ClassInfo
import io.realm.kotlin.internal.schema.RealmClassImpl as SchemaDefinition
import io.realm.kotlin.UpdatePolicy
import fr.selleren.realmdb.StringBuilders as CommonUtils
import protect.strings.runtime.codec.lookup.support.StringDecoder

/**
 * Every accessor below first reads objectReference, so one object moves from unmanaged to managed
 * behaviour as soon as that field is set, and no other state changes. Values held in backing
 * fields before that point are not copied by these accessors; any copy into the database happens
 * outside this class.
 */
open class RealmGroup : RealmObjectInterface, ManagedAccessor {
    /**
     * Exposed as a plain JVM field, and also through io_realm_kotlin_objectReference. Null means
     * the object is unmanaged.
     */
    @JvmField
    var objectReference: RealmObjectReference? = null

    /**
     * Stored under the name NAMES[1], which is also the primary key that mapper and the schema's
     * class info point to.
     */
    var localName: String = ""
        get() {
            // The reference is read once into a local, so the branch and the native calls below
            // work on the same reference even if the field changes during the call.
            val realm = this.objectReference
            return if (realm == null) {
                field
            } else {
                // The column key is looked up by name on every read rather than cached, so it
                // follows whatever metadata the reference currently carries.
                val index = realm.metadata.getOrThrow(NAMES[1]!!).key
                val nativePointer = realm.objectPointer
                // newValue creates the value holder; readValueType fills it from the native object
                // at this key and returns its type code, and the same holder is then read as a
                // string.
                val propertyValue = RealmQueries.newValue(nativePointer, NAMES[8]!!)
                val pointer = (nativePointer as LongPointerWrapper).ptr
                // Only the null type code is checked. Any other code is treated as string data.
                val shouldReturnNull =
                    RealmQueries.readValueType(propertyValue, pointer, index, propertyValue) ==
                        ValueType.RLM_TYPE_NULL.nativeValue
                val anyValue = when (shouldReturnNull) {
                    true -> null
                    false -> propertyValue
                }
                val stringValue = if (anyValue != null) {
                    val value: String = anyValue.string
                    value
                } else {
                    null
                }
                stringValue as String
            }
        }
        set(value) {
            // When the object is unmanaged, the assignment only updates the backing field and does
            // not call checkValid or look anything up.
            val realm = this.objectReference
            if (realm == null) {
                field = value
            } else {
                // Runs before any lookup, so an invalid reference fails here and nothing is
                // written.
                realm.checkValid()
                // The key is looked up through propertyInfoOrThrow on the reference, not through
                // metadata.getOrThrow as the getter does; both resolve the key by property name.
                val index = realm.propertyInfoOrThrow(NAMES[1]!!).key
                val realmClassInfo = realm.metadata
                val primaryKey = realmClassInfo.primaryKeyProperty
                val primaryKeyColumn =
                    if (primaryKey != null) primaryKey.key else null
                // The primary-key column of a managed object cannot be rewritten. Because mapper
                // declares localName as the primary key, assigning localName on a managed object
                // is expected to throw at this point.
                if (primaryKeyColumn != null && index == primaryKeyColumn) {
                    val primaryKeyName = realmClassInfo[primaryKeyColumn]!!
                    // The message is NAMES[13], then the class name, '.', the primary-key property
                    // name and a closing quote.
                    throw IllegalArgumentException(
                        StringBuilder(NAMES[13]!!)
                            .append(realm.className)
                            .append('.')
                            .append(primaryKeyName.name)
                            .append('\'')
                            .toString(),
                    )
                }
                // A new allocator is created for each write, and the finally block frees it
                // whether setValue returns or throws.
                val rv = JvmMemTrackingAllocator()
                try {
                    // The string is converted into the allocator's transport value, so its
                    // lifetime is tied to rv until the free below.
                    val realmValue = rv.stringTransport(value)
                    val nativePointer = realm.objectPointer
                    RealmQueries.setValue(
                        (nativePointer as LongPointerWrapper).ptr,
                        index,
                        realmValue,
                        false,
                    )
                } finally {
                    // Runs after setValue has consumed realmValue. Moving it earlier would release
                    // the value before the native write reads it.
                    rv.free()
                }
            }
        }

    /**
     * Works the same way as localName but uses key NAMES[2]; it is not the primary key, so the
     * setter's primary-key check passes and the write goes through.
     */
    var localLabel: String = ""
        get() {
            val realm = this.objectReference
            return if (realm == null) {
                field
            } else {
                val index = realm.metadata.getOrThrow(NAMES[2]!!).key
                val nativePointer = realm.objectPointer
                val propertyValue = RealmQueries.newValue(nativePointer, NAMES[8]!!)
                val pointer = (nativePointer as LongPointerWrapper).ptr
                val shouldReturnNull =
                    RealmQueries.readValueType(propertyValue, pointer, index, propertyValue) ==
                        ValueType.RLM_TYPE_NULL.nativeValue
                val anyValue = when (shouldReturnNull) {
                    true -> null
                    false -> propertyValue
                }
                val stringValue = if (anyValue != null) {
                    val value: String = anyValue.string
                    value
                } else {
                    null
                }
                stringValue as String
            }
        }
        set(value) {
            val realm = this.objectReference
            if (realm == null) {
                field = value
            } else {
                realm.checkValid()
                val index = realm.propertyInfoOrThrow(NAMES[2]!!).key
                val realmClassInfo = realm.metadata
                val primaryKey = realmClassInfo.primaryKeyProperty
                val primaryKeyColumn =
                    if (primaryKey != null) primaryKey.key else null
                if (primaryKeyColumn != null && index == primaryKeyColumn) {
                    val primaryKeyName = realmClassInfo[primaryKeyColumn]!!
                    throw IllegalArgumentException(
                        StringBuilder(NAMES[13]!!)
                            .append(realm.className)
                            .append('.')
                            .append(primaryKeyName.name)
                            .append('\'')
                            .toString(),
                    )
                }
                val rv = JvmMemTrackingAllocator()
                try {
                val realmValue = rv.stringTransport(value)
                val nativePointer = realm.objectPointer
                RealmQueries.setValue(
                    (nativePointer as LongPointerWrapper).ptr,
                    index,
                    realmValue,
                    false,
                )
                } finally {
                rv.free()
                }
            }
        }

    /**
     * Integer column NAMES[3]. The getter returns the integer payload of the value, and the setter
     * writes it through the long transport.
     */
    var localLong: Long = 0
        get() {
            val realm = this.objectReference
            return if (realm == null) {
                field
            } else {
                // Resolved by name on each call, as in the string getters.
                val key = realm.metadata.getOrThrow(NAMES[3]!!).key
                val nativePointer = realm.objectPointer
                val propertyValue = RealmQueries.newValue(nativePointer, NAMES[8]!!)
                val pointer = (nativePointer as LongPointerWrapper).ptr
                val isNull =
                    RealmQueries.readValueType(propertyValue, pointer, key, propertyValue) ==
                        ValueType.RLM_TYPE_NULL.nativeValue
                val anyValue = when (isNull) {
                    true -> null
                    false -> propertyValue
                }
                anyValue?.integer!!
            }
        }
        set(value) {
            val realm = this.objectReference
            if (realm == null) {
                field = value
            } else {
                // Boxing to Any? gives the String and ByteArray type checks below something to
                // test, because the declared type Long cannot match them.
                val boxed: Any? = value
                realm.checkValid()
                val key = realm.propertyInfoOrThrow(NAMES[3]!!).key
                val realmClassInfo = realm.metadata
                val primaryKey = realmClassInfo.primaryKeyProperty
                val primaryKeyColumn =
                    if (primaryKey != null) primaryKey.key else null
                if (primaryKeyColumn != null && key == primaryKeyColumn) {
                    val primaryKeyName = realmClassInfo[primaryKeyColumn]!!
                    throw IllegalArgumentException(
                        StringBuilder(NAMES[13]!!)
                            .append(realm.className)
                            .append('.')
                            .append(primaryKeyName.name)
                            .append('\'')
                            .toString(),
                    )
                }
                // Same allocator lifetime as in localName: one per write, freed in finally after
                // the branch that ran.
                val rv = JvmMemTrackingAllocator()
                try {
                val nativePointer = realm.objectPointer
                // Generic value dispatch; a Long always takes the last branch.
                if (boxed is String) {
                    val realmValue = rv.stringTransport(boxed)
                    RealmQueries.setValue(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realmValue,
                        false,
                    )
                } else if (boxed is ByteArray) {
                    val realmValue = rv.byteArrayTransport(boxed)
                    RealmQueries.setValue(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realmValue,
                        false,
                    )
                } else {
                    // The cast accepts a null Long, but here boxed always holds the non-null Long
                    // from value.
                    val realmValue = rv.longTransport(boxed as Long?)
                    RealmQueries.setValue(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realmValue,
                        false,
                    )
                }
                } finally {
                rv.free()
                }
            }
        }

    /**
     * Boolean column NAMES[5]. The getter reads the boolean payload, and the setter sends the
     * value through the boolean transport.
     */
    var localFlag: Boolean = false
        get() {
            val realm = this.objectReference
            return if (realm == null) {
                field
            } else {
                val key = realm.metadata.getOrThrow(NAMES[5]!!).key
                val nativePointer = realm.objectPointer
                val propertyValue = RealmQueries.newValue(nativePointer, NAMES[8]!!)
                val pointer = (nativePointer as LongPointerWrapper).ptr
                val isNull =
                    RealmQueries.readValueType(propertyValue, pointer, key, propertyValue) ==
                        ValueType.RLM_TYPE_NULL.nativeValue
                val anyValue = when (isNull) {
                    true -> null
                    false -> propertyValue
                }
                // Uses get_boolean on the filled value instead of the integer payload the Long
                // getters read.
                anyValue?.get_boolean()!!
            }
        }
        set(value) {
            val realm = this.objectReference
            if (realm == null) {
                field = value
            } else {
                // Boxed so the chain of type checks below compiles; the Long branch never matches
                // a Boolean.
                val boxed: Any? = value
                realm.checkValid()
                val key = realm.propertyInfoOrThrow(NAMES[5]!!).key
                val realmClassInfo = realm.metadata
                val primaryKey = realmClassInfo.primaryKeyProperty
                val primaryKeyColumn =
                    if (primaryKey != null) primaryKey.key else null
                if (primaryKeyColumn != null && key == primaryKeyColumn) {
                    val primaryKeyName = realmClassInfo[primaryKeyColumn]!!
                    throw IllegalArgumentException(
                        StringBuilder(NAMES[13]!!)
                            .append(realm.className)
                            .append('.')
                            .append(primaryKeyName.name)
                            .append('\'')
                            .toString(),
                    )
                }
                val rv = JvmMemTrackingAllocator()
                try {
                val nativePointer = realm.objectPointer
                // Generic value dispatch; a Boolean always takes the last branch.
                if (boxed is String) {
                    val realmValue = rv.stringTransport(boxed)
                    RealmQueries.setValue(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realmValue,
                        false,
                    )
                } else if (boxed is ByteArray) {
                    val realmValue = rv.byteArrayTransport(boxed)
                    RealmQueries.setValue(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realmValue,
                        false,
                    )
                } else if (boxed is Long) {
                    val realmValue = rv.longTransport(boxed)
                    RealmQueries.setValue(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realmValue,
                        false,
                    )
                } else {
                    val realmValue = rv.booleanTransport(boxed as Boolean?)
                    RealmQueries.setValue(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realmValue,
                        false,
                    )
                }
                } finally {
                rv.free()
                }
            }
        }

    /**
     * Integer column NAMES[4]. It is read and written exactly like localLong; only the property
     * name differs.
     */
    var localTimestamp: Long = 0
        get() {
            val realm = this.objectReference
            return if (realm == null) {
                field
            } else {
                // NAMES[4] holds the schema's fifth property, declared as an INT column like
                // NAMES[3].
                val key = realm.metadata.getOrThrow(NAMES[4]!!).key
                val nativePointer = realm.objectPointer
                val propertyValue = RealmQueries.newValue(nativePointer, NAMES[8]!!)
                val pointer = (nativePointer as LongPointerWrapper).ptr
                val isNull =
                    RealmQueries.readValueType(propertyValue, pointer, key, propertyValue) ==
                        ValueType.RLM_TYPE_NULL.nativeValue
                val anyValue = when (isNull) {
                    true -> null
                    false -> propertyValue
                }
                anyValue?.integer!!
            }
        }
        set(value) {
            val realm = this.objectReference
            if (realm == null) {
                field = value
            } else {
                val boxed: Any? = value
                realm.checkValid()
                val key = realm.propertyInfoOrThrow(NAMES[4]!!).key
                val realmClassInfo = realm.metadata
                val primaryKey = realmClassInfo.primaryKeyProperty
                val primaryKeyColumn =
                    if (primaryKey != null) primaryKey.key else null
                if (primaryKeyColumn != null && key == primaryKeyColumn) {
                    val primaryKeyName = realmClassInfo[primaryKeyColumn]!!
                    throw IllegalArgumentException(
                        StringBuilder(NAMES[13]!!)
                            .append(realm.className)
                            .append('.')
                            .append(primaryKeyName.name)
                            .append('\'')
                            .toString(),
                    )
                }
                val rv = JvmMemTrackingAllocator()
                try {
                val nativePointer = realm.objectPointer
                // Generic value dispatch; a Long always takes the last branch.
                if (boxed is String) {
                    val realmValue = rv.stringTransport(boxed)
                    RealmQueries.setValue(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realmValue,
                        false,
                    )
                } else if (boxed is ByteArray) {
                    val realmValue = rv.byteArrayTransport(boxed)
                    RealmQueries.setValue(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realmValue,
                        false,
                    )
                } else {
                    val realmValue = rv.longTransport(boxed as Long?)
                    RealmQueries.setValue(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realmValue,
                        false,
                    )
                }
                } finally {
                rv.free()
                }
            }
        }

    /**
     * Set of RealmChannelInGroup links under NAMES[6]. On a managed object each get returns a new
     * managed set over the same native collection rather than the backing field.
     */
    var channels: ChannelCollection<RealmChannelInGroup> = realmSetOf()
        get() {
            val realm = this.objectReference
            return if (realm == null) {
                field
            } else {
                // The element class decides which operator the managed set uses: REALM_ANY for
                // RealmAny, PRIMITIVE for other classes without a Realm companion, and
                // REALM_OBJECT for classes that have one.
                val elementType: KClass<RealmChannelInGroup> = RealmChannelInGroup::class
                val collectionTypeFactory = if (elementType.realmObjectCompanionOrNull() == null) {
                    if (elementType == RealmObjectBase::class) {
                        CollectionOperatorType.REALM_ANY
                    } else {
                        CollectionOperatorType.PRIMITIVE
                    }
                } else {
                    CollectionOperatorType.REALM_OBJECT
                }
                // Builds the managed wrapper from the reference, the property metadata for
                // NAMES[6], the element class and the operator type chosen above.
                RealmCollectionAccessors.getSetByKey(
                    realm,
                    realm.metadata.getOrThrow(NAMES[6]!!),
                    elementType,
                    collectionTypeFactory,
                )
            }
        }
        set(value) {
            val realm = this.objectReference
            if (realm == null) {
                field = value
            } else {
                // ALL is passed on to addAll for the elements it copies into the set.
                val updatePolicy = UpdatePolicy.ALL
                // A new map for each assignment, passed to addAll, so nothing recorded during one
                // assignment carries over to the next.
                val cache = LinkedHashMap<BaseRealmObject, BaseRealmObject>()
                val elementType: KClass<RealmChannelInGroup> = RealmChannelInGroup::class
                val collectionTypeFactory = if (elementType.realmObjectCompanionOrNull() == null) {
                    if (elementType == RealmObjectBase::class) {
                        CollectionOperatorType.REALM_ANY
                    } else {
                        CollectionOperatorType.PRIMITIVE
                    }
                } else {
                    CollectionOperatorType.REALM_OBJECT
                }
                // The setter rebuilds the same managed set the getter would return, then changes
                // it in place; the property's native collection is never replaced.
                val v = RealmCollectionAccessors.getSetByKey(
                    realm,
                    realm.metadata.getOrThrow(NAMES[6]!!),
                    elementType,
                    collectionTypeFactory,
                )
                // Assigning the same managed set to itself is a no-op.
                if (value is RealmSetReference) {
                    // The check compares native pointers, so two different wrapper objects over
                    // the same collection count as equal.
                    val objectPointer = (v.nativePointer as LongPointerWrapper).ptr
                    val objectPointer2 = (value.nativePointer as LongPointerWrapper).ptr
                    if (realmcJNI.realm_equals(objectPointer, objectPointer2)) {
                        return
                    }
                }
                // Clearing first makes the set equal to value afterwards, not a union with its old
                // contents. Without the early return above, assigning the set to itself would
                // clear the source too, and addAll would then copy nothing.
                v.clear()
                // Elements go through the set's operator, which was built with the operator type
                // chosen above.
                v.operator.addAll(value, updatePolicy, cache)
            }
        }

    /**
     * Map from string keys to Int values, stored under NAMES[7]; the schema declares it as an INT
     * dictionary.
     */
    var dictionary: RealmDictionary<Int> = realmDictionaryOf()
        get() {
            val realm = this.objectReference
            return if (realm == null) {
                field
            } else {
                val elementType: KClass<Int> = Int::class
                // Int is not a Realm object class, so this lookup finds no companion and the
                // PRIMITIVE branch is taken; the embedded-object branch only matters for link
                // element types.
                val companion = elementType.realmObjectCompanionOrNull()
                val propertyInfo = realm.metadata.getOrThrow(NAMES[7]!!)
                val collectionTypeFactory = if (companion == null) {
                    if (elementType == RealmObjectBase::class) {
                        CollectionOperatorType.REALM_ANY
                    } else {
                        CollectionOperatorType.PRIMITIVE
                    }
                } else {
                    // For link elements the target class metadata is fetched from the owning
                    // realm's schema, and the dictionary uses EMBEDDED_OBJECT or REALM_OBJECT
                    // depending on whether that class is embedded.
                    val linkInfo: ClassInfo =
                        realm.owner.schemaMetadata[propertyInfo.linkTarget]!!
                    if (!linkInfo.isEmbeddedRealmObject) {
                        CollectionOperatorType.REALM_OBJECT
                    } else {
                        CollectionOperatorType.EMBEDDED_OBJECT
                    }
                }
                // Gives a managed dictionary backed by the native column, so it reflects the
                // stored entries rather than the backing field.
                RealmCollectionAccessors.getDictionaryByKey(realm, propertyInfo, elementType, collectionTypeFactory)
            }
        }
        set(value) {
            val realm = this.objectReference
            if (realm == null) {
                field = value
            } else {
                val updatePolicy = UpdatePolicy.ALL
                val cache = LinkedHashMap<BaseRealmObject, BaseRealmObject>()
                val elementType: KClass<Int> = Int::class
                val companion = elementType.realmObjectCompanionOrNull()
                // The property metadata is fetched before the operator type is chosen, because the
                // link branch needs its linkTarget.
                val propertyInfo = realm.metadata.getOrThrow(NAMES[7]!!)
                val collectionTypeFactory = if (companion == null) {
                    if (elementType == RealmObjectBase::class) {
                        CollectionOperatorType.REALM_ANY
                    } else {
                        CollectionOperatorType.PRIMITIVE
                    }
                } else {
                    val linkInfo: ClassInfo =
                        realm.owner.schemaMetadata[propertyInfo.linkTarget]!!
                    if (!linkInfo.isEmbeddedRealmObject) {
                        CollectionOperatorType.REALM_OBJECT
                    } else {
                        CollectionOperatorType.EMBEDDED_OBJECT
                    }
                }
                // Gets the current managed dictionary and modifies it in place, as the set setter
                // does.
                val v = RealmCollectionAccessors.getDictionaryByKey(realm, propertyInfo, elementType, collectionTypeFactory)
                // Assigning the same managed dictionary to itself is a no-op.
                if (value is RealmDictionaryReference) {
                    val objectPointer = (v.nativePointer as LongPointerWrapper).ptr
                    val objectPointer2 = (value.nativePointer as LongPointerWrapper).ptr
                    if (realmcJNI.realm_equals(objectPointer, objectPointer2)) {
                        return
                    }
                }
                // Clear then putAll replaces the entries, so keys missing from value are removed.
                // For example, an old {a=1, b=2} assigned {b=5} ends up as {b=5}.
                v.clear()
                // putAll gets the same ALL policy and a fresh per-call cache, like the set setter.
                v.operator.putAll(value, updatePolicy, cache)
            }
        }

    /**
     * A no-argument constructor that io_realm_kotlin_newInstance uses to create instances.
     */
    constructor()

    /**
     * Delegates to this() first, so objectReference is still null when the assignments below run
     * and every setter takes its unmanaged branch, storing the arguments in backing fields.
     */
    constructor(
        name: String,
        label: String,
        localLong: Long,
        localTimestamp: Long,
        localFlag: Boolean,
        channels: ChannelCollection<RealmChannelInGroup>,
        dictionary: MapUpdate<Int>,
    ) : this() {
        // The name parameter becomes localName, the primary-key value.
        this.localName = name
        this.localLabel = label
        this.localLong = localLong
        this.localTimestamp = localTimestamp
        this.localFlag = localFlag
        // Stores the caller's set object itself, without copying its elements.
        this.channels = channels
        this.dictionary = dictionary
    }

    /**
     * The runtime attaches and reads the managed reference through this override. It shares
     * storage with objectReference, so setting either one switches every accessor.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference?
        set(managedObject) {
        this.objectReference = managedObject
    }

    get(): RealmObjectReference? {
        return this.objectReference
    }

    /**
     * Joins NAMES[14] to NAMES[21] as separators between the property values. It reads through the
     * accessors, so on a managed object it queries the database and fails in the same ways the
     * getters do.
     */
    override fun toString(): String {
        return CommonUtils.buildFive(
            NAMES[14]!!,
            this.localName,
            NAMES[15]!!,
            this.localLabel,
            NAMES[16]!!,
        ).append(this.localLong).append(NAMES[17]!!).append(this.localTimestamp)
            .append(NAMES[18]!!)
            .append(this.localFlag)
            .append(NAMES[19]!!)
            .append(this.channels)
            .append(NAMES[20]!!)
            .append(this.dictionary)
            .append(NAMES[21]!!)
            .toString()
    }

    /**
     * The runtime uses this companion to register and create the class: schema, class name,
     * primary key, property map and class kind.
     */
    companion object : RealmObjectCompanion {
        /**
         * Twenty-two slots. Index 0 is the class name, 1 to 7 are the property names in schema
         * order, 8 is passed to newValue, 13 starts the primary-key error, and 14 to 21 are the
         * toString separators.
         */
        private val NAMES = arrayOfNulls<String>(22)

        /**
         * Companion initializers run in source order, so this block fills NAMES before className
         * and converters below call NAMES[i]!!. Moving those declarations above it would make
         * those calls throw.
         */
        init {
            val encoded = arrayOf(
                "HAX-244bb605219b5c84b455e7ac18b0c717",
                "HAX-38dc85fd756a6aebabc21917ab2a3c85",
                "HAX-5f958d8cdb78474451eda6e028919dcf",
                "HAX-2897d77796b14772e21f7bf71a66abd3",
                "HAX-058a087a80c3a1bfe9c5e261a7a4dfa661d112e55f70f55184b23b2b30fd059d",
                "HAX-ce50fac615e6ec7c06ea8968eeea47fe",
                "HAX-d4f4283003fd264df873d4c0cf468be5",
                "HAX-d9a66787c958e4db265f7ed92108019b",
                "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e",
                "HAX-806c616dd66d2a29b184e7c2c69a9d81",
                "HAX-c08e7d9deff14d32cae3869fedbb854f",
                "HAX-f0d71edf7a87348f3de730ba6ba4e313",
                "HAX-2fdfe24c46af79d39b34d4d15d99dd42",
                "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a",
                "HAX-e8090442b34596de493e306542947db8",
                "HAX-51ca7811839bb539070761a198f0a629",
                "HAX-f6a2ecfaad71a223c9f6deeac3bc725159c247a7a006326f633755fa596b8aec",
                "HAX-5145b8590bf2845fa2f9341149f0e498ace711e523716e798bf6510b45c7cee9",
                "HAX-e095c04f6af00dc985fd6271a65c0ed9",
                "HAX-90340173deb8e6b65cdb351d3e822af5",
                "HAX-e92331c681a8828b0107aaf492e26d8b",
                "HAX-c25bb95bf3ec78b9a68bb9587f5b1a6e",
            )
            // The decode order does not matter: each slot is written once from the entry with the
            // same index, and nothing reads NAMES until the block has finished.
            NAMES[18] = StringDecoder.decode(encoded[18])
            NAMES[8] = StringDecoder.decode(encoded[8])
            NAMES[14] = StringDecoder.decode(encoded[14])
            NAMES[2] = StringDecoder.decode(encoded[2])
            NAMES[17] = StringDecoder.decode(encoded[17])
            NAMES[10] = StringDecoder.decode(encoded[10])
            NAMES[6] = StringDecoder.decode(encoded[6])
            NAMES[12] = StringDecoder.decode(encoded[12])
            NAMES[4] = StringDecoder.decode(encoded[4])
            NAMES[3] = StringDecoder.decode(encoded[3])
            NAMES[19] = StringDecoder.decode(encoded[19])
            NAMES[15] = StringDecoder.decode(encoded[15])
            NAMES[7] = StringDecoder.decode(encoded[7])
            NAMES[11] = StringDecoder.decode(encoded[11])
            NAMES[13] = StringDecoder.decode(encoded[13])
            NAMES[20] = StringDecoder.decode(encoded[20])
            NAMES[21] = StringDecoder.decode(encoded[21])
            NAMES[5] = StringDecoder.decode(encoded[5])
            NAMES[0] = StringDecoder.decode(encoded[0])
            NAMES[9] = StringDecoder.decode(encoded[9])
            NAMES[1] = StringDecoder.decode(encoded[1])
            NAMES[16] = StringDecoder.decode(encoded[16])
        }

        /**
         * Used only by io_realm_kotlin_schema. Its eight encoded entries match the first eight
         * entries of NAMES, so SCHEMA_NAMES[i] equals NAMES[i] for i from 0 to 7, and the schema
         * uses the same names as the accessors.
         */
        private val SCHEMA_NAMES = arrayOfNulls<String>(8)

        init {
            val encoded = arrayOf(
                "HAX-244bb605219b5c84b455e7ac18b0c717",
                "HAX-38dc85fd756a6aebabc21917ab2a3c85",
                "HAX-5f958d8cdb78474451eda6e028919dcf",
                "HAX-2897d77796b14772e21f7bf71a66abd3",
                "HAX-058a087a80c3a1bfe9c5e261a7a4dfa661d112e55f70f55184b23b2b30fd059d",
                "HAX-ce50fac615e6ec7c06ea8968eeea47fe",
                "HAX-d4f4283003fd264df873d4c0cf468be5",
                "HAX-d9a66787c958e4db265f7ed92108019b",
            )
            // Index 0 becomes the class name in the schema's class info, and indexes 1 to 7 become
            // the property names.
            SCHEMA_NAMES[0] = StringDecoder.decode(encoded[0])
            SCHEMA_NAMES[3] = StringDecoder.decode(encoded[3])
            SCHEMA_NAMES[2] = StringDecoder.decode(encoded[2])
            SCHEMA_NAMES[6] = StringDecoder.decode(encoded[6])
            SCHEMA_NAMES[5] = StringDecoder.decode(encoded[5])
            SCHEMA_NAMES[7] = StringDecoder.decode(encoded[7])
            SCHEMA_NAMES[1] = StringDecoder.decode(encoded[1])
            SCHEMA_NAMES[4] = StringDecoder.decode(encoded[4])
        }

        /**
         * Returned by io_realm_kotlin_class.
         */
        @JvmField
        val realmClass: KClass<RealmGroup> = RealmGroup::class

        /**
         * Read from NAMES at companion initialization, so it depends on the NAMES block above
         * having already run.
         */
        @JvmField
        val className: String = NAMES[0]!!

        /**
         * Maps each stored property name to its Kotlin property. io_realm_kotlin_fields exposes it
         * with an unchecked cast, and the keys must match the names the accessors look up.
         */
        @JvmField
        val converters: Map<String, Any> = mapOf(
            NAMES[1]!! to RealmGroup::localName,
            NAMES[2]!! to RealmGroup::localLabel,
            NAMES[3]!! to RealmGroup::localLong,
            NAMES[4]!! to RealmGroup::localTimestamp,
            NAMES[5]!! to RealmGroup::localFlag,
            NAMES[6]!! to RealmGroup::channels,
            NAMES[7]!! to RealmGroup::dictionary,
        )

        /**
         * The primary-key property, localName, returned by io_realm_kotlin_primaryKey. It matches
         * the primary-key name given to the schema's class info.
         */
        @JvmField
        val mapper: ObjectFactory<RealmGroup, String> = RealmGroup::localName

        /**
         * STANDARD class kind, returned through io_realm_kotlin_classKind, so the class is
         * registered as a standard object class rather than an embedded or asymmetric one.
         */
        @JvmField
        val cacheMode: CacheMode = CacheMode.STANDARD

        /**
         * Builds a new schema description on every call from SCHEMA_NAMES, which the companion
         * initializer has already filled by then.
         */
        override fun io_realm_kotlin_schema(): SchemaDefinition {
            // The name, then the primary-key name (SCHEMA_NAMES[1], localName's name), the
            // property count 7, which matches the seven entries below, no computed properties, an
            // invalid class key because the class has no key yet, and zero flags.
            val classInfo = InteropClassInfo(
                SCHEMA_NAMES[0]!!,
                SCHEMA_NAMES[1]!!,
                7L,
                0L,
                io.realm.kotlin.internal.interop.INVALID_CLASS_KEY,
                0,
            )
            // Property order and types match converters: two strings, two ints, a bool, a set of
            // links to RealmChannelInGroup and an int dictionary. Only the first entry has its
            // sixth argument set to true.
            val properties = listOf(
                PropertyFactory.create(
                    SCHEMA_NAMES[1]!!,
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    InteropCollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    true,
                    false,
                ),
                PropertyFactory.create(
                    SCHEMA_NAMES[2]!!,
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    InteropCollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false,
                ),
                PropertyFactory.create(
                    SCHEMA_NAMES[3]!!,
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    InteropCollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false,
                ),
                PropertyFactory.create(
                    SCHEMA_NAMES[4]!!,
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    InteropCollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false,
                ),
                PropertyFactory.create(
                    SCHEMA_NAMES[5]!!,
                    PropertyType.RLM_PROPERTY_TYPE_BOOL,
                    InteropCollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false,
                ),
                PropertyFactory.create(
                    SCHEMA_NAMES[6]!!,
                    PropertyType.RLM_PROPERTY_TYPE_OBJECT,
                    InteropCollectionType.RLM_COLLECTION_TYPE_SET,
                    RealmChannelInGroup::class,
                    false,
                    false,
                    false,
                ),
                PropertyFactory.create(
                    SCHEMA_NAMES[7]!!,
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    InteropCollectionType.RLM_COLLECTION_TYPE_DICTIONARY,
                    null,
                    false,
                    false,
                    false,
                ),
            )
            // Pairs the class info with the property list so the runtime can build the table
            // definition.
            return SchemaDefinition(classInfo, properties)
        }

        override val io_realm_kotlin_className: String get() {
            return className
        }

        /**
         * Returns an unmanaged instance. It stays unmanaged until the runtime sets its reference.
         */
        override fun io_realm_kotlin_newInstance(): Any {
            return RealmGroup()
        }

        override val io_realm_kotlin_class: KClass<out TypedRealmObject> get() {
            return realmClass
        }

        /**
         * Returns mapper, so the runtime reads the primary key from localName.
         */
        override val io_realm_kotlin_primaryKey: ObjectFactory<*, *> get() {
            return mapper
        }

        /**
         * The cast is unchecked: converters is declared with value type Any and is treated here as
         * a map of KProperty1 over BaseRealmObject.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> get() {
            return converters as Map<String, KProperty1<BaseRealmObject, Any?>>
        }

        /**
         * Always reports STANDARD from cacheMode.
         */
        override val io_realm_kotlin_classKind: CacheMode get() {
            return cacheMode
        }
    }
}
