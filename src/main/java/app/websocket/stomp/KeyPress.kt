package app.websocket.stomp

/** A remote key bound to a live TV action: its Android key code, pressed short or long. */
data class KeyPress(
    @JvmField val keyCode: Int,
    @JvmField val longPress: Boolean,
)
