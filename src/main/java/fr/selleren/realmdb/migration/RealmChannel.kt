/*
 * Maps one stored record type onto a native object store through nine properties, each of which
 * switches between a plain backing field and native storage. While managedObject is null every
 * getter returns its backing field. Once a reference is attached, getters look up the property key
 * by name in the strings table, read the value through the object's native pointer and convert it
 * to the Kotlin type. The companion object supplies the class name, a property map keyed by those
 * same table entries, the schema and new unmanaged instances, so the names in the table, the map
 * and the schema must stay in step.
 */
package fr.selleren.realmdb.migration

import com.bumptech.glide.f_2
import com.bumptech.glide.g_2
import helpers.CollectionUtils
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import kinds.CacheMode
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import model.ElementKind
import model.ManagedAccessor
import model.RealmObjectCompanion
import model.RealmObjectReference
import properties.PropertyBuilder
import protection.runtime.strings.codec.support.impl.StringDecryptor
import schema.ClassMetadata
import schema.PropertyMetadata
import schema.SchemaDefinition
import text.StringHelper
import types.RealmList
import types.RealmObjectBase
import types.RealmObjectInterface
import values.RealmQueries

/**
 * Implements both object interfaces. The managedObject field declared at the end is the single
 * switch between unmanaged and managed behaviour for every accessor below.
 */
open class RealmChannel : RealmObjectInterface, ManagedAccessor {

