/*
 * Reads and writes a `$maxKey` wrapper holding one Int, for example {"$maxKey": 1}. The descriptor
 * declares the required element at index 0, and deserialize and serialize read and write it with
 * the Int element methods at that index.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Generated serializer for the `$maxKey` extended JSON wrapper.
 */
internal object BsonMaxKeyJsonSerializer : GeneratedSerializer<BsonMaxKeyJsonValue> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.mongodb.kbson.serialization.BsonMaxKeySerializer.BsonValueJson",
        this,
        1
    ).apply {
        addElement("\$maxKey", isOptional = false)
    }

    /**
     * IntSerializer matches the Int element methods used below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): BsonMaxKeyJsonValue {
        // An Int cannot be null, so it starts at 0. If the element is absent, the result carries 0
        // with mask bit 0x1 clear, which is the only way to tell it apart from a 0 that was read.
        var maxKey: Int = 0
        var input_mask0 = 0
        var cont = true
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        while (cont) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false // When input.decodeElementIndex returns -1, we know that all of the elements have been decoded
                0 -> {
                    // Any Int is accepted, and nothing here checks for a particular value.
                    maxKey = input.decodeIntElement(descriptor, 0)
                    input_mask0 = input_mask0 or 0x00000001
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Mask 0x1 means the value was read.
        return BsonMaxKeyJsonValue(input_mask0, maxKey)
    }

    override fun serialize(
        encoder: Encoder,
        value: BsonMaxKeyJsonValue
    ) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // The stored Int is written back unchanged at index 0.
        output.encodeIntElement(descriptor, 0, value.maxKey)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
