@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import builders.PropertyFactory
import checks.Checks
import collections.CollectionUtils
import com.bumptech.glide.RealmCollectionAccessors
import flow.FlowUtils
import io.realm.kotlin.internal.interop.ClassInfo as InteropClassInfo
import io.realm.kotlin.internal.interop.CollectionType as InteropCollectionType
import io.realm.kotlin.internal.interop.InteropConstants
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kinds.CacheMode
import kotlin.reflect.KClass
import app.realm.accessors2.GroupChannelsProperty
import app.realm.accessors2.GroupCreationDateProperty
import app.realm.accessors2.GroupDeleted
import app.realm.accessors2.GroupIdProperty
import app.realm.accessors2.GroupIdProperty2
import app.realm.accessors2.GroupLastModificationDate
import app.realm.accessors2.GroupNameProperty
import app.realm.accessors2.GroupOrderingProperty
import queries.RealmQueries
import realmcore.ChannelCollection
import realmcore.CollectionOperatorType
import realmcore.ManagedAccessor
import realmcore.MapUpdate
import realmcore.RealmDictionaryReference
import realmcore.RealmListReference
import realmcore.RealmObjectCompanion
import realmcore.RealmObjectReference
import realmtypes.RealmDictionary
import realmtypes.RealmObjectBase
import realmtypes.RealmObjectInterface
import realmtypes.RealmSetReference
import reflection.ObjectFactory
import schema.ClassInfo
import schema.SchemaDefinition
import update.UpdatePolicy
import app.util.CommonUtils
import protect.strings.runtime.codec.support.decoding.StringDecryptor as StringDecoder

open class RealmGroup : RealmObjectInterface, ManagedAccessor {
    @JvmField
    var objectReference: RealmObjectReference? = null

