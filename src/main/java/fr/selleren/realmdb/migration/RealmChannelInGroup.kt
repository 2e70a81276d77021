/*
 * Defines a Realm model object for a channel-in-group record that works in two modes. While
 * realmObject is null, the @JvmField fields hold the values. Once setRealmReference attaches a
 * RealmObjectReference, the getters and the name setter go through native column access instead.
 * Each accessor looks up its column by a name taken from keyNames, which the companion builds
 * once. The companion supplies the class name, schema, property map, primary key and factory that
 * the Realm runtime uses to describe the class and to create instances before attaching
 * references.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import app.realm.accessors.ChannelAddDateProperty
import app.realm.accessors.ChannelInGroupGroupIdProperty
import app.realm.accessors.ChannelInGroupIdProperty
import app.realm.accessors.ChannelInGroupIdProperty2
import app.realm.accessors.ChannelInGroupRemovedProperty
import app.realm.accessors.RealmChannelInGroupChannelIdProperty
import arrays.ArrayUtils
import collections.CollectionUtils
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
import realmapi.RealmObjectInterface
import realmobjects.ManagedAccessor
import realmobjects.RealmObjectCompanion
import realmobjects.RealmObjectReference
import realmschema.SchemaDefinition
import realmtypes.CacheMode
import realmvalue.RealmValueAccess
import reflection.ColumnEntry
import reflection.RealmClassRef
import schemabuilder.PropertyBuilder
import stringguard.text.runtime.decoder.internal.util.StringDecryptor
import tuples.Pair

/**
 * An instance from createInstance starts unmanaged. The runtime switches it to managed by calling
 * setRealmReference, and every accessor checks which mode it is in on each call.
 */
open class RealmChannelInGroup : RealmObjectInterface, ManagedAccessor {
    @JvmField
    var channelId: Long = 0

    @JvmField
    var channelName: String = ""

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var groupId: Long = 0

    @JvmField
    var groupName: String = ""

    @JvmField
    var realmObject: RealmObjectReference? = null

    /**
     * Returns null until a reference has been attached, which is how the accessors tell the
     * unmanaged case apart.
     */
    override fun getRealmReference(): RealmObjectReference? = realmObject

