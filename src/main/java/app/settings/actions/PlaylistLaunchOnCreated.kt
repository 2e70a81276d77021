/*
 * Collects the playlist while the lifecycle is at least CREATED, cancelling the collection when it
 * drops below that state and starting it again when it returns.
 */
package app.settings.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import fr.selleren.atv.scenes.settings.PlaylistPage

internal suspend fun PlaylistPage.collectPlaylistWhileCreated(): Unit {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectPlaylist()
    }
}
