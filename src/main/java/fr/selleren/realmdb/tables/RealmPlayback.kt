@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import guard.runtime.strings.codec.core.util.StringDecryptor
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kinds.CacheMode
import model.DoWorkContinuation
import objects.ManagedAccessor
import objects.RealmObjectCompanion
import objects.RealmObjectReference
import properties.PropertyBuilder
import queries.RealmQueries
import schema.SchemaDefinition

open class RealmPlayback() : DoWorkContinuation, ManagedAccessor {
	// Set while the object is managed by a realm; null for unmanaged instances.
	var objectRef : RealmObjectReference<RealmPlayback>? = null

	companion object Companion : RealmObjectCompanion {
		private val lookupNames: Array<String> =
			arrayOf("HAX-db0f19355cac6595130a37b866fcdc79", "HAX-c27b2bcc51d7245d02ad20ca8ce42455", "HAX-580a6e86a3b170d13887dbc75aaead7e", "HAX-7dff6bb7057a402ef7bd6cad253300ba", "HAX-7441bd9459a6a96e3430547b5d4101bc", "HAX-8ae587236aa6d68aebef537e7eaa0e95", "HAX-92720a12d584dba0237c618cdfb3ea21dfb9804cdaaf5ef07c889649b458fd51", "HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e", "HAX-806c616dd66d2a29b184e7c2c69a9d81", "HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a", "HAX-e105cb3e8053b14b7b5ef07fc6015c78f9adc4e62d76bd47fe762c377c10a1a4", "HAX-501dd3d857a86a473d824820773e1a1b", "HAX-cc33ca014cfe8432dd0628f55e137f7d", "HAX-1c3fe3e704f6eb43c000e9ad84c03b26", "HAX-48ec69f11b9c67c3742fdf5e79c9844959c247a7a006326f633755fa596b8aec", "HAX-484b2709e743625108b99a0e979c44967c218139b1107af7b1e11cf7626bbe8e", "HAX-c25bb95bf3ec78b9a68bb9587f5b1a6e").map {
			    encoded ->
			    StringDecryptor.decrypt(encoded)
		    }.toTypedArray()

		val playbackClass = RealmPlayback::class
		val playbackClassName: String = lookupNames[0]
		val playbackFields = mapOf(
			lookupNames[1] to RealmPlayback::position,
			lookupNames[2] to RealmPlayback::duration,
			lookupNames[3] to RealmPlayback::timestamp,
			lookupNames[4] to RealmPlayback::playing,
			lookupNames[5] to RealmPlayback::title,
			lookupNames[6] to RealmPlayback::artist
		)
		val playbackClassKind = CacheMode.EMBEDDED

		override fun className() = playbackClassName
		override fun newInstance(): RealmPlayback = RealmPlayback()
		override fun objectClass() = playbackClass
		override fun primaryKey() = null
		override fun fields() = playbackFields
		override fun classKind() = playbackClassKind

		override fun buildSchema(): SchemaDefinition {
			val classInfo = ClassInfo(lookupNames[0], "", 6L, 0L, io.realm.kotlin.internal.interop.y_2.c(), 1)
			val intType = PropertyType.RLM_PROPERTY_TYPE_INT
			val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
			val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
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

    constructor(position: Long, duration: Long, timestamp: Long, playing: Boolean) : this() {
        this.position = position
		this.duration = duration
		this.timestamp = timestamp
		this.playing = playing
		this.title = null
		this.artist = null
	}

	var position: Long = 0
		get() {
			val reference = objectRef ?: return field
			val key = reference.metadata.getOrThrow(lookupNames[1]).key
			val pointer = reference.objectPointer
			val transport = RealmQueries.newTransport(pointer, lookupNames[7])
			val objectPtr = (pointer as LongPointerWrapper<*>).ptr
			val value = if (RealmQueries.readValueType(transport, objectPtr, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) null else transport
			return value?.f()!!
		}
		set(value) {
			val reference = objectRef
			if (reference == null) {
				field = value
			} else {
				reference.checkValid()
				val key = reference.propertyInfoOrThrow(lookupNames[1]).key
				val metadata = reference.metadata
				val primaryKeyProperty = metadata.primaryKeyProperty
				// The primary key property cannot be changed.
				if (primaryKeyProperty != null && primaryKeyProperty.key == key) {
					val property = metadata.propertyByKey(primaryKeyProperty.key)!!
					throw IllegalArgumentException(lookupNames[9] + reference.className + '.' + property.name + '\'')
				}
				val allocator = io.realm.kotlin.internal.interop.n_2()
				val pointer = reference.objectPointer
				val transport = allocator.h(value)
				realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, key, realm_value_t.getCPtr(transport), transport, false)
				allocator.g()
			}
		}

	var duration: Long = 0
		get() {
			val reference = objectRef ?: return field
			val key = reference.metadata.getOrThrow(lookupNames[2]).key
			val pointer = reference.objectPointer
			val transport = RealmQueries.newTransport(pointer, lookupNames[7])
			val objectPtr = (pointer as LongPointerWrapper<*>).ptr
			val value = if (RealmQueries.readValueType(transport, objectPtr, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) null else transport
			return value?.f()!!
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
					val property = metadata.propertyByKey(primaryKeyProperty.key)!!
					throw IllegalArgumentException(lookupNames[9] + reference.className + '.' + property.name + '\'')
				}
				val allocator = io.realm.kotlin.internal.interop.n_2()
				val pointer = reference.objectPointer
				val transport = allocator.h(value)
				realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, key, realm_value_t.getCPtr(transport), transport, false)
				allocator.g()
			}
		}

