/*
 * Applies a playlist sync state to the root page: it stores the display mode id, refreshes the
 * platform hooks, and reports playback only when a state is present.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.RootPage
import app.di.injection
import app.access.PlatformHooks
import app.access.PlaybackType
import app.access.DisplayModeInfo as PlaylistStateSyncLambda
import org.kodein.di.direct
import org.kodein.di.instance

internal suspend fun RootPage.applySyncState(state: PlaylistStateSyncLambda?): Unit {
    // A null state resets the preferred mode id to 0.
    settingsModel.setPreferredDisplayModeId(state?.modeId ?: 0)
    val onSignIn: PlatformHooks = injection.direct.instance()
    onSignIn.refresh()
    if (state != null) {
        onSignIn.notifyPlayback(PlaybackType.Other, state.content)
    }
}
