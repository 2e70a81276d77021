/*
 * A Realm model with a Long primary key, three Long fields, a non-null name and three nullable
 * strings, usable both before and after it is managed. Each property getter returns its Kotlin
 * backing field while objectReference is null; once attachReference sets a reference, the getters
 * read the stored column through storedValue, and the id setter writes through realm_set_value.
 * The companion object gives the framework, through ModelCompanion, the class name, a
 * column-name-to-property map, the primary key, the class kind and a schema built on demand. All
 * column names come from two arrays of strings that are decoded once, before any other companion
 * field that reads them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.a_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import io.realm.kotlin.internal.interop.y_2
import kinds.ClassKind
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import model.ModelObject
import objects.ManagedObject
import objects.ModelCompanion
import objects.ObjectReference
import propertyfactory.PropertyFactory
import schema.ClassSchema
import stringguard.runtime.codec.core.impl.support.StringDecoder
import textutils.Strings
import valueaccess.RealmValues

/**
 * An instance with no reference is plain data; the same instance reads from the database after
 * attachReference, without copying values in either direction.
 */
open class RealmEpg : ModelObject, ManagedObject {
    // Read from Realm once the object is managed, like the primary key.
    var streamId: Long = 0L
        get() = objectReference?.let { storedValue(it, strings[2])!!.f() } ?: field
    /**
     * Like streamId, this getter asserts a non-null stored value with !!, so a managed object
     * whose column holds null throws NullPointerException; the elvis fallback to the field is
     * reached only while objectReference is null.
     */
    var startTimestamp: Long = 0L
        get() = objectReference?.let { storedValue(it, strings[4])!!.f() } ?: field
    var stopTimestamp: Long = 0L
        get() = objectReference?.let { storedValue(it, strings[5])!!.f() } ?: field
    /**
     * The nullable string getters check the reference explicitly instead of using ?. and ?:, so a
     * managed object whose column is null yields null rather than the unmanaged field value.
     */
    var title: String? = null
        get() = objectReference.let { if (it == null) field else storedValue(it, strings[6])?.h() }
    var description: String? = null
        get() = objectReference.let { if (it == null) field else storedValue(it, strings[7])?.h() }
    var visual: String? = null
        get() = objectReference.let { if (it == null) field else storedValue(it, strings[8])?.h() }
    /**
     * JvmField exposes this without accessors; null means unmanaged, and every getter then returns
     * its backing field.
     */
    @JvmField
    var objectReference: ObjectReference? = null

    // The stored value of the column [name] of the managed object; null where the column holds null.
    private fun storedValue(reference: ObjectReference, name: String?): realm_value_t? {
        // The column key is looked up by name on every call, so each property read repeats the
        // metadata lookup.
        val key = reference.metadata.getOrThrow(name).key
        val obj = reference.objectPointer
        // The freshly allocated value is passed as both the first and the last argument to
        // readType, whose returned type code is compared with the null type to decide between null
        // and the value itself.
        val value = RealmValues.allocateValue(obj, strings[9])
        // The cast expects the object pointer to be a LongPointerWrapper; any other pointer type
        // throws ClassCastException here.
        val ptr = (obj as LongPointerWrapper).ptr
        val isNull = RealmValues.readType(value, ptr, key, value) == ValueType.RLM_TYPE_NULL.nativeValue
        return if (isNull) null else value
    }

