/*
 * Maps one movie's per-user record onto a Realm object class with four properties: a Long id, a
 * Boolean flag, and optional links to RealmFavorite and RealmPlayback. Each accessor first checks
 * objectReference. While it is null, the object is unmanaged and private backing fields hold the
 * values. Once it is set, reads and writes go through the native object pointer, using a column
 * key found by property name in the class metadata. The companion supplies the class name, schema,
 * accessor map, primary key property and cache mode through its RealmObjectCompanion overrides,
 * all keyed by a table of decoded names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import factory.ManagedObjectFactory
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.x_2
import io.realm.kotlin.internal.interop.y_2
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import mode.CacheMode
import model.RealmObjectInterface
import objects.ManagedAccessor
import objects.RealmObjectCompanion
import objects.RealmObjectReference
import obfuscator.runtime.strings.internal.codec.support.StringDecoder
import properties.PropertyBuilder
import queries.RealmQueries
import schema.SchemaDefinition

open class RealmMovieUserData : RealmObjectInterface, ManagedAccessor {

    /**
     * The managed read finds the column key from the name in strings[1], reads the raw value with
     * strings[5], and checks its native type before converting it to Long.
     */
    var movieId: Long
        get() {
            val objRef = objectReference
            return if (objRef == null) {
                movieIdValue
            } else {
                val reference = objRef.metadata.getProperty(strings[1])
                val columnKey = reference.key
                val pointer = objRef.objectPointer
                val realmValue: realm_value_t = RealmQueries.getPropertyValue(pointer, strings[5])
                val type = RealmQueries.getValueType(realmValue, (pointer as LongPointerWrapper).ptr, columnKey, realmValue)

                // A null native value yields no value to read
                val value: realm_value_t? = if (type == ValueType.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    realmValue
                }
                // When the stored value has the null native type, value is null and the !! throws
                // NullPointerException instead of returning a default.
                value?.f()!!
            }
        }
        set(value) {
            // Unmanaged writes only replace movieIdValue. Managed writes check the object, look up
            // the column, and compare it with the class's primary key column before writing.
            val objRef = objectReference
            if (objRef == null) {
                movieIdValue = value
            } else {
                val anyValue: Any = value
                objRef.checkValid()
                val reference = objRef.getProperty(strings[1])
                val columnKey = reference.key
                val classInfo = objRef.metadata
                // The class metadata may have no primary key; the else branch then writes with no
                // primary-key check.
                val colKey = classInfo.primaryKey?.key

                if (colKey != null) {
                    // The primary key of a managed object cannot be changed
                    if (columnKey == colKey) {
                        val primaryKey = classInfo.getPropertyByKey(colKey)!!.name
                        // The message joins strings[6], the object's class name and the primary
                        // key property name, and ends with a closing quote.
                        throw IllegalArgumentException("${strings[6]}${objRef.className}.$primaryKey'")
                    } else {
                        // The value is converted by its runtime type, using a separate builder
                        // call for a String, for a ByteArray and for anything else, before it is
                        // handed to realm_set_value.
                        val builder = n_2()
                        val realmValue: realm_value_t

                        if (anyValue is String) {
                            val javaString = anyValue as String
                            realmValue = builder.k(javaString)
                        } else {
                            if (anyValue is ByteArray) {
                                val byteArray = anyValue as ByteArray
                                realmValue = builder.c(byteArray)
                            } else {
                                realmValue = builder.h(value)
                            }
                        }

                        val pointer = objRef.objectPointer
                        realmcJNI.realm_set_value(
                            (pointer as LongPointerWrapper).ptr,
                            columnKey, realm_value_t.b(realmValue),
                            realmValue, false
                        )
                        builder.g()
                    }
                } else {
                    // With no primary key on the class, the same conversion and native write run
                    // with no column comparison.
                    val builder = n_2()
                    val realmValue: realm_value_t

                    if (anyValue is String) {
                        val javaString = anyValue as String
                        realmValue = builder.k(javaString)
                    } else {
                        if (anyValue is ByteArray) {
                            val byteArray = anyValue as ByteArray
                            realmValue = builder.c(byteArray)
                        } else {
                            realmValue = builder.h(value)
                        }
                    }

                    val pointer = objRef.objectPointer
                    realmcJNI.realm_set_value(
                        (pointer as LongPointerWrapper).ptr,
                        columnKey, realm_value_t.b(realmValue),
                        realmValue, false
                    )
                    builder.g()
                }
            }
        }

    /**
     * Read-only, so it has no setter. Unmanaged, it returns isHiddenValue, which starts as false.
     * Managed, it follows the same lookup-and-type-check path as movieId, using the name in
     * strings[2].
     */
    val isHidden: Boolean
        get() {
            val objRef = objectReference
            return if (objRef == null) {
                isHiddenValue
            } else {
                val reference = objRef.metadata.getProperty(strings[2])
                val columnKey = reference.key
                val pointer = objRef.objectPointer
                val realmValue: realm_value_t = RealmQueries.getPropertyValue(pointer, strings[5])
                val type = RealmQueries.getValueType(realmValue, (pointer as LongPointerWrapper).ptr, columnKey, realmValue)

                // A null native value yields no value to read
                val value: realm_value_t? = if (type == ValueType.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    realmValue
                }
                // As with movieId, a null stored value makes the !! throw rather than return
                // false.
                value?.k()!!
            }
        }

    /**
     * Returns a link to another object. checkValid runs before the column named by strings[3] is
     * read. A null native type gives null; any other value is wrapped as a managed RealmFavorite.
     */
    val favorite: RealmFavorite?
        get() {
            val objRef = objectReference
            return if (objRef == null) {
                favoriteValue
            } else {
                objRef.checkValid()
                val property = objRef.metadata.getProperty(strings[3])
                val pointer = objRef.objectPointer

                if (x_2.h(pointer, property.key).i() == ValueType.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    // The link value is read again to build the child. The child shares the
                    // parent's mediator and realmReference, so it is tied to the same Realm as
                    // this object.
                    ManagedObjectFactory.createObject(
                        y_2.a(x_2.h(pointer, property.key)),
                        RealmFavorite::class,
                        objRef.mediator,
                        objRef.realmReference
                    ) as RealmFavorite
                }
            }
        }

    /**
     * Same link-reading path as favorite, using the column named by strings[4] and producing a
     * managed RealmPlayback.
     */
    val playback: RealmPlayback?
        get() {
            val objRef = objectReference
            return if (objRef == null) {
                playbackValue
            } else {
                objRef.checkValid()
                val property = objRef.metadata.getProperty(strings[4])
                val pointer = objRef.objectPointer

                if (x_2.h(pointer, property.key).i() == ValueType.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    ManagedObjectFactory.createObject(
                        y_2.a(x_2.h(pointer, property.key)),
                        RealmPlayback::class,
                        objRef.mediator,
                        objRef.realmReference
                    ) as RealmPlayback
                }
            }
        }

    /**
     * Backing values are used only while objectReference is null. A new instance starts with 0,
     * false and two null links.
     */
    private var movieIdValue: Long = 0
    private var isHiddenValue: Boolean = false
    private var favoriteValue: RealmFavorite? = null
    private var playbackValue: RealmPlayback? = null

    /**
     * Null means unmanaged. Once assigned, all four accessors read and write through this
     * reference instead of the backing fields.
     */
    override var objectReference: RealmObjectReference<*>? = null

    companion object : RealmObjectCompanion {

        /**
         * Index 0 is the class name. Indexes 1 to 4 are the property names, in the order movieId,
         * isHidden, favorite, playback. Index 5 is passed to every scalar read, and index 6 starts
         * the primary-key error message.
         */
        private val strings: Array<String> = arrayOf(
            StringDecoder.decode("HAX-8cd0e7de79ed16ccef22eade04046efff530806801106190f6e2a02be122987b"),
            StringDecoder.decode("HAX-d4a7d0b5cf753847b8c7db1a912f2b02"),
            StringDecoder.decode("HAX-e9a2be9b2e05aa517cde836b9810b9c4"),
            StringDecoder.decode("HAX-6f24e46d54c4633fbbe303d15edc4ac9"),
            StringDecoder.decode("HAX-eef1f2c27cd36218711e55b03c718c50"),
            StringDecoder.decode("HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e"),
            StringDecoder.decode("HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a")
        )

        /**
         * Built from the same encoded inputs as the first five entries of strings, so the schema
         * and the accessors use matching class and property names.
         */
        private val companionStrings: Array<String> = arrayOf(
            StringDecoder.decode("HAX-8cd0e7de79ed16ccef22eade04046efff530806801106190f6e2a02be122987b"),
            StringDecoder.decode("HAX-d4a7d0b5cf753847b8c7db1a912f2b02"),
            StringDecoder.decode("HAX-e9a2be9b2e05aa517cde836b9810b9c4"),
            StringDecoder.decode("HAX-6f24e46d54c4633fbbe303d15edc4ac9"),
            StringDecoder.decode("HAX-eef1f2c27cd36218711e55b03c718c50")
        )

        val CLASS_REF: KClass<RealmMovieUserData> = RealmMovieUserData::class

        /**
         * Companion properties initialize in declaration order, so strings must come before NAME
         * and ACCESSORS, which read it during initialization.
         */
        private val NAME = strings[0]

        override fun className(): String = NAME

        override fun newInstance(): Any {
            return RealmMovieUserData()
        }

        override fun classRef(): KClass<RealmMovieUserData> {
            return CLASS_REF
        }

        /**
         * Builds the class descriptor with companionStrings[1] as the primary key name, then one
         * property per field. The id is INT and the flag is BOOL, both with no target class. The
         * two links are OBJECT properties naming RealmFavorite and RealmPlayback as targets.
         */
        override fun schemaDefinition(): SchemaDefinition {
            val name = companionStrings[0]
            val primaryKeyName = companionStrings[1]
            val classKey = y_2.c()
            val classInfo = ClassInfo(name, primaryKeyName, 4L, 0L, classKey, 0)

            // Among the three booleans, only the two links set the first one and only the id sets
            // the second. The third is false for all four.
            val fields = listOf(
                PropertyBuilder.build(
                    companionStrings[1],
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    true,
                    false
                ),
                PropertyBuilder.build(
                    companionStrings[2],
                    PropertyType.RLM_PROPERTY_TYPE_BOOL,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    false,
                    false,
                    false
                ),
                PropertyBuilder.build(
                    companionStrings[3],
                    PropertyType.RLM_PROPERTY_TYPE_OBJECT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    RealmFavorite::class,
                    true,
                    false,
                    false
                ),
                PropertyBuilder.build(
                    companionStrings[4],
                    PropertyType.RLM_PROPERTY_TYPE_OBJECT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    RealmPlayback::class,
                    true,
                    false,
                    false
                )
            )

            return SchemaDefinition(classInfo, fields)
        }

        /**
         * Keys are the same names the getters look up in the metadata, so a caller that resolves a
         * property by name reaches the matching property reference.
         */
        private val ACCESSORS: Map<String, *> = mapOf(
            strings[1] to RealmMovieUserData::movieId,
            strings[2] to RealmMovieUserData::isHidden,
            strings[3] to RealmMovieUserData::favorite,
            strings[4] to RealmMovieUserData::playback
        )

        override fun accessors(): Map<String, *> = ACCESSORS

        // The primary key property
        override fun objectFactory(): KMutableProperty1<RealmMovieUserData, Long> {
            return RealmMovieUserData::movieId
        }

        /**
         * CACHE_MODE is declared after this function but is set during companion initialization,
         * so a call made after initialization returns STANDARD.
         */
        override fun cacheMode(): CacheMode {
            return CACHE_MODE
        }

        private val CACHE_MODE = CacheMode.STANDARD
    }
}
