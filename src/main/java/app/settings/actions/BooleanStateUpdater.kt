/*
 * Passes the enabled flag to a task that applies it to the page on the main thread.
 */
package app.settings.actions

import app.ui.onMain

internal suspend fun BaseGridPage.updateState(enabled: Boolean): Unit {
    onMain(ApplyStateTask(this, enabled, null))
}
