/*
 * Maps a stored record with five properties onto a Kotlin object that works in two modes. While
 * accessor is null, the properties read and write plain backing fields. Once accessor is set, each
 * getter looks up a property key in the object's metadata and reads the native object through the
 * interop layer. The companion supplies the schema, the class name, the name-to-accessor map and a
 * factory for unmanaged instances. Every class and property name comes from two decoded string
 * tables, indexed by position, so reordering either table changes which column an accessor
 * touches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.migration

import ie.ManagedAccessor
import ie.RealmObjectCompanion
import ie.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.n_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s
import io.realm.kotlin.internal.interop.x_2
import io.realm.kotlin.internal.interop.y_2
import java.lang.reflect.Array
import oe.SchemaDefinition
import of.ObjectFactory
import of.RealmClassRef
import protection.runtime.strings.codec.support.internal.StringDecoder
import r1.RealmQueries
import r7.ManagedObjectFactory
import app.realm.accessors.ChannelIdProperty
import app.realm.accessors.ChannelUserDataCategoryIdProperty
import app.realm.accessors.ChannelUserDataChannelIdAccessor
import app.realm.accessors.ChannelUserFavoriteAccessor
import app.realm.accessors.ChannelUserHiddenAccessor
import app.realm.accessors.PlaybackProperty
import ua.PropertyBuilder
import ve.CacheMode
import we.RealmObjectInterface

class RealmChannelUserData : RealmObjectInterface, ManagedAccessor {
    // Values held while the object is not managed by a realm
    @JvmField
    var channelIdValue: Long = 0

    @JvmField
    var timestamp: Long = 0

    @JvmField
    var playbackValue: RealmPlayback? = null

    @JvmField
    var favoriteValue: RealmFavorite? = null

    @JvmField
    var enabledValue: Boolean = false

    /**
     * A null reference marks the object as unmanaged. Every property below checks it first and
     * falls back to the matching backing field, so values set before the object is managed live
     * only in those fields.
     */
    override var accessor: RealmObjectReference? = null

var channelId: Long
    get() {
        val reference = accessor ?: return this.channelIdValue
        // Entry 1 of the lookup table is the property name. getOrThrow fails if the realm's schema
        // has no such property, rather than returning a default.
        val key = reference.metadata.getOrThrow(Array.get(f_lookupKeys, 1).toString()).key
        val objectPointer = reference.objectPointer
        val value = RealmQueries.newValue(objectPointer, Array.get(f_lookupKeys, 6).toString())
        val pointer = (objectPointer as LongPointerWrapper).ptr
        o0_2.a
        // nullFlag is 1 when the stored value's type is the null type and 0 otherwise. A stored
        // null becomes a null result.
        val nullFlag = if (RealmQueries.readValueType(value, pointer, key, value) == ValueType.RLM_TYPE_NULL.nativeValue) 1 else 0
        var result: realm_value_t? = value
        if (nullFlag == 1) {
            result = null
        } else if (nullFlag != 0) {
            throw androidx.fragment.app.x_2(null)
        }
        // The !! turns a stored null into a NullPointerException, because this property is a
        // non-null Long. Otherwise the value is converted with f().
        return (result?.f())!!
    }
    set(value) {
        // When unmanaged, the assignment only updates channelIdValue and returns without touching
        // any realm.
        val reference = accessor ?: run {
            this.channelIdValue = value
            return
        }
        val boxed: Any = value
        // The write path checks validity first. It resolves the key with propertyOrThrow, while
        // the getter uses metadata.getOrThrow.
        reference.checkValid()
        val key = reference.propertyOrThrow(Array.get(f_lookupKeys, 1).toString()).key
        val metadata = reference.metadata
        val primaryKeyProperty = metadata.primaryKeyProperty
        // primaryKey stays null when the class declares no primary key, and then the guard below
        // never fires.
        val primaryKey = if (primaryKeyProperty != null) s(primaryKeyProperty.key) else null
        // The primary key of a managed object cannot be changed
        if (primaryKey != null && s.a(key, primaryKey)) {
            val property = metadata.getByKey(primaryKey.a)!!
            // The message is entry 7 of the table followed by the class name, a dot, the property
            // name and a closing quote.
            throw IllegalArgumentException("${Array.get(f_lookupKeys, 7)}${reference.className}.${property.name}'")
        }
        // One allocator builds the native transport value for whichever branch runs and is handed
        // to g() once the write is done.
        val allocator = n_2()
        val objectPointer = reference.objectPointer
        if (boxed is String) {
            val transport = allocator.k(boxed as String)
            val pointer = (objectPointer as LongPointerWrapper).ptr
            o0_2.a
            realmcJNI.realm_set_value(pointer, key, realm_value_t.getCPtr(transport), transport, false)
        } else if (boxed is ByteArray) {
            val transport = allocator.c(boxed as ByteArray)
            val pointer = (objectPointer as LongPointerWrapper).ptr
            o0_2.a
            realmcJNI.realm_set_value(pointer, key, realm_value_t.getCPtr(transport), transport, false)
        } else {
            // A Long setter value always lands here, because the boxed value is neither a String
            // nor a ByteArray.
            val transport = allocator.h(value)
            val pointer = (objectPointer as LongPointerWrapper).ptr
            o0_2.a
            realmcJNI.realm_set_value(pointer, key, realm_value_t.getCPtr(transport), transport, false)
        }
        // g() runs after every branch, so any new write branch must also come before this call.
        allocator.g()
    }