    /**
     * The only property with a custom setter. It is also the companion's mediator and the schema
     * entry at index 0, the one built with the second boolean set.
     */
    var primaryKey: Long = 0L
        get() {
            val value: Long
            // The reference is captured once into a local so the null check and the native reads
            // below all use the same value.
            val managedObjectRef: RealmObjectReference<RealmChannel>? = managedObject
            if (managedObjectRef == null) {
                value = field
            } else {
                // The key is looked up by name on every read, so strings[1] must match the key
                // paired with this property in propertyMap and the schema.
                val propertyKey: Long = managedObjectRef.metadata.propertyByName(strings[1]).key
                val objectPointer: NativePointer = managedObjectRef.objectPointer
                // The value buffer is obtained from the object pointer with strings[10];
                // readValueType then fills it for the given key and returns its native type code.
                var realmValue: realm_value_t? = RealmQueries.allocValue(objectPointer, strings[10])
                val pointer: Long = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                // read only for its class initialization side effect
                o0_2.a
                // A stored null is detected by comparing the returned type code with
                // RLM_TYPE_NULL, and the buffer is then dropped.
                val isNull: Boolean = RealmQueries.readValueType(realmValue, pointer, propertyKey, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue
                if (isNull) {
                    realmValue = null
                }
                // For this non-nullable Long, a stored null leaves realmValue null and the !!
                // throws NullPointerException instead of returning 0.
                value = realmValue!!.f()
            }
            return value
        }
        set(value) {
            // Unmanaged writes only update the backing field. Managed writes go to native storage
            // and leave the field untouched, so the field no longer matches what the getter
            // returns.
            val managedObjectRef: RealmObjectReference<RealmChannel>? = managedObject
            if (managedObjectRef == null) {
                field = value
            } else {
                val boxed: Any = value
                // Called before the key lookup and the primary-key check, so those only run after
                // it returns.
                managedObjectRef.checkValid()
                val propertyKey: Long = managedObjectRef.propertyOrThrow(strings[1]).key
                val metadata: ClassMetadata = managedObjectRef.metadata
                val primaryKeyProperty: PropertyMetadata? = metadata.primaryKeyProperty
                // A class without a primary key property yields null here, which skips the
                // rejection below entirely.
                val primaryKeyRef: io.realm.kotlin.internal.interop.s? = if (primaryKeyProperty != null) {
                    io.realm.kotlin.internal.interop.s(primaryKeyProperty.key)
                } else {
                    null
                }
                // writing the primary key of a managed object is rejected
                if (primaryKeyRef != null && io.realm.kotlin.internal.interop.s.a(propertyKey, primaryKeyRef)) {
                    val property: PropertyMetadata = metadata.propertyByKey(primaryKeyRef.a)!!
                    // The message joins strings[12], the class name, a dot and the rejected
                    // property's name, passed through appendWithChar with a quote character.
                    throw IllegalArgumentException(StringHelper.appendWithChar(StringBuilder(strings[12]).append(managedObjectRef.className).append('.'), property.name, '\''))
                }
                // One allocator instance serves whichever branch runs, and allocator.g() is called
                // on it once after the write.
                val allocator = n_2()
                val objectPointer: NativePointer = managedObjectRef.objectPointer
                // The branch is chosen by the runtime type of the boxed value. Each branch
                // converts the value with a different allocator call, then passes the native
                // pointer, property key and converted value to realm_set_value.
                if (boxed is String) {
                    val realmValue: realm_value_t = allocator.k(boxed)
                    val pointer: Long = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                    o0_2.a
                    realmcJNI.realm_set_value(pointer, propertyKey, realm_value_t.b(realmValue), realmValue, false)
                } else if (boxed is ByteArray) {
                    val realmValue: realm_value_t = allocator.c(boxed)
                    val pointer: Long = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                    o0_2.a
                    realmcJNI.realm_set_value(pointer, propertyKey, realm_value_t.b(realmValue), realmValue, false)
                } else {
                    val realmValue: realm_value_t = allocator.h(value)
                    val pointer: Long = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                    o0_2.a
                    realmcJNI.realm_set_value(pointer, propertyKey, realm_value_t.b(realmValue), realmValue, false)
                }
                allocator.g()
            }
        }

    /**
     * Only the getter is overridden. Reads follow the same managed/unmanaged switch as primaryKey,
     * keyed by strings[2].
     */
    var sizeBytes: Long = 0L
        get() {
            val value: Long
            val managedObjectRef: RealmObjectReference<RealmChannel>? = managedObject
            if (managedObjectRef == null) {
                value = field
            } else {
                val propertyKey: Long = managedObjectRef.metadata.propertyByName(strings[2]).key
                val objectPointer: NativePointer = managedObjectRef.objectPointer
                var realmValue: realm_value_t? = RealmQueries.allocValue(objectPointer, strings[10])
                val pointer: Long = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                o0_2.a
                val isNull: Boolean = RealmQueries.readValueType(realmValue, pointer, propertyKey, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue
                if (isNull) {
                    realmValue = null
                }
                // Same null rule as primaryKey: a stored null makes the !! throw.
                value = realmValue!!.f()
            }
            return value
        }

    /**
     * Declared non-nullable, with an empty-string default for unmanaged instances.
     */
    var name: String = ""
        get() {
            val value: String?
            val managedObjectRef: RealmObjectReference<RealmChannel>? = managedObject
            if (managedObjectRef == null) {
                value = field
            } else {
                val propertyKey: Long = managedObjectRef.metadata.propertyByName(strings[3]).key
                val objectPointer: NativePointer = managedObjectRef.objectPointer
                var realmValue: realm_value_t? = RealmQueries.allocValue(objectPointer, strings[10])
                val pointer: Long = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                o0_2.a
                val isNull: Boolean = RealmQueries.readValueType(realmValue, pointer, propertyKey, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue
                if (isNull) {
                    realmValue = null
                }
                if (realmValue != null) {
                    value = realmValue.h()
                } else {
                    value = null
                }
            }
            // The local is nullable so that a stored null can be represented, and the final !!
            // turns that case into a NullPointerException. An unmanaged instance always returns
            // its non-null field.
            return value!!
        }

    /**
     * Nullable, so a stored null is returned as null rather than throwing. thumbnailUrl below
     * follows the same pattern with strings[5].
     */
    var imageUrl: String? = null
        get() {
            val value: String?
            val managedObjectRef: RealmObjectReference<RealmChannel>? = managedObject
            if (managedObjectRef == null) {
                value = field
            } else {
                val propertyKey: Long = managedObjectRef.metadata.propertyByName(strings[4]).key
                val objectPointer: NativePointer = managedObjectRef.objectPointer
                var realmValue: realm_value_t? = RealmQueries.allocValue(objectPointer, strings[10])
                val pointer: Long = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                o0_2.a
                val isNull: Boolean = RealmQueries.readValueType(realmValue, pointer, propertyKey, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue
                if (isNull) {
                    realmValue = null
                }
                if (realmValue != null) {
                    value = realmValue.h()
                } else {
                    value = null
                }
            }
            return value
        }

    var thumbnailUrl: String? = null
        get() {
            val value: String?
            val managedObjectRef: RealmObjectReference<RealmChannel>? = managedObject
            if (managedObjectRef == null) {
                value = field
            } else {
                val propertyKey: Long = managedObjectRef.metadata.propertyByName(strings[5]).key
                val objectPointer: NativePointer = managedObjectRef.objectPointer
                var realmValue: realm_value_t? = RealmQueries.allocValue(objectPointer, strings[10])
                val pointer: Long = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                o0_2.a
                val isNull: Boolean = RealmQueries.readValueType(realmValue, pointer, propertyKey, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue
                if (isNull) {
                    realmValue = null
                }
                if (realmValue != null) {
                    value = realmValue.h()
                } else {
                    value = null
                }
            }
            return value
        }

    var flagged: Boolean = false
        get() {
            val value: Boolean
            val managedObjectRef: RealmObjectReference<RealmChannel>? = managedObject
            if (managedObjectRef == null) {
                value = field
            } else {
                val propertyKey: Long = managedObjectRef.metadata.propertyByName(strings[6]).key
                val objectPointer: NativePointer = managedObjectRef.objectPointer
                var realmValue: realm_value_t? = RealmQueries.allocValue(objectPointer, strings[10])
                val pointer: Long = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                o0_2.a
                val isNull: Boolean = RealmQueries.readValueType(realmValue, pointer, propertyKey, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue
                if (isNull) {
                    realmValue = null
                }
                // Unlike the Long getters, the conversion call here is k(). A stored null still
                // makes the !! throw.
                value = realmValue!!.k()
            }
            return value
        }

    /**
     * Keyed by strings[7] and non-nullable, so a stored null throws just as it does for
     * primaryKey.
     */
    var maxAgeMillis: Long = 0L
        get() {
            val value: Long
            val managedObjectRef: RealmObjectReference<RealmChannel>? = managedObject
            if (managedObjectRef == null) {
                value = field
            } else {
                val propertyKey: Long = managedObjectRef.metadata.propertyByName(strings[7]).key
                val objectPointer: NativePointer = managedObjectRef.objectPointer
                var realmValue: realm_value_t? = RealmQueries.allocValue(objectPointer, strings[10])
                val pointer: Long = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                o0_2.a
                val isNull: Boolean = RealmQueries.readValueType(realmValue, pointer, propertyKey, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue
                if (isNull) {
                    realmValue = null
                }
                value = realmValue!!.f()
            }
            return value
        }

    /**
     * A nullable Long, so f() is called only on a non-null buffer. Trace: a type code of
     * RLM_TYPE_NULL sets realmValue to null, the else branch runs, and the getter returns null
     * instead of throwing.
     */
    var parentKey: Long? = null
        get() {
            val value: Long?
            val managedObjectRef: RealmObjectReference<RealmChannel>? = managedObject
            if (managedObjectRef == null) {
                value = field
            } else {
                val propertyKey: Long = managedObjectRef.metadata.propertyByName(strings[8]).key
                val objectPointer: NativePointer = managedObjectRef.objectPointer
                var realmValue: realm_value_t? = RealmQueries.allocValue(objectPointer, strings[10])
                val pointer: Long = (objectPointer as LongPointerWrapper).`getPtr$cinterop_release`()
                o0_2.a
                val isNull: Boolean = RealmQueries.readValueType(realmValue, pointer, propertyKey, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue
                if (isNull) {
                    realmValue = null
                }
                if (realmValue != null) {
                    value = realmValue.f()
                } else {
                    value = null
                }
            }
            return value
        }

    /**
     * Unmanaged instances hold the list that g_2.t0 builds from an empty array. Managed reads
     * return whatever f_2.r builds from the reference, the strings[9] property metadata, the
     * element class and the element kind.
     */
    @Suppress("UNCHECKED_CAST")
    var linkedObjects: RealmList<Long> = g_2.t0(*arrayOf<Long>())
        get() {
            val list: RealmList<Long>
            val managedObjectRef: RealmObjectReference<RealmChannel>? = managedObject
            if (managedObjectRef == null) {
                list = field
            } else {
                // element class of the list, taken as the boxed Long class
                val elementClass: KClass<*> = Long::class.javaObjectType.kotlin
                val elementCompanion: RealmObjectCompanion? = CollectionUtils.companionOrNull(elementClass)
                // The element kind is picked in this order. With no companion, RealmObjectBase
                // gives REALM_ANY and any other class gives PRIMITIVE. An EMBEDDED companion gives
                // EMBEDDED_OBJECT, and any other companion gives REALM_OBJECT. For the boxed Long
                // class, if companionOrNull returns null the result is PRIMITIVE, because Long is
                // not RealmObjectBase.
                val elementKind: ElementKind = if (elementCompanion == null) {
                    if (elementClass == RealmObjectBase::class) ElementKind.REALM_ANY else ElementKind.PRIMITIVE
                } else if (elementCompanion.cacheMode == CacheMode.EMBEDDED) {
                    ElementKind.EMBEDDED_OBJECT
                } else {
                    ElementKind.REALM_OBJECT
                }
                // Only the element class passed in backs the unchecked cast to RealmList<Long>. It
                // matches the schema's single INT list entry.
                list = f_2.r(managedObjectRef, managedObjectRef.metadata.propertyByName(strings[9]), elementClass, elementKind) as RealmList<Long>
            }
            return list
        }

    /**
     * Final, so subclasses cannot change the switch. It is null for instances made by the
     * constructor or newInstance until a reference is assigned.
     */
    final override var managedObject: RealmObjectReference<RealmChannel>? = null

    /**
     * Accessors reach the string tables through the companion, so both tables are built once, when
     * the companion initialises, and are shared by all instances.
     */
    companion object : RealmObjectCompanion {
        // decrypted string table of the class
        private val strings: Array<String> = arrayOf(
            StringDecryptor.decrypt("HAX-eb86d4f0183decd59843e835ac3a963e"),
            StringDecryptor.decrypt("HAX-38dc85fd756a6aebabc21917ab2a3c85"),
            StringDecryptor.decrypt("HAX-a978a659d7ffa08033a9506b95a8fe93"),
            StringDecryptor.decrypt("HAX-5f958d8cdb78474451eda6e028919dcf"),
            StringDecryptor.decrypt("HAX-6a76a39ea35ab78717dfa47fd9ec205d"),
            StringDecryptor.decrypt("HAX-fbb82af2a98618451779cd7b95a60059"),
            StringDecryptor.decrypt("HAX-f76cb4cf91e0b3b8cf8c5c763f943a40"),
            StringDecryptor.decrypt("HAX-96ce79426765468bbc1082f1d09813d4"),
            StringDecryptor.decrypt("HAX-dab6866540f206e63818f71f58b84657"),
            StringDecryptor.decrypt("HAX-415ef081fbad077c4e8e725a96e81fd0"),
            StringDecryptor.decrypt("HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e"),
            StringDecryptor.decrypt("HAX-806c616dd66d2a29b184e7c2c69a9d81"),
            StringDecryptor.decrypt("HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a")
        )

        // decrypted string table used by the schema
        private val companionStrings: Array<String> = arrayOf(
            StringDecryptor.decrypt("HAX-eb86d4f0183decd59843e835ac3a963e"),
            StringDecryptor.decrypt("HAX-38dc85fd756a6aebabc21917ab2a3c85"),
            StringDecryptor.decrypt("HAX-a978a659d7ffa08033a9506b95a8fe93"),
            StringDecryptor.decrypt("HAX-5f958d8cdb78474451eda6e028919dcf"),
            StringDecryptor.decrypt("HAX-6a76a39ea35ab78717dfa47fd9ec205d"),
            StringDecryptor.decrypt("HAX-fbb82af2a98618451779cd7b95a60059"),
            StringDecryptor.decrypt("HAX-f76cb4cf91e0b3b8cf8c5c763f943a40"),
            StringDecryptor.decrypt("HAX-96ce79426765468bbc1082f1d09813d4"),
            StringDecryptor.decrypt("HAX-dab6866540f206e63818f71f58b84657"),
            StringDecryptor.decrypt("HAX-415ef081fbad077c4e8e725a96e81fd0")
        )

        override val kClass: KClass<*> = RealmChannel::class

        /**
         * Taken from strings[0]. The schema uses companionStrings[0], which is built from the same
         * encoded input.
         */
        override val className: String = strings[0]

        /**
         * The keys are the same strings[1] to strings[9] entries the accessors look up, paired
         * with property references in schema order. Changing one entry without the matching
         * accessor and schema index breaks that link.
         */
        override val propertyMap: Map<String, Any> = mapOf(
            Pair(strings[1], RealmChannel::primaryKey),
            Pair(strings[2], RealmChannel::sizeBytes),
            Pair(strings[3], RealmChannel::name),
            Pair(strings[4], RealmChannel::imageUrl),
            Pair(strings[5], RealmChannel::thumbnailUrl),
            Pair(strings[6], RealmChannel::flagged),
            Pair(strings[7], RealmChannel::maxAgeMillis),
            Pair(strings[8], RealmChannel::parentKey),
            Pair(strings[9], RealmChannel::linkedObjects)
        )

        /**
         * Points at primaryKey, the property whose schema entry has the second boolean set.
         */
        override val mediator: KMutableProperty1<*, *> = RealmChannel::primaryKey

        /**
         * STANDARD rather than EMBEDDED. In the element-kind choice made by list getters, an
         * EMBEDDED companion gives EMBEDDED_OBJECT, and any other companion gives REALM_OBJECT.
         */
        override val cacheMode: CacheMode = CacheMode.STANDARD

        /**
         * Built anew on every access from companionStrings and a class key from y_2.c(); nothing
         * is cached.
         */
        override val schema: SchemaDefinition
            get() {
                val firstString: String = companionStrings[0]
                val secondString: String = companionStrings[1]
                val classKey: Long = y_2.c()
                // The count 9 matches the array size and the nine propertyMap entries. The second
                // string is companionStrings[1], the same entry used as the name of the property
                // at index 0.
                val classInfo = ClassInfo(firstString, secondString, 9L, 0L, classKey, 0)
                val array: Array<PropertyInfo?> = arrayOfNulls(9)
                // In each createProperty call the first boolean is true exactly for imageUrl,
                // thumbnailUrl and parentKey, the three properties declared nullable in Kotlin.
                // The second boolean is true only here, on the primaryKey entry.
                array[0] = PropertyBuilder.createProperty(companionStrings[1], PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, true, false)
                array[1] = PropertyBuilder.createProperty(companionStrings[2], PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false)
                array[2] = PropertyBuilder.createProperty(companionStrings[3], PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false)
                array[3] = PropertyBuilder.createProperty(companionStrings[4], PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, true, false, false)
                array[4] = PropertyBuilder.createProperty(companionStrings[5], PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, true, false, false)
                array[5] = PropertyBuilder.createProperty(companionStrings[6], PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false)
                array[6] = PropertyBuilder.createProperty(companionStrings[7], PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false)
                array[7] = PropertyBuilder.createProperty(companionStrings[8], PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, true, false, false)
                // The only list entry: INT elements with RLM_COLLECTION_TYPE_LIST, matching
                // linkedObjects as RealmList<Long>.
                array[8] = PropertyBuilder.createProperty(companionStrings[9], PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_LIST, null, false, false, false)
                // Every slot of the nine-element array is filled above, so no null reaches the
                // list passed to SchemaDefinition.
                return SchemaDefinition(classInfo, CollectionUtils.toList(array))
            }

        /**
         * Returns an unmanaged instance. Its managedObject is null, so every accessor works on
         * backing fields with their declared defaults.
         */
        override fun newInstance(): Any {
            return RealmChannel()
        }
    }
}
