/*
 * Asks the task manager, taken from the dependency container at call time, to run an EPG
 * refresh command for the page's current source and a 500 ms duration.
 */
package app.settings.actions

import fr.selleren.atv.scenes.settings.EpgSourcePage
import app.di.injection
import app.data.TaskManager as PlaylistRepository
import app.refresh.RefreshEpgCommand
import org.kodein.di.direct
import org.kodein.di.instance
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun EpgSourcePage.refreshEpg(): Unit {
    injection.direct.instance<PlaylistRepository>().schedule(RefreshEpgCommand(true, source), 500.milliseconds)
}
