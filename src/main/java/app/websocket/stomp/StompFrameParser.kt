package app.websocket.stomp

/** Reads the STOMP 1.2 frame carried by one WebSocket text message. */
object StompFrameParser {

    /**
     * Parses [text]: leading end-of-line heart-beats are skipped, header lines run up to the first
     * blank line, and the body ends at content-length bytes when that header is given, else at the
     * first NUL. Throws IllegalArgumentException when no command or no header end is found.
     */
    fun parse(text: String): StompFrame {
        val frame = text.trimStart('\r', '\n')
        val commandEnd = frame.indexOf('\n')
        require(commandEnd > 0) { "STOMP frame without a command" }
        val command = frame.substring(0, commandEnd).removeSuffix("\r")
        require(command.isNotEmpty()) { "STOMP frame without a command" }

        val headers = ArrayList<StompHeader>()
        var position = commandEnd + 1
        while (true) {
            val lineEnd = frame.indexOf('\n', position)
            require(lineEnd >= 0) { "STOMP frame without the end of its headers" }
            val line = frame.substring(position, lineEnd).removeSuffix("\r")
            position = lineEnd + 1
            if (line.isEmpty()) break
            val colon = line.indexOf(':')
            require(colon > 0) { "Malformed STOMP header: $line" }
            val key = line.substring(0, colon)
            val value = line.substring(colon + 1)
            if (command == "CONNECTED") {
                headers.add(StompHeader(key, value))
            } else {
                headers.add(StompHeader(unescape(key), unescape(value)))
            }
        }

        val rest = frame.substring(position)
        val length = headers.firstOrNull { it.key == "content-length" }?.value?.trim()?.toIntOrNull()
        val body = if (length != null) {
            val bytes = rest.toByteArray(Charsets.UTF_8)
            String(bytes, 0, minOf(length, bytes.size), Charsets.UTF_8)
        } else {
            val end = rest.indexOf('\u0000')
            if (end >= 0) rest.substring(0, end) else rest
        }
        return StompFrame(command, body.ifEmpty { null }, headers)
    }

    private fun unescape(text: String): String {
        if ('\\' !in text) return text
        val out = StringBuilder(text.length)
        var i = 0
        while (i < text.length) {
            val c = text[i]
            if (c == '\\' && i + 1 < text.length) {
                when (text[i + 1]) {
                    'r' -> out.append('\r')
                    'n' -> out.append('\n')
                    'c' -> out.append(':')
                    '\\' -> out.append('\\')
                    else -> throw IllegalArgumentException("Undefined STOMP escape \\${text[i + 1]}")
                }
                i += 2
            } else {
                out.append(c)
                i++
            }
        }
        return out.toString()
    }
}
