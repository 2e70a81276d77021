package app.websocket.stomp

/**
 * The supertype that ItemRepository (the selected playlist's holder) declares. No caller reads a
 * member through it; app.data.SelectedPlaylistSource hands the repository out as a ChannelsSource.
 */
interface AppState
