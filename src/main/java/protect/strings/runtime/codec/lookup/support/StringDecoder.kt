package protect.strings.runtime.codec.lookup.support

/**
 * The app hides some of its own strings behind this call. They are not decoded here: each call
 * hands back the text it is given.
 */
object StringDecoder {
    @JvmStatic
    fun decode(text: String): String = text

    @JvmStatic
    fun decrypt(text: String): String = text
}
