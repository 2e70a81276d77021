/*
 * Holds playback state (position, duration, timestamp, a playing flag, and nullable title and
 * artist) as a Realm object whose class kind is embedded. The companion gives the runtime the
 * class name, a map from property names to accessors, and a schema of six properties, all built
 * from one decoded name table, so the schema, field map and accessors must keep the same indexes.
 * Each property works in one of two modes, chosen by objectRef. With no reference, reads and
 * writes use plain backing fields; with a reference, every access goes to the native object
 * through RealmQueries. The runtime attaches an instance by setting
 * io_realm_kotlin_objectReference, which switches every accessor to the native path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KProperty1

import protect.strings.runtime.codec.lookup.support.StringDecoder as StringDecryptor
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.schema.RealmClassKind as CacheMode
import io.realm.kotlin.types.EmbeddedRealmObject as DoWorkContinuation
import io.realm.kotlin.internal.RealmObjectInternal as ManagedAccessor
import io.realm.kotlin.internal.RealmObjectCompanion
import fr.selleren.realmdb.ObjectReference as RealmObjectReference
import fr.selleren.realmdb.PropertyBuilder
import fr.selleren.realmdb.RealmQueries
import io.realm.kotlin.internal.schema.RealmClassImpl as SchemaDefinition

/**
 * The no-argument primary constructor is the one io_realm_kotlin_newInstance calls when the
 * runtime needs a fresh instance.
 */
open class RealmPlayback() : DoWorkContinuation, ManagedAccessor {
	// Set while the object is managed by a realm; null for unmanaged instances.
	var objectRef : RealmObjectReference? = null

	companion object Companion : RealmObjectCompanion {
		/**
		 * Decoded once, when the companion is initialised. The class name, property names,
		 * exception message prefix and toString fragments below are all taken from this table by
		 * index, so reordering entries changes what each index refers to.
		 */
		private val lookupNames: Array<String> =
			arrayOf("HAX-db0f19355cac6595130a37b866fcdc79", "HAX-c27b2bcc51d7245d02ad20ca8ce42455", "HAX-580a6e86a3b170d13887dbc75aaead7e", "HAX-7dff6bb7057a402ef7bd6cad253300ba", "HAX-7441bd9459a6a96e3430547b5d4101bc", "HAX-8ae587236aa6d68aebef537e7eaa0e95", "HAX-92720a12d584dba0237c618cdfb3ea21dfb9804cdaaf5ef07c889649b458fd51", "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e", "HAX-806c616dd66d2a29b184e7c2c69a9d81", "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a", "HAX-e105cb3e8053b14b7b5ef07fc6015c78f9adc4e62d76bd47fe762c377c10a1a4", "HAX-501dd3d857a86a473d824820773e1a1b", "HAX-cc33ca014cfe8432dd0628f55e137f7d", "HAX-1c3fe3e704f6eb43c000e9ad84c03b26", "HAX-48ec69f11b9c67c3742fdf5e79c9844959c247a7a006326f633755fa596b8aec", "HAX-484b2709e743625108b99a0e979c44967c218139b1107af7b1e11cf7626bbe8e", "HAX-c25bb95bf3ec78b9a68bb9587f5b1a6e").map {
			    encoded ->
			    StringDecryptor.decrypt(encoded)
		    }.toTypedArray()

		val playbackClass = RealmPlayback::class
		val playbackClassName: String = lookupNames[0]
		/**
		 * Keys are lookupNames 1 to 6 in order, the same names the schema below declares. Each
		 * accessor reference therefore lines up with a schema property of matching type.
		 */
		val playbackFields = mapOf(
			lookupNames[1] to RealmPlayback::position,
			lookupNames[2] to RealmPlayback::duration,
			lookupNames[3] to RealmPlayback::timestamp,
			lookupNames[4] to RealmPlayback::playing,
			lookupNames[5] to RealmPlayback::title,
			lookupNames[6] to RealmPlayback::artist
		)
		val playbackClassKind = CacheMode.EMBEDDED

		override val io_realm_kotlin_className get() = playbackClassName
		override fun io_realm_kotlin_newInstance(): Any = RealmPlayback()
		override val io_realm_kotlin_class get() = playbackClass
		/**
		 * Returning null declares no primary key for this class.
		 */
		override val io_realm_kotlin_primaryKey: kotlin.reflect.KMutableProperty1<*, *>? get() = null
		@Suppress("UNCHECKED_CAST")
		override val io_realm_kotlin_fields get() = playbackFields as Map<String, KProperty1<BaseRealmObject, Any?>>
		override val io_realm_kotlin_classKind get() = playbackClassKind

		override fun io_realm_kotlin_schema(): SchemaDefinition {
			// The third argument, 6, matches the six entries in the property list below. Adding or
			// removing a property means changing both.
			val classInfo = ClassInfo(lookupNames[0], "", 6L, 0L, io.realm.kotlin.internal.interop.INVALID_CLASS_KEY, 1)
			val intType = PropertyType.RLM_PROPERTY_TYPE_INT
			val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
			val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
			// The three Long fields map to INT, playing maps to BOOL, and the two String? fields
			// map to STRING. Only title and artist pass true as the fifth flag, matching their
			// nullable Kotlin types.
			val properties = listOf(
				PropertyBuilder.create(lookupNames[1], intType, noCollection, null, false, false, false),
				PropertyBuilder.create(lookupNames[2], intType, noCollection, null, false, false, false),
				PropertyBuilder.create(lookupNames[3], intType, noCollection, null, false, false, false),
				PropertyBuilder.create(lookupNames[4], PropertyType.RLM_PROPERTY_TYPE_BOOL, noCollection, null, false, false, false),
				PropertyBuilder.create(lookupNames[5], stringType, noCollection, null, true, false, false),
				PropertyBuilder.create(lookupNames[6], stringType, noCollection, null, true, false, false)
			)
			return SchemaDefinition(classInfo, properties)
		}
	}

