// LongPointerWrapper.ptr is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fr.selleren.realmdb.tables

import accessors.DecimalValueProperty
import accessors.EighthTextProperty
import accessors.FifthTextProperty
import accessors.FirstOptionalNumberProperty
import accessors.FirstTextProperty
import accessors.FlagProperty
import accessors.FourthTextProperty
import accessors.IndexedNumberProperty
import accessors.PrimaryKeyProperty
import accessors.PrimaryKeyReference
import accessors.RequiredNumberProperty
import accessors.SecondOptionalNumberProperty
import accessors.SecondTextProperty
import accessors.SeventhTextProperty
import accessors.SixthTextProperty
import accessors.ThirdOptionalNumberProperty
import accessors.ThirdTextProperty
import ie.a2_2
import ie.w1_2
import ie.z1_2
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.j0_2
import io.realm.kotlin.internal.interop.o0_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import protect.runtime.strings.codec.core.support.StringDecoder
import r1.x_2
import ve.c_2
import we.j_2
import java.lang.reflect.Array as ReflectArray

open class RealmSeriesDetails : j_2, z1_2 {
	@JvmField
	var primaryKey: String = ""
	@JvmField
	var indexedNumber: Long? = null
	@JvmField
	var firstText: String? = null
	@JvmField
	var secondText: String? = null
	@JvmField
	var requiredNumber: Long = 0L
	@JvmField
	var thirdText: String? = null
	@JvmField
	var fourthText: String? = null
	@JvmField
	var fifthText: String? = null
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
	@JvmField
	var flag: Boolean? = null
	@JvmField
	var thirdOptionalNumber: Long? = null
	@JvmField
	var objectReference: a2_2? = null

