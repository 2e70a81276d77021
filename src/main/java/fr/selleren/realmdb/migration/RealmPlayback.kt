/*
 * Defines a stored playback record whose four number and flag properties are read from plain
 * backing fields or, once an object reference is attached, straight from the native object via a
 * column key looked up by name. The companion supplies everything the realm needs for the type:
 * the class name, six column definitions, a name-to-accessor map and a factory for blank
 * instances. Every name comes from one decoded string table built when the companion is first
 * used, so one index must mean the same column in createSchema, in the matching getter and in
 * propertyTypes. Until setObjectReference is called, getters return the field defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import decoder.runtime.strings.codec.internal.util.StringDecoder
import ie.ManagedAccessor
import ie.RealmObjectCompanion
import ie.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.y_2
import kotlin.reflect.KClass
import of.ObjectFactory
import oe.SchemaDefinition
import q2.CollectionUtils
import r1.RealmQueries
import app.realm.accessors.AudioLanguageProperty
import app.realm.accessors.PlaybackDateProperty
import app.realm.accessors.PlaybackIsDeletedProperty
import app.realm.accessors.PlaybackPercentProperty
import app.realm.accessors.PlaybackPositionProperty
import app.realm.accessors.SubtitlesLanguageProperty
import ua.PropertyBuilder
import uh.MapUtils
import ve.CacheMode
import we.DoWorkContinuation
import ye.Pair

/**
 * Serves as both the in-memory value holder and the managed view of one stored object; which one a
 * read uses is decided each time by whether objectReference is set.
 */
class RealmPlayback : DoWorkContinuation, ManagedAccessor {
    /**
     * Not declared in createSchema and given no managed getter, so it only keeps what was assigned
     * in memory.
     */
    var title: String? = null

    var label: String? = null

    // Unmanaged objects read the backing field, managed ones read the value from the realm
    var primaryLong: Long = 0L
        get() {
            val localObjectReference = objectReference
            return if (localObjectReference == null) {
                field
            } else {
                // The column key is resolved by name on every read from the attached reference's
                // metadata; index 1 is the first INT column declared in createSchema.
                val propertyKey = localObjectReference.metadata.getProperty(decodedStrings[1].toString()).key
                val objectPointer = localObjectReference.objectPointer
                // A fresh value holder is made for each read, passing the last table entry; every
                // managed getter passes that same entry.
                val transport = RealmQueries.newValue(objectPointer, decodedStrings[7].toString())
                // The cast expects the reference's pointer to be a LongPointerWrapper; any other
                // pointer type throws ClassCastException here.
                val pointer = (objectPointer as LongPointerWrapper).ptr
                o0_2.a
                // readValue fills transport and returns its native type code, so equality with
                // RLM_TYPE_NULL's native value marks an empty column.
                val isNull = RealmQueries.readValue(transport, pointer, propertyKey, transport) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val value = if (isNull) null else transport
                // For an empty column the safe call gives null and !! throws NullPointerException,
                // so a managed read never falls back to the 0L default.
                value?.integer!!
            }
        }
        private set

    /**
     * Reads the FLOAT column at index 2 through fnum, e.g. a stored 0.5 comes back as 0.5f with no
     * conversion here.
     */
    var ratio: Float = 0f
        get() {
            val localObjectReference = objectReference
            return if (localObjectReference == null) {
                field
            } else {
                val propertyKey = localObjectReference.metadata.getProperty(decodedStrings[2].toString()).key
                val objectPointer = localObjectReference.objectPointer
                val transport = RealmQueries.newValue(objectPointer, decodedStrings[7].toString())
                val pointer = (objectPointer as LongPointerWrapper).ptr
                o0_2.a
                val isNull = RealmQueries.readValue(transport, pointer, propertyKey, transport) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val value = if (isNull) null else transport
                value?.fnum!!
            }
        }
        private set

    /**
     * Second INT column at index 3, read the same way as primaryLong; swapping indices 1 and 3
     * would silently return the other integer.
     */
    var secondaryLong: Long = 0L
        get() {
            val localObjectReference = objectReference
            return if (localObjectReference == null) {
                field
            } else {
                val propertyKey = localObjectReference.metadata.getProperty(decodedStrings[3].toString()).key
                val objectPointer = localObjectReference.objectPointer
                val transport = RealmQueries.newValue(objectPointer, decodedStrings[7].toString())
                val pointer = (objectPointer as LongPointerWrapper).ptr
                o0_2.a
                val isNull = RealmQueries.readValue(transport, pointer, propertyKey, transport) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val value = if (isNull) null else transport
                value?.integer!!
            }
        }
        private set

    /**
     * Reads the BOOL column at index 4 through the transport's boolean field; the unmanaged
     * default is false.
     */
    var enabled: Boolean = false
        get() {
            val localObjectReference = objectReference
            return if (localObjectReference == null) {
                field
            } else {
                val propertyKey = localObjectReference.metadata.getProperty(decodedStrings[4].toString()).key
                val objectPointer = localObjectReference.objectPointer
                val transport = RealmQueries.newValue(objectPointer, decodedStrings[7].toString())
                val pointer = (objectPointer as LongPointerWrapper).ptr
                o0_2.a
                val isNull = RealmQueries.readValue(transport, pointer, propertyKey, transport) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val value = if (isNull) null else transport
                value?.boolean!!
            }
        }
        private set

