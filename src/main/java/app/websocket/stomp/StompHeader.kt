package app.websocket.stomp

/** One `key:value` header line of a STOMP frame. */
data class StompHeader(
    val key: String,
    val value: String,
)
