/*
 * Holds the selected playlist and three event flows, and starts loading the selection as soon as
 * it is constructed.
 */
package app.websocket.stomp

import app.data.PlaylistResolver
import app.di.injection
import app.movie.ProviderAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.kodein.di.Instance
import org.kodein.type.generic

class ItemRepository : AppState {
    val playlistResolver: PlaylistResolver by injection.di.Instance(generic<PlaylistResolver>())
    /**
     * Replay of one keeps the latest selection for later collectors.
     */
    val selectedPlaylist = MutableSharedFlow<ProviderAccount?>(1, 1)
    val _events = MutableSharedFlow<Any?>(0, 1)
    val _requests = MutableSharedFlow<Any?>(0, 1)
    val _commands = MutableSharedFlow<Any?>(0, 1)

    /**
     * Runs after the properties above are initialized, so the loader can emit into them.
     */
    init {
        AppScope.launch(Dispatchers.Default) {
            SelectedSourceLoader(this@ItemRepository)(this)
        }
    }
}
