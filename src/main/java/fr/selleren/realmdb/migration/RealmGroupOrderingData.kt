@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import com.bumptech.glide.f_2
import com.bumptech.glide.g_2

import app.livetv.StringUtils

import ie.CollectionOperatorType
import ie.ManagedAccessor
import ie.RealmObjectCompanion
import ie.RealmObjectReference

import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.a_2
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import io.realm.kotlin.internal.interop.y_2

import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

import oe.SchemaDefinition

import protection.runtime.strings.codec.internal.support.StringDecoder

import q2.PlatformUtils

import r1.RealmValueReader

import ua.PropertyBuilder

import ve.ObjectKind

import we.RealmAny
import we.RealmList
import we.RealmObjectInterface

open class RealmGroupOrderingData : RealmObjectInterface, ManagedAccessor {

    override var managedObject: RealmObjectReference<out RealmGroupOrderingData>? = null

    private var valueField: String = ""
    var value: String?
        get() {
            val r = managedObject
                ?: return valueField
            val colKey = r.metadata.propertyByName(decodedStrings[1]).key
            val pointer = r.objectPointer
            val struct = RealmValueReader.allocate(pointer, decodedStrings[4])
            val ptr = (pointer as LongPointerWrapper).ptr
            o0_2.a
            val realmValue = if (RealmValueReader.readType(struct, ptr, colKey, struct) == ValueType.RLM_TYPE_NULL.nativeValue) {
                null
            } else {
                struct
            }
            return realmValue?.h()
        }
        set(newValue) {
            val name = newValue!!
            val r = managedObject
            if (r == null) {
                valueField = name
            } else {
                r.checkValid()
                val colKey = r.propertyInfoOrThrow(decodedStrings[1]).key
                val classInfo = r.metadata
                val primaryKeyProperty = classInfo.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) s(primaryKeyProperty.key) else null
                // the primary key of a managed object cannot be changed
                if (primaryKey != null && s.a(colKey, primaryKey)) {
                    val property = classInfo.propertyByKey(primaryKey.a)!!
                    throw IllegalArgumentException(
                        StringUtils.appendAll(
                            StringBuilder(decodedStrings[7]).append(r.className).append('.'),
                            property.name,
                            '\''
                        )
                    )
                }
                val allocator = n_2()
                val realmValue = allocator.k(name)
                val pointer = r.objectPointer
                val ptr = (pointer as LongPointerWrapper).ptr
                o0_2.a
                realmcJNI.realm_set_value(ptr, colKey, realm_value_t.b(realmValue), realmValue, false)
                allocator.g()
            }
        }

    private var objectsField: RealmList<Long> = g_2.t0()
    val objects: RealmList<Long>
        get() {
            val r = managedObject
                ?: return objectsField
            val elementClass = Long::class
            val companion = PlatformUtils.realmObjectCompanionOrNull(elementClass)
            val operatorType = if (companion == null) {
                if (elementClass == RealmAny::class) CollectionOperatorType.REALM_ANY else CollectionOperatorType.PRIMITIVE
            } else if (companion.objectKind == ObjectKind.EMBEDDED) {
                CollectionOperatorType.EMBEDDED_OBJECT
            } else {
                CollectionOperatorType.REALM_OBJECT
            }
            return f_2.r(r, r.metadata.propertyByName(decodedStrings[3]), elementClass, operatorType)
        }

    var key: Long = 0L

    companion object : RealmObjectCompanion {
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

        private val decodedNames: Array<String> = arrayOf(
            "HAX-4caed64bbce46ee26a6aa7ec60c25a328ba0d5854eba6fb1077e2c13b80fcd30",
            "HAX-4fe5f06489a311bdd31fdd01b52cadca",
            "HAX-c27b2bcc51d7245d02ad20ca8ce42455",
            "HAX-d9a66787c958e4db265f7ed92108019b"
        ).map { StringDecoder.decode(it) }.toTypedArray()

        override val realmClass: KClass<out RealmObjectInterface> = RealmGroupOrderingData::class
        override val modelName: String = decodedStrings[0]
        override val fieldTypes: Map<String, KProperty1<*, *>> = mapOf(
            decodedStrings[1] to RealmGroupOrderingData::value,
            decodedStrings[2] to RealmGroupOrderingData::key,
            decodedStrings[3] to RealmGroupOrderingData::objects
        )
        override val primaryKey: KMutableProperty1<*, *> = RealmGroupOrderingData::value
        override val objectKind: ObjectKind = ObjectKind.STANDARD

        override fun newInstance() = RealmGroupOrderingData()

        override fun buildSchema(): SchemaDefinition {
            val classInfo = a_2(
                decodedNames[0], decodedNames[1],
                3L, 0L, y_2.c(), 0
            )
            val list = listOf(
                PropertyBuilder.create(decodedNames[1], PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, true, false),
                PropertyBuilder.create(decodedNames[2], PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyBuilder.create(decodedNames[3], PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_LIST, null, false, false, false)
            )
            return SchemaDefinition(classInfo, list)
        }
    }
}