	companion object : w1_2 {
		private val strings: Array<String?>
		private val schemaStrings: Array<String?>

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
			val decoded = arrayOfNulls<String>(21)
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
			strings = decoded
		}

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
				"HAX-ac09942415cbfbef3cbda1bb0dc1026605f88b178c30e01cd29a18b3d8e6f9ee"
			)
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

		@JvmField
		val kClass: of.d_2 = kotlin.jvm.internal.y_2.a(RealmSeriesDetails::class.java)
		@JvmField
		val className: String = ReflectArray.get(strings, 0).toString()
		@JvmField
		val fieldMap = uh.n_2.v1(
			arrayOf(
				ye.j_2(ReflectArray.get(strings, 1).toString(), PrimaryKeyProperty.INSTANCE),
				ye.j_2(ReflectArray.get(strings, 2).toString(), IndexedNumberProperty.INSTANCE),
				ye.j_2(ReflectArray.get(strings, 3).toString(), FirstTextProperty.INSTANCE),
				ye.j_2(ReflectArray.get(strings, 4).toString(), SecondTextProperty.INSTANCE),
				ye.j_2(ReflectArray.get(strings, 5).toString(), RequiredNumberProperty.INSTANCE),
				ye.j_2(ReflectArray.get(strings, 6).toString(), ThirdTextProperty.INSTANCE),
				ye.j_2(ReflectArray.get(strings, 7).toString(), FourthTextProperty.INSTANCE),
				ye.j_2(ReflectArray.get(strings, 8).toString(), FifthTextProperty.INSTANCE),
				ye.j_2(ReflectArray.get(strings, 9).toString(), DecimalValueProperty.INSTANCE),
				ye.j_2(ReflectArray.get(strings, 10).toString(), SixthTextProperty.INSTANCE),
				ye.j_2(ReflectArray.get(strings, 11).toString(), SeventhTextProperty.INSTANCE),
				ye.j_2(ReflectArray.get(strings, 12).toString(), FirstOptionalNumberProperty.INSTANCE),
				ye.j_2(ReflectArray.get(strings, 13).toString(), EighthTextProperty.INSTANCE),
				ye.j_2(ReflectArray.get(strings, 14).toString(), SecondOptionalNumberProperty.INSTANCE),
				ye.j_2(ReflectArray.get(strings, 15).toString(), FlagProperty.INSTANCE),
				ye.j_2(ReflectArray.get(strings, 16).toString(), ThirdOptionalNumberProperty.INSTANCE),
			)
		)
		@JvmField
		val primaryKeyProperty = PrimaryKeyReference.INSTANCE
		@JvmField
		val classKind: c_2 = c_2.STANDARD

		override fun g(): oe.d_2 {
			val name = ReflectArray.get(schemaStrings, 0).toString()
			val primaryKeyName = ReflectArray.get(schemaStrings, 1).toString()
			val classKey = io.realm.kotlin.internal.interop.y_2.c()
			val classInfo = io.realm.kotlin.internal.interop.a_2(name, primaryKeyName, 16L, 0L, classKey, 0)
			val properties = arrayOfNulls<r_2>(16)
			val firstColumnName = ReflectArray.get(schemaStrings, 1).toString()
			val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
			val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
			properties[0] = ua.n_2.M(firstColumnName, stringType, noCollection, null, false, true, false)
			val secondColumnName = ReflectArray.get(schemaStrings, 2).toString()
			val intType = PropertyType.RLM_PROPERTY_TYPE_INT
			properties[1] = ua.n_2.M(secondColumnName, intType, noCollection, null, true, false, true)
			properties[2] = ua.n_2.M(ReflectArray.get(schemaStrings, 3).toString(), stringType, noCollection, null, true, false,
				false)
			properties[3] = ua.n_2.M(ReflectArray.get(schemaStrings, 4).toString(), stringType, noCollection, null, true, false,
				false)
			properties[4] = ua.n_2.M(ReflectArray.get(schemaStrings, 5).toString(), intType, noCollection, null, false,
				false, false)
			properties[5] = ua.n_2.M(ReflectArray.get(schemaStrings, 6).toString(), stringType, noCollection, null, true, false,
				false)
			properties[6] = ua.n_2.M(ReflectArray.get(schemaStrings, 7).toString(), stringType, noCollection, null, true, false,
				false)
			properties[7] = ua.n_2.M(ReflectArray.get(schemaStrings, 8).toString(), stringType, noCollection, null, true, false,
				false)
			properties[8] = ua.n_2.M(ReflectArray.get(schemaStrings, 9).toString(),
				PropertyType.RLM_PROPERTY_TYPE_DOUBLE, noCollection, null, true, false, false)
			properties[9] = ua.n_2.M(ReflectArray.get(schemaStrings, 10).toString(), stringType, noCollection, null, true,
				false, false)
			properties[10] = ua.n_2.M(ReflectArray.get(schemaStrings, 11).toString(), stringType, noCollection, null, true,
				false, false)
			properties[11] = ua.n_2.M(ReflectArray.get(schemaStrings, 12).toString(), intType, noCollection, null, true,
				false, false)
			properties[12] = ua.n_2.M(ReflectArray.get(schemaStrings, 13).toString(), stringType, noCollection, null, true,
				false, false)
			properties[13] = ua.n_2.M(ReflectArray.get(schemaStrings, 14).toString(), intType, noCollection, null, true,
				false, false)
			properties[14] = ua.n_2.M(ReflectArray.get(schemaStrings, 15).toString(),
				PropertyType.RLM_PROPERTY_TYPE_BOOL, noCollection, null, true, false, false)
			properties[15] = ua.n_2.M(ReflectArray.get(schemaStrings, 16).toString(), intType, noCollection, null, true,
				false, false)
			val list = q2.h_2.H0(properties)
			return oe.d_2(classInfo, list)
		}

		override fun a() = className

		override fun b() = RealmSeriesDetails()

		override fun c() = kClass

		override fun d() = primaryKeyProperty

		override fun e() = fieldMap

		override fun f() = classKind
	}

	fun setDecimalValue(value: Double?) {
		val reference = objectReference
		if (reference == null) {
			decimalValue = value
		} else {
			reference.a()
			val key = reference.b(ReflectArray.get(strings, 9).toString()).c
			val metadata = reference.g
			val primaryKeyProperty = metadata.f
			val primaryKey: io.realm.kotlin.internal.interop.s?
			if (primaryKeyProperty != null) {
				primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
			} else {
				primaryKey = null
			}
			if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
				val property = metadata.a(primaryKey.a)!!
				throw IllegalArgumentException(fb.h_2.n(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.a).append('.'), property.b, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.n_2()
			val objectPointer = reference.e
			if (value == null) {
				val transport = allocator.i()
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is String) {
				val transport = allocator.k(value as Any as String)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is ByteArray) {
				val transport = allocator.c(value as Any as ByteArray)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is Long) {
				val transport = allocator.h(value as Any as Long)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is Boolean) {
				val transport = allocator.b(value as Any as Boolean)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is j0_2) {
				val transport = allocator.l(value as Any as j0_2)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is Float) {
				val transport = allocator.f(value as Any as Float)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else {
				val transport = allocator.e(value)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			}
			allocator.g()
		}
	}

	fun setFirstOptionalNumber(value: Long?) {
		val reference = objectReference
		if (reference == null) {
			firstOptionalNumber = value
		} else {
			reference.a()
			val key = reference.b(ReflectArray.get(strings, 12).toString()).c
			val metadata = reference.g
			val primaryKeyProperty = metadata.f
			val primaryKey: io.realm.kotlin.internal.interop.s?
			if (primaryKeyProperty != null) {
				primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
			} else {
				primaryKey = null
			}
			if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
				val property = metadata.a(primaryKey.a)!!
				throw IllegalArgumentException(fb.h_2.n(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.a).append('.'), property.b, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.n_2()
			val objectPointer = reference.e
			if (value == null) {
				val transport = allocator.i()
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is String) {
				val transport = allocator.k(value as Any as String)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is ByteArray) {
				val transport = allocator.c(value as Any as ByteArray)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else {
				val transport = allocator.h(value)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			}
			allocator.g()
		}
	}

	fun setSixthText(value: String?) {
		val reference = objectReference
		if (reference == null) {
			sixthText = value
		} else {
			reference.a()
			val key = reference.b(ReflectArray.get(strings, 10).toString()).c
			val metadata = reference.g
			val primaryKeyProperty = metadata.f
			val primaryKey: io.realm.kotlin.internal.interop.s?
			if (primaryKeyProperty != null) {
				primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
			} else {
				primaryKey = null
			}
			if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
				val property = metadata.a(primaryKey.a)!!
				throw IllegalArgumentException(fb.h_2.n(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.a).append('.'), property.b, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.n_2()
			val objectPointer = reference.e
			if (value == null) {
				val transport = allocator.i()
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else {
				val transport = allocator.k(value)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			}
			allocator.g()
		}
	}

	fun setIndexedNumber(value: Long?) {
		val reference = objectReference
		if (reference == null) {
			indexedNumber = value
		} else {
			reference.a()
			val key = reference.b(ReflectArray.get(strings, 2).toString()).c
			val metadata = reference.g
			val primaryKeyProperty = metadata.f
			val primaryKey: io.realm.kotlin.internal.interop.s?
			if (primaryKeyProperty != null) {
				primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
			} else {
				primaryKey = null
			}
			if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
				val property = metadata.a(primaryKey.a)!!
				throw IllegalArgumentException(fb.h_2.n(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.a).append('.'), property.b, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.n_2()
			val objectPointer = reference.e
			if (value == null) {
				val transport = allocator.i()
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is String) {
				val transport = allocator.k(value as Any as String)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is ByteArray) {
				val transport = allocator.c(value as Any as ByteArray)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else {
				val transport = allocator.h(value)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			}
			allocator.g()
		}
	}

	fun setSecondText(value: String?) {
		val reference = objectReference
		if (reference == null) {
			secondText = value
		} else {
			reference.a()
			val key = reference.b(ReflectArray.get(strings, 4).toString()).c
			val metadata = reference.g
			val primaryKeyProperty = metadata.f
			val primaryKey: io.realm.kotlin.internal.interop.s?
			if (primaryKeyProperty != null) {
				primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
			} else {
				primaryKey = null
			}
			if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
				val property = metadata.a(primaryKey.a)!!
				throw IllegalArgumentException(fb.h_2.n(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.a).append('.'), property.b, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.n_2()
			val objectPointer = reference.e
			if (value == null) {
				val transport = allocator.i()
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else {
				val transport = allocator.k(value)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			}
			allocator.g()
		}
	}

	fun setEighthText(value: String?) {
		val reference = objectReference
		if (reference == null) {
			eighthText = value
		} else {
			reference.a()
			val key = reference.b(ReflectArray.get(strings, 13).toString()).c
			val metadata = reference.g
			val primaryKeyProperty = metadata.f
			val primaryKey: io.realm.kotlin.internal.interop.s?
			if (primaryKeyProperty != null) {
				primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
			} else {
				primaryKey = null
			}
			if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
				val property = metadata.a(primaryKey.a)!!
				throw IllegalArgumentException(fb.h_2.n(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.a).append('.'), property.b, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.n_2()
			val objectPointer = reference.e
			if (value == null) {
				val transport = allocator.i()
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else {
				val transport = allocator.k(value)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			}
			allocator.g()
		}
	}

	fun getFourthText(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = fourthText
		} else {
			val key = reference.g.b(ReflectArray.get(strings, 7).toString()).c
			val objectPointer = reference.e
			var transport: realm_value_t? = x_2.e(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			o0_2.a
			val state: Int
			if (x_2.c(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw androidx.fragment.app.x_2(null)
			}
			if (transport != null) {
				val text: String = transport.h()
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	fun getFlag(): Boolean? {
		val reference = objectReference
		val result: Boolean?
		if (reference == null) {
			result = flag
		} else {
			val key = reference.g.b(ReflectArray.get(strings, 15).toString()).c
			val objectPointer = reference.e
			var transport: realm_value_t? = x_2.e(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			o0_2.a
			val state: Int
			if (x_2.c(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw androidx.fragment.app.x_2(null)
			}
			result = if (transport != null) transport.k() else null
		}
		return result
	}

	fun getThirdText(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = thirdText
		} else {
			val key = reference.g.b(ReflectArray.get(strings, 6).toString()).c
			val objectPointer = reference.e
			var transport: realm_value_t? = x_2.e(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			o0_2.a
			val state: Int
			if (x_2.c(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw androidx.fragment.app.x_2(null)
			}
			if (transport != null) {
				val text: String = transport.h()
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	fun getSecondOptionalNumber(): Long? {
		val reference = objectReference
		val result: Long?
		if (reference == null) {
			result = secondOptionalNumber
		} else {
			val key = reference.g.b(ReflectArray.get(strings, 14).toString()).c
			val objectPointer = reference.e
			var transport: realm_value_t? = x_2.e(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			o0_2.a
			val state: Int
			if (x_2.c(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw androidx.fragment.app.x_2(null)
			}
			result = if (transport != null) transport.f() else null
		}
		return result
	}

	fun getPrimaryKey(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = primaryKey
		} else {
			val key = reference.g.b(ReflectArray.get(strings, 1).toString()).c
			val objectPointer = reference.e
			var transport: realm_value_t? = x_2.e(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			o0_2.a
			val state: Int
			if (x_2.c(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw androidx.fragment.app.x_2(null)
			}
			if (transport != null) {
				val text: String = transport.h()
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	fun getFifthText(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = fifthText
		} else {
			val key = reference.g.b(ReflectArray.get(strings, 8).toString()).c
			val objectPointer = reference.e
			var transport: realm_value_t? = x_2.e(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			o0_2.a
			val state: Int
			if (x_2.c(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw androidx.fragment.app.x_2(null)
			}
			if (transport != null) {
				val text: String = transport.h()
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	fun getSeventhText(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = seventhText
		} else {
			val key = reference.g.b(ReflectArray.get(strings, 11).toString()).c
			val objectPointer = reference.e
			var transport: realm_value_t? = x_2.e(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			o0_2.a
			val state: Int
			if (x_2.c(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw androidx.fragment.app.x_2(null)
			}
			if (transport != null) {
				val text: String = transport.h()
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	fun getFirstText(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = firstText
		} else {
			val key = reference.g.b(ReflectArray.get(strings, 3).toString()).c
			val objectPointer = reference.e
			var transport: realm_value_t? = x_2.e(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			o0_2.a
			val state: Int
			if (x_2.c(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw androidx.fragment.app.x_2(null)
			}
			if (transport != null) {
				val text: String = transport.h()
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	fun getDecimalValue(): Double? {
		val reference = objectReference
		val result: Double?
		if (reference == null) {
			result = decimalValue
		} else {
			val key = reference.g.b(ReflectArray.get(strings, 9).toString()).c
			val objectPointer = reference.e
			var transport: realm_value_t? = x_2.e(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			o0_2.a
			val state: Int
			if (x_2.c(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw androidx.fragment.app.x_2(null)
			}
			result = if (transport != null) transport.d() else null
		}
		return result
	}

	fun getFirstOptionalNumber(): Long? {
		val reference = objectReference
		val result: Long?
		if (reference == null) {
			result = firstOptionalNumber
		} else {
			val key = reference.g.b(ReflectArray.get(strings, 12).toString()).c
			val objectPointer = reference.e
			var transport: realm_value_t? = x_2.e(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			o0_2.a
			val state: Int
			if (x_2.c(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw androidx.fragment.app.x_2(null)
			}
			result = if (transport != null) transport.f() else null
		}
		return result
	}

	fun getSixthText(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = sixthText
		} else {
			val key = reference.g.b(ReflectArray.get(strings, 10).toString()).c
			val objectPointer = reference.e
			var transport: realm_value_t? = x_2.e(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			o0_2.a
			val state: Int
			if (x_2.c(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw androidx.fragment.app.x_2(null)
			}
			if (transport != null) {
				val text: String = transport.h()
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	fun getIndexedNumber(): Long? {
		val reference = objectReference
		val result: Long?
		if (reference == null) {
			result = indexedNumber
		} else {
			val key = reference.g.b(ReflectArray.get(strings, 2).toString()).c
			val objectPointer = reference.e
			var transport: realm_value_t? = x_2.e(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			o0_2.a
			val state: Int
			if (x_2.c(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw androidx.fragment.app.x_2(null)
			}
			result = if (transport != null) transport.f() else null
		}
		return result
	}

	fun getSecondText(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = secondText
		} else {
			val key = reference.g.b(ReflectArray.get(strings, 4).toString()).c
			val objectPointer = reference.e
			var transport: realm_value_t? = x_2.e(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			o0_2.a
			val state: Int
			if (x_2.c(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw androidx.fragment.app.x_2(null)
			}
			if (transport != null) {
				val text: String = transport.h()
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	fun getEighthText(): String? {
		val reference = objectReference
		val result: String?
		if (reference == null) {
			result = eighthText
		} else {
			val key = reference.g.b(ReflectArray.get(strings, 13).toString()).c
			val objectPointer = reference.e
			var transport: realm_value_t? = x_2.e(objectPointer, ReflectArray.get(strings, 18).toString())
			val pointer = (objectPointer as LongPointerWrapper).ptr
			o0_2.a
			val state: Int
			if (x_2.c(transport, pointer, key, transport) == ValueType.RLM_TYPE_NULL.nativeValue) {
				state = 1
			} else {
				state = 0
			}
			if (state == 1) {
				transport = null
			} else if (state != 0) {
				throw androidx.fragment.app.x_2(null)
			}
			if (transport != null) {
				val text: String = transport.h()
				result = text
			} else {
				result = null
			}
		}
		return result
	}

	fun setFourthText(value: String?) {
		val reference = objectReference
		if (reference == null) {
			fourthText = value
		} else {
			reference.a()
			val key = reference.b(ReflectArray.get(strings, 7).toString()).c
			val metadata = reference.g
			val primaryKeyProperty = metadata.f
			val primaryKey: io.realm.kotlin.internal.interop.s?
			if (primaryKeyProperty != null) {
				primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
			} else {
				primaryKey = null
			}
			if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
				val property = metadata.a(primaryKey.a)!!
				throw IllegalArgumentException(fb.h_2.n(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.a).append('.'), property.b, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.n_2()
			val objectPointer = reference.e
			if (value == null) {
				val transport = allocator.i()
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else {
				val transport = allocator.k(value)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			}
			allocator.g()
		}
	}

	fun setFlag(value: Boolean?) {
		val reference = objectReference
		if (reference == null) {
			flag = value
		} else {
			reference.a()
			val key = reference.b(ReflectArray.get(strings, 15).toString()).c
			val metadata = reference.g
			val primaryKeyProperty = metadata.f
			val primaryKey: io.realm.kotlin.internal.interop.s?
			if (primaryKeyProperty != null) {
				primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
			} else {
				primaryKey = null
			}
			if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
				val property = metadata.a(primaryKey.a)!!
				throw IllegalArgumentException(fb.h_2.n(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.a).append('.'), property.b, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.n_2()
			val objectPointer = reference.e
			if (value == null) {
				val transport = allocator.i()
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is String) {
				val transport = allocator.k(value as Any as String)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is ByteArray) {
				val transport = allocator.c(value as Any as ByteArray)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is Long) {
				val transport = allocator.h(value as Any as Long)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else {
				val transport = allocator.b(value)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			}
			allocator.g()
		}
	}

	fun setThirdText(value: String?) {
		val reference = objectReference
		if (reference == null) {
			thirdText = value
		} else {
			reference.a()
			val key = reference.b(ReflectArray.get(strings, 6).toString()).c
			val metadata = reference.g
			val primaryKeyProperty = metadata.f
			val primaryKey: io.realm.kotlin.internal.interop.s?
			if (primaryKeyProperty != null) {
				primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
			} else {
				primaryKey = null
			}
			if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
				val property = metadata.a(primaryKey.a)!!
				throw IllegalArgumentException(fb.h_2.n(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.a).append('.'), property.b, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.n_2()
			val objectPointer = reference.e
			if (value == null) {
				val transport = allocator.i()
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else {
				val transport = allocator.k(value)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			}
			allocator.g()
		}
	}

	fun setRequiredNumber(value: Long) {
		val reference = objectReference
		if (reference == null) {
			requiredNumber = value
		} else {
			val boxed: Long? = value
			reference.a()
			val key = reference.b(ReflectArray.get(strings, 5).toString()).c
			val metadata = reference.g
			val primaryKeyProperty = metadata.f
			val primaryKey: io.realm.kotlin.internal.interop.s?
			if (primaryKeyProperty != null) {
				primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
			} else {
				primaryKey = null
			}
			if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
				val property = metadata.a(primaryKey.a)!!
				throw IllegalArgumentException(fb.h_2.n(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.a).append('.'), property.b, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.n_2()
			val isString = (boxed as Any?) is String
			val objectPointer = reference.e
			if (isString) {
				val transport = allocator.k(boxed as Any? as String)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((boxed as Any?) is ByteArray) {
				val transport = allocator.c(boxed as Any? as ByteArray)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else {
				val transport = allocator.h(boxed)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			}
			allocator.g()
		}
	}

	fun setSecondOptionalNumber(value: Long?) {
		val reference = objectReference
		if (reference == null) {
			secondOptionalNumber = value
		} else {
			reference.a()
			val key = reference.b(ReflectArray.get(strings, 14).toString()).c
			val metadata = reference.g
			val primaryKeyProperty = metadata.f
			val primaryKey: io.realm.kotlin.internal.interop.s?
			if (primaryKeyProperty != null) {
				primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
			} else {
				primaryKey = null
			}
			if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
				val property = metadata.a(primaryKey.a)!!
				throw IllegalArgumentException(fb.h_2.n(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.a).append('.'), property.b, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.n_2()
			val objectPointer = reference.e
			if (value == null) {
				val transport = allocator.i()
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is String) {
				val transport = allocator.k(value as Any as String)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is ByteArray) {
				val transport = allocator.c(value as Any as ByteArray)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else {
				val transport = allocator.h(value)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			}
			allocator.g()
		}
	}

	fun setPrimaryKey(value: String) {
		val reference = objectReference
		if (reference == null) {
			primaryKey = value
		} else {
			reference.a()
			val key = reference.b(ReflectArray.get(strings, 1).toString()).c
			val metadata = reference.g
			val primaryKeyProperty = metadata.f
			val primaryKey: io.realm.kotlin.internal.interop.s?
			if (primaryKeyProperty != null) {
				primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
			} else {
				primaryKey = null
			}
			if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
				val property = metadata.a(primaryKey.a)!!
				throw IllegalArgumentException(fb.h_2.n(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.a).append('.'), property.b, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.n_2()
			val transport = allocator.k(value)
			val objectPointer = reference.e
			val pointer = (objectPointer as LongPointerWrapper).ptr
			o0_2.a
			realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			allocator.g()
		}
	}

	fun setThirdOptionalNumber(value: Long?) {
		val reference = objectReference
		if (reference == null) {
			thirdOptionalNumber = value
		} else {
			reference.a()
			val key = reference.b(ReflectArray.get(strings, 16).toString()).c
			val metadata = reference.g
			val primaryKeyProperty = metadata.f
			val primaryKey: io.realm.kotlin.internal.interop.s?
			if (primaryKeyProperty != null) {
				primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
			} else {
				primaryKey = null
			}
			if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
				val property = metadata.a(primaryKey.a)!!
				throw IllegalArgumentException(fb.h_2.n(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.a).append('.'), property.b, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.n_2()
			val objectPointer = reference.e
			if (value == null) {
				val transport = allocator.i()
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is String) {
				val transport = allocator.k(value as Any as String)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else if ((value as Any) is ByteArray) {
				val transport = allocator.c(value as Any as ByteArray)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else {
				val transport = allocator.h(value)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			}
			allocator.g()
		}
	}

	fun setFifthText(value: String?) {
		val reference = objectReference
		if (reference == null) {
			fifthText = value
		} else {
			reference.a()
			val key = reference.b(ReflectArray.get(strings, 8).toString()).c
			val metadata = reference.g
			val primaryKeyProperty = metadata.f
			val primaryKey: io.realm.kotlin.internal.interop.s?
			if (primaryKeyProperty != null) {
				primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
			} else {
				primaryKey = null
			}
			if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
				val property = metadata.a(primaryKey.a)!!
				throw IllegalArgumentException(fb.h_2.n(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.a).append('.'), property.b, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.n_2()
			val objectPointer = reference.e
			if (value == null) {
				val transport = allocator.i()
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else {
				val transport = allocator.k(value)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			}
			allocator.g()
		}
	}

	fun setSeventhText(value: String?) {
		val reference = objectReference
		if (reference == null) {
			seventhText = value
		} else {
			reference.a()
			val key = reference.b(ReflectArray.get(strings, 11).toString()).c
			val metadata = reference.g
			val primaryKeyProperty = metadata.f
			val primaryKey: io.realm.kotlin.internal.interop.s?
			if (primaryKeyProperty != null) {
				primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
			} else {
				primaryKey = null
			}
			if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
				val property = metadata.a(primaryKey.a)!!
				throw IllegalArgumentException(fb.h_2.n(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.a).append('.'), property.b, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.n_2()
			val objectPointer = reference.e
			if (value == null) {
				val transport = allocator.i()
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else {
				val transport = allocator.k(value)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			}
			allocator.g()
		}
	}

	fun setFirstText(value: String?) {
		val reference = objectReference
		if (reference == null) {
			firstText = value
		} else {
			reference.a()
			val key = reference.b(ReflectArray.get(strings, 3).toString()).c
			val metadata = reference.g
			val primaryKeyProperty = metadata.f
			val primaryKey: io.realm.kotlin.internal.interop.s?
			if (primaryKeyProperty != null) {
				primaryKey = io.realm.kotlin.internal.interop.s(primaryKeyProperty.c)
			} else {
				primaryKey = null
			}
			if (primaryKey != null && io.realm.kotlin.internal.interop.s.a(key, primaryKey)) {
				val property = metadata.a(primaryKey.a)!!
				throw IllegalArgumentException(fb.h_2.n(StringBuilder(ReflectArray.get(strings,
					17).toString()).append(reference.a).append('.'), property.b, '\''))
			}
			val allocator = io.realm.kotlin.internal.interop.n_2()
			val objectPointer = reference.e
			if (value == null) {
				val transport = allocator.i()
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			} else {
				val transport = allocator.k(value)
				val pointer = (objectPointer as LongPointerWrapper).ptr
				o0_2.a
				realmcJNI.realm_set_value(pointer, key, realm_value_t.b(transport), transport, false)
			}
			allocator.g()
		}
	}

	final override fun s(reference: a2_2?) {
		objectReference = reference
	}

	final override fun v(): a2_2? {
		return objectReference
	}
}
