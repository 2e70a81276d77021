/*
 * Reads and writes a `$numberDecimal` wrapper whose value is carried as a string, for example
 * {"$numberDecimal": "1.5"}. The descriptor declares the one required element at index 0.
 * Deserialize gathers it between beginStructure and endStructure along with a bitmask of what
 * arrived, and serialize writes it back at the same index.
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
 * Generated serializer for the `$numberDecimal` extended JSON wrapper.
 */
internal object BsonDecimal128JsonSerializer : GeneratedSerializer<BsonDecimal128JsonValue> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.mongodb.kbson.serialization.BsonDecimal128Serializer.BsonValueJson",
        this,
        1
    ).apply {
        // The backslash keeps the leading dollar literal in the element name.
        addElement("\$numberDecimal", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): BsonDecimal128JsonValue {
        // Kept as text, and nothing here parses or validates the decimal.
        var numberDecimal: String? = null
        var input_mask0 = 0
        var cont = true
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        while (cont) {
            // Only index 0 is recognized, so any other index throws UnknownFieldException, and a
            // repeat keeps the last string.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false // When input.decodeElementIndex returns -1, we know that all of the elements have been decoded
                0 -> {
                    numberDecimal = input.decodeStringElement(descriptor, 0)
                    input_mask0 = input_mask0 or 0x00000001
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Called after the loop ends, so the decoder finishes the object before construction.
        input.endStructure(descriptor)
        // Mask 0x1 comes with the string, or 0 with null if the element never arrived.
        return BsonDecimal128JsonValue(input_mask0, numberDecimal)
    }

    override fun serialize(
        encoder: Encoder,
        value: BsonDecimal128JsonValue
    ) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Written unconditionally, as the element is required.
        output.encodeStringElement(descriptor, 0, value.numberDecimal)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
