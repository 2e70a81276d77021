package app.data

import app.movie.ProviderAccount
import app.websocket.stomp.ItemRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * The playlist whose channels (and movies and series) the scenes show: the one chosen in the
 * playlist switcher, kept in the settings (Navigator.selectedPlaylistId). The first commit's
 * ItemRepository holds it: its SelectedSourceLoader publishes the saved playlist (else the first)
 * at start and again after each change of the stored playlists.
 */
interface ChannelsSource {
    /** The chosen playlist; its replay holds the current one. Emitting makes a playlist current. */
    val store: MutableSharedFlow<ProviderAccount?>

    /** The current playlist as it changes. */
    val latestState: Flow<ProviderAccount?>
}

/** The [ChannelsSource] of [repository]'s selected playlist, under the names its callers use. */
class SelectedPlaylistSource(private val repository: ItemRepository) : ChannelsSource {
    override val store: MutableSharedFlow<ProviderAccount?>
        get() = repository.selectedPlaylist

    override val latestState: Flow<ProviderAccount?>
        get() = repository.selectedPlaylist
}