	var timestamp: Long = 0
		get() {
			val reference = objectRef ?: return field
			val key = reference.metadata.getOrThrow(lookupNames[3]).key
			val pointer = reference.objectPointer
			val transport = RealmQueries.newTransport(pointer, lookupNames[7])
			val objectPtr = (pointer as LongPointerWrapper<*>).ptr
			val value = if (RealmQueries.readValueType(transport, objectPtr, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) null else transport
			return value?.f()!!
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
					val property = metadata.propertyByKey(primaryKeyProperty.key)!!
					throw IllegalArgumentException(lookupNames[9] + reference.className + '.' + property.name + '\'')
				}
				val allocator = io.realm.kotlin.internal.interop.n_2()
				val pointer = reference.objectPointer
				val transport = allocator.h(value)
				realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, key, realm_value_t.getCPtr(transport), transport, false)
				allocator.g()
			}
		}

	var playing: Boolean = false
		get() {
			val reference = objectRef ?: return field
			val key = reference.metadata.getOrThrow(lookupNames[4]).key
			val pointer = reference.objectPointer
			val transport = RealmQueries.newTransport(pointer, lookupNames[7])
			val objectPtr = (pointer as LongPointerWrapper<*>).ptr
			val value = if (RealmQueries.readValueType(transport, objectPtr, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) null else transport
			return value?.k()!!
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
					val property = metadata.propertyByKey(primaryKeyProperty.key)!!
					throw IllegalArgumentException(lookupNames[9] + reference.className + '.' + property.name + '\'')
				}
				val allocator = io.realm.kotlin.internal.interop.n_2()
				val pointer = reference.objectPointer
				val transport = allocator.b(value)
				realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, key, realm_value_t.getCPtr(transport), transport, false)
				allocator.g()
			}
		}

	var title: String? = null
		get() {
			val reference = objectRef ?: return field
			val key = reference.metadata.getOrThrow(lookupNames[5]).key
			val pointer = reference.objectPointer
			val transport = RealmQueries.newTransport(pointer, lookupNames[7])
			val objectPtr = (pointer as LongPointerWrapper<*>).ptr
			val value = if (RealmQueries.readValueType(transport, objectPtr, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) null else transport
			return value?.h()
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
					val property = metadata.propertyByKey(primaryKeyProperty.key)!!
					throw IllegalArgumentException(lookupNames[9] + reference.className + '.' + property.name + '\'')
				}
				val allocator = io.realm.kotlin.internal.interop.n_2()
				val pointer = reference.objectPointer
				val transport = if (value == null) allocator.i() else allocator.k(value)
				realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, key, realm_value_t.getCPtr(transport), transport, false)
				allocator.g()
			}
		}

	var artist: String? = null
		get() {
			val reference = objectRef ?: return field
			val key = reference.metadata.getOrThrow(lookupNames[6]).key
			val pointer = reference.objectPointer
			val transport = RealmQueries.newTransport(pointer, lookupNames[7])
			val objectPtr = (pointer as LongPointerWrapper<*>).ptr
			val value = if (RealmQueries.readValueType(transport, objectPtr, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) null else transport
			return value?.h()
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
					val property = metadata.propertyByKey(primaryKeyProperty.key)!!
					throw IllegalArgumentException(lookupNames[9] + reference.className + '.' + property.name + '\'')
				}
				val allocator = io.realm.kotlin.internal.interop.n_2()
				val pointer = reference.objectPointer
				val transport = if (value == null) allocator.i() else allocator.k(value)
				realmcJNI.realm_set_value((pointer as LongPointerWrapper<*>).ptr, key, realm_value_t.getCPtr(transport), transport, false)
				allocator.g()
			}
		}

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

	final override fun getRealmObject(): RealmObjectReference<RealmPlayback>? = objectRef

	final override fun setRealmObject(reference: RealmObjectReference<RealmPlayback>?) {
		objectRef = reference
	}
}
