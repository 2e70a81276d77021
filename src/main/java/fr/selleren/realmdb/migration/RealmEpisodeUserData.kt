// LongPointerWrapper.ptr is internal to the interop module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import guard.strings.runtime.crypto.codec.support.StringDecoder
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import io.realm.kotlin.internal.interop.x_2
import io.realm.kotlin.internal.interop.y_2
import realmkinds.CacheMode
import realmlinks.ManagedObjectFactory
import realmobjects.ManagedAccessor
import realmobjects.RealmObjectCompanion
import realmobjects.RealmObjectReference
import realmproperties.PropertyBuilder
import realmschema.SchemaDefinition
import realmtypes.RealmObjectInterface
import realmvalues.RealmQueries
import java.lang.reflect.Array as ReflectArray

/**
 * Each of the three properties works in two modes. While objectRef is null it reads and writes its
 * own backing field. Once a reference is set, it goes through that reference's metadata and object
 * pointer instead. So the same instance can be filled in before it is attached and then read from
 * the database after it is attached.
 */
class RealmEpisodeUserData : RealmObjectInterface, ManagedAccessor {
    /**
     * This is the primary key named by modelPrimaryKey. The default 0L is only seen while the
     * object is unmanaged.
     */
    var episodeId: Long = 0L
        get() {
            val reference = objectRef
            return if (reference == null) {
                field
            } else {
                // The column key is resolved through the reference's metadata, using the property
                // name stored at index 1 of decodedStrings.
                val key = reference.metadata.getOrThrow(ReflectArray.get(decodedStrings, 1).toString()).key
                val pointer = reference.objectPointer
                // The value is created from the object pointer and the string at index 4. The same
                // value object is then passed to readValueType, and the type code it returns is
                // compared with RLM_TYPE_NULL.
                var value: realm_value_t? = RealmQueries.newValue(pointer, ReflectArray.get(decodedStrings, 4).toString())
                val ptr = (pointer as LongPointerWrapper).ptr
                val mode = o0_2.a
                val isNull = RealmQueries.readValueType(value, ptr, key, value) == ValueType.RLM_TYPE_NULL.nativeValue
                // A null column becomes a Kotlin null here. That makes the !! below throw
                // NullPointerException rather than return 0L.
                value = when (isNull) {
                    true -> null
                    false -> value
                }
                // For a non-null column, f() on the value gives the Long result.
                value?.f()!!
            }
        }
        set(value) {
            val reference = objectRef
            // Unmanaged: only the backing field changes and nothing is written through the
            // pointer.
            if (reference == null) {
                field = value
            } else {
                val boxed: Any = value
                // The reference is validated before any key lookup, so a write on an invalid
                // reference stops here.
                reference.checkValid()
                val key = reference.propertyInfoOrThrow(ReflectArray.get(decodedStrings, 1).toString()).key
                val metadata = reference.metadata
                val primaryKeyProperty = metadata.primaryKeyProperty
                // s wraps the primary key's column key only when the class declares one. Without a
                // primary key, primaryKey stays null and the guard below is skipped.
                val primaryKey = if (primaryKeyProperty != null) s(primaryKeyProperty.key) else null
                // the primary key of a managed object can't be changed
                if (primaryKey != null && s.a(key, primaryKey)) {
                    // The message is the prefix at index 5 of decodedStrings, then the class name,
                    // a dot, the property name and a closing quote. For class "A" and property
                    // "b", it ends in "A.b'".
                    val property = metadata.getByKey(primaryKey.a)!!
                    throw IllegalArgumentException(
                        StringBuilder(ReflectArray.get(decodedStrings, 5).toString())
                            .append(reference.className).append('.')
                            .append(property.name).append('\'').toString()
                    )
                }
                // A new n_2 instance is made for each managed write, and g() is called on it once
                // after the chosen branch has run.
                val allocator = n_2()
                // The n_2 method is picked by the runtime type of the value: k for String, c for
                // ByteArray, h for anything else. The realm_set_value calls that follow are
                // otherwise identical.
                val isString = boxed is String
                val pointer = reference.objectPointer
                if (isString) {
                    val realmValue = allocator.k(boxed as String)
                    val ptr = (pointer as LongPointerWrapper).ptr
                    val mode = o0_2.a
                    realmcJNI.realm_set_value(ptr, key, realm_value_t.b(realmValue), realmValue, false)
                } else if (boxed is ByteArray) {
                    val realmValue = allocator.c(boxed)
                    val ptr = (pointer as LongPointerWrapper).ptr
                    val mode = o0_2.a
                    realmcJNI.realm_set_value(ptr, key, realm_value_t.b(realmValue), realmValue, false)
                } else {
                    val realmValue = allocator.h(boxed)
                    val ptr = (pointer as LongPointerWrapper).ptr
                    val mode = o0_2.a
                    realmcJNI.realm_set_value(ptr, key, realm_value_t.b(realmValue), realmValue, false)
                }
                allocator.g()
            }
        }

    /**
     * Read exactly like episodeId, but through the name at index 2 of decodedStrings. A null
     * column likewise ends in NullPointerException from the !!.
     */
    var userId: Long = 0L
        get() {
            val reference = objectRef
            return if (reference == null) {
                field
            } else {
                val key = reference.metadata.getOrThrow(ReflectArray.get(decodedStrings, 2).toString()).key
                val pointer = reference.objectPointer
                var value: realm_value_t? = RealmQueries.newValue(pointer, ReflectArray.get(decodedStrings, 4).toString())
                val ptr = (pointer as LongPointerWrapper).ptr
                val mode = o0_2.a
                val isNull = RealmQueries.readValueType(value, ptr, key, value) == ValueType.RLM_TYPE_NULL.nativeValue
                value = when (isNull) {
                    true -> null
                    false -> value
                }
                value?.f()!!
            }
        }