    /**
     * Null while the object is unmanaged; once set, every getter above reads through it and
     * ignores its backing field.
     */
    private var objectReference: RealmObjectReference? = null

    /**
     * Assigns the reference; nothing in this class sets it back to null.
     */
    override fun setObjectReference(r: RealmObjectReference) {
        objectReference = r
    }

    override fun getObjectReference(): RealmObjectReference? = objectReference

    companion object : RealmObjectCompanion {
        /**
         * Decoded once when the companion initialises; indices 0 to 6 name the class and its six
         * columns in schema order, and index 7 is passed only to RealmQueries.newValue.
         */
        private val decodedStrings = arrayOf(
            "HAX-db0f19355cac6595130a37b866fcdc79",
            "HAX-c27b2bcc51d7245d02ad20ca8ce42455",
            "HAX-e08faf1761323f2d36f6ea94539224cf",
            "HAX-7455597cd899d44498a59ed73704365ae118158c13f95a1df0ba24491f1d222d",
            "HAX-784b569cd7a376ecf79c497c03722ddb",
            "HAX-b7051bfe7b59267d87180f2a84f7f3d8",
            "HAX-2d503b79ad298f65ab4b147a4f140f4ad5b2a65a40515eb4ab9c403335ca1b69",
            "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e"
        ).map { StringDecoder.decode(it) }.toTypedArray()

        /**
         * Builds the class info and column list the realm uses for this type; the order of the
         * columns here is the order the getters' and propertyTypes' indices follow.
         */
        override fun createSchema(): SchemaDefinition {
            // Only the two STRING columns pass true as the first flag, while the four scalar
            // columns pass false for all three.
            return SchemaDefinition(
                ClassInfo(
                    decodedStrings[0].toString(),
                    "",
                    6L,
                    0L,
                    y_2.c(),
                    1
                ),
                CollectionUtils.toList(
                    arrayOf(
                        PropertyBuilder.create(
                            decodedStrings[1].toString(),
                            PropertyType.RLM_PROPERTY_TYPE_INT,
                            CollectionType.RLM_COLLECTION_TYPE_NONE,
                            null,
                            false,
                            false,
                            false
                        ),
                        PropertyBuilder.create(
                            decodedStrings[2].toString(),
                            PropertyType.RLM_PROPERTY_TYPE_FLOAT,
                            CollectionType.RLM_COLLECTION_TYPE_NONE,
                            null,
                            false,
                            false,
                            false
                        ),
                        PropertyBuilder.create(
                            decodedStrings[3].toString(),
                            PropertyType.RLM_PROPERTY_TYPE_INT,
                            CollectionType.RLM_COLLECTION_TYPE_NONE,
                            null,
                            false,
                            false,
                            false
                        ),
                        PropertyBuilder.create(
                            decodedStrings[4].toString(),
                            PropertyType.RLM_PROPERTY_TYPE_BOOL,
                            CollectionType.RLM_COLLECTION_TYPE_NONE,
                            null,
                            false,
                            false,
                            false
                        ),
                        PropertyBuilder.create(
                            decodedStrings[5].toString(),
                            PropertyType.RLM_PROPERTY_TYPE_STRING,
                            CollectionType.RLM_COLLECTION_TYPE_NONE,
                            null,
                            true,
                            false,
                            false
                        ),
                        PropertyBuilder.create(
                            decodedStrings[6].toString(),
                            PropertyType.RLM_PROPERTY_TYPE_STRING,
                            CollectionType.RLM_COLLECTION_TYPE_NONE,
                            null,
                            true,
                            false,
                            false
                        )
                    )
                )
            )
        }

        /**
         * Taken from the same table entry as the ClassInfo name, so the type name and the schema
         * class name stay equal.
         */
        override val typeName: String = decodedStrings[0].toString()

        /**
         * Returns an unmanaged instance whose getters give field defaults until a reference is
         * attached.
         */
        override fun createInstance(): Any = RealmPlayback()

        override val kClass: KClass<*> = RealmPlayback::class

        /**
         * No migration factory is given for this type.
         */
        override val migration: @JvmSuppressWildcards ObjectFactory<*>? = null

        /**
         * Maps each column name to its accessor object using the same indices as createSchema, so
         * the STRING columns at 5 and 6 get accessors here even though this class declares no
         * getter for them.
         */
        override val propertyTypes = MapUtils.toMap(
            arrayOf(
                Pair(decodedStrings[1].toString(), PlaybackDateProperty),
                Pair(
                    decodedStrings[2].toString(),
                    PlaybackPercentProperty
                ),
                Pair(
                    decodedStrings[3].toString(),
                    PlaybackPositionProperty
                ),
                Pair(
                    decodedStrings[4].toString(),
                    PlaybackIsDeletedProperty
                ),
                Pair(
                    decodedStrings[5].toString(),
                    AudioLanguageProperty
                ),
                Pair(
                    decodedStrings[6].toString(),
                    SubtitlesLanguageProperty
                )
            )
        )

        /**
         * Declares this type with the EMBEDDED cache mode.
         */
        override val schemaMode: CacheMode = CacheMode.EMBEDDED
    }
}
