@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import app.protection.strings.runtime.decoder.support.StringDecryptor
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import io.realm.kotlin.internal.interop.x_2
import io.realm.kotlin.internal.interop.y_2
import realmcore.ManagedAccessor
import realmcore.ObjectCompanion
import realmcore.ObjectReference
import realmkinds.ObjectKind
import realmlinks.ManagedObjectFactory
import realmschema.ClassSchema
import realmtypes.RealmObjectInterface
import realmvalues.ValueReader
import schemabuilder.PropertyInfoFactory

/**
 * Realm object storing user data for a series.
 */
open class RealmSeriesUserData : RealmObjectInterface, ManagedAccessor {
    private var managedReference: ObjectReference? = null

    var pages: Long = 0
        get() {
            val reference = managedReference ?: return field
            val key = reference.metadata.getOrThrow(strings[1]).key
            val pointer = reference.objectPointer
            val struct = ValueReader.allocate(pointer, strings[4])
            val isNull = ValueReader.read(struct, (pointer as LongPointerWrapper).ptr, key, struct) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            return (if (isNull) null else struct)?.getInteger()!!
        }
        set(value) {
            val reference = managedReference
            if (reference == null) {
                field = value
                return
            }
            val newValue: Any? = value
            reference.checkValid()
            val key = reference.propertyOrThrow(strings[1]).key
            val metadata = reference.metadata
            val primaryKeyProperty = metadata.primaryKeyProperty
            val primaryKey = if (primaryKeyProperty != null) s(primaryKeyProperty.key) else null
            // The primary key of a managed object cannot be changed
            if (primaryKey != null && s.a(key, primaryKey)) {
                val property = metadata.findProperty(primaryKey.a)!!
                throw IllegalArgumentException("${strings[5]}${reference.className}.${property.name}'")
            }
            val allocator = n_2()
            val pointer = reference.objectPointer
            // Generic value conversion; a Long always takes the last branch
            if (newValue is String) {
                val struct = allocator.k(newValue)
                realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, key, realm_value_t.getCPtr(struct), struct, false)
            } else if (newValue is ByteArray) {
                val struct = allocator.c(newValue)
                realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, key, realm_value_t.getCPtr(struct), struct, false)
            } else {
                val struct = allocator.h(value)
                realmcJNI.realm_set_value((pointer as LongPointerWrapper).ptr, key, realm_value_t.getCPtr(struct), struct, false)
            }
            allocator.g()
        }

    var favorite: RealmFavorite? = null
        get() {
            val reference = managedReference ?: return field
            reference.checkValid()
            val property = reference.metadata.getOrThrow(strings[2])
            val pointer = reference.objectPointer
            val key = property.key
            return if (x_2.h(pointer, key).i() == ValueType.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                ManagedObjectFactory.fromLink(
                    y_2.a(x_2.h(pointer, key)),
                    RealmFavorite::class,
                    reference.mediator,
                    reference.realm
                ) as RealmFavorite
            }
        }
        private set

    var read: Boolean = false
        get() {
            val reference = managedReference ?: return field
            val key = reference.metadata.getOrThrow(strings[3]).key
            val pointer = reference.objectPointer
            val struct = ValueReader.allocate(pointer, strings[4])
            val isNull = ValueReader.read(struct, (pointer as LongPointerWrapper).ptr, key, struct) ==
                ValueType.RLM_TYPE_NULL.nativeValue
            return (if (isNull) null else struct)?.getBoolean()!!
        }
        private set

    override fun setObjectReference(reference: ObjectReference?) {
        managedReference = reference
    }

    override fun getObjectReference(): ObjectReference? = managedReference

    companion object : ObjectCompanion {
        private val strings = arrayOf(
            "HAX-9471cf1fe6b24d3d4de4e5896fdeca7bf2c69841aaa8ce2d7085ab17f7613b79",
            "HAX-c74d41da91ca3a5a3c6a548d7f6a702f",
            "HAX-6f24e46d54c4633fbbe303d15edc4ac9",
            "HAX-e9a2be9b2e05aa517cde836b9810b9c4",
            "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e",
            "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"
        ).map { StringDecryptor.decrypt(it) }.toTypedArray()

        @JvmField
        val objectClass = RealmSeriesUserData::class

        @JvmField
        val schemaName: String = strings[0]

        @JvmField
        val fieldMap = mapOf(
            strings[1] to RealmSeriesUserData::pages,
            strings[2] to RealmSeriesUserData::favorite,
            strings[3] to RealmSeriesUserData::read
        )

        @JvmField
        val primaryKeyField = RealmSeriesUserData::pages

        @JvmField
        val objectKind = ObjectKind.STANDARD

        override fun schema(): ClassSchema {
            val classInfo = ClassInfo(strings[0], strings[1], 3L, 0L, y_2.c(), 0)
            val collectionType = CollectionType.RLM_COLLECTION_TYPE_NONE
            val properties = listOf(
                PropertyInfoFactory.create(strings[1], PropertyType.RLM_PROPERTY_TYPE_INT, collectionType, null, false, true, false),
                PropertyInfoFactory.create(strings[2], PropertyType.RLM_PROPERTY_TYPE_OBJECT, collectionType, RealmFavorite::class, true, false, false),
                PropertyInfoFactory.create(strings[3], PropertyType.RLM_PROPERTY_TYPE_BOOL, collectionType, null, false, false, false)
            )
            return ClassSchema(classInfo, properties)
        }

        override fun className(): String = schemaName

        override fun newInstance(): Any = RealmSeriesUserData()

        override fun kClass() = objectClass

        override fun primaryKey() = primaryKeyField

        override fun fields() = fieldMap

        override fun classKind() = objectKind
    }
}
