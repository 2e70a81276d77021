/*
 * Passes a FadeAnimator job, built from the dialog and the negated flag, to withMainContext for
 * each Boolean received.
 */
package app.settings.actions

import app.ui.withMainContext

internal class BooleanCollectAction(
    private val manager: QrCodePlaylistDialog,
    ) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        withMainContext(FadeAnimator(manager, !value, null).asJob())
    }
}
