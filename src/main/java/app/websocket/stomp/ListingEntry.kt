package app.websocket.stomp

/** One home row and whether it is shown. */
data class ListingEntry(
    val enabled: Boolean,
    val type: ListingType,
)
