// LongPointerWrapper.ptr is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import fr.selleren.realmdb.PropertyBuilder
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KProperty1

import io.realm.kotlin.internal.interop.PropertyKey
import fr.selleren.realmdb.StringBuilders
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import fr.selleren.realmdb.ObjectReference
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.interop.CollectionType
import fr.selleren.realmdb.LongPointer as LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.RealmObjectInterop
import io.realm.kotlin.internal.interop.realmc
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import protect.strings.runtime.codec.lookup.support.StringDecoder
import fr.selleren.realmdb.RealmQueries
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.RealmObject
import java.lang.reflect.Array as ReflectArray

open class RealmSeriesDetails : RealmObject, RealmObjectInternal {
	/**
	 * Unmanaged backing value for internal_series_id. It starts as the empty string and is what
	 * getPrimaryKey returns until a reference is attached.
	 */
	@JvmField
	var primaryKey: String = ""
	@JvmField
	var indexedNumber: Long? = null
	@JvmField
	var firstText: String? = null
	@JvmField
	var secondText: String? = null
	/**
	 * Unmanaged backing value for required_number, the only non-nullable number. It starts at 0,
	 * so getRequiredNumber on a fresh unmanaged instance returns 0.
	 */
	@JvmField
	var requiredNumber: Long = 0L
	@JvmField
	var thirdText: String? = null
	@JvmField
	var fourthText: String? = null
	@JvmField
	var fifthText: String? = null
	/**
	 * Unmanaged backing value for decimal_value, the only double-typed property. setDecimalValue
	 * writes the managed copy through doubleTransport.
	 */
	@JvmField
	var decimalValue: Double? = null
	@JvmField
	var sixthText: String? = null
	@JvmField
	var seventhText: String? = null
	@JvmField
	var firstOptionalNumber: Long? = null
	@JvmField
	var eighthText: String? = null
	@JvmField
	var secondOptionalNumber: Long? = null
	/**
	 * Unmanaged backing value for bad_metadata, the only boolean property.
	 */
	@JvmField
	var flag: Boolean? = null
	@JvmField
	var thirdOptionalNumber: Long? = null
	/**
	 * Null while the object is unmanaged. Every accessor checks this first and takes the native
	 * path only when it is set. Realm reaches it through io_realm_kotlin_objectReference.
	 */
	@JvmField
	var objectReference: ObjectReference? = null

