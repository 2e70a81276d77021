package app.websocket.stomp

/**
 * Brings the selected playlist of [repository] up to date after a change of the stored playlists,
 * as SelectedSourceLoader does at start: the playlist saved in [preferences], else the first one
 * (null when there is none).
 */
class PlaylistUpdateCollector(
    private val repository: ItemRepository,
    private val preferences: AppPreferences,
) {
    suspend operator fun invoke(updated: Any?) {
        val playlists = repository.playlistResolver.getPlaylists()
        val selected = playlists.firstOrNull { account -> account.id == preferences.selectedPlaylistId }
        repository.selectedPlaylist.tryEmit(selected ?: playlists.firstOrNull())
    }
}
