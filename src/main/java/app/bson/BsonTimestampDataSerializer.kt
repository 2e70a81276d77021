/*
 * Reads and writes BsonTimestampData as a two-element structure with unsigned 32-bit integers
 * under the names t (index 0) and i (index 1). CompositeDecoder and CompositeEncoder have no
 * unsigned element methods, so both values go through UIntSerializer as serializable elements, in
 * deserialize and serialize alike.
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
import kotlinx.serialization.internal.UIntSerializer

/**
 * Generated serializer for the `t`/`i` body of a timestamp extended JSON value.
 */
internal object BsonTimestampDataSerializer : GeneratedSerializer<BsonTimestampData> {
    /**
     * The count 2 must match the two addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.mongodb.kbson.serialization.BsonTimestampSerializer.BsonValueData",
        this,
        2
    ).apply {
        addElement("t", isOptional = false)
        addElement("i", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            UIntSerializer,
            UIntSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): BsonTimestampData {
        // The type is a nullable UInt, so a missing element can be told apart from a zero value.
        var t: UInt? = null
        var i: UInt? = null
        var input_mask0 = 0
        var cont = true
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        while (cont) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false // When input.decodeElementIndex returns -1, we know that all of the elements have been decoded
                0 -> {
                    // The previous t is passed along, so a repeated element is decoded with the
                    // earlier value available.
                    t = input.decodeSerializableElement(descriptor, 0, UIntSerializer, t)
                    input_mask0 = input_mask0 or 0x00000001
                }

                1 -> {
                    // Sets bit 0x2, and with t also read the mask becomes 0x3.
                    i = input.decodeSerializableElement(descriptor, 1, UIntSerializer, i)
                    input_mask0 = input_mask0 or 0x00000002
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure must be closed before the value is built, so the decoder has consumed the
        // whole object.
        input.endStructure(descriptor)

        return BsonTimestampData(
            input_mask0,
            t,
            i
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: BsonTimestampData
    ) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Both values are written in index order, t before i.
        output.encodeSerializableElement(descriptor, 0, UIntSerializer, value.t)
        output.encodeSerializableElement(descriptor, 1, UIntSerializer, value.i)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
