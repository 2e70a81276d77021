package app.websocket.stomp

/** A STOMP 1.2 frame: a command, its headers in order, and an optional text body. */
data class StompFrame(
    val command: String,
    val body: String?,
    val headers: List<StompHeader>,
) {
    /** The value of the first header named [key], as STOMP 1.2 says repeated headers are read. */
    fun header(key: String): String? = headers.firstOrNull { it.key == key }?.value

    companion object {
        /**
         * The frame as sent in one WebSocket text message: command, header lines, a blank line,
         * the body and a NUL octet. Header names and values are escaped, except in CONNECT and
         * CONNECTED frames, where STOMP 1.2 leaves them as they are.
         */
        fun encode(frame: StompFrame): String {
            val escapeHeaders = frame.command != "CONNECT" && frame.command != "CONNECTED"
            return buildString {
                append(frame.command).append('\n')
                frame.headers.forEach { header ->
                    if (escapeHeaders) {
                        append(escape(header.key)).append(':').append(escape(header.value))
                    } else {
                        append(header.key).append(':').append(header.value)
                    }
                    append('\n')
                }
                append('\n')
                frame.body?.let { append(it) }
                append('\u0000')
            }
        }

        internal fun escape(text: String): String = text
            .replace("\\", "\\\\")
            .replace("\r", "\\r")
            .replace("\n", "\\n")
            .replace(":", "\\c")
    }
}