    /**
     * The date argument is stored as timestamp, and title and artist start as null. objectRef is
     * still null here, so each assignment only sets a backing field.
     */
    constructor(date: Long, position: Long, duration: Long, playing: Boolean) : this() {
        this.position = position
		this.duration = duration
		this.timestamp = date
		this.playing = playing
		this.title = null
		this.artist = null
	}

	var position: Long = 0
		get() {
			// An unmanaged instance returns the backing field. A managed one looks up the column
			// key by name in the reference metadata and reads the native value fresh on every
			// call, with no caching.
			val reference = objectRef ?: return field
			val key = reference.metadata.getOrThrow(lookupNames[1]).key
			val pointer = reference.objectPointer
			val transport = RealmQueries.newValue(pointer, lookupNames[7])
			val objectPtr = (pointer as LongPointerWrapper<*>).ptr
			// A stored null gives null here, and the !! below then throws NullPointerException.
			// The non-null Long is returned only when the column holds a value.
			val value = if (RealmQueries.readValueType(transport, objectPtr, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) null else transport
			return value?.integer!!
		}
		set(value) {
			val reference = objectRef
			if (reference == null) {
				field = value
			} else {
				// checkValid runs before the key lookup and before the allocator is created, so if
				// it throws there is no native memory to free.
				reference.checkValid()
				val key = reference.propertyInfoOrThrow(lookupNames[1]).key
				val metadata = reference.metadata
				val primaryKeyProperty = metadata.primaryKeyProperty
				// The primary key property cannot be changed.
				if (primaryKeyProperty != null && primaryKeyProperty.key == key) {
					val property = metadata[primaryKeyProperty.key]!!
					throw IllegalArgumentException(lookupNames[9] + reference.className + '.' + property.name + '\'')
				}
				// The allocator owns the native transport built for value. The finally block frees
				// it whether or not writeValue throws, so the transport must not be used after
				// this block.
				val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
				try {
				val pointer = reference.objectPointer
				val transport = allocator.longTransport(value).value
				RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, key, transport)
				} finally {
				allocator.free()
				}
			}
		}

