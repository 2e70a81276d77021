/*
 * Reads and writes a 64-bit integer in its `$numberLong` wrapper form, with the number carried as
 * a string, for example {"$numberLong": "42"}. The descriptor declares the one required element,
 * and deserialize and serialize both address it by index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.bson

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Generated serializer for the `$numberLong` extended JSON wrapper of a 64-bit integer.
 */
internal object BsonInt64JsonSerializer : GeneratedSerializer<BsonInt64JsonValue> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.mongodb.kbson.serialization.BsonInt64Serializer.BsonValueJson",
        this,
        1
    ).apply {
        // The backslash keeps Kotlin from reading `$numberLong` as a string template, so the
        // element name starts with a literal dollar sign.
        addElement("\$numberLong", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): BsonInt64JsonValue {
        var numberLong: String? = null
        // Bit 0x1 records that index 0 was read, and a structure without the element leaves the
        // mask at 0 and numberLong null.
        var input_mask0 = 0
        var cont = true
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        while (cont) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false // When input.decodeElementIndex returns -1, we know that all of the elements have been decoded
                0 -> {
                    // The text is kept as read, and nothing here parses or range-checks it as a
                    // number.
                    numberLong = input.decodeStringElement(descriptor, 0)
                    input_mask0 = input_mask0 or 0x00000001
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The object is closed only after the loop has seen the end of its elements, and the value
        // is built after that.
        input.endStructure(descriptor)
        return BsonInt64JsonValue(input_mask0, numberLong)
    }

    override fun serialize(
        encoder: Encoder,
        value: BsonInt64JsonValue
    ) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.numberLong)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
