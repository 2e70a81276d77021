/*
 * Defines a Realm model class with a string `value` (named as primary key), an integer `key` and a
 * list of longs, plus the companion that gives Realm its name, field map, primary key, kind,
 * factory and schema. Each accessor branches on `managedObject`: while it is null, reads and
 * writes use plain backing fields; once set, reads go through RealmQueries against the native
 * object pointer and metadata. Column names come from the companion's decoded string tables, whose
 * indices must agree across accessors, field map and schema.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import io.realm.kotlin.internal.realmObjectCompanionOrNull

import io.realm.kotlin.types.BaseRealmObject

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.ext.realmListOf

import fr.selleren.realmdb.StringBuilders as StringUtils

import io.realm.kotlin.internal.CollectionOperatorType
import io.realm.kotlin.internal.RealmObjectInternal as ManagedAccessor
import io.realm.kotlin.internal.RealmObjectCompanion
import fr.selleren.realmdb.ObjectReference as RealmObjectReference

import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.realmc
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.INVALID_CLASS_KEY

import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

import io.realm.kotlin.internal.schema.RealmClassImpl as SchemaDefinition

import protect.strings.runtime.codec.lookup.support.StringDecoder

import io.realm.kotlin.types.TypedRealmObject

import fr.selleren.realmdb.RealmQueries

import fr.selleren.realmdb.PropertyBuilder

import io.realm.kotlin.schema.RealmClassKind as ObjectKind

import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject as RealmObjectInterface

open class RealmGroupOrderingData : RealmObjectInterface, ManagedAccessor {

    /**
     * Null for unmanaged instances; every accessor branches on it, so it decides whether data
     * lives in the backing fields or in the database.
     */
    var managedObject: RealmObjectReference? = null

    /**
     * Realm's internal hook only forwards to `managedObject`, so both names share one state.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference?
        get() = managedObject
        set(value) { managedObject = value }

    private var valueField: String = ""
    /**
     * Managed reads look up the column under `decodedStrings[1]`, fill a value struct from the
     * native object, and return null when the stored type is the null type, otherwise its string.
     */
    var value: String?
        get() {
            val r = managedObject
                ?: return valueField
            val colKey = r.metadata.getOrThrow(decodedStrings[1]).key
            val pointer = r.objectPointer
            val struct = RealmQueries.newValue(pointer, decodedStrings[4])
            val ptr = (pointer as LongPointerWrapper<*>).ptr
            val realmValue = if (RealmQueries.readValueType(struct, ptr, colKey, struct) == ValueType.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                struct
            }
            return realmValue?.string
        }
        set(newValue) {
            // Assigning null throws NullPointerException here, before either branch, so neither
            // managed nor unmanaged state changes.
            val name = newValue!!
            val r = managedObject
            if (r == null) {
                valueField = name
            } else {
                // Validity is checked before any column lookup or native write.
                r.checkValid()
                val colKey = r.propertyInfoOrThrow(decodedStrings[1]).key
                val classInfo = r.metadata
                val primaryKeyProperty = classInfo.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) primaryKeyProperty.key else null
                // the primary key of a managed object cannot be changed
                if (primaryKey != null && colKey == primaryKey) {
                    val property = classInfo[primaryKey]!!
                    // The companion names `value` as primary key, so when the metadata agrees,
                    // this branch rejects every write to a managed object; the message is
                    // `decodedStrings[7]`, the class name, a dot, the property name and a quote.
                    throw IllegalArgumentException(
                        StringUtils.appendAndBuild(
                            StringBuilder(decodedStrings[7]).append(r.className).append('.'),
                            property.name,
                            '\''
                        )
                    )
                }
                // The allocator owns the native string built by `stringTransport`; the finally
                // block frees it whether or not `writeValue` throws.
                val allocator = JvmMemTrackingAllocator()
                try {
                    val realmValue = allocator.stringTransport(name).value
                    val pointer = r.objectPointer
                    val ptr = (pointer as LongPointerWrapper<*>).ptr
                    RealmQueries.writeValue(ptr, colKey, realmValue)
                } finally {
                    allocator.free()
                }
            }
        }

    /**
     * Returned only while unmanaged; once managed, the getter returns a database-backed list
     * instead.
     */
    private var objectsField: RealmList<Long> = realmListOf()
    val objects: RealmList<Long>
        get() {
            val r = managedObject
                ?: return objectsField
            val elementClass = Long::class
            val companion = elementClass.realmObjectCompanionOrNull()
            // For Long there is no companion and the class is not RealmAny, so this resolves to
            // PRIMITIVE.
            val operatorType = if (companion == null) {
                if (elementClass == RealmAny::class) CollectionOperatorType.REALM_ANY else CollectionOperatorType.PRIMITIVE
            } else if (companion.io_realm_kotlin_classKind == ObjectKind.EMBEDDED) {
                CollectionOperatorType.EMBEDDED_OBJECT
            } else {
                CollectionOperatorType.REALM_OBJECT
            }
            // Fetches the list by the property metadata under `decodedStrings[3]`, the same name
            // the field map and schema use for `objects`.
            return RealmObjectHelper.getListByKey(r, r.metadata.getOrThrow(decodedStrings[3]), elementClass, operatorType)
        }

    /**
     * The default setter only updates the backing field, while managed reads come from the
     * database column under `decodedStrings[2]`.
     */
    var key: Long = 0L
        get() {
            val r = managedObject
                ?: return field
            val colKey = r.metadata.getOrThrow(decodedStrings[2]).key
            val pointer = r.objectPointer
            val struct = RealmQueries.newValue(pointer, decodedStrings[4])
            val ptr = (pointer as LongPointerWrapper<*>).ptr
            val realmValue = if (RealmQueries.readValueType(struct, ptr, colKey, struct) == ValueType.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                struct
            }
            // A stored null makes `!!` throw NullPointerException instead of returning a number.
            return realmValue!!.integer
        }

    companion object : RealmObjectCompanion {
        /**
         * Index 0 is the class name, 1 to 3 are the column names for `value`, `key` and `objects`,
         * 4 is passed to `RealmQueries.newValue`, and 7 starts the primary-key error message.
         */
        private val decodedStrings: Array<String> = arrayOf(
            "HAX-4caed64bbce46ee26a6aa7ec60c25a328ba0d5854eba6fb1077e2c13b80fcd30",
            "HAX-4fe5f06489a311bdd31fdd01b52cadca",
            "HAX-c27b2bcc51d7245d02ad20ca8ce42455",
            "HAX-d9a66787c958e4db265f7ed92108019b",
            "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e",
            "HAX-806c616dd66d2a29b184e7c2c69a9d81",
            "HAX-c08e7d9deff14d32cae3869fedbb854f",
            "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"
        ).map { StringDecoder.decode(it) }.toTypedArray()

        /**
         * Repeats the first four entries of `decodedStrings` for the schema, so the two tables
         * must stay in step.
         */
        private val decodedNames: Array<String> = arrayOf(
            "HAX-4caed64bbce46ee26a6aa7ec60c25a328ba0d5854eba6fb1077e2c13b80fcd30",
            "HAX-4fe5f06489a311bdd31fdd01b52cadca",
            "HAX-c27b2bcc51d7245d02ad20ca8ce42455",
            "HAX-d9a66787c958e4db265f7ed92108019b"
        ).map { StringDecoder.decode(it) }.toTypedArray()

        override val io_realm_kotlin_class: KClass<out TypedRealmObject> = RealmGroupOrderingData::class
        override val io_realm_kotlin_className: String = decodedStrings[0]
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> = mapOf(
            decodedStrings[1] to RealmGroupOrderingData::value,
            decodedStrings[2] to RealmGroupOrderingData::key,
            decodedStrings[3] to RealmGroupOrderingData::objects
        ) as Map<String, KProperty1<BaseRealmObject, Any?>>
        override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *> = RealmGroupOrderingData::value
        override val io_realm_kotlin_classKind: ObjectKind = ObjectKind.STANDARD

        override fun io_realm_kotlin_newInstance(): Any = RealmGroupOrderingData()

        override fun io_realm_kotlin_schema(): SchemaDefinition {
            // Class name first, then `decodedNames[1]`, the `value` column, as primary key name;
            // 3L equals the number of properties in the list below.
            val classInfo = ClassInfo(
                decodedNames[0], decodedNames[1],
                3L, 0L, io.realm.kotlin.internal.interop.INVALID_CLASS_KEY, 0
            )
            // Order and types mirror the accessors: a string for `value`, an int for `key` and an
            // int list for `objects`.
            val list = listOf(
                PropertyBuilder.create(decodedNames[1], PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, true, false),
                PropertyBuilder.create(decodedNames[2], PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create(decodedNames[3], PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_LIST, null, false, false, false)
            )
            return SchemaDefinition(classInfo, list)
        }
    }
}
