/*
 * Reads and writes a `$symbol` wrapper holding one string, for example {"$symbol": "abc"}. The
 * descriptor declares that required element at index 0, deserialize collects it between
 * beginStructure and endStructure, and serialize writes it back through the same index.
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
 * Generated serializer for the `$symbol` extended JSON wrapper.
 */
internal object BsonSymbolJsonSerializer : GeneratedSerializer<BsonSymbolJsonValue> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.mongodb.kbson.serialization.BsonSymbolSerializer.BsonValueJson",
        this,
        1
    ).apply {
        // The backslash escapes the dollar, so the name is the literal `$symbol`.
        addElement("\$symbol", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): BsonSymbolJsonValue {
        // Null until index 0 is decoded, and still null if the input has no such element.
        var symbol: String? = null
        var input_mask0 = 0
        var cont = true
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        while (cont) {
            // Each call yields the next element index, and index 0 is the only one this descriptor
            // has, so anything else throws.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false // When input.decodeElementIndex returns -1, we know that all of the elements have been decoded
                0 -> {
                    symbol = input.decodeStringElement(descriptor, 0)
                    input_mask0 = input_mask0 or 0x00000001
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before construction, so the decoder has consumed the whole
        // object first.
        input.endStructure(descriptor)
        return BsonSymbolJsonValue(input_mask0, symbol)
    }

    override fun serialize(
        encoder: Encoder,
        value: BsonSymbolJsonValue
    ) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Written unconditionally because the element is required.
        output.encodeStringElement(descriptor, 0, value.symbol)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
