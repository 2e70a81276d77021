/*
 * Maps a group record onto a Realm database object. Each property lives in a plain Kotlin field
 * until setRealmReference attaches a managed reference, and after that the getters and setName
 * read and write native storage through the JNI bindings instead. Every accessor branches on
 * realmReference == null, so the same instance serves as a detached data holder and as a managed
 * view. The companion supplies the class name, the field map, the primary key and the schema. All
 * of these are built from STRINGS, which is decoded once when the companion initializes, and the
 * instance methods look up properties by the same decoded names.
 */
package fr.selleren.realmdb.migration

import com.bumptech.glide.f_2
import helpers.Checks
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import realmcore.CollectionOperatorType
import realmcore.ManagedAccessor
import realmcore.RealmObjectCompanion
import realmcore.RealmObjectReference
import realmkinds.CacheMode
import realmschema.SchemaDefinition
import realmtypes.RealmObjectBase
import realmtypes.RealmObjectInterface
import realmtypes.RealmSetReference
import realmvalues.ValueAccess
import schemabuilder.PropertyBuilder
import strings.protection.runtime.support.decoding.core.StringDecryptor
import util.CollectionUtils

/**
 * Implements both the object interface and the accessor interface, so the runtime can hand this
 * instance a reference through setRealmReference and read it back with getRealmReference.
 */
