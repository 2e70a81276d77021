/*
 * Reads and writes a ListState as a one-element structure holding a `$code` string, for example
 * {"$code": "function() {}"}. The descriptor fixes that element at index 0, and deserialize and
 * serialize use only that index.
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
 * Generated serializer for the `$code` extended JSON wrapper of a JavaScript value.
 */
internal object BsonJavaScriptJsonSerializer : GeneratedSerializer<ListState> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.mongodb.kbson.serialization.BsonJavaScriptSerializer.BsonValueJson",
        this,
        1
    ).apply {
        // The escaped dollar makes the element name the literal text `$code`, not a template.
        addElement("\$code", isOptional = false)
    }

    /**
     * One StringSerializer, matching the single element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): ListState {
        // Starts null and stays null if no `$code` element is read.
        var code: String? = null
        var input_mask0 = 0
        var cont = true
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        while (cont) {
            // Only index 0 is known, so any other index the decoder returns throws
            // UnknownFieldException, and a repeated `$code` keeps the last string.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false // When input.decodeElementIndex returns -1, we know that all of the elements have been decoded
                0 -> {
                    code = input.decodeStringElement(descriptor, 0)
                    input_mask0 = input_mask0 or 0x00000001
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // input_mask0 is 0x1 when the code was read and 0 otherwise.
        return ListState(input_mask0, code)
    }

    override fun serialize(
        encoder: Encoder,
        value: ListState
    ) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // The code string is written unchanged at index 0.
        output.encodeStringElement(descriptor, 0, value.code)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