    // Clé primaire : lue et écrite dans Realm dès que l'objet est géré
    var id: Long = -1L
        get() {
            // The same read path as storedValue, written inline with strings[1], the column name
            // that FIELDS maps to id; an unmanaged object returns the field, which starts at -1.
            val reference = objectReference
            return if (reference == null) {
                field
            } else {
                val key = reference.metadata.getOrThrow(strings[1]).key
                val obj = reference.objectPointer
                val value = RealmValues.allocateValue(obj, strings[9])
                val ptr = (obj as LongPointerWrapper).ptr
                val isNull = RealmValues.readType(value, ptr, key, value) == ValueType.RLM_TYPE_NULL.nativeValue
                val result = if (isNull) null else value
                // A null id column on a managed object fails the !! with NullPointerException.
                result?.f()!!
            }
        }
        set(value) {
            val reference = objectReference
            if (reference == null) {
                // An unmanaged object only stores the value, so an id assigned before
                // attachReference stays in the field.
                field = value
            } else {
                val boxed: Long? = value
                // Validity is checked before the key is looked up and before anything is written.
                reference.checkValid()
                val key = reference.propertyInfoOrThrow(strings[1]).key
                val metadata = reference.metadata
                val primaryKeyProperty = metadata.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) s(primaryKeyProperty.key) else null
                // La clé primaire d'un objet géré ne peut pas être modifiée
                if (primaryKey != null && s.a(key, primaryKey)) {
                    // The key found in the metadata is looked up again to get the property name
                    // for the message; !! relies on that key being known to the same metadata.
                    val property = metadata.getByKey(primaryKey.a)!!
                    // The message is strings[10], followed by the class name, a dot, the property
                    // name and a closing quote.
                    throw IllegalArgumentException(
                        Strings.appendAndBuild(
                            StringBuilder(strings[10]).append(reference.className).append('.'),
                            property.name,
                            '\''
                        )
                    )
                }
                val allocator = n_2()
                val obj = reference.objectPointer
                if ((boxed as Any?) is String) {
                    val realmValue = allocator.k((boxed as Any?) as String)
                    val ptr = (obj as LongPointerWrapper).ptr
                    realmcJNI.realm_set_value(ptr, key, realm_value_t.b(realmValue), realmValue, false)
                } else if ((boxed as Any?) is ByteArray) {
                    val realmValue = allocator.c((boxed as Any?) as ByteArray)
                    val ptr = (obj as LongPointerWrapper).ptr
                    realmcJNI.realm_set_value(ptr, key, realm_value_t.b(realmValue), realmValue, false)
                } else {
                    val realmValue = allocator.h(boxed)
                    val ptr = (obj as LongPointerWrapper).ptr
                    realmcJNI.realm_set_value(ptr, key, realm_value_t.b(realmValue), realmValue, false)
                }
                // g() is called on the same allocator after whichever branch did the write.
                allocator.g()
            }
        }

    /**
     * Like the Long getters, a managed object whose name column is null makes !! throw; an
     * unmanaged object starts with an empty string.
     */
    var name: String = ""
        get() = objectReference?.let { storedValue(it, strings[3])!!.h() } ?: field

    /**
     * Setting the reference is all it takes to switch to managed reads; passing null switches
     * back, and the getters then return the backing fields, which the managed reads never updated.
     */
    override fun attachReference(reference: ObjectReference?) {
        objectReference = reference
    }

    override fun reference(): ObjectReference? {
        return objectReference
    }

    companion object : ModelCompanion {
        /**
         * Declared first because companion initializers run top to bottom: CLASS_NAME and FIELDS
         * read this array, and placing it below them would have them index a not-yet-assigned
         * array.
         */
        private val strings: Array<String?> = run {
            val encoded = arrayOf(
                "HAX-526df1868c3fd4c0377f22b8e16ff68e", "HAX-38dc85fd756a6aebabc21917ab2a3c85",
                "HAX-c3ebbdc1da7f4697bef5e4eec5029dd2", "HAX-5f958d8cdb78474451eda6e028919dcf",
                "HAX-fe98a4c9a3bfd03b10f4b6a9ae1af6a7", "HAX-e0ea76c3c8cc27a990c3a65cf0b89ddf",
                "HAX-db3401a1ec862eabb6dc15cd88d4ea1b", "HAX-fdc5378f019fa4fd66ac65f9baef4469",
                "HAX-04fca86630656017c7629d445e6d3e96", "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e",
                "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"
            )
            // Slots are filled out of index order, but each slot depends only on its own encoded
            // entry, so the order does not matter. Index 9 is passed to allocateValue and index 10
            // starts the primary-key error message; neither is used as a column name.
            val decoded = arrayOfNulls<String>(11)
            decoded[6] = StringDecoder.decode(encoded[6])
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded[3] = StringDecoder.decode(encoded[3])
            decoded[10] = StringDecoder.decode(encoded[10])
            decoded[7] = StringDecoder.decode(encoded[7])
            decoded[8] = StringDecoder.decode(encoded[8])
            decoded[4] = StringDecoder.decode(encoded[4])
            decoded[2] = StringDecoder.decode(encoded[2])
            decoded[5] = StringDecoder.decode(encoded[5])
            decoded[9] = StringDecoder.decode(encoded[9])
            decoded[0] = StringDecoder.decode(encoded[0])
            decoded
        }

        /**
         * Built from the same encoded entries as the first nine of strings, and read only by
         * schema().
         */
        private val schemaStrings: Array<String?> = run {
            val encoded = arrayOf(
                "HAX-526df1868c3fd4c0377f22b8e16ff68e", "HAX-38dc85fd756a6aebabc21917ab2a3c85",
                "HAX-c3ebbdc1da7f4697bef5e4eec5029dd2", "HAX-5f958d8cdb78474451eda6e028919dcf",
                "HAX-fe98a4c9a3bfd03b10f4b6a9ae1af6a7", "HAX-e0ea76c3c8cc27a990c3a65cf0b89ddf",
                "HAX-db3401a1ec862eabb6dc15cd88d4ea1b", "HAX-fdc5378f019fa4fd66ac65f9baef4469",
                "HAX-04fca86630656017c7629d445e6d3e96"
            )
            val decoded = arrayOfNulls<String>(9)
            decoded[5] = StringDecoder.decode(encoded[5])
            decoded[8] = StringDecoder.decode(encoded[8])
            decoded[4] = StringDecoder.decode(encoded[4])
            decoded[3] = StringDecoder.decode(encoded[3])
            decoded[0] = StringDecoder.decode(encoded[0])
            decoded[7] = StringDecoder.decode(encoded[7])
            decoded[6] = StringDecoder.decode(encoded[6])
            decoded[1] = StringDecoder.decode(encoded[1])
            decoded[2] = StringDecoder.decode(encoded[2])
            decoded
        }

        @JvmField
        val MODEL_CLASS: KClass<RealmEpg> = RealmEpg::class

        @JvmField
        val CLASS_NAME: String = strings[0].toString()

        /**
         * The keys list the column names in the same order as the properties list built in
         * schema().
         */
        @JvmField
        val FIELDS: Map<String, KMutableProperty1<RealmEpg, *>> = mapOf(
            strings[1].toString() to RealmEpg::id,
            strings[2].toString() to RealmEpg::streamId,
            strings[3].toString() to RealmEpg::name,
            strings[4].toString() to RealmEpg::startTimestamp,
            strings[5].toString() to RealmEpg::stopTimestamp,
            strings[6].toString() to RealmEpg::title,
            strings[7].toString() to RealmEpg::description,
            strings[8].toString() to RealmEpg::visual
        )

        @JvmField
        val PRIMARY_KEY: KMutableProperty1<RealmEpg, Long> = RealmEpg::id

        @JvmField
        val CLASS_KIND: ClassKind = ClassKind.STANDARD

        /**
         * Builds a new ClassSchema on every call; nothing is cached.
         */
        override fun schema(): ClassSchema {
            val className = schemaStrings[0].toString()
            val primaryKey = schemaStrings[1].toString()
            val classKey = y_2.c()
            val classInfo = a_2(className, primaryKey, 8L, 0L, classKey, 0)
            val primaryKeyName = schemaStrings[1].toString()
            val intType = PropertyType.RLM_PROPERTY_TYPE_INT
            val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
            val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
            // The fifth flag is true only for title, description and visual, the three properties
            // with nullable Kotlin types; the sixth is true only for the primary key; the seventh
            // is true only for streamId and name.
            val properties: List<r_2> = listOf(
                PropertyFactory.create(primaryKeyName, intType, noCollection, null, false, true, false),
                PropertyFactory.create(schemaStrings[2].toString(), intType, noCollection, null, false, false, true),
                PropertyFactory.create(schemaStrings[3].toString(), stringType, noCollection, null, false, false, true),
                PropertyFactory.create(schemaStrings[4].toString(), intType, noCollection, null, false, false, false),
                PropertyFactory.create(schemaStrings[5].toString(), intType, noCollection, null, false, false, false),
                PropertyFactory.create(schemaStrings[6].toString(), stringType, noCollection, null, true, false, false),
                PropertyFactory.create(schemaStrings[7].toString(), stringType, noCollection, null, true, false, false),
                PropertyFactory.create(schemaStrings[8].toString(), stringType, noCollection, null, true, false, false)
            )
            return ClassSchema(classInfo, properties)
        }

        override fun className(): String {
            return CLASS_NAME
        }

        /**
         * The new instance is unmanaged, so id reads -1, the other Long fields 0, name an empty
         * string and the three nullable strings null until a reference is attached.
         */
        override fun newInstance(): Any {
            return RealmEpg()
        }

        override fun modelClass(): KClass<*> {
            return MODEL_CLASS
        }

        override fun primaryKey(): KMutableProperty1<*, *> {
            return PRIMARY_KEY
        }

        override fun fields(): Map<String, KMutableProperty1<*, *>> {
            return FIELDS
        }

        override fun classKind(): ClassKind {
            return CLASS_KIND
        }
    }
}