    /**
     * When managed, this finds the column key by name in the class metadata, fills a native
     * realm_value_t from the object pointer and checks its type tag. A null column leaves
     * realmValue null, so the final !! throws a NullPointerException instead of returning a
     * default. For example, an unmanaged instance with groupId = 7 returns 7 without any native
     * call.
     */
    val groupIdInternal: Long
        get() {
            val realmObjectRef = realmObject
            if (realmObjectRef == null) {
                return groupId
            }
            // Column name keyNames[4] is declared as an INT property in createSchema, which
            // matches the Long result read through f().
            val columnKey = realmObjectRef.metadata.getPropertyInfo(keyNames[4].toString()).key
            val objectPointer = realmObjectRef.objectPointer
            var realmValue: realm_value_t? = RealmValueAccess.allocate(objectPointer, keyNames[6].toString())
            val ptr = (objectPointer as LongPointerWrapper).ptr
            val interopFlag = o0_2.a
            val isNull = if (RealmValueAccess.readType(realmValue, ptr, columnKey, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue) 1 else 0
            if (isNull == 1) {
                realmValue = null
            } else if (isNull != 0) {
                throw androidx.fragment.app.x_2(null as Any?)
            }
            return realmValue?.f()!!
        }

    /**
     * Same read path as groupIdInternal, but on the column named by keyNames[2], which the schema
     * also declares as INT.
     */
    val channelIdInternal: Long
        get() {
            val realmObjectRef = realmObject
            if (realmObjectRef == null) {
                return channelId
            }
            val columnKey = realmObjectRef.metadata.getPropertyInfo(keyNames[2].toString()).key
            val objectPointer = realmObjectRef.objectPointer
            var realmValue: realm_value_t? = RealmValueAccess.allocate(objectPointer, keyNames[6].toString())
            val ptr = (objectPointer as LongPointerWrapper).ptr
            val interopFlag = o0_2.a
            val isNull = if (RealmValueAccess.readType(realmValue, ptr, columnKey, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue) 1 else 0
            if (isNull == 1) {
                realmValue = null
            } else if (isNull != 0) {
                throw androidx.fragment.app.x_2(null as Any?)
            }
            return realmValue?.f()!!
        }

    /**
     * Unlike the numeric getters, a null column yields a null String here rather than an
     * exception. The unmanaged branch can never return null, because channelName is non-null.
     */
    val channelNameInternal: String?
        get() {
            val realmObjectRef = realmObject
            if (realmObjectRef == null) {
                return channelName
            }
            // keyNames[1] is the first, STRING-typed property in createSchema and is also the
            // column the name setter writes.
            val columnKey = realmObjectRef.metadata.getPropertyInfo(keyNames[1].toString()).key
            val objectPointer = realmObjectRef.objectPointer
            var realmValue: realm_value_t? = RealmValueAccess.allocate(objectPointer, keyNames[6].toString())
            val ptr = (objectPointer as LongPointerWrapper).ptr
            val interopFlag = o0_2.a
            val isNull = if (RealmValueAccess.readType(realmValue, ptr, columnKey, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue) 1 else 0
            if (isNull == 1) {
                realmValue = null
            } else if (isNull != 0) {
                throw androidx.fragment.app.x_2(null as Any?)
            }
            if (realmValue == null) {
                return null
            }
            val name: String = realmValue.h()
            return name
        }

    /**
     * Reads the column named by keyNames[5], the BOOL property in the schema, converting it
     * through k(). A null column makes the !! throw, just as in the Long getters.
     */
    val isEnabled: Boolean
        get() {
            val realmObjectRef = realmObject
            if (realmObjectRef == null) {
                return enabled
            }
            val columnKey = realmObjectRef.metadata.getPropertyInfo(keyNames[5].toString()).key
            val objectPointer = realmObjectRef.objectPointer
            var realmValue: realm_value_t? = RealmValueAccess.allocate(objectPointer, keyNames[6].toString())
            val ptr = (objectPointer as LongPointerWrapper).ptr
            val interopFlag = o0_2.a
            val isNull = if (RealmValueAccess.readType(realmValue, ptr, columnKey, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue) 1 else 0
            if (isNull == 1) {
                realmValue = null
            } else if (isNull != 0) {
                throw androidx.fragment.app.x_2(null as Any?)
            }
            return realmValue?.k()!!
        }

    /**
     * After a reference is attached, the plain fields are no longer read or written, so values set
     * on them earlier are not visible through the getters.
     */
    override fun setRealmReference(realmObjectReference: RealmObjectReference?) {
        realmObject = realmObjectReference
    }

    /**
     * Unmanaged instances simply store the name in the field. Managed instances are validated,
     * screened against the primary key and then written through the native setter.
     */
    fun setChannelNameInternal(name: String) {
        val realmObjectRef = realmObject
        if (realmObjectRef == null) {
            channelName = name
            return
        }
        // Runs before any metadata lookup, so a reference that is no longer valid stops here
        // before the native pointer is used.
        realmObjectRef.checkValid()
        val columnKey = realmObjectRef.getPropertyInfo(keyNames[1].toString()).key
        val classInfo = realmObjectRef.metadata
        val primaryKeyProperty = classInfo.primaryKeyProperty
        // Wraps the primary key column key in s so that s.a can compare it with the target column
        // key. If the class has no primary key, the check below is skipped.
        val primaryKey: s? = if (primaryKeyProperty != null) s(primaryKeyProperty.key) else null
        // The primary key column of a managed object cannot be written
        if (primaryKey != null && s.a(columnKey, primaryKey)) {
            val propertyInfo = classInfo.findProperty(primaryKey.a)!!
            // The message is keyNames[9] followed by the class name, a dot, the primary key
            // property name and a closing quote.
            throw IllegalArgumentException(
                StringBuilder(keyNames[9].toString()).append(realmObjectRef.className)
                    .append('.').append(propertyInfo.name).append('\'').toString(),
            )
        }
        // Converts the Kotlin String into a native value through the allocator. g() is then called
        // on the allocator, but only after realm_set_value has used that value.
        val allocator = n_2()
        val realmValue = allocator.k(name)
        val longPointerWrapper = realmObjectRef.objectPointer as LongPointerWrapper
        val interopFlag = o0_2.a
        realmcJNI.realm_set_value(longPointerWrapper.ptr, columnKey, realm_value_t.b(realmValue), realmValue, false)
        allocator.g()
    }

    companion object : RealmObjectCompanion {
        /**
         * Each of the ten entries is passed through StringDecryptor.decrypt exactly once when the
         * companion initializes. The cast to Array<String> assumes that no result is null.
         */
        private val keyNames: Array<String> = run {
            val arrayOfString: Array<String> = arrayOf(
                "HAX-3f4db79119e3eda9d1ad6ae728936ba9f63831b8ba6210ef6a6ef2f710a0eb16",
                "HAX-38dc85fd756a6aebabc21917ab2a3c85",
                "HAX-4835b13f3b162bbcce509a8cfb5cb26f",
                "HAX-081fa76197cd972c3c692e1c3c8edcc6",
                "HAX-e1f81f5eb0e0217f00992d8ce58f9bb9",
                "HAX-eeb5a452181cd8ec25b524fa102dc1f0",
                "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e",
                "HAX-806c616dd66d2a29b184e7c2c69a9d81",
                "HAX-c08e7d9deff14d32cae3869fedbb854f",
                "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a",
            )
            val arrayOfString2: Array<String?> = arrayOfNulls<String>(10)

            for (num in 0..9) {
                arrayOfString2[num] = StringDecryptor.decrypt(arrayOfString[num])
            }
            arrayOfString2 as Array<String>
        }

        /**
         * Holds only the first six entries, whose inputs are identical to the first six of
         * keyNames. As a result, schema names and accessor column names resolve to the same
         * strings. Only createSchema reads this table.
         */
        private val companionKeyNames: Array<String> = run {
            val arrayOfString: Array<String> = arrayOf(
                "HAX-3f4db79119e3eda9d1ad6ae728936ba9f63831b8ba6210ef6a6ef2f710a0eb16",
                "HAX-38dc85fd756a6aebabc21917ab2a3c85",
                "HAX-4835b13f3b162bbcce509a8cfb5cb26f",
                "HAX-081fa76197cd972c3c692e1c3c8edcc6",
                "HAX-e1f81f5eb0e0217f00992d8ce58f9bb9",
                "HAX-eeb5a452181cd8ec25b524fa102dc1f0",
            )
            val arrayOfString2: Array<String?> = arrayOfNulls<String>(6)

            for (num in 0..5) {
                arrayOfString2[num] = StringDecryptor.decrypt(arrayOfString[num])
            }
            arrayOfString2 as Array<String>
        }

        /**
         * Runtime class reference, exposed through modelClass.
         */
        @JvmField
        val CLASS_REF: RealmClassRef = kotlin.jvm.internal.y_2.a(RealmChannelInGroup::class.java)

        /**
         * Index 0 is shared with the class descriptor built in createSchema, so className and the
         * schema name agree.
         */
        @JvmField
        val CLASS_NAME: String = keyNames[0].toString()

        /**
         * Maps the five column names keyNames[1] to keyNames[5] to their accessor objects, in the
         * same order as the properties in createSchema. The map is returned through propertyMap.
         */
        @JvmField
        val FIELDS: Map<*, *> = CollectionUtils.mapOf(
            arrayOf(
                Pair(keyNames[1].toString(), ChannelInGroupIdProperty2),
                Pair(keyNames[2].toString(), RealmChannelInGroupChannelIdProperty),
                Pair(keyNames[3].toString(), ChannelInGroupGroupIdProperty),
                Pair(keyNames[4].toString(), ChannelAddDateProperty),
                Pair(keyNames[5].toString(), ChannelInGroupRemovedProperty),
            ),
        )

        /**
         * Exposed to the runtime through migrationStrategy.
         */
        @JvmField
        val PRIMARY_KEY: ChannelInGroupIdProperty = ChannelInGroupIdProperty

        @JvmField
        val CLASS_KIND: CacheMode = CacheMode.STANDARD

        override val className: String
            get() {
                return CLASS_NAME
            }

        /**
         * Builds the class descriptor and five property descriptors in the order string, int,
         * string, int, bool. These match the columns the getters read by index, so changing a type
         * here also means changing the matching f(), h() or k() conversion.
         */
        override fun createSchema(): SchemaDefinition {
            val arrayOfStrings = companionKeyNames

            return SchemaDefinition(
                a_2(arrayOfStrings[0], arrayOfStrings[1], 5L, 0L, y_2.c(), 0),
                ArrayUtils.toList(
                    arrayOf(
                        PropertyBuilder.create(
                            arrayOfStrings.get(1),
                            PropertyType.RLM_PROPERTY_TYPE_STRING,
                            CollectionType.RLM_COLLECTION_TYPE_NONE,
                            null,
                            false,
                            true,
                            false,
                        ),
                        PropertyBuilder.create(
                            arrayOfStrings.get(2),
                            PropertyType.RLM_PROPERTY_TYPE_INT,
                            CollectionType.RLM_COLLECTION_TYPE_NONE,
                            null,
                            false,
                            false,
                            true,
                        ),
                        PropertyBuilder.create(
                            arrayOfStrings.get(3),
                            PropertyType.RLM_PROPERTY_TYPE_STRING,
                            CollectionType.RLM_COLLECTION_TYPE_NONE,
                            null,
                            false,
                            false,
                            true,
                        ),
                        PropertyBuilder.create(
                            arrayOfStrings.get(4),
                            PropertyType.RLM_PROPERTY_TYPE_INT,
                            CollectionType.RLM_COLLECTION_TYPE_NONE,
                            null,
                            false,
                            false,
                            false,
                        ),
                        PropertyBuilder.create(
                            arrayOfStrings.get(5),
                            PropertyType.RLM_PROPERTY_TYPE_BOOL,
                            CollectionType.RLM_COLLECTION_TYPE_NONE,
                            null,
                            false,
                            false,
                            false,
                        ),
                    ),
                ),
            )
        }

        /**
         * Same object as CLASS_REF.
         */
        override val modelClass: RealmClassRef
            get() = CLASS_REF

        /**
         * Returns the primary key accessor under the ColumnEntry type.
         */
        override val migrationStrategy: ColumnEntry
            get() = PRIMARY_KEY

        /**
         * Returns an unmanaged instance whose fields hold 0, empty strings and false until a
         * reference is attached.
         */
        override fun createInstance(): Any {
            return RealmChannelInGroup()
        }

        /**
         * Always STANDARD, taken from CLASS_KIND.
         */
        override val storageMode: CacheMode
            get() = CLASS_KIND

        /**
         * Returns the FIELDS map built when the companion initializes.
         */
        override val propertyMap: Map<*, *>
            get() = FIELDS
    }
}
