package app.data

import app.home.latestState
import app.home.store
import app.movie.ProviderAccount
import app.websocket.stomp.Navigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * The playlist whose channels (and movies and series) the scenes show: the one chosen in the
 * playlist switcher, kept in the settings (Navigator.selectedPlaylistId) and published on the
 * replayed flow of app.home.PlaylistSelection, which both this type and the Navigator extensions
 * read, so the two stay one choice.
 */
interface ChannelsSource {
    /** The chosen playlist; its replay holds the current one. Emitting makes a playlist current. */
    val store: MutableSharedFlow<ProviderAccount?>

    /** The current playlist as it changes, read from the stored playlists before any choice. */
    val latestState: Flow<ProviderAccount?>
}

/** The [ChannelsSource] of the playlist switcher's choice, saved through [navigator]. */
class SelectedPlaylistSource(private val navigator: Navigator) : ChannelsSource {
    override val store: MutableSharedFlow<ProviderAccount?>
        get() = navigator.store

    override val latestState: Flow<ProviderAccount?>
        get() = navigator.latestState
}
