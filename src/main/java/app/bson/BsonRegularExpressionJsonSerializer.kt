/*
 * Reads and writes the outer `$regularExpression` object, whose single element holds the
 * pattern/options pair handled by BsonRegularExpressionDataSerializer. A full value therefore
 * nests two structures, for example {"$regularExpression": {"pattern": "^a", "options": "i"}}.
 * This serializer opens and closes the outer one, and the data serializer opens and closes the
 * inner one inside its element call.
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

/**
 * Generated serializer for the `$regularExpression` extended JSON wrapper.
 */
internal object BsonRegularExpressionJsonSerializer : GeneratedSerializer<BsonRegularExpressionJsonValue> {
    /**
     * The serial name and element count 1 describe only the outer object, and the inner fields
     * belong to the child descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.mongodb.kbson.serialization.BsonRegularExpressionSerializer.BsonValueJson",
        this,
        1
    ).apply {
        addElement("\$regularExpression", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BsonRegularExpressionDataSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): BsonRegularExpressionJsonValue {
        var regularExpression: BsonRegularExpressionData? = null
        var input_mask0 = 0
        var cont = true
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        while (cont) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false // When input.decodeElementIndex returns -1, we know that all of the elements have been decoded
                0 -> {
                    // Control passes to the data serializer here, which runs its own element loop
                    // before this loop asks for the next index.
                    regularExpression = input.decodeSerializableElement(descriptor, 0, BsonRegularExpressionDataSerializer, regularExpression)
                    input_mask0 = input_mask0 or 0x00000001
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // A missing inner object leaves regularExpression null and the mask at 0.
        return BsonRegularExpressionJsonValue(
            input_mask0,
            regularExpression
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: BsonRegularExpressionJsonValue
    ) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Encoding mirrors decoding: the inner pair is written through the same child serializer
        // at index 0.
        output.encodeSerializableElement(descriptor, 0, BsonRegularExpressionDataSerializer, value.regularExpression)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