val playback: RealmPlayback?
    get() {
        val reference = accessor ?: return this.playbackValue
        reference.checkValid()
        val property = reference.metadata.getOrThrow(Array.get(f_lookupKeys, 3).toString())
        val objectPointer = reference.objectPointer
        val key = property.key
        // The link is read twice: once to see whether its type is null, and again to turn it into
        // a managed RealmPlayback that shares this object's mediator and owner.
        return (if (x_2.h(objectPointer, key).i() == ValueType.RLM_TYPE_NULL.nativeValue) null
        else ManagedObjectFactory.toRealmObject(y_2.a(x_2.h(objectPointer, key)), RealmPlayback::class, reference.mediator, reference.owner)) as RealmPlayback?
    }

val favorite: RealmFavorite?
    get() {
        val reference = accessor ?: return this.favoriteValue
        reference.checkValid()
        val property = reference.metadata.getOrThrow(Array.get(f_lookupKeys, 4).toString())
        val objectPointer = reference.objectPointer
        val key = property.key
        // Same pattern as playback, but it uses entry 4 and builds a RealmFavorite.
        return (if (x_2.h(objectPointer, key).i() == ValueType.RLM_TYPE_NULL.nativeValue) null
        else ManagedObjectFactory.toRealmObject(y_2.a(x_2.h(objectPointer, key)), RealmFavorite::class, reference.mediator, reference.owner)) as RealmFavorite?
    }