    /**
     * This is the only nullable property. Its schema entry names RealmPlayback as the link class
     * and is the only entry whose first boolean flag is true.
     */
    var playback: RealmPlayback? = null
        get() {
            val reference = objectRef
            return if (reference == null) {
                field
            } else {
                // The reference is validated before the link column is looked up.
                reference.checkValid()
                val property = reference.metadata.getOrThrow(ReflectArray.get(decodedStrings, 3).toString())
                val pointer = reference.objectPointer
                val key = property.key
                (if (x_2.h(pointer, key).i() == ValueType.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    ManagedObjectFactory.createObject(
                        y_2.a(x_2.h(pointer, key)),
                        RealmPlayback::class,
                        reference.mediator,
                        reference.owner
                    )
                }) as RealmPlayback?
            }
        }

    @JvmField
    var objectRef: RealmObjectReference? = null

    /**
     * Setting or clearing the reference switches all three accessors at once. This method does not
     * copy values already held in the backing fields.
     */
    override fun setObjectReference(reference: RealmObjectReference?) {
        objectRef = reference
    }

    override fun getObjectReference(): RealmObjectReference? = objectRef

    companion object : RealmObjectCompanion {
        /**
         * Slot 0 is the class name and slots 1 to 3 are the property names in declaration order.
         * Slot 4 is the argument to RealmQueries.newValue and slot 5 is the primary-key error
         * prefix. Each slot is assigned exactly once, so the order of the decode calls does not
         * change the result. This must stay above modelClassName and modelFields, because
         * companion initializers run top to bottom and those two read it.
         */
        private val decodedStrings: Array<String?> = run {
            val encoded = arrayOf(
                "HAX-265779b53a9655e415c7f44364c81e095183f7859d2552ce555d6f3e5e3691a7",
                "HAX-76a14a4deb1da391c9dc5564d5f2c31e",
                "HAX-c74d41da91ca3a5a3c6a548d7f6a702f",
                "HAX-eef1f2c27cd36218711e55b03c718c50",
                "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e",
                "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"
            )
            val decoded = arrayOfNulls<String>(6)
            decoded[2] = StringDecoder.decode(encoded[2])
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded[5] = StringDecoder.decode(encoded[5])
            decoded[3] = StringDecoder.decode(encoded[3])
            decoded[0] = StringDecoder.decode(encoded[0])
            decoded[4] = StringDecoder.decode(encoded[4])
            decoded
        }

        /**
         * Holds the same first four encoded entries as decodedStrings and is read only by
         * schema().
         */
        private val companionStrings: Array<String?> = run {
            val encoded = arrayOf(
                "HAX-265779b53a9655e415c7f44364c81e095183f7859d2552ce555d6f3e5e3691a7",
                "HAX-76a14a4deb1da391c9dc5564d5f2c31e",
                "HAX-c74d41da91ca3a5a3c6a548d7f6a702f",
                "HAX-eef1f2c27cd36218711e55b03c718c50"
            )
            val decoded = arrayOfNulls<String>(4)
            decoded[0] = StringDecoder.decode(encoded[0])
            decoded[3] = StringDecoder.decode(encoded[3])
            decoded[2] = StringDecoder.decode(encoded[2])
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded
        }

        @JvmField
        val modelClass = RealmEpisodeUserData::class

        @JvmField
        val modelClassName: String = ReflectArray.get(decodedStrings, 0).toString()

        @JvmField
        val modelFields = mapOf(
            Pair(ReflectArray.get(decodedStrings, 1).toString(), RealmEpisodeUserData::episodeId),
            Pair(ReflectArray.get(decodedStrings, 2).toString(), RealmEpisodeUserData::userId),
            Pair(ReflectArray.get(decodedStrings, 3).toString(), RealmEpisodeUserData::playback)
        )

        @JvmField
        val modelPrimaryKey = RealmEpisodeUserData::episodeId

        @JvmField
        val modelClassKind = CacheMode.STANDARD

        override fun schema(): SchemaDefinition {
            val className = ReflectArray.get(companionStrings, 0).toString()
            val primaryKeyName = ReflectArray.get(companionStrings, 1).toString()
            val classKey = y_2.c()
            // 3L matches the three properties listed below. The primary key name and the first
            // property's name are both read from index 1 of companionStrings.
            val classInfo = ClassInfo(className, primaryKeyName, 3L, 0L, classKey, 0)
            val idName = ReflectArray.get(companionStrings, 1).toString()
            val intType = PropertyType.RLM_PROPERTY_TYPE_INT
            val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
            // Only the episodeId entry sets the second boolean flag, only the userId entry sets
            // the third, and only the playback entry sets the first.
            val properties = listOf(
                PropertyBuilder.build(idName, intType, noCollection, null, false, true, false),
                PropertyBuilder.build(
                    ReflectArray.get(companionStrings, 2).toString(), intType, noCollection, null, false,
                    false, true
                ),
                PropertyBuilder.build(
                    ReflectArray.get(companionStrings, 3).toString(),
                    PropertyType.RLM_PROPERTY_TYPE_OBJECT, noCollection, RealmPlayback::class, true, false, false
                )
            )
            return SchemaDefinition(classInfo, properties)
        }

        override fun className(): String = modelClassName

        /**
         * Returns an unmanaged object whose objectRef is null.
         */
        override fun newInstance(): Any = RealmEpisodeUserData()

        override fun kotlinClass() = modelClass

        override fun primaryKey() = modelPrimaryKey

        override fun fields() = modelFields

        override fun classKind() = modelClassKind
    }
}