	/**
	 * Realm's companion hook for this class. It supplies the class name, new instances, the
	 * reflective property map, the primary key property, the class kind and the native schema. Its
	 * members read the two string tables, so both tables must be filled before anything else here
	 * is initialised.
	 */
	companion object : RealmObjectCompanion {
		/**
		 * Twenty-one entries used by the instance accessors. Index 0 is the class name and 1 to 16
		 * are the property names in schema order. Index 17 starts the primary key error message,
		 * and 18 is the name passed to RealmQueries.newValue.
		 */
		private val strings: Array<String?>
		/**
		 * Seventeen entries used only by io_realm_kotlin_schema. Index 0 is the schema class name,
		 * and 1 to 16 are the column names in the same order as properties[0] to properties[15].
		 */
		private val schemaStrings: Array<String?>

		/**
		 * Kotlin runs companion init blocks and property initializers in source order. This block
		 * and the next must therefore stay above className and fieldMap, which read strings while
		 * they are being initialised.
		 */
		init {
			val encoded = arrayOf(
				"HAX-0d7477a8c77e158a74e3859511e47ad4d01995e7188c820eee5127f4b6b5fe9b",
				"HAX-b5bd163a552714da5c0c61324d5e41f538dc85fd756a6aebabc21917ab2a3c85",
				"HAX-be522e9ee626f3b374a40f682c6edc9b", "HAX-5f958d8cdb78474451eda6e028919dcf",
				"HAX-e1396c98e0476ebdb4a2e12f69c988ba", "HAX-84421948a9ff20acddfc8904875e192a",
				"HAX-b08dc634b094b535e681df0f0d91bb0b", "HAX-7a3e57b4b566b08042126559d9f3b788",
				"HAX-4a341a559816aa7f341d41d804ce1dd6", "HAX-498f701750e331a433a5ff8a3caec86b",
				"HAX-03b5d791c5d257fb2966d306cdc54ec9f4d75cb4ec62945b5b72ef42f357ad9e",
				"HAX-c7c84b86c2329f6008a46e78651dc7c87cf41b734b71cc317c3a369c286f74df",
				"HAX-b9b76bc28c9f562fc64a344020415fc1", "HAX-8fb66d1c2aee1c968944cd2a31180e0d",
				"HAX-f1ac1c122af241100d1c346ca77fc3f67cf41b734b71cc317c3a369c286f74df",
				"HAX-88e057cb7261e54ed2c9237d34ae48ad",
				"HAX-ac09942415cbfbef3cbda1bb0dc1026605f88b178c30e01cd29a18b3d8e6f9ee",
				"HAX-ff9beea1105679d5779ecf415bbb927b7d1dc0210bd977a558c4ce4aaee3e5eee2fc9220d2d8b70a7d6f4e777efe9b5a",
				"HAX-d051f5dcdccb0e4d4affbb6bb6cd6f2e", "HAX-806c616dd66d2a29b184e7c2c69a9d81",
				"HAX-c08e7d9deff14d32cae3869fedbb854f"
			)
			// Sized to match the 21 encoded entries above, one slot per entry.
			val decoded = arrayOfNulls<String>(21)
			// The assignments run in a scrambled order but cover each index from 0 to 20 exactly
			// once. Whatever the order, the finished array holds the decoded form of encoded[i] at
			// slot i.
			decoded[14] = StringDecoder.decode(encoded[14])
			decoded[16] = StringDecoder.decode(encoded[16])
			decoded[0] = StringDecoder.decode(encoded[0])
			decoded[7] = StringDecoder.decode(encoded[7])
			decoded[17] = StringDecoder.decode(encoded[17])
			decoded[12] = StringDecoder.decode(encoded[12])
			decoded[9] = StringDecoder.decode(encoded[9])
			decoded[2] = StringDecoder.decode(encoded[2])
			decoded[8] = StringDecoder.decode(encoded[8])
			decoded[13] = StringDecoder.decode(encoded[13])
			decoded[3] = StringDecoder.decode(encoded[3])
			decoded[18] = StringDecoder.decode(encoded[18])
			decoded[10] = StringDecoder.decode(encoded[10])
			decoded[11] = StringDecoder.decode(encoded[11])
			decoded[20] = StringDecoder.decode(encoded[20])
			decoded[5] = StringDecoder.decode(encoded[5])
			decoded[1] = StringDecoder.decode(encoded[1])
			decoded[15] = StringDecoder.decode(encoded[15])
			decoded[6] = StringDecoder.decode(encoded[6])
			decoded[19] = StringDecoder.decode(encoded[19])
			decoded[4] = StringDecoder.decode(encoded[4])
			// Published only after all 21 slots have been assigned.
			strings = decoded
		}

		/**
		 * Fills schemaStrings. It runs after the block above and before the companion properties
		 * below.
		 */
		init {
			// These seventeen encoded entries are the same texts as entries 0 to 16 of the first
			// block. That keeps each schema column name and the accessor lookup name at the same
			// index in step.
			val encoded = arrayOf(
				"HAX-0d7477a8c77e158a74e3859511e47ad4d01995e7188c820eee5127f4b6b5fe9b",
				"HAX-b5bd163a552714da5c0c61324d5e41f538dc85fd756a6aebabc21917ab2a3c85",
				"HAX-be522e9ee626f3b374a40f682c6edc9b", "HAX-5f958d8cdb78474451eda6e028919dcf",
				"HAX-e1396c98e0476ebdb4a2e12f69c988ba", "HAX-84421948a9ff20acddfc8904875e192a",
				"HAX-b08dc634b094b535e681df0f0d91bb0b", "HAX-7a3e57b4b566b08042126559d9f3b788",
				"HAX-4a341a559816aa7f341d41d804ce1dd6", "HAX-498f701750e331a433a5ff8a3caec86b",
				"HAX-03b5d791c5d257fb2966d306cdc54ec9f4d75cb4ec62945b5b72ef42f357ad9e",
				"HAX-c7c84b86c2329f6008a46e78651dc7c87cf41b734b71cc317c3a369c286f74df",
				"HAX-b9b76bc28c9f562fc64a344020415fc1", "HAX-8fb66d1c2aee1c968944cd2a31180e0d",
				"HAX-f1ac1c122af241100d1c346ca77fc3f67cf41b734b71cc317c3a369c286f74df",
				"HAX-88e057cb7261e54ed2c9237d34ae48ad",
				"HAX-ac09942415cbfbef3cbda1bb0dc1026605f88b178c30e01cd29a18b3d8e6f9ee"
			)
			// Every index from 0 to 16 is assigned exactly once below, in shuffled order.
			val decoded = arrayOfNulls<String>(17)
			decoded[6] = StringDecoder.decode(encoded[6])
			decoded[12] = StringDecoder.decode(encoded[12])
			decoded[13] = StringDecoder.decode(encoded[13])
			decoded[3] = StringDecoder.decode(encoded[3])
			decoded[10] = StringDecoder.decode(encoded[10])
			decoded[1] = StringDecoder.decode(encoded[1])
			decoded[16] = StringDecoder.decode(encoded[16])
			decoded[9] = StringDecoder.decode(encoded[9])
			decoded[15] = StringDecoder.decode(encoded[15])
			decoded[7] = StringDecoder.decode(encoded[7])
			decoded[4] = StringDecoder.decode(encoded[4])
			decoded[2] = StringDecoder.decode(encoded[2])
			decoded[11] = StringDecoder.decode(encoded[11])
			decoded[8] = StringDecoder.decode(encoded[8])
			decoded[5] = StringDecoder.decode(encoded[5])
			decoded[14] = StringDecoder.decode(encoded[14])
			decoded[0] = StringDecoder.decode(encoded[0])
			schemaStrings = decoded
		}

		/**
		 * Returned to Realm by io_realm_kotlin_class.
		 */
		@JvmField
		val kClass: KClass<RealmSeriesDetails> = RealmSeriesDetails::class
		/**
		 * Taken from strings[0]. The companion reports it as io_realm_kotlin_className.
		 */
		@JvmField
		val className: String = ReflectArray.get(strings, 0).toString()
		/**
		 * Maps each property name, strings[1] to strings[16], to the public Kotlin property whose
		 * accessors use the same index. A reflective get or set therefore runs the same accessor
		 * code as direct use. If two names ever coincided, mapOf would keep only the later pair.
		 */
		@JvmField
		val fieldMap = mapOf(
			*arrayOf(
				Pair(ReflectArray.get(strings, 1).toString(), RealmSeriesDetails::internal_series_id),
				Pair(ReflectArray.get(strings, 2).toString(), RealmSeriesDetails::tmdb_id),
				Pair(ReflectArray.get(strings, 3).toString(), RealmSeriesDetails::name),
				Pair(ReflectArray.get(strings, 4).toString(), RealmSeriesDetails::tmdb_name),
				Pair(ReflectArray.get(strings, 5).toString(), RealmSeriesDetails::required_number),
				Pair(ReflectArray.get(strings, 6).toString(), RealmSeriesDetails::third_text),
				Pair(ReflectArray.get(strings, 7).toString(), RealmSeriesDetails::fourth_text),
				Pair(ReflectArray.get(strings, 8).toString(), RealmSeriesDetails::fifth_text),
				Pair(ReflectArray.get(strings, 9).toString(), RealmSeriesDetails::decimal_value),
				Pair(ReflectArray.get(strings, 10).toString(), RealmSeriesDetails::sixth_text),
				Pair(ReflectArray.get(strings, 11).toString(), RealmSeriesDetails::seventh_text),
				Pair(ReflectArray.get(strings, 12).toString(), RealmSeriesDetails::first_optional_number),
				Pair(ReflectArray.get(strings, 13).toString(), RealmSeriesDetails::trailer),
				Pair(ReflectArray.get(strings, 14).toString(), RealmSeriesDetails::second_optional_number),
				Pair(ReflectArray.get(strings, 15).toString(), RealmSeriesDetails::bad_metadata),
				Pair(ReflectArray.get(strings, 16).toString(), RealmSeriesDetails::last_metadata_fetch),
			)
		)
		/**
		 * Points at internal_series_id, whose accessors use strings[1]. The schema passes that
		 * same name as primaryKeyName.
		 */
		@JvmField
		val primaryKeyProperty: KMutableProperty1<RealmSeriesDetails, String> = RealmSeriesDetails::internal_series_id
		/**
		 * Reported through io_realm_kotlin_classKind.
		 */
		@JvmField
		val classKind: RealmClassKind = RealmClassKind.STANDARD

		/**
		 * Builds the native class description from schemaStrings. schemaStrings[0] names the
		 * class, schemaStrings[1] names the primary key column, and properties[i] uses
		 * schemaStrings[i + 1]. For example, properties[8] takes schemaStrings[9] as a double
		 * column, matching the decimal_value accessors that use strings[9].
		 */
		override fun io_realm_kotlin_schema(): io.realm.kotlin.internal.schema.RealmClassImpl {
			val name = ReflectArray.get(schemaStrings, 0).toString()
			val primaryKeyName = ReflectArray.get(schemaStrings, 1).toString()
			// No real class key is assigned here; INVALID_CLASS_KEY is passed in its place.
			val classKey = io.realm.kotlin.internal.interop.INVALID_CLASS_KEY
			// The 16L matches the sixteen PropertyInfo entries built below. Changing the property
			// count means changing both.
			val classInfo = io.realm.kotlin.internal.interop.ClassInfo(name, primaryKeyName, 16L, 0L, classKey, 0)
			// One slot per stored property. Every slot must be filled, because the map with it!!
			// below throws on a null slot.
			val properties = arrayOfNulls<PropertyInfo>(16)
			val firstColumnName = ReflectArray.get(schemaStrings, 1).toString()
			val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
			val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
			// Across the sixteen calls, the first flag is false only for entries 0 and 4, the two
			// non-nullable Kotlin properties. The second flag is true only for this entry, whose
			// column name is also primaryKeyName. The third flag is true only for entry 1.
			properties[0] = PropertyBuilder.create(firstColumnName, stringType, noCollection, null, false, true, false)
			val secondColumnName = ReflectArray.get(schemaStrings, 2).toString()
			val intType = PropertyType.RLM_PROPERTY_TYPE_INT
			// Entry 1 backs tmdb_id, a nullable Long, and is the one entry with the third flag
			// set.
			properties[1] = PropertyBuilder.create(secondColumnName, intType, noCollection, null, true, false, true)
			properties[2] = PropertyBuilder.create(ReflectArray.get(schemaStrings, 3).toString(), stringType, noCollection, null, true, false,
				false)
			properties[3] = PropertyBuilder.create(ReflectArray.get(schemaStrings, 4).toString(), stringType, noCollection, null, true, false,
				false)
			// Entry 4 backs required_number, a non-nullable Long, so its first flag is false,
			// unlike the nullable columns around it.
			properties[4] = PropertyBuilder.create(ReflectArray.get(schemaStrings, 5).toString(), intType, noCollection, null, false,
				false, false)
			properties[5] = PropertyBuilder.create(ReflectArray.get(schemaStrings, 6).toString(), stringType, noCollection, null, true, false,
				false)
			properties[6] = PropertyBuilder.create(ReflectArray.get(schemaStrings, 7).toString(), stringType, noCollection, null, true, false,
				false)
			properties[7] = PropertyBuilder.create(ReflectArray.get(schemaStrings, 8).toString(), stringType, noCollection, null, true, false,
				false)
			// Entry 8 is the only double column. It pairs with getDecimalValue, which reads the
			// dnum member.
			properties[8] = PropertyBuilder.create(ReflectArray.get(schemaStrings, 9).toString(),
				PropertyType.RLM_PROPERTY_TYPE_DOUBLE, noCollection, null, true, false, false)
			properties[9] = PropertyBuilder.create(ReflectArray.get(schemaStrings, 10).toString(), stringType, noCollection, null, true,
				false, false)
			properties[10] = PropertyBuilder.create(ReflectArray.get(schemaStrings, 11).toString(), stringType, noCollection, null, true,
				false, false)
			properties[11] = PropertyBuilder.create(ReflectArray.get(schemaStrings, 12).toString(), intType, noCollection, null, true,
				false, false)
			properties[12] = PropertyBuilder.create(ReflectArray.get(schemaStrings, 13).toString(), stringType, noCollection, null, true,
				false, false)
			properties[13] = PropertyBuilder.create(ReflectArray.get(schemaStrings, 14).toString(), intType, noCollection, null, true,
				false, false)
			// Entry 14 is the only bool column. getFlag reads it through the same name at
			// strings[15].
			properties[14] = PropertyBuilder.create(ReflectArray.get(schemaStrings, 15).toString(),
				PropertyType.RLM_PROPERTY_TYPE_BOOL, noCollection, null, true, false, false)
			properties[15] = PropertyBuilder.create(ReflectArray.get(schemaStrings, 16).toString(), intType, noCollection, null, true,
				false, false)
			// Turns the array into a non-null list. With all sixteen slots set above, the !! never
			// fails; a slot added without being filled would throw here.
			val list = properties.map { it!! }
			return io.realm.kotlin.internal.schema.RealmClassImpl(classInfo, list)
		}

		/**
		 * Returns the companion className field, which comes from strings[0].
		 */
		override val io_realm_kotlin_className get() = className

		/**
		 * Creates an unmanaged instance. objectReference starts null, so every accessor uses the
		 * backing fields until a reference is attached.
		 */
		override fun io_realm_kotlin_newInstance(): Any = RealmSeriesDetails()

		override val io_realm_kotlin_class: KClass<out io.realm.kotlin.types.TypedRealmObject> get() = kClass

		/**
		 * Exposes internal_series_id as the primary key property.
		 */
		override val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>? get() = primaryKeyProperty

		/**
		 * The cast widens the receiver type without a check. It relies on callers applying these
		 * properties only to RealmSeriesDetails instances.
		 */
		@Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KProperty1<BaseRealmObject, Any?>> get() = fieldMap as Map<String, KProperty1<BaseRealmObject, Any?>>

		override val io_realm_kotlin_classKind get() = classKind
	}

