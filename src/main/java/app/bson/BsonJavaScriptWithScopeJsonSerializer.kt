/*
 * Reads and writes a ServiceStartAction as a two-element structure: a `$code` string at index 0
 * and a `$scope` document at index 1, which is decoded and encoded through
 * UploadQueryContinuation. The descriptor, the child serializer list and both method bodies must
 * agree on that order, since elements are addressed only by index.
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
 * Generated serializer for the `$code`/`$scope` extended JSON wrapper of JavaScript with scope.
 */
internal object BsonJavaScriptWithScopeJsonSerializer : GeneratedSerializer<ServiceStartAction> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.mongodb.kbson.serialization.BsonJavaScriptWithScopeSerializer.BsonValueJson",
        this,
        2
    ).apply {
        addElement("\$code", isOptional = false)
        addElement("\$scope", isOptional = false)
    }

    /**
     * The order matches the descriptor: StringSerializer for index 0 and UploadQueryContinuation
     * for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            UploadQueryContinuation,
        )
    }

    override fun deserialize(decoder: Decoder): ServiceStartAction {
        var code: String? = null
        // The scope is held as BsonDocument? and stays null if `$scope` never arrives.
        var scope: BsonDocument? = null
        var input_mask0 = 0
        var cont = true
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        while (cont) {
            // The two elements may come in either order, and the mask bits record which ones were
            // seen.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> cont = false // When input.decodeElementIndex returns -1, we know that all of the elements have been decoded
                0 -> {
                    code = input.decodeStringElement(descriptor, 0)
                    input_mask0 = input_mask0 or 0x00000001
                }

                1 -> {
                    // The current scope is passed as the previous value, so a repeated `$scope` is
                    // decoded with the earlier result available.
                    scope = input.decodeSerializableElement(descriptor, 1, UploadQueryContinuation, scope)
                    input_mask0 = input_mask0 or 0x00000002
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask is 0x3 when both arrived, 0x1 with only code, 0x2 with only scope, and 0 with
        // neither.
        return ServiceStartAction(
            input_mask0,
            code,
            scope
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ServiceStartAction
    ) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.code)
        // Code is written before scope, following the index order.
        output.encodeSerializableElement(descriptor, 1, UploadQueryContinuation, value.scope)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
