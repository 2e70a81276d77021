/*
 * Reads and writes a MovieFetcher as the outer `$date` object, whose single element is decoded and
 * encoded by BsonDateTimeDataSerializer. A value such as {"$date": {"$numberLong": "0"}} passes
 * through two structures: this serializer handles the outer object and hands index 0 to the data
 * serializer for the inner one.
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
 * Generated serializer for the `$date` extended JSON wrapper.
 */
internal object BsonDateTimeJsonSerializer : GeneratedSerializer<MovieFetcher> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.mongodb.kbson.serialization.BsonDateTimeSerializer.BsonValueJson",
        this,
        1
    ).apply {
        addElement("\$date", isOptional = false)
    }

    /**
     * The one child matches the single `$date` element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BsonDateTimeDataSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): MovieFetcher {
        // Holds the inner ServiceType, and it is null if the `$date` element is missing.
        var date: ServiceType? = null
        var input_mask0 = 0
        var cont = true
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        while (cont) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false // When input.decodeElementIndex returns -1, we know that all of the elements have been decoded
                0 -> {
                    // The data serializer runs its own beginStructure/endStructure pair inside
                    // this call, and the current value is passed as the previous one.
                    date = input.decodeSerializableElement(descriptor, 0, BsonDateTimeDataSerializer, date)
                    input_mask0 = input_mask0 or 0x00000001
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Mask 0x1 means the date was read, and 0 means it was not.
        return MovieFetcher(input_mask0, date)
    }

    override fun serialize(
        encoder: Encoder,
        value: MovieFetcher
    ) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Writes the inner object through the same child serializer used for decoding.
        output.encodeSerializableElement(descriptor, 0, BsonDateTimeDataSerializer, value.date)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