	var duration: Long = 0
		get() {
			val reference = objectRef ?: return field
			val key = reference.metadata.getOrThrow(lookupNames[2]).key
			val pointer = reference.objectPointer
			val transport = RealmQueries.newValue(pointer, lookupNames[7])
			val objectPtr = (pointer as LongPointerWrapper<*>).ptr
			val value = if (RealmQueries.readValueType(transport, objectPtr, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) null else transport
			return value?.integer!!
		}
		set(value) {
			val reference = objectRef
			if (reference == null) {
				field = value
			} else {
				reference.checkValid()
				val key = reference.propertyInfoOrThrow(lookupNames[2]).key
				val metadata = reference.metadata
				val primaryKeyProperty = metadata.primaryKeyProperty
				if (primaryKeyProperty != null && primaryKeyProperty.key == key) {
					val property = metadata[primaryKeyProperty.key]!!
					throw IllegalArgumentException(lookupNames[9] + reference.className + '.' + property.name + '\'')
				}
				val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
				try {
				val pointer = reference.objectPointer
				val transport = allocator.longTransport(value).value
				RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, key, transport)
				} finally {
				allocator.free()
				}
			}
		}

	var timestamp: Long = 0
		get() {
			val reference = objectRef ?: return field
			val key = reference.metadata.getOrThrow(lookupNames[3]).key
			val pointer = reference.objectPointer
			val transport = RealmQueries.newValue(pointer, lookupNames[7])
			val objectPtr = (pointer as LongPointerWrapper<*>).ptr
			val value = if (RealmQueries.readValueType(transport, objectPtr, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) null else transport
			return value?.integer!!
		}
		set(value) {
			val reference = objectRef
			if (reference == null) {
				field = value
			} else {
				reference.checkValid()
				val key = reference.propertyInfoOrThrow(lookupNames[3]).key
				val metadata = reference.metadata
				val primaryKeyProperty = metadata.primaryKeyProperty
				if (primaryKeyProperty != null && primaryKeyProperty.key == key) {
					val property = metadata[primaryKeyProperty.key]!!
					throw IllegalArgumentException(lookupNames[9] + reference.className + '.' + property.name + '\'')
				}
				val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
				try {
				val pointer = reference.objectPointer
				val transport = allocator.longTransport(value).value
				RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, key, transport)
				} finally {
				allocator.free()
				}
			}
		}

	var playing: Boolean = false
		get() {
			val reference = objectRef ?: return field
			val key = reference.metadata.getOrThrow(lookupNames[4]).key
			val pointer = reference.objectPointer
			val transport = RealmQueries.newValue(pointer, lookupNames[7])
			val objectPtr = (pointer as LongPointerWrapper<*>).ptr
			val value = if (RealmQueries.readValueType(transport, objectPtr, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) null else transport
			// Uses the same read path as the Long getters but takes the boolean member. A null
			// column throws NullPointerException here too.
			return value?.get_boolean()!!
		}
		set(value) {
			val reference = objectRef
			if (reference == null) {
				field = value
			} else {
				reference.checkValid()
				val key = reference.propertyInfoOrThrow(lookupNames[4]).key
				val metadata = reference.metadata
				val primaryKeyProperty = metadata.primaryKeyProperty
				if (primaryKeyProperty != null && primaryKeyProperty.key == key) {
					val property = metadata[primaryKeyProperty.key]!!
					throw IllegalArgumentException(lookupNames[9] + reference.className + '.' + property.name + '\'')
				}
				val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
				try {
				val pointer = reference.objectPointer
				// The boolean transport goes through the same writeValue call as the Long setters.
				// Only the way the transport is built differs.
				val transport = allocator.booleanTransport(value).value
				RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, key, transport)
				} finally {
				allocator.free()
				}
			}
		}