@Suppress("NAME_SHADOWING", "ClassName", "UNCHECKED_CAST", "unused", "UNUSED", "EXPERIMENTAL_API_USAGE", "UNUSED_VARIABLE", "TYPEALIAS_EXPANSION_DEPRECATION", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

class RealmGroup : RealmObjectInterface, ManagedAccessor {
    /**
     * Detached value for the property keyed by STRINGS[3]; no accessor here reads it from managed
     * storage.
     */
    @JvmField
    var profileId: Long = 0L

    @JvmField
    var name: String = ""

    @JvmField
    var description: String = ""

    @JvmField
    var timestamp: Long = 0L

    @JvmField
    var count: Long = 0L

    @JvmField
    var enabled: Boolean = false

    /**
     * Detached set, created empty by Checks.realmSetOf, and returned only while realmReference is
     * null.
     */
    @JvmField
    var channels: RealmSetReference<RealmChannelInGroup> = Checks.realmSetOf<RealmChannelInGroup>()

    /**
     * Null means detached, and every accessor then uses the backing fields; once set, the
     * accessors go through this reference's metadata and native object pointer.
     */
    @JvmField
    var realmReference: RealmObjectReference<out RealmObjectInterface>? = null

    /**
     * Detached objects return the local set. Managed objects get a set built by f_2.u from the
     * reference, the metadata entry for STRINGS[7], the element class and an operator type.
     */
    fun getChannels(): RealmSetReference<RealmChannelInGroup> {
        val reference = realmReference
        return if (reference == null) {
            channels
        } else {
            val elementClass = RealmChannelInGroup::class
            // The operator type is REALM_OBJECT when CollectionUtils reports a Realm object type
            // for the element class. Otherwise it is REALM_ANY for RealmObjectBase itself and
            // PRIMITIVE for any other class.
            val type = if (CollectionUtils.getRealmObjectType(elementClass) == null) {
                if (elementClass == RealmObjectBase::class) {
                    CollectionOperatorType.REALM_ANY
                } else {
                    CollectionOperatorType.PRIMITIVE
                }
            } else {
                CollectionOperatorType.REALM_OBJECT
            }
            f_2.u(reference, reference.metadata.getOrThrow(STRINGS[7]), elementClass, type)
        }
    }

    fun getTimestamp(): Long {
        val reference = realmReference
        return if (reference == null) {
            timestamp
        } else {
            // Managed read pattern shared by the following getters: find the property key in the
            // metadata, allocate a native value, fetch it by key, and treat an RLM_TYPE_NULL
            // result as a null value.
            val key = reference.metadata.getOrThrow(STRINGS[4]).key
            val pointer = reference.objectPointer
            var value: realm_value_t? = ValueAccess.allocateValue(pointer, STRINGS[8])
            // The object pointer must be a LongPointerWrapper; any other implementation fails here
            // with a ClassCastException.
            val ptr = (pointer as LongPointerWrapper).ptr
            if (ValueAccess.getValue(value, ptr, key, value) == ValueType.RLM_TYPE_NULL.nativeValue) {
                value = null
            }
            // The !! turns a stored null into a NullPointerException, so managed timestamps must
            // never be null.
            value?.f()!!
        }
    }

    fun isEnabled(): Boolean {
        val reference = realmReference
        return if (reference == null) {
            enabled
        } else {
            val key = reference.metadata.getOrThrow(STRINGS[6]).key
            val pointer = reference.objectPointer
            var value: realm_value_t? = ValueAccess.allocateValue(pointer, STRINGS[8])
            val ptr = (pointer as LongPointerWrapper).ptr
            if (ValueAccess.getValue(value, ptr, key, value) == ValueType.RLM_TYPE_NULL.nativeValue) {
                value = null
            }
            // As with the long getters, a stored null throws rather than falling back to the false
            // default.
            value?.k()!!
        }
    }

    fun getName(): String? {
        val reference = realmReference
        return if (reference == null) {
            name
        } else {
            val key = reference.metadata.getOrThrow(STRINGS[1]).key
            val pointer = reference.objectPointer
            var value: realm_value_t? = ValueAccess.allocateValue(pointer, STRINGS[8])
            val ptr = (pointer as LongPointerWrapper).ptr
            if (ValueAccess.getValue(value, ptr, key, value) == ValueType.RLM_TYPE_NULL.nativeValue) {
                value = null
            }
            // Unlike the long and boolean getters, a stored null is returned as null here, even
            // though the detached field is a non-null String.
            value?.h()
        }
    }

    fun getCount(): Long {
        val reference = realmReference
        return if (reference == null) {
            count
        } else {
            val key = reference.metadata.getOrThrow(STRINGS[5]).key
            val pointer = reference.objectPointer
            var value: realm_value_t? = ValueAccess.allocateValue(pointer, STRINGS[8])
            val ptr = (pointer as LongPointerWrapper).ptr
            if (ValueAccess.getValue(value, ptr, key, value) == ValueType.RLM_TYPE_NULL.nativeValue) {
                value = null
            }
            // A stored null throws a NullPointerException because of the !!.
            value?.f()!!
        }
    }

    fun getDescription(): String? {
        val reference = realmReference
        return if (reference == null) {
            description
        } else {
            val key = reference.metadata.getOrThrow(STRINGS[2]).key
            val pointer = reference.objectPointer
            var value: realm_value_t? = ValueAccess.allocateValue(pointer, STRINGS[8])
            val ptr = (pointer as LongPointerWrapper).ptr
            if (ValueAccess.getValue(value, ptr, key, value) == ValueType.RLM_TYPE_NULL.nativeValue) {
                value = null
            }
            // A stored null comes back as null, with no fallback to the empty-string default.
            value?.h()
        }
    }

    fun setName(value: String) {
        val reference = realmReference
        if (reference == null) {
            name = value
        } else {
            // Validity is checked before any metadata lookup or native write.
            reference.checkValid()
            val key = reference.propertyInfoOrThrow(STRINGS[1]).key
            val metadata = reference.metadata
            // The companion declares name as the primary key. When the key for STRINGS[1] matches
            // the metadata's primary key property, the write is refused.
            val primaryKeyProperty = metadata.primaryKeyProperty
            // The primary key of a managed object cannot be changed
            if (primaryKeyProperty != null && key == primaryKeyProperty.key) {
                val property = metadata.get(primaryKeyProperty.key)!!
                // The message is STRINGS[11], then the class name, a dot, the property name and a
                // closing quote; for class G and property p it ends in "G.p'".
                throw IllegalArgumentException(
                    StringBuilder(STRINGS[11]).append(reference.className).append('.')
                        .append(property.name).append('\'').toString()
                )
            }
            // The allocator builds the transport value from the string before the native write,
            // and allocator.g() is called only after realm_set_value returns.
            val allocator = n_2()
            val transport = allocator.k(value)
            val pointer = reference.objectPointer
            val ptr = (pointer as LongPointerWrapper).ptr
            realmcJNI.realm_set_value(ptr, key, realm_value_t.b(transport), transport, false)
            allocator.g()
        }
    }

    /**
     * Attaching or detaching here switches every accessor between the backing fields and native
     * storage; nothing copies field values across.
     */
    override fun setRealmReference(realmReference: RealmObjectReference<out RealmObjectInterface>?) {
        this.realmReference = realmReference
    }

    override fun getRealmReference(): RealmObjectReference<out RealmObjectInterface>? {
        return realmReference
    }

    companion object : RealmObjectCompanion {

        // Encoded class and property names, decoded once
        private val STRINGS: Array<String> = run {
            // Each name is stored encoded and decoded exactly once per class load.
            val encoded = arrayOf(
                "HAX-244bb605219b5c84b455e7ac18b0c717", "HAX-38dc85fd756a6aebabc21917ab2a3c85",
                "HAX-5f958d8cdb78474451eda6e028919dcf", "HAX-7d6df822932d0b923e8d40745bcc2161",
                "HAX-2897d77796b14772e21f7bf71a66abd3",
                "HAX-59283a7c0b938c52ea3e765e36a52bdf7ad10349816e00d98607e998b04a8ef3",
                "HAX-ce50fac615e6ec7c06ea8968eeea47fe", "HAX-d4f4283003fd264df873d4c0cf468be5",
                "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e", "HAX-806c616dd66d2a29b184e7c2c69a9d81",
                "HAX-c08e7d9deff14d32cae3869fedbb854f",
                "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"
            )
            // All twelve slots are assigned below, each index exactly once, which is what makes
            // the cast to Array<String> at the end hold.
            val decoded = arrayOfNulls<String>(12)
            decoded[5] = StringDecryptor.decrypt(encoded[5])
            decoded[11] = StringDecryptor.decrypt(encoded[11])
            decoded[8] = StringDecryptor.decrypt(encoded[8])
            decoded[2] = StringDecryptor.decrypt(encoded[2])
            decoded[10] = StringDecryptor.decrypt(encoded[10])
            decoded[6] = StringDecryptor.decrypt(encoded[6])
            decoded[9] = StringDecryptor.decrypt(encoded[9])
            decoded[0] = StringDecryptor.decrypt(encoded[0])
            decoded[3] = StringDecryptor.decrypt(encoded[3])
            decoded[1] = StringDecryptor.decrypt(encoded[1])
            decoded[4] = StringDecryptor.decrypt(encoded[4])
            decoded[7] = StringDecryptor.decrypt(encoded[7])
            decoded as Array<String>
        }

        override val modelClass: KClass<RealmGroup> = RealmGroup::class

        override val className: String = STRINGS[0]

        /**
         * The map has seven entries pairing the decoded property names with property references.
         * STRINGS[1] through STRINGS[7] match the names used by the accessors and the schema.
         */
        override val fields: Map<String, KMutableProperty1<RealmGroup, *>> = mapOf(
            STRINGS[1] to RealmGroup::name,
            STRINGS[2] to RealmGroup::description,
            STRINGS[3] to RealmGroup::profileId,
            STRINGS[4] to RealmGroup::timestamp,
            STRINGS[5] to RealmGroup::count,
            STRINGS[6] to RealmGroup::enabled,
            STRINGS[7] to RealmGroup::channels
        )

        /**
         * name is the primary key, which is why setName rejects writes to it on managed objects.
         */
        override val primaryKey: KMutableProperty1<RealmGroup, String> = RealmGroup::name

        override val classKind: CacheMode = CacheMode.STANDARD

        /**
         * Returns a detached instance with default field values and no realm reference.
         */
        override fun newInstance(): Any = RealmGroup()

        /**
         * Describes the class with STRINGS[0] and STRINGS[1], plus seven properties: two strings,
         * three ints, one bool and one object set of RealmChannelInGroup.
         */
        override fun schema(): SchemaDefinition {
            val classInfo = ClassInfo(STRINGS[0], STRINGS[1], 7L, 0L, y_2.c(), 0)
            val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
            val intType = PropertyType.RLM_PROPERTY_TYPE_INT
            val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
            // The list is in field-map order, and the set property alone names an element class.
            // Only STRINGS[1] has its sixth flag true and only STRINGS[3] has its seventh flag
            // true.
            val properties = listOf(
                PropertyBuilder.create(STRINGS[1], stringType, noCollection, null, false, true, false),
                PropertyBuilder.create(STRINGS[2], stringType, noCollection, null, false, false, false),
                PropertyBuilder.create(STRINGS[3], intType, noCollection, null, false, false, true),
                PropertyBuilder.create(STRINGS[4], intType, noCollection, null, false, false, false),
                PropertyBuilder.create(STRINGS[5], intType, noCollection, null, false, false, false),
                PropertyBuilder.create(
                    STRINGS[6], PropertyType.RLM_PROPERTY_TYPE_BOOL, noCollection, null, false, false, false
                ),
                PropertyBuilder.create(
                    STRINGS[7], PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_SET,
                    RealmChannelInGroup::class, false, false, false
                )
            )
            return SchemaDefinition(classInfo, properties)
        }
    }

}
