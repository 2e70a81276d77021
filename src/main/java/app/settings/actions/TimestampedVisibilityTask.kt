/*
 * Launches a task that sets every item's visibility at once, stamped with the current time: mode 0
 * shows all items, and any other mode hides them.
 */
package app.settings.actions

import app.movie.Visibility
import kotlinx.datetime.Clock

fun VisibilityPage.setAllVisibility(mode: Int): Unit {
    when (mode) {
        0 -> {
            launchTask(SetAllVisibilityTask(this, Visibility(true, Clock.System.now()), null))
        }
        else -> launchTask(SetAllVisibilityTask(this, Visibility(false, Clock.System.now()), null))
    }
}