	/**
	 * Every setter follows this pattern. Unmanaged objects just update the backing field. Managed
	 * ones validate the reference, look up the column key by name and refuse to write the primary
	 * key column. They then wrap the value in a native transport from a fresh allocator, write it
	 * with RealmQueries.writeValue and free the allocator. This one targets strings[9], the double
	 * column.
	 */
	fun setDecimalValue(value: Double?) {
		val reference = objectReference
		if (reference == null) {
			decimalValue = value
		} else {
			// Runs first, so if it throws, nothing below is looked up or written.
			reference.checkValid()
			// Column key for strings[9], the same name getDecimalValue reads, so reads and writes
			// hit one column.
			val key = reference.propertyInfoOrThrow(ReflectArray.get(strings, 9).toString()).key
			val metadata = reference.metadata
			// When the metadata has no primary key property this is null, and the guard below is
			// skipped.
			val primaryKeyProperty = metadata.primaryKeyProperty
			val primaryKey: PropertyKey?
			if (primaryKeyProperty != null) {
				primaryKey = primaryKeyProperty.key
			} else {
				primaryKey = null
			}
			// Writing to the primary key column of a managed object is rejected. Only
			// setPrimaryKey targets that column, through strings[1], so for the other setters this
			// check passes as long as the metadata agrees with the schema.
			if (primaryKey != null && key == primaryKey) {
				val property = metadata[primaryKey]!!
				// The message is built from strings[17], the object's class name, a dot, the
				// property name from the metadata, and a closing single quote handed to
				// StringBuilders.appendAndBuild.
				throw IllegalArgumentException(StringBuilders.appendAndBuild(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.className).append('.'), property.name, '\''))
			}
			// Owns the native memory behind each transport created below and lives only for this
			// one write.
			val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
			// The finally frees the allocator even when writeValue throws. The transport must not
			// be used after free, so the write has to complete inside the try.
			try {
			val objectPointer = reference.objectPointer
			// Null goes in as a null transport, storing null in this nullable column.
			if (value == null) {
				val transport = allocator.nullTransport().value
				// ptr is the raw native address inside the wrapper. The cast assumes objectPointer
				// is a LongPointerWrapper; any other implementation fails here with
				// ClassCastException.
				val pointer = (objectPointer as LongPointerWrapper).ptr
				// Stores the transport into the column identified by key on the object at pointer.
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is String) {
				val transport = allocator.stringTransport(value as Any as String).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is ByteArray) {
				val transport = allocator.byteArrayTransport(value as Any as ByteArray).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is Long) {
				val transport = allocator.longTransport(value as Any as Long).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is Boolean) {
				val transport = allocator.booleanTransport(value as Any as Boolean).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is RealmObjectInterop) {
				val transport = allocator.realmObjectTransport(value as Any as RealmObjectInterop).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is Float) {
				val transport = allocator.floatTransport(value as Any as Float).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else {
				// A non-null Double is written here through doubleTransport. For example,
				// setDecimalValue(7.5) on a managed object ends at this call.
				val transport = allocator.doubleTransport(value).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			}
			} finally {
				// Releases the transports this allocator created, after the write has finished.
				allocator.free()
			}
		}
	}

