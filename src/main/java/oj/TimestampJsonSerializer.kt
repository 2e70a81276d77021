/*
 * Maps a BSON timestamp value to and from a one-field structure whose only element is named
 * "$timestamp". Decoding reads element indices until the decoder reports the end, keeps the last
 * decoded value, and records in a bitmask which elements were seen. It then builds a b2 from that
 * mask and value. Encoding writes value.a as element 0 and closes the structure.
 */
package oj

import ji.b_2
import li.c_2
import li.d_2
import mi.e1_2
import mi.f0_2

object TimestampJsonSerializer : f0_2<b2> {
    override val descriptor: e1_2 = e1_2("org.mongodb.kbson.serialization.BsonTimestampSerializer.BsonValueJson", this, 1).apply {
        b("\$timestamp", false)
    }

    /**
     * The single child serializer w1_2 handles the "$timestamp" payload, so it is used for both
     * decode and encode of element 0.
     */
    override fun childSerializers(): Array<b_2<*>> = arrayOf(w1_2)

    override fun deserialize(decoder: c_2): b2 {
        return decoder.b(descriptor).run {
            l()
            var data: y1_2? = null
            var index = 0
            var shouldDecode = true
            while (shouldDecode) {
                // Index -1 stops the loop, 0 is the timestamp, and any other index throws.
                when (val decodeElementIndex = k(descriptor)) {
                    -1 -> shouldDecode = false
                    0 -> {
                        data = z(descriptor, 0, w1_2, data)
                        // Bit 0 marks "$timestamp" as present: seen gives index 1 with data set,
                        // absent leaves index 0 and data null.
                        index = index or 0x1
                    }
                    else -> throw ji.h_2(decodeElementIndex)
                }
            }
            // The structure is closed only after the loop has ended, before the result is built.
            a(descriptor)
            b2(index, data)
        }
    }

    override fun serialize(encoder: d_2, value: b2) {
        return fb.h_2.s(encoder, descriptor, "output", descriptor, "serialDesc").run {
            (this as xa.f_2).T(descriptor, 0, w1_2, value.a)
            a(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<b_2<*>> = kotlin.jvm.internal.j_2.g
}