val enabled: Boolean
    get() {
        // Mirrors the channelId getter, with entry 5 as the property name. It converts with k()
        // and throws on a stored null because the type is a non-null Boolean.
        val reference = accessor ?: return this.enabledValue
        val key = reference.metadata.getOrThrow(Array.get(f_lookupKeys, 5).toString()).key
        val objectPointer = reference.objectPointer
        val value = RealmQueries.newValue(objectPointer, Array.get(f_lookupKeys, 6).toString())
        val pointer = (objectPointer as LongPointerWrapper).ptr
        o0_2.a
        val nullFlag = if (RealmQueries.readValueType(value, pointer, key, value) == ValueType.RLM_TYPE_NULL.nativeValue) 1 else 0
        var result: realm_value_t? = value
        if (nullFlag == 1) {
            result = null
        } else if (nullFlag != 0) {
            throw androidx.fragment.app.x_2(null)
        }
        return (result?.k())!!
    }

    companion object : RealmObjectCompanion {

        /**
         * The six encoded strings match the first six of f_lookupKeys. This table feeds only
         * buildSchema, where entry 0 names the class and entries 1 to 5 name the properties in
         * schema order.
         */
        private val f_companionKeys: kotlin.Array<String> = arrayOf(
            "HAX-756ad20b1b7195396d316725bbf20d715183f7859d2552ce555d6f3e5e3691a7",
            "HAX-fb4384b07208b9fb9473d5f5b9621409", "HAX-335097c758b46a42d3da22b27d435c6b",
            "HAX-eef1f2c27cd36218711e55b03c718c50", "HAX-6f24e46d54c4633fbbe303d15edc4ac9",
            "HAX-e9a2be9b2e05aa517cde836b9810b9c4"
        ).let { encoded -> kotlin.Array(6) { i -> StringDecoder.decode(encoded[i]) } }

        /**
         * Index 0 is the class name, 1 to 5 are property names, 6 is passed to
         * RealmQueries.newValue by the primitive getters, and 7 starts the primary-key error
         * message.
         */
        private val f_lookupKeys: kotlin.Array<String> = arrayOf(
            "HAX-756ad20b1b7195396d316725bbf20d715183f7859d2552ce555d6f3e5e3691a7",
            "HAX-fb4384b07208b9fb9473d5f5b9621409", "HAX-335097c758b46a42d3da22b27d435c6b",
            "HAX-eef1f2c27cd36218711e55b03c718c50", "HAX-6f24e46d54c4633fbbe303d15edc4ac9",
            "HAX-e9a2be9b2e05aa517cde836b9810b9c4", "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e",
            "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a"
        ).let { encoded -> kotlin.Array(8) { i -> StringDecoder.decode(encoded[i]) } }

        override val className: String
        get() = Array.get(f_lookupKeys, 0).toString()

        override val kClass: RealmClassRef = RealmChannelUserData::class
        /**
         * Keys come from lookup entries 1 to 5 in the same order as the schema properties, so each
         * name maps to the accessor object that handles it.
         */
        override val fieldTypes: Map<String, Any> = mapOf(
        Array.get(f_lookupKeys, 1).toString() to ChannelIdProperty.instance,
        Array.get(f_lookupKeys, 2).toString() to ChannelUserDataCategoryIdProperty.instance,
        Array.get(f_lookupKeys, 3).toString() to PlaybackProperty.instance,
            Array.get(f_lookupKeys, 4).toString() to ChannelUserFavoriteAccessor.instance,
        Array.get(f_lookupKeys, 5).toString() to ChannelUserHiddenAccessor.instance)

        override val buildSchema: SchemaDefinition
        get() {
            // Entry 1, the name of the first INT property, is also passed to ClassInfo next to the
            // class name. The 5L matches the five PropertyInfo slots filled below.
            val classInfo = ClassInfo(
            Array.get(f_companionKeys, 0).toString(),
            Array.get(f_companionKeys, 1).toString(),
            5L,
            0L,
            y_2.c(),
            0
        )
            // Slots 0 and 1 are INT, 2 and 3 are OBJECT links to RealmPlayback and RealmFavorite,
            // and 4 is BOOL. Each one must be filled, or toList() carries a null into the schema.
            val properties = arrayOfNulls<PropertyInfo>(5)
        properties[0] =
            PropertyBuilder.property(
        Array.get(f_companionKeys, 1).toString(),
        PropertyType.RLM_PROPERTY_TYPE_INT,
        CollectionType.RLM_COLLECTION_TYPE_NONE,
        null,
        false,
        true,
        false)
        properties[1] =
            PropertyBuilder.property(
        Array.get(f_companionKeys, 2).toString(),
        PropertyType.RLM_PROPERTY_TYPE_INT,
        CollectionType.RLM_COLLECTION_TYPE_NONE,
        null,
        false,
        false,
        true)
        // Both link properties pass true as the first flag, which none of the three primitive
        // properties does.
        properties[2] =
            PropertyBuilder.property(
        Array.get(f_companionKeys, 3).toString(),
        PropertyType.RLM_PROPERTY_TYPE_OBJECT,
        CollectionType.RLM_COLLECTION_TYPE_NONE,
        RealmPlayback::class,
        true,
        false,
        false)
        properties[3] =
            PropertyBuilder.property(
        Array.get(f_companionKeys, 4).toString(),
        PropertyType.RLM_PROPERTY_TYPE_OBJECT,
        CollectionType.RLM_COLLECTION_TYPE_NONE,
        RealmFavorite::class,
        true,
        false,
        false)
        properties[4] =
            PropertyBuilder.property(
        Array.get(f_companionKeys, 5).toString(),
        PropertyType.RLM_PROPERTY_TYPE_BOOL,
        CollectionType.RLM_COLLECTION_TYPE_NONE,
        null,
        false,
        false,
        false)

            // properties.toList() keeps the slot order, so the schema lists the properties in the
            // same order as fieldTypes.
            return SchemaDefinition(classInfo, properties.toList())
        }
        override val storageMode: CacheMode
            get() = CacheMode.STANDARD

        /**
         * Links this class to ChannelUserDataChannelIdAccessor.instance as its migrationTarget.
         */
        override val migrationTarget: ObjectFactory<*>
            get() = ChannelUserDataChannelIdAccessor.instance

        /**
         * The new object is unmanaged: its accessor is null and its fields hold 0, null and false
         * until they are assigned.
         */
        override fun createInstance(): RealmObjectInterface = RealmChannelUserData()}
}