	/**
	 * Writes first_optional_number through strings[12], using the same flow as setDecimalValue.
	 */
	fun setFirstOptionalNumber(value: Long?) {
		val reference = objectReference
		if (reference == null) {
			firstOptionalNumber = value
		} else {
			reference.checkValid()
			val key = reference.propertyInfoOrThrow(ReflectArray.get(strings, 12).toString()).key
			val metadata = reference.metadata
			val primaryKeyProperty = metadata.primaryKeyProperty
			val primaryKey: PropertyKey?
			if (primaryKeyProperty != null) {
				primaryKey = primaryKeyProperty.key
			} else {
				primaryKey = null
			}
			if (primaryKey != null && key == primaryKey) {
				val property = metadata[primaryKey]!!
				throw IllegalArgumentException(StringBuilders.appendAndBuild(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.className).append('.'), property.name, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
			try {
			val objectPointer = reference.objectPointer
			if (value == null) {
				val transport = allocator.nullTransport().value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is String) {
				val transport = allocator.stringTransport(value as Any as String).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is ByteArray) {
				val transport = allocator.byteArrayTransport(value as Any as ByteArray).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else {
				// For example, setFirstOptionalNumber(42L) on a managed object writes 42 as an
				// integer transport here, while null took the branch above.
				val transport = allocator.longTransport(value).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			}
			} finally {
				allocator.free()
			}
		}
	}

	/**
	 * String setter for sixth_text on column strings[10]. Unmanaged objects update the field;
	 * managed ones write a null transport for null or a string transport otherwise.
	 */
	fun setSixthText(value: String?) {
		val reference = objectReference
		if (reference == null) {
			sixthText = value
		} else {
			reference.checkValid()
			val key = reference.propertyInfoOrThrow(ReflectArray.get(strings, 10).toString()).key
			val metadata = reference.metadata
			val primaryKeyProperty = metadata.primaryKeyProperty
			val primaryKey: PropertyKey?
			if (primaryKeyProperty != null) {
				primaryKey = primaryKeyProperty.key
			} else {
				primaryKey = null
			}
			if (primaryKey != null && key == primaryKey) {
				val property = metadata[primaryKey]!!
				throw IllegalArgumentException(StringBuilders.appendAndBuild(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.className).append('.'), property.name, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
			try {
			val objectPointer = reference.objectPointer
			if (value == null) {
				val transport = allocator.nullTransport().value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else {
				// Any non-null text is written as a string transport.
				val transport = allocator.stringTransport(value).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			}
			} finally {
				allocator.free()
			}
		}
	}

	/**
	 * Setter for tmdb_id on column strings[2], the entry the schema builds with the third flag
	 * set. It writes either a null transport or a long transport.
	 */
	fun setIndexedNumber(value: Long?) {
		val reference = objectReference
		if (reference == null) {
			indexedNumber = value
		} else {
			reference.checkValid()
			val key = reference.propertyInfoOrThrow(ReflectArray.get(strings, 2).toString()).key
			val metadata = reference.metadata
			val primaryKeyProperty = metadata.primaryKeyProperty
			val primaryKey: PropertyKey?
			if (primaryKeyProperty != null) {
				primaryKey = primaryKeyProperty.key
			} else {
				primaryKey = null
			}
			if (primaryKey != null && key == primaryKey) {
				val property = metadata[primaryKey]!!
				throw IllegalArgumentException(StringBuilders.appendAndBuild(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.className).append('.'), property.name, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
			try {
			val objectPointer = reference.objectPointer
			if (value == null) {
				val transport = allocator.nullTransport().value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is String) {
				val transport = allocator.stringTransport(value as Any as String).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is ByteArray) {
				val transport = allocator.byteArrayTransport(value as Any as ByteArray).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else {
				val transport = allocator.longTransport(value).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			}
			} finally {
				allocator.free()
			}
		}
	}

	/**
	 * Setter for tmdb_name on column strings[4], following the same string flow as setSixthText.
	 */
	fun setSecondText(value: String?) {
		val reference = objectReference
		if (reference == null) {
			secondText = value
		} else {
			reference.checkValid()
			val key = reference.propertyInfoOrThrow(ReflectArray.get(strings, 4).toString()).key
			val metadata = reference.metadata
			val primaryKeyProperty = metadata.primaryKeyProperty
			val primaryKey: PropertyKey?
			if (primaryKeyProperty != null) {
				primaryKey = primaryKeyProperty.key
			} else {
				primaryKey = null
			}
			if (primaryKey != null && key == primaryKey) {
				val property = metadata[primaryKey]!!
				throw IllegalArgumentException(StringBuilders.appendAndBuild(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.className).append('.'), property.name, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
			try {
			val objectPointer = reference.objectPointer
			if (value == null) {
				val transport = allocator.nullTransport().value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else {
				val transport = allocator.stringTransport(value).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			}
			} finally {
				allocator.free()
			}
		}
	}

	/**
	 * Setter behind the public trailer property on column strings[13]. The index ties it to
	 * fieldMap and to schema entry 12, whatever the names say.
	 */
	fun setEighthText(value: String?) {
		val reference = objectReference
		if (reference == null) {
			eighthText = value
		} else {
			reference.checkValid()
			val key = reference.propertyInfoOrThrow(ReflectArray.get(strings, 13).toString()).key
			val metadata = reference.metadata
			val primaryKeyProperty = metadata.primaryKeyProperty
			val primaryKey: PropertyKey?
			if (primaryKeyProperty != null) {
				primaryKey = primaryKeyProperty.key
			} else {
				primaryKey = null
			}
			if (primaryKey != null && key == primaryKey) {
				val property = metadata[primaryKey]!!
				throw IllegalArgumentException(StringBuilders.appendAndBuild(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.className).append('.'), property.name, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
			try {
			val objectPointer = reference.objectPointer
			if (value == null) {
				val transport = allocator.nullTransport().value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else {
				val transport = allocator.stringTransport(value).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			}
			} finally {
				allocator.free()
			}
		}
	}

	/**
	 * Every getter follows this pattern. Unmanaged objects return the backing field. Managed ones
	 * look up the column key, create a value transport with RealmQueries.newValue, and let
	 * RealmQueries.readValueType fill it and report its type. They return null for a stored null,
	 * otherwise the typed member of the transport. This one reads strings[7] as a string.
	 */
	fun getFourthText(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = fourthText
		} else {
			// Getters look the key up through metadata.getOrThrow, while setters use
			// propertyInfoOrThrow on the reference. Both receive the same name string.
			val key = reference.metadata.getOrThrow(ReflectArray.get(strings, 7).toString()).key
			val objectPointer = reference.objectPointer
			// A fresh transport to receive the value, created for this object with the strings[18]
			// entry.
			var transport: realm_value_t? = RealmQueries.newValue(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			val state: Int
			// readValueType fills transport and returns its native type code. Only RLM_TYPE_NULL
			// is singled out, so state is 1 for a stored null and 0 for any other type.
			if (RealmQueries.readValueType(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			// For a stored null, transport is set to null, so the getter returns null instead of
			// reading a member of the transport.
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw IllegalStateException()
			}
			if (transport != null) {
				// Reads the string member of the filled transport.
				val text: String = transport.string
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	/**
	 * Reads bad_metadata from the boolean column strings[15]. It returns null for a stored null,
	 * otherwise get_boolean on the transport.
	 */
	fun getFlag(): Boolean? {
		val reference = objectReference
		val result: Boolean?
		if (reference == null) {
			result = flag
		} else {
			val key = reference.metadata.getOrThrow(ReflectArray.get(strings, 15).toString()).key
			val objectPointer = reference.objectPointer
			var transport: realm_value_t? = RealmQueries.newValue(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			val state: Int
			if (RealmQueries.readValueType(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw IllegalStateException()
			}
			// For a stored true, the transport is non-null and get_boolean returns true. Unmanaged
			// objects skip all this and return flag.
			result = if (transport != null) transport.get_boolean() else null
		}
		return result
	}

	/**
	 * Reads third_text from column strings[6] with the string getter flow.
	 */
	fun getThirdText(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = thirdText
		} else {
			val key = reference.metadata.getOrThrow(ReflectArray.get(strings, 6).toString()).key
			val objectPointer = reference.objectPointer
			var transport: realm_value_t? = RealmQueries.newValue(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			val state: Int
			if (RealmQueries.readValueType(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw IllegalStateException()
			}
			if (transport != null) {
				val text: String = transport.string
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	/**
	 * Reads second_optional_number from the int column strings[14].
	 */
	fun getSecondOptionalNumber(): Long? {
		val reference = objectReference
		val result: Long?
		if (reference == null) {
			result = secondOptionalNumber
		} else {
			val key = reference.metadata.getOrThrow(ReflectArray.get(strings, 14).toString()).key
			val objectPointer = reference.objectPointer
			var transport: realm_value_t? = RealmQueries.newValue(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			val state: Int
			if (RealmQueries.readValueType(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw IllegalStateException()
			}
			// integer is the transport's 64-bit member. A stored null never reaches it, because
			// transport was set to null above.
			result = if (transport != null) transport.integer else null
		}
		return result
	}

	/**
	 * Returns String? even though internal_series_id is non-null. The public property applies !!
	 * to this result, so a stored null would throw there.
	 */
	fun getPrimaryKey(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = primaryKey
		} else {
			// strings[1] is also the primary key name the schema passes to ClassInfo.
			val key = reference.metadata.getOrThrow(ReflectArray.get(strings, 1).toString()).key
			val objectPointer = reference.objectPointer
			var transport: realm_value_t? = RealmQueries.newValue(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			val state: Int
			if (RealmQueries.readValueType(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw IllegalStateException()
			}
			if (transport != null) {
				val text: String = transport.string
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	/**
	 * Reads fifth_text from column strings[8].
	 */
	fun getFifthText(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = fifthText
		} else {
			val key = reference.metadata.getOrThrow(ReflectArray.get(strings, 8).toString()).key
			val objectPointer = reference.objectPointer
			var transport: realm_value_t? = RealmQueries.newValue(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			val state: Int
			if (RealmQueries.readValueType(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw IllegalStateException()
			}
			if (transport != null) {
				val text: String = transport.string
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	/**
	 * Reads seventh_text from column strings[11].
	 */
	fun getSeventhText(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = seventhText
		} else {
			val key = reference.metadata.getOrThrow(ReflectArray.get(strings, 11).toString()).key
			val objectPointer = reference.objectPointer
			var transport: realm_value_t? = RealmQueries.newValue(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			val state: Int
			if (RealmQueries.readValueType(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw IllegalStateException()
			}
			if (transport != null) {
				val text: String = transport.string
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	/**
	 * Reads name from column strings[3].
	 */
	fun getFirstText(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = firstText
		} else {
			val key = reference.metadata.getOrThrow(ReflectArray.get(strings, 3).toString()).key
			val objectPointer = reference.objectPointer
			var transport: realm_value_t? = RealmQueries.newValue(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			val state: Int
			if (RealmQueries.readValueType(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw IllegalStateException()
			}
			if (transport != null) {
				val text: String = transport.string
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	/**
	 * Reads decimal_value from the double column strings[9].
	 */
	fun getDecimalValue(): Double? {
		val reference = objectReference
		val result: Double?
		if (reference == null) {
			result = decimalValue
		} else {
			val key = reference.metadata.getOrThrow(ReflectArray.get(strings, 9).toString()).key
			val objectPointer = reference.objectPointer
			var transport: realm_value_t? = RealmQueries.newValue(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			val state: Int
			if (RealmQueries.readValueType(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw IllegalStateException()
			}
			// dnum is the transport's double member, matching the RLM_PROPERTY_TYPE_DOUBLE schema
			// entry for this name.
			result = if (transport != null) transport.dnum else null
		}
		return result
	}

	/**
	 * Reads first_optional_number from column strings[12].
	 */
	fun getFirstOptionalNumber(): Long? {
		val reference = objectReference
		val result: Long?
		if (reference == null) {
			result = firstOptionalNumber
		} else {
			val key = reference.metadata.getOrThrow(ReflectArray.get(strings, 12).toString()).key
			val objectPointer = reference.objectPointer
			var transport: realm_value_t? = RealmQueries.newValue(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			val state: Int
			if (RealmQueries.readValueType(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw IllegalStateException()
			}
			result = if (transport != null) transport.integer else null
		}
		return result
	}

	/**
	 * Reads sixth_text from column strings[10].
	 */
	fun getSixthText(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = sixthText
		} else {
			val key = reference.metadata.getOrThrow(ReflectArray.get(strings, 10).toString()).key
			val objectPointer = reference.objectPointer
			var transport: realm_value_t? = RealmQueries.newValue(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			val state: Int
			if (RealmQueries.readValueType(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw IllegalStateException()
			}
			if (transport != null) {
				val text: String = transport.string
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	/**
	 * Reads tmdb_id from column strings[2].
	 */
	fun getIndexedNumber(): Long? {
		val reference = objectReference
		val result: Long?
		if (reference == null) {
			result = indexedNumber
		} else {
			val key = reference.metadata.getOrThrow(ReflectArray.get(strings, 2).toString()).key
			val objectPointer = reference.objectPointer
			var transport: realm_value_t? = RealmQueries.newValue(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			val state: Int
			if (RealmQueries.readValueType(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw IllegalStateException()
			}
			result = if (transport != null) transport.integer else null
		}
		return result
	}

	/**
	 * Reads tmdb_name from column strings[4].
	 */
	fun getSecondText(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = secondText
		} else {
			val key = reference.metadata.getOrThrow(ReflectArray.get(strings, 4).toString()).key
			val objectPointer = reference.objectPointer
			var transport: realm_value_t? = RealmQueries.newValue(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			val state: Int
			if (RealmQueries.readValueType(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw IllegalStateException()
			}
			if (transport != null) {
				val text: String = transport.string
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	/**
	 * Reads the trailer property from column strings[13]. Its backing field is eighthText.
	 */
	fun getEighthText(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = eighthText
		} else {
			val key = reference.metadata.getOrThrow(ReflectArray.get(strings, 13).toString()).key
			val objectPointer = reference.objectPointer
			var transport: realm_value_t? = RealmQueries.newValue(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			val state: Int
			if (RealmQueries.readValueType(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw IllegalStateException()
			}
			if (transport != null) {
				val text: String = transport.string
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	/**
	 * Setter for fourth_text on column strings[7], the name getFourthText reads.
	 */
	fun setFourthText(value: String?) {
		val reference = objectReference
		if (reference == null) {
			fourthText = value
		} else {
			reference.checkValid()
			val key = reference.propertyInfoOrThrow(ReflectArray.get(strings, 7).toString()).key
			val metadata = reference.metadata
			val primaryKeyProperty = metadata.primaryKeyProperty
			val primaryKey: PropertyKey?
			if (primaryKeyProperty != null) {
				primaryKey = primaryKeyProperty.key
			} else {
				primaryKey = null
			}
			if (primaryKey != null && key == primaryKey) {
				val property = metadata[primaryKey]!!
				throw IllegalArgumentException(StringBuilders.appendAndBuild(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.className).append('.'), property.name, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
			try {
			val objectPointer = reference.objectPointer
			if (value == null) {
				val transport = allocator.nullTransport().value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else {
				val transport = allocator.stringTransport(value).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			}
			} finally {
				allocator.free()
			}
		}
	}

	/**
	 * Setter for bad_metadata on column strings[15].
	 */
	fun setFlag(value: Boolean?) {
		val reference = objectReference
		if (reference == null) {
			flag = value
		} else {
			reference.checkValid()
			val key = reference.propertyInfoOrThrow(ReflectArray.get(strings, 15).toString()).key
			val metadata = reference.metadata
			val primaryKeyProperty = metadata.primaryKeyProperty
			val primaryKey: PropertyKey?
			if (primaryKeyProperty != null) {
				primaryKey = primaryKeyProperty.key
			} else {
				primaryKey = null
			}
			if (primaryKey != null && key == primaryKey) {
				val property = metadata[primaryKey]!!
				throw IllegalArgumentException(StringBuilders.appendAndBuild(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.className).append('.'), property.name, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
			try {
			val objectPointer = reference.objectPointer
			if (value == null) {
				val transport = allocator.nullTransport().value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is String) {
				val transport = allocator.stringTransport(value as Any as String).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is ByteArray) {
				val transport = allocator.byteArrayTransport(value as Any as ByteArray).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is Long) {
				val transport = allocator.longTransport(value as Any as Long).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else {
				// A non-null Boolean is written here as a boolean transport. After setFlag(false),
				// getFlag reads back false, not null.
				val transport = allocator.booleanTransport(value).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			}
			} finally {
				allocator.free()
			}
		}
	}

	/**
	 * Setter for third_text on column strings[6].
	 */
	fun setThirdText(value: String?) {
		val reference = objectReference
		if (reference == null) {
			thirdText = value
		} else {
			reference.checkValid()
			val key = reference.propertyInfoOrThrow(ReflectArray.get(strings, 6).toString()).key
			val metadata = reference.metadata
			val primaryKeyProperty = metadata.primaryKeyProperty
			val primaryKey: PropertyKey?
			if (primaryKeyProperty != null) {
				primaryKey = primaryKeyProperty.key
			} else {
				primaryKey = null
			}
			if (primaryKey != null && key == primaryKey) {
				val property = metadata[primaryKey]!!
				throw IllegalArgumentException(StringBuilders.appendAndBuild(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.className).append('.'), property.name, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
			try {
			val objectPointer = reference.objectPointer
			if (value == null) {
				val transport = allocator.nullTransport().value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else {
				val transport = allocator.stringTransport(value).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			}
			} finally {
				allocator.free()
			}
		}
	}

	/**
	 * Setter for required_number on column strings[5]. The parameter is non-null, so there is no
	 * null branch and every managed call writes a concrete value.
	 */
	fun setRequiredNumber(value: Long) {
		val reference = objectReference
		if (reference == null) {
			requiredNumber = value
		} else {
			// Boxed to Long? so it can go through the type checks and longTransport below.
			val boxed: Long? = value
			reference.checkValid()
			val key = reference.propertyInfoOrThrow(ReflectArray.get(strings, 5).toString()).key
			val metadata = reference.metadata
			val primaryKeyProperty = metadata.primaryKeyProperty
			val primaryKey: PropertyKey?
			if (primaryKeyProperty != null) {
				primaryKey = primaryKeyProperty.key
			} else {
				primaryKey = null
			}
			if (primaryKey != null && key == primaryKey) {
				val property = metadata[primaryKey]!!
				throw IllegalArgumentException(StringBuilders.appendAndBuild(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.className).append('.'), property.name, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
			try {
			val isString = (boxed as Any?) is String
			val objectPointer = reference.objectPointer
			if (isString) {
				val transport = allocator.stringTransport(boxed as Any? as String).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((boxed as Any?) is ByteArray) {
				val transport = allocator.byteArrayTransport(boxed as Any? as ByteArray).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else {
				// For example, setRequiredNumber(3L) on a managed object writes 3 here as an
				// integer transport.
				val transport = allocator.longTransport(boxed).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			}
			} finally {
				allocator.free()
			}
		}
	}

	/**
	 * Setter for second_optional_number on column strings[14].
	 */
	fun setSecondOptionalNumber(value: Long?) {
		val reference = objectReference
		if (reference == null) {
			secondOptionalNumber = value
		} else {
			reference.checkValid()
			val key = reference.propertyInfoOrThrow(ReflectArray.get(strings, 14).toString()).key
			val metadata = reference.metadata
			val primaryKeyProperty = metadata.primaryKeyProperty
			val primaryKey: PropertyKey?
			if (primaryKeyProperty != null) {
				primaryKey = primaryKeyProperty.key
			} else {
				primaryKey = null
			}
			if (primaryKey != null && key == primaryKey) {
				val property = metadata[primaryKey]!!
				throw IllegalArgumentException(StringBuilders.appendAndBuild(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.className).append('.'), property.name, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
			try {
			val objectPointer = reference.objectPointer
			if (value == null) {
				val transport = allocator.nullTransport().value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is String) {
				val transport = allocator.stringTransport(value as Any as String).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is ByteArray) {
				val transport = allocator.byteArrayTransport(value as Any as ByteArray).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else {
				val transport = allocator.longTransport(value).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			}
			} finally {
				allocator.free()
			}
		}
	}

	/**
	 * Setter for internal_series_id on column strings[1]. Unmanaged objects just store the value,
	 * while managed objects reach the primary key guard below.
	 */
	fun setPrimaryKey(value: String) {
		val reference = objectReference
		if (reference == null) {
			primaryKey = value
		} else {
			reference.checkValid()
			val key = reference.propertyInfoOrThrow(ReflectArray.get(strings, 1).toString()).key
			val metadata = reference.metadata
			val primaryKeyProperty = metadata.primaryKeyProperty
			val primaryKey: PropertyKey?
			if (primaryKeyProperty != null) {
				primaryKey = primaryKeyProperty.key
			} else {
				primaryKey = null
			}
			// When the metadata names this column as the primary key, this check throws for every
			// managed call. In that case the value can only be set while the object is unmanaged.
			if (primaryKey != null && key == primaryKey) {
				val property = metadata[primaryKey]!!
				throw IllegalArgumentException(StringBuilders.appendAndBuild(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.className).append('.'), property.name, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
			try {
			// There is no null branch here: value is a non-null String and always goes in as a
			// string transport.
			val transport = allocator.stringTransport(value).value
			val objectPointer = reference.objectPointer
			val pointer = (objectPointer as LongPointerWrapper).ptr
			RealmQueries.writeValue(pointer, key, transport)
			} finally {
				allocator.free()
			}
		}
	}

	/**
	 * Setter for last_metadata_fetch on column strings[16].
	 */
	fun setThirdOptionalNumber(value: Long?) {
		val reference = objectReference
		if (reference == null) {
			thirdOptionalNumber = value
		} else {
			reference.checkValid()
			val key = reference.propertyInfoOrThrow(ReflectArray.get(strings, 16).toString()).key
			val metadata = reference.metadata
			val primaryKeyProperty = metadata.primaryKeyProperty
			val primaryKey: PropertyKey?
			if (primaryKeyProperty != null) {
				primaryKey = primaryKeyProperty.key
			} else {
				primaryKey = null
			}
			if (primaryKey != null && key == primaryKey) {
				val property = metadata[primaryKey]!!
				throw IllegalArgumentException(StringBuilders.appendAndBuild(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.className).append('.'), property.name, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
			try {
			val objectPointer = reference.objectPointer
			if (value == null) {
				val transport = allocator.nullTransport().value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is String) {
				val transport = allocator.stringTransport(value as Any as String).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else if ((value as Any) is ByteArray) {
				val transport = allocator.byteArrayTransport(value as Any as ByteArray).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else {
				val transport = allocator.longTransport(value).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			}
			} finally {
				allocator.free()
			}
		}
	}

	/**
	 * Setter for fifth_text on column strings[8].
	 */
	fun setFifthText(value: String?) {
		val reference = objectReference
		if (reference == null) {
			fifthText = value
		} else {
			reference.checkValid()
			val key = reference.propertyInfoOrThrow(ReflectArray.get(strings, 8).toString()).key
			val metadata = reference.metadata
			val primaryKeyProperty = metadata.primaryKeyProperty
			val primaryKey: PropertyKey?
			if (primaryKeyProperty != null) {
				primaryKey = primaryKeyProperty.key
			} else {
				primaryKey = null
			}
			if (primaryKey != null && key == primaryKey) {
				val property = metadata[primaryKey]!!
				throw IllegalArgumentException(StringBuilders.appendAndBuild(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.className).append('.'), property.name, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
			try {
			val objectPointer = reference.objectPointer
			if (value == null) {
				val transport = allocator.nullTransport().value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else {
				val transport = allocator.stringTransport(value).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			}
			} finally {
				allocator.free()
			}
		}
	}

	/**
	 * Setter for seventh_text on column strings[11].
	 */
	fun setSeventhText(value: String?) {
		val reference = objectReference
		if (reference == null) {
			seventhText = value
		} else {
			reference.checkValid()
			val key = reference.propertyInfoOrThrow(ReflectArray.get(strings, 11).toString()).key
			val metadata = reference.metadata
			val primaryKeyProperty = metadata.primaryKeyProperty
			val primaryKey: PropertyKey?
			if (primaryKeyProperty != null) {
				primaryKey = primaryKeyProperty.key
			} else {
				primaryKey = null
			}
			if (primaryKey != null && key == primaryKey) {
				val property = metadata[primaryKey]!!
				throw IllegalArgumentException(StringBuilders.appendAndBuild(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.className).append('.'), property.name, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
			try {
			val objectPointer = reference.objectPointer
			if (value == null) {
				val transport = allocator.nullTransport().value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else {
				val transport = allocator.stringTransport(value).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			}
			} finally {
				allocator.free()
			}
		}
	}

	/**
	 * Setter for name on column strings[3].
	 */
	fun setFirstText(value: String?) {
		val reference = objectReference
		if (reference == null) {
			firstText = value
		} else {
			reference.checkValid()
			val key = reference.propertyInfoOrThrow(ReflectArray.get(strings, 3).toString()).key
			val metadata = reference.metadata
			val primaryKeyProperty = metadata.primaryKeyProperty
			val primaryKey: PropertyKey?
			if (primaryKeyProperty != null) {
				primaryKey = primaryKeyProperty.key
			} else {
				primaryKey = null
			}
			if (primaryKey != null && key == primaryKey) {
				val property = metadata[primaryKey]!!
				throw IllegalArgumentException(StringBuilders.appendAndBuild(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.className).append('.'), property.name, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator()
			try {
			val objectPointer = reference.objectPointer
			if (value == null) {
				val transport = allocator.nullTransport().value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			} else {
				val transport = allocator.stringTransport(value).value
				val pointer = (objectPointer as LongPointerWrapper).ptr
				RealmQueries.writeValue(pointer, key, transport)
			}
			} finally {
				allocator.free()
			}
		}
	}

	/**
	 * Assigning a non-null reference switches every accessor from the backing fields to native
	 * reads and writes. Assigning null switches back to the fields, which still hold their earlier
	 * values because managed writes never touch them.
	 */
	override var io_realm_kotlin_objectReference: ObjectReference?
        set(reference) {
		objectReference = reference
	}

	get(): ObjectReference? {
		return objectReference
	}

	/**
	 * Unmanaged objects return the field; managed ones read strings[5] through readStored.
	 */
	fun getRequiredNumber(): Long {
		val reference = objectReference ?: return requiredNumber
		// The !! throws NullPointerException when the stored value is null, because the Kotlin
		// type is a non-nullable Long.
		return readStored(reference, ReflectArray.get(strings, 5).toString())?.integer!!
	}

	/**
	 * Reads last_metadata_fetch from strings[16], returning null for a stored null.
	 */
	fun getThirdOptionalNumber(): Long? {
		val reference = objectReference ?: return thirdOptionalNumber
		return readStored(reference, ReflectArray.get(strings, 16).toString())?.integer
	}

	// Reads a stored value of the managed object; null when the stored value is null.
	private fun readStored(reference: ObjectReference, name: String): realm_value_t? {
		// The column is looked up by name on every call; no key is cached.
		val key = reference.metadata.getOrThrow(name).key
		val objectPointer = reference.objectPointer
		// The same strings[18] entry the inline getters pass to newValue.
		val transport = RealmQueries.newValue(objectPointer, ReflectArray.get(strings, 18).toString())
		val pointer = (objectPointer as LongPointerWrapper).ptr
		// Only the null type code is compared. For any other type, the filled transport is
		// returned for the caller to read.
		val isNull = RealmQueries.readValueType(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue
		return if (isNull) null else transport
	}

	// The stored properties, as Realm reads and copies them.
	var internal_series_id: String
		get() = getPrimaryKey()!!
		set(value) = setPrimaryKey(value)

	/**
	 * Each public property here forwards to its get and set pair, and fieldMap refers to these
	 * properties. Direct and reflective access therefore take the same managed or unmanaged path.
	 */
	var tmdb_id: Long?
		get() = getIndexedNumber()
		set(value) = setIndexedNumber(value)

	var name: String?
		get() = getFirstText()
		set(value) = setFirstText(value)

	var tmdb_name: String?
		get() = getSecondText()
		set(value) = setSecondText(value)

	/**
	 * Non-null, so get goes through getRequiredNumber, which fails on a stored null.
	 */
	var required_number: Long
		get() = getRequiredNumber()
		set(value) = setRequiredNumber(value)

	var third_text: String?
		get() = getThirdText()
		set(value) = setThirdText(value)

	var fourth_text: String?
		get() = getFourthText()
		set(value) = setFourthText(value)

	var fifth_text: String?
		get() = getFifthText()
		set(value) = setFifthText(value)

	/**
	 * Backed by decimalValue and the double column strings[9].
	 */
	var decimal_value: Double?
		get() = getDecimalValue()
		set(value) = setDecimalValue(value)

	var sixth_text: String?
		get() = getSixthText()
		set(value) = setSixthText(value)

	var seventh_text: String?
		get() = getSeventhText()
		set(value) = setSeventhText(value)

	var first_optional_number: Long?
		get() = getFirstOptionalNumber()
		set(value) = setFirstOptionalNumber(value)

	/**
	 * Named trailer but backed by the eighthText field and the strings[13] column.
	 */
	var trailer: String?
		get() = getEighthText()
		set(value) = setEighthText(value)

	var second_optional_number: Long?
		get() = getSecondOptionalNumber()
		set(value) = setSecondOptionalNumber(value)

	/**
	 * Backed by flag and the boolean column strings[15].
	 */
	var bad_metadata: Boolean?
		get() = getFlag()
		set(value) = setFlag(value)

	/**
	 * Backed by thirdOptionalNumber and read through readStored rather than the inline getter
	 * pattern.
	 */
	var last_metadata_fetch: Long?
		get() = getThirdOptionalNumber()
		set(value) = setThirdOptionalNumber(value)
}
