package app.home

import app.catalog.PlaylistRepo
import app.catalog.refreshAll
import app.data.PlaylistStore2
import app.di.eagerInject
import app.movie.ProviderAccount
import app.websocket.stomp.Navigator
import fr.selleren.realmdb.tables.RealmPlaylist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/*
 * The playlist the root screen shows, as the playlist switcher reads and chooses it. The choice is
 * kept in the settings (Navigator.selectedPlaylistId, read again at start) and published on a
 * replayed flow for the screens that follow it.
 */

private val selection = MutableSharedFlow<ProviderAccount?>(1, 1)

/** The chosen playlist; its replay holds the current one. */
val Navigator.store: MutableSharedFlow<ProviderAccount?> get() = selection

/**
 * Every stored playlist as an account. The current choice is brought up to date with them: the
 * playlist chosen before (or saved in the settings), else the first one.
 */
suspend fun PlaylistStore2.getAll(): List<ProviderAccount> {
    val accounts = (this as PlaylistRepo).refreshAll()
    val id = selection.replayCache.firstOrNull()?.id ?: eagerInject<Navigator>().selectedPlaylistId
    selection.tryEmit(accounts.firstOrNull { it.id == id } ?: accounts.firstOrNull())
    return accounts
}

/**
 * Makes [item] the current playlist: the first commit's MenuItemAction (kind 0) publishes it on
 * ChannelsSource's store (the replayed flow above) and saves its id in the settings.
 */
class SelectPlaylistAction(private val item: ProviderAccount) : () -> Unit {
    override fun invoke() {
        MenuItemAction(item, 0).invoke()
    }
}

/**
 * The current playlist as it changes. Before any choice this session, it is first read from the
 * stored playlists and the settings.
 */
val Navigator.latestState: Flow<ProviderAccount?>
    get() = flow {
        if (selection.replayCache.isEmpty()) eagerInject<PlaylistStore2>().getAll()
        emitAll(selection)
    }
