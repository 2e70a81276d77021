/*
 * Reads and writes an EpisodeLoader as a one-element structure whose only element, named
 * `$dbPointer`, is itself a nested value handled by RealmModel. The descriptor gives that element
 * index 0, and both directions go through RealmModel at that index, so the child serializer list,
 * the decode call and the encode call must all name the same serializer.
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
 * Generated serializer for the `$dbPointer` extended JSON wrapper.
 */
internal object BsonDbPointerJsonSerializer : GeneratedSerializer<EpisodeLoader> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.mongodb.kbson.serialization.BsonDBPointerSerializer.BsonValueJson",
        this,
        1
    ).apply {
        addElement("\$dbPointer", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            RealmModel,
        )
    }

    override fun deserialize(decoder: Decoder): EpisodeLoader {
        // Held as DefaultAction? until the loop ends, and it stays null if the element never
        // arrives.
        var dbPointer: DefaultAction? = null
        var input_mask0 = 0
        var cont = true
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        while (cont) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false // When input.decodeElementIndex returns -1, we know that all of the elements have been decoded
                0 -> {
                    // The current value is passed as the previous one, so a repeated element is
                    // decoded with the earlier result in hand.
                    dbPointer = input.decodeSerializableElement(descriptor, 0, RealmModel, dbPointer)
                    input_mask0 = input_mask0 or 0x00000001
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Mask 0x1 means the pointer was read, and 0 means it was missing.
        return EpisodeLoader(input_mask0, dbPointer)
    }

    override fun serialize(
        encoder: Encoder,
        value: EpisodeLoader
    ) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, RealmModel, value.dbPointer)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