	var title: String? = null
		get() {
			val reference = objectRef ?: return field
			val key = reference.metadata.getOrThrow(lookupNames[5]).key
			val pointer = reference.objectPointer
			val transport = RealmQueries.newValue(pointer, lookupNames[7])
			val objectPtr = (pointer as LongPointerWrapper<*>).ptr
			val value = if (RealmQueries.readValueType(transport, objectPtr, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) null else transport
			// Unlike the Long and Boolean getters, this one has no !!, so a null column reads back
			// as null.
			return value?.string
		}
		set(value) {
			val reference = objectRef
			if (reference == null) {
				field = value
			} else {
				reference.checkValid()
				val key = reference.propertyInfoOrThrow(lookupNames[5]).key
				val metadata = reference.metadata
				val primaryKeyProperty = metadata.primaryKeyProperty
				if (primaryKeyProperty != null && primaryKeyProperty.key == key) {
					val property = metadata[primaryKeyProperty.key]!!
					throw IllegalArgumentException(lookupNames[9] + reference.className + '.' + property.name + '\'')
				}
				val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
				try {
				val pointer = reference.objectPointer
				// A null title is written as an explicit null transport rather than skipped, so
				// assigning null replaces whatever value was stored.
				val transport = if (value == null) allocator.nullTransport().value else allocator.stringTransport(value).value
				RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, key, transport)
				} finally {
				allocator.free()
				}
			}
		}

	var artist: String? = null
		get() {
			val reference = objectRef ?: return field
			val key = reference.metadata.getOrThrow(lookupNames[6]).key
			val pointer = reference.objectPointer
			val transport = RealmQueries.newValue(pointer, lookupNames[7])
			val objectPtr = (pointer as LongPointerWrapper<*>).ptr
			val value = if (RealmQueries.readValueType(transport, objectPtr, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) null else transport
			return value?.string
		}
		set(value) {
			val reference = objectRef
			if (reference == null) {
				field = value
			} else {
				reference.checkValid()
				val key = reference.propertyInfoOrThrow(lookupNames[6]).key
				val metadata = reference.metadata
				val primaryKeyProperty = metadata.primaryKeyProperty
				if (primaryKeyProperty != null && primaryKeyProperty.key == key) {
					val property = metadata[primaryKeyProperty.key]!!
					throw IllegalArgumentException(lookupNames[9] + reference.className + '.' + property.name + '\'')
				}
				val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
				try {
				val pointer = reference.objectPointer
				val transport = if (value == null) allocator.nullTransport().value else allocator.stringTransport(value).value
				RealmQueries.writeValue((pointer as LongPointerWrapper<*>).ptr, key, transport)
				} finally {
				allocator.free()
				}
			}
		}

	/**
	 * Reads all six properties through their getters. A managed instance therefore makes six
	 * native reads, while an unmanaged one shows its backing fields. The fragments at lookupNames
	 * 10 to 16 are placed between the values in order.
	 */
	final override fun toString(): String {
		val positionValue = position
		val durationValue = duration
		val timestampValue = timestamp
		val playingValue = playing
		val titleValue = title
		val artistValue = artist
		return lookupNames[10] + positionValue +
			lookupNames[11] + durationValue +
			lookupNames[12] + timestampValue +
			lookupNames[13] + playingValue +
			lookupNames[14] + titleValue +
			lookupNames[15] + artistValue +
			lookupNames[16]
	}

	/**
	 * The runtime's handle on the reference is simply objectRef. Once it is set, every accessor
	 * switches to native storage, and any values left in the backing fields are no longer read.
	 */
	final override var io_realm_kotlin_objectReference: RealmObjectReference?
		get() = objectRef
		set(reference) {
		objectRef = reference
	}

}
