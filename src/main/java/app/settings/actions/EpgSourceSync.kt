/*
 * Asks the playlist repository, taken from the dependency container at call time, to refresh
 * everything using an EPG refresh command for the page's current source and a 500 ms duration.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.EpgSourcePage
import i2.injection
import app.refresh.PlaylistRepository
import app.refresh.RefreshEpgCommand
import org.kodein.di.direct
import org.kodein.di.instance
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun EpgSourcePage.refreshEpg(): Unit {
    injection.direct.instance<PlaylistRepository>().refreshEverything(RefreshEpgCommand(true, getSource()), 500.milliseconds)
}
