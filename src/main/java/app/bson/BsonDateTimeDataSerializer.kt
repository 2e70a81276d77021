/*
 * Reads and writes a ServiceType as a structure with one required string element named
 * `$numberLong`. BsonDateTimeJsonSerializer calls it for the element of its `$date` wrapper, so
 * for {"$date": {"$numberLong": "0"}} this serializer handles the inner object.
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
 * Generated serializer for the `$numberLong` body of a `$date` extended JSON value.
 */
internal object BsonDateTimeDataSerializer : GeneratedSerializer<ServiceType> {
    /**
     * This serial name differs from the one used by the 64-bit integer `$numberLong` serializer,
     * so the two descriptors stay distinct even though their element is the same.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.mongodb.kbson.serialization.BsonDateTimeSerializer.BsonValueData",
        this,
        1
    ).apply {
        addElement("\$numberLong", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): ServiceType {
        // The string is kept as text, and nothing here converts it to a number.
        var numberLong: String? = null
        var input_mask0 = 0
        var cont = true
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        while (cont) {
            // The loop ends on -1 after reading index 0 once, or after reading it several times
            // with the last string kept.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false // When input.decodeElementIndex returns -1, we know that all of the elements have been decoded
                0 -> {
                    numberLong = input.decodeStringElement(descriptor, 0)
                    input_mask0 = input_mask0 or 0x00000001
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Mask 0x1 comes with the string, or 0 with null when the element is absent.
        return ServiceType(input_mask0, numberLong)
    }

    override fun serialize(
        encoder: Encoder,
        value: ServiceType
    ) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.numberLong)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
