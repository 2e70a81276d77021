package app.websocket.stomp

/** The live TV actions a remote key can be bound to. */
enum class PaneType {
    TopPane,
    BottomPane,
    Explorer,
    Grid,
    ChannelPlus,
    ChannelMinus,
    Details,
    HorizontalExplorer,
}
