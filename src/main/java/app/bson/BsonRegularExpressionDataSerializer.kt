/*
 * Reads and writes a pattern/options pair of strings as a two-element structure. The descriptor
 * fixes each element's name and index, and deserialize and serialize address elements only by
 * those indices, so the order of the addElement calls is the contract between them. The
 * `$regularExpression` wrapper serializer nests this one as its only child.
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
 * Generated serializer for the pattern/options body of a `$regularExpression` extended JSON value.
 */
internal object BsonRegularExpressionDataSerializer : GeneratedSerializer<BsonRegularExpressionData> {
    /**
     * The count 2 must match the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.mongodb.kbson.serialization.BsonRegularExpressionSerializer.BsonValueData",
        this,
        2
    ).apply {
        addElement("pattern", isOptional = false)
        addElement("options", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): BsonRegularExpressionData {
        var pattern: String? = null
        var options: String? = null
        // Bit 0x1 marks pattern as read and bit 0x2 marks options: both present gives 0x3, and
        // only options gives 0x2.
        var input_mask0 = 0
        var cont = true
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        while (cont) {
            // Elements may come in any order, a repeated one overwrites the earlier string, and an
            // index above 1 throws.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false // When input.decodeElementIndex returns -1, we know that all of the elements have been decoded
                0 -> {
                    pattern = input.decodeStringElement(descriptor, 0)
                    input_mask0 = input_mask0 or 0x00000001
                }

                1 -> {
                    options = input.decodeStringElement(descriptor, 1)
                    input_mask0 = input_mask0 or 0x00000002
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the value is built, and fields never read stay null
        // beside a mask that shows it.
        input.endStructure(descriptor)
        return BsonRegularExpressionData(input_mask0, pattern, options)
    }

    override fun serialize(
        encoder: Encoder,
        value: BsonRegularExpressionData
    ) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Both strings are always written, in index order, because neither element is optional.
        output.encodeStringElement(descriptor, 0, value.pattern)
        output.encodeStringElement(descriptor, 1, value.options)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
