package app.settings.actions

import app.ui.withMainContext
import fr.selleren.atv.scenes.settings.OneStreamPage

/**
 * The submit row of a [OneStreamPage] ([kind] 0): without an address the address row tells so;
 * otherwise the source is tested with the first scheme, then the second
 * ([OneStreamPage.connect]), and a failure of both is shown.
 */
class TestAction(private val page: OneStreamPage, private val kind: Int) : () -> Unit {
    override fun invoke() {
        page.launchAction {
            if (page.urlText.isBlank()) {
                @Suppress("UNCHECKED_CAST")
                (SetInvalidHostError(page, null) as suspend () -> Unit).invoke()
                page.reload()
                return@launchAction
            }
            page.connect(false)
                .recoverCatching { page.connect(true).getOrThrow() }
                .onFailure { error -> withMainContext(OneStreamErrorAlert(page, error, null).asJob()) }
            page.reload()
        }
    }
}
