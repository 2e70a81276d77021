package app.websocket.stomp

/** The selected playlist's source, under the name InjectLookupJob imports. */
typealias ChannelsSource = app.data.ChannelsSource