    var localName: String = ""
        get() {
            val realm = this.objectReference
            return if (realm == null) {
                field
            } else {
                val index = realm.classInfo.getProperty(NAMES[1]!!).key
                val nativePointer = realm.nativePointer
                val propertyValue = RealmQueries.findPropertyValue(nativePointer, NAMES[8]!!)
                val pointer = (nativePointer as LongPointerWrapper).ptr
                val shouldReturnNull =
                    RealmQueries.getValueType(propertyValue, pointer, index, propertyValue) ==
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
                val index = realm.getPropertyOrThrow(NAMES[1]!!).key
                val realmClassInfo = realm.classInfo
                val primaryKey = realmClassInfo.primaryKey
                val primaryKeyColumn =
                    if (primaryKey != null) PropertyKey(primaryKey.key) else null
                if (primaryKeyColumn != null && PropertyKey(index) == primaryKeyColumn) {
                    val primaryKeyName = realmClassInfo.propertyByKey(primaryKeyColumn.key)!!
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
                val realmValue = rv.stringTransport(value)
                val nativePointer = realm.nativePointer
                realmcJNI.realm_set_value(
                    (nativePointer as LongPointerWrapper).ptr,
                    index,
                    realm_value_t.getCPtr(realmValue),
                    realmValue,
                    false,
                )
                rv.free()
            }
        }

    var localLabel: String = ""
        get() {
            val realm = this.objectReference
            return if (realm == null) {
                field
            } else {
                val index = realm.classInfo.getProperty(NAMES[2]!!).key
                val nativePointer = realm.nativePointer
                val propertyValue = RealmQueries.findPropertyValue(nativePointer, NAMES[8]!!)
                val pointer = (nativePointer as LongPointerWrapper).ptr
                val shouldReturnNull =
                    RealmQueries.getValueType(propertyValue, pointer, index, propertyValue) ==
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
                val index = realm.getPropertyOrThrow(NAMES[2]!!).key
                val realmClassInfo = realm.classInfo
                val primaryKey = realmClassInfo.primaryKey
                val primaryKeyColumn =
                    if (primaryKey != null) PropertyKey(primaryKey.key) else null
                if (primaryKeyColumn != null && PropertyKey(index) == primaryKeyColumn) {
                    val primaryKeyName = realmClassInfo.propertyByKey(primaryKeyColumn.key)!!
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
                val realmValue = rv.stringTransport(value)
                val nativePointer = realm.nativePointer
                realmcJNI.realm_set_value(
                    (nativePointer as LongPointerWrapper).ptr,
                    index,
                    realm_value_t.getCPtr(realmValue),
                    realmValue,
                    false,
                )
                rv.free()
            }
        }

    var localLong: Long = 0
        get() {
            val realm = this.objectReference
            return if (realm == null) {
                field
            } else {
                val key = realm.classInfo.getProperty(NAMES[3]!!).key
                val nativePointer = realm.nativePointer
                val propertyValue = RealmQueries.findPropertyValue(nativePointer, NAMES[8]!!)
                val pointer = (nativePointer as LongPointerWrapper).ptr
                val isNull =
                    RealmQueries.getValueType(propertyValue, pointer, key, propertyValue) ==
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
                val key = realm.getPropertyOrThrow(NAMES[3]!!).key
                val realmClassInfo = realm.classInfo
                val primaryKey = realmClassInfo.primaryKey
                val primaryKeyColumn =
                    if (primaryKey != null) PropertyKey(primaryKey.key) else null
                if (primaryKeyColumn != null && PropertyKey(key) == primaryKeyColumn) {
                    val primaryKeyName = realmClassInfo.propertyByKey(primaryKeyColumn.key)!!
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
                val nativePointer = realm.nativePointer
                // Generic value dispatch; a Long always takes the last branch.
                if (boxed is String) {
                    val realmValue = rv.stringTransport(boxed)
                    realmcJNI.realm_set_value(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realm_value_t.getCPtr(realmValue),
                        realmValue,
                        false,
                    )
                } else if (boxed is ByteArray) {
                    val realmValue = rv.byteArrayTransport(boxed)
                    realmcJNI.realm_set_value(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realm_value_t.getCPtr(realmValue),
                        realmValue,
                        false,
                    )
                } else {
                    val realmValue = rv.longTransport(boxed as Long?)
                    realmcJNI.realm_set_value(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realm_value_t.getCPtr(realmValue),
                        realmValue,
                        false,
                    )
                }
                rv.free()
            }
        }

    var localFlag: Boolean = false
        get() {
            val realm = this.objectReference
            return if (realm == null) {
                field
            } else {
                val key = realm.classInfo.getProperty(NAMES[5]!!).key
                val nativePointer = realm.nativePointer
                val propertyValue = RealmQueries.findPropertyValue(nativePointer, NAMES[8]!!)
                val pointer = (nativePointer as LongPointerWrapper).ptr
                val isNull =
                    RealmQueries.getValueType(propertyValue, pointer, key, propertyValue) ==
                        ValueType.RLM_TYPE_NULL.nativeValue
                val anyValue = when (isNull) {
                    true -> null
                    false -> propertyValue
                }
                anyValue?.boolean!!
            }
        }
        set(value) {
            val realm = this.objectReference
            if (realm == null) {
                field = value
            } else {
                val boxed: Any? = value
                realm.checkValid()
                val key = realm.getPropertyOrThrow(NAMES[5]!!).key
                val realmClassInfo = realm.classInfo
                val primaryKey = realmClassInfo.primaryKey
                val primaryKeyColumn =
                    if (primaryKey != null) PropertyKey(primaryKey.key) else null
                if (primaryKeyColumn != null && PropertyKey(key) == primaryKeyColumn) {
                    val primaryKeyName = realmClassInfo.propertyByKey(primaryKeyColumn.key)!!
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
                val nativePointer = realm.nativePointer
                // Generic value dispatch; a Boolean always takes the last branch.
                if (boxed is String) {
                    val realmValue = rv.stringTransport(boxed)
                    realmcJNI.realm_set_value(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realm_value_t.getCPtr(realmValue),
                        realmValue,
                        false,
                    )
                } else if (boxed is ByteArray) {
                    val realmValue = rv.byteArrayTransport(boxed)
                    realmcJNI.realm_set_value(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realm_value_t.getCPtr(realmValue),
                        realmValue,
                        false,
                    )
                } else if (boxed is Long) {
                    val realmValue = rv.longTransport(boxed)
                    realmcJNI.realm_set_value(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realm_value_t.getCPtr(realmValue),
                        realmValue,
                        false,
                    )
                } else {
                    val realmValue = rv.booleanTransport(boxed as Boolean?)
                    realmcJNI.realm_set_value(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realm_value_t.getCPtr(realmValue),
                        realmValue,
                        false,
                    )
                }
                rv.free()
            }
        }

    var localTimestamp: Long = 0
        get() {
            val realm = this.objectReference
            return if (realm == null) {
                field
            } else {
                val key = realm.classInfo.getProperty(NAMES[4]!!).key
                val nativePointer = realm.nativePointer
                val propertyValue = RealmQueries.findPropertyValue(nativePointer, NAMES[8]!!)
                val pointer = (nativePointer as LongPointerWrapper).ptr
                val isNull =
                    RealmQueries.getValueType(propertyValue, pointer, key, propertyValue) ==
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
                val key = realm.getPropertyOrThrow(NAMES[4]!!).key
                val realmClassInfo = realm.classInfo
                val primaryKey = realmClassInfo.primaryKey
                val primaryKeyColumn =
                    if (primaryKey != null) PropertyKey(primaryKey.key) else null
                if (primaryKeyColumn != null && PropertyKey(key) == primaryKeyColumn) {
                    val primaryKeyName = realmClassInfo.propertyByKey(primaryKeyColumn.key)!!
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
                val nativePointer = realm.nativePointer
                // Generic value dispatch; a Long always takes the last branch.
                if (boxed is String) {
                    val realmValue = rv.stringTransport(boxed)
                    realmcJNI.realm_set_value(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realm_value_t.getCPtr(realmValue),
                        realmValue,
                        false,
                    )
                } else if (boxed is ByteArray) {
                    val realmValue = rv.byteArrayTransport(boxed)
                    realmcJNI.realm_set_value(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realm_value_t.getCPtr(realmValue),
                        realmValue,
                        false,
                    )
                } else {
                    val realmValue = rv.longTransport(boxed as Long?)
                    realmcJNI.realm_set_value(
                        (nativePointer as LongPointerWrapper).ptr,
                        key,
                        realm_value_t.getCPtr(realmValue),
                        realmValue,
                        false,
                    )
                }
                rv.free()
            }
        }

    var channels: RealmSetReference = Checks.newRealmSet(arrayOf<RealmChannelInGroup>())
        get() {
            val realm = this.objectReference
            return if (realm == null) {
                field
            } else {
                val elementType: KClass<*> = RealmChannelInGroup::class
                val collectionTypeFactory = if (CollectionUtils.companionOrNull(elementType) == null) {
                    if (elementType == RealmObjectBase::class) {
                        CollectionOperatorType.REALM_ANY
                    } else {
                        CollectionOperatorType.PRIMITIVE
                    }
                } else {
                    CollectionOperatorType.REALM_OBJECT
                }
                RealmCollectionAccessors.getSet(
                    realm,
                    realm.classInfo.getProperty(NAMES[6]!!),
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
                val updatePolicy = UpdatePolicy.ALL
                val cache = LinkedHashMap<Any?, Any?>()
                val elementType: KClass<*> = RealmChannelInGroup::class
                val collectionTypeFactory = if (CollectionUtils.companionOrNull(elementType) == null) {
                    if (elementType == RealmObjectBase::class) {
                        CollectionOperatorType.REALM_ANY
                    } else {
                        CollectionOperatorType.PRIMITIVE
                    }
                } else {
                    CollectionOperatorType.REALM_OBJECT
                }
                val v = RealmCollectionAccessors.getSet(
                    realm,
                    realm.classInfo.getProperty(NAMES[6]!!),
                    elementType,
                    collectionTypeFactory,
                )
                // Assigning the same managed set to itself is a no-op.
                if (value is RealmListReference) {
                    val objectPointer = (v.nativePointer as LongPointerWrapper).ptr
                    val objectPointer2 = (value.nativePointer as LongPointerWrapper).ptr
                    if (realmcJNI.realm_equals(objectPointer, objectPointer2)) {
                        return
                    }
                }
                v.clear()
                v.mapper.addAll(value, updatePolicy, cache)
            }
        }

    var dictionary: RealmDictionary = FlowUtils.newRealmDictionary()
        get() {
            val realm = this.objectReference
            return if (realm == null) {
                field
            } else {
                val elementType: KClass<*> = Int::class
                val companion = CollectionUtils.companionOrNull(elementType)
                val propertyInfo = realm.classInfo.getProperty(NAMES[7]!!)
                val collectionTypeFactory = if (companion == null) {
                    if (elementType == RealmObjectBase::class) {
                        CollectionOperatorType.REALM_ANY
                    } else {
                        CollectionOperatorType.PRIMITIVE
                    }
                } else {
                    val linkInfo: ClassInfo =
                        realm.owner.schemaLookup().classInfo(propertyInfo.link)!!
                    if (!linkInfo.embedded) {
                        CollectionOperatorType.REALM_OBJECT
                    } else {
                        CollectionOperatorType.EMBEDDED_OBJECT
                    }
                }
                RealmCollectionAccessors.getDictionary(realm, propertyInfo, elementType, collectionTypeFactory)
            }
        }
        set(value) {
            val realm = this.objectReference
            if (realm == null) {
                field = value
            } else {
                val updatePolicy = UpdatePolicy.ALL
                val cache = LinkedHashMap<Any?, Any?>()
                val elementType: KClass<*> = Int::class
                val companion = CollectionUtils.companionOrNull(elementType)
                val propertyInfo = realm.classInfo.getProperty(NAMES[7]!!)
                val collectionTypeFactory = if (companion == null) {
                    if (elementType == RealmObjectBase::class) {
                        CollectionOperatorType.REALM_ANY
                    } else {
                        CollectionOperatorType.PRIMITIVE
                    }
                } else {
                    val linkInfo: ClassInfo =
                        realm.owner.schemaLookup().classInfo(propertyInfo.link)!!
                    if (!linkInfo.embedded) {
                        CollectionOperatorType.REALM_OBJECT
                    } else {
                        CollectionOperatorType.EMBEDDED_OBJECT
                    }
                }
                val v = RealmCollectionAccessors.getDictionary(realm, propertyInfo, elementType, collectionTypeFactory)
                // Assigning the same managed dictionary to itself is a no-op.
                if (value is RealmDictionaryReference) {
                    val objectPointer = (v.nativePointer as LongPointerWrapper).ptr
                    val objectPointer2 = (value.nativePointer as LongPointerWrapper).ptr
                    if (realmcJNI.realm_equals(objectPointer, objectPointer2)) {
                        return
                    }
                }
                v.clear()
                v.mapper.putAll(value, updatePolicy, cache)
            }
        }

    constructor()

    constructor(
        name: String,
        label: String,
        localLong: Long,
        localTimestamp: Long,
        localFlag: Boolean,
        channels: ChannelCollection,
        dictionary: MapUpdate,
    ) : this() {
        this.localName = name
        this.localLabel = label
        this.localLong = localLong
        this.localTimestamp = localTimestamp
        this.localFlag = localFlag
        this.channels = channels
        this.dictionary = dictionary
    }

    override fun setManagedObject(managedObject: RealmObjectReference?) {
        this.objectReference = managedObject
    }

    override fun getManagedObject(): RealmObjectReference? {
        return this.objectReference
    }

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

    companion object : RealmObjectCompanion {
        private val NAMES = arrayOfNulls<String>(22)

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
            SCHEMA_NAMES[0] = StringDecoder.decode(encoded[0])
            SCHEMA_NAMES[3] = StringDecoder.decode(encoded[3])
            SCHEMA_NAMES[2] = StringDecoder.decode(encoded[2])
            SCHEMA_NAMES[6] = StringDecoder.decode(encoded[6])
            SCHEMA_NAMES[5] = StringDecoder.decode(encoded[5])
            SCHEMA_NAMES[7] = StringDecoder.decode(encoded[7])
            SCHEMA_NAMES[1] = StringDecoder.decode(encoded[1])
            SCHEMA_NAMES[4] = StringDecoder.decode(encoded[4])
        }

        @JvmField
        val realmClass: KClass<RealmGroup> = RealmGroup::class

        @JvmField
        val className: String = NAMES[0]!!

        @JvmField
        val converters: Map<String, Any> = mapOf(
            NAMES[1]!! to GroupIdProperty2,
            NAMES[2]!! to GroupNameProperty,
            NAMES[3]!! to GroupCreationDateProperty,
            NAMES[4]!! to GroupLastModificationDate,
            NAMES[5]!! to GroupDeleted,
            NAMES[6]!! to GroupChannelsProperty,
            NAMES[7]!! to GroupOrderingProperty,
        )

        @JvmField
        val mapper: ObjectFactory = GroupIdProperty

        @JvmField
        val cacheMode: CacheMode = CacheMode.STANDARD

        override fun schema(): SchemaDefinition {
            val classInfo = InteropClassInfo(
                SCHEMA_NAMES[0]!!,
                SCHEMA_NAMES[1]!!,
                7L,
                0L,
                InteropConstants.invalidClassKey(),
                0,
            )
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
            return SchemaDefinition(classInfo, properties)
        }

        override fun realmClassName(): String {
            return className
        }

        override fun newInstance(): Any {
            return RealmGroup()
        }

        override fun realmClass(): KClass<*> {
            return realmClass
        }

        override fun primaryKeyProperty(): ObjectFactory {
            return mapper
        }

        override fun fields(): Map<String, Any> {
            return converters
        }

        override fun classKind(): CacheMode {
            return cacheMode
        }
    }
}
