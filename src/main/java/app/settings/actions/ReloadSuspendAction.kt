/*
 * Reacts to a SourceUpdate by running ReloadSourceAction for the owner on the main context.
 */
package app.settings.actions

import model.SourceUpdate
import ui.withMainContext

class ReloadSuspendAction(
    val owner: SettingsSubPage,
) : suspend (SourceUpdate) -> Unit {

    override suspend fun invoke(update: SourceUpdate) {
        withMainContext(ReloadSourceAction(owner, update))
    }
}
