/*
 * Turns a toggle into a channel-filter task. It launches FilterChannelsContinuation with a
 * Visibility whose flag depends on mode and whose timestamp is taken at click time.
 */
package app.settings.actions

import app.movie.Visibility
import fr.selleren.atv.scenes.settings.FilterChannelPage
import kotlinx.datetime.Clock

class FilterChannelToggleAction(
    private val page: FilterChannelPage,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // Only mode 0 sets the flag to true. Every other value, such as 1 or -1, takes the false
        // branch.
        when (mode) {
            0 ->
                page.launchTask(
                    FilterChannelsContinuation(
                        page,
                        Visibility(
                            true,
                            Clock.System.now()
                        )
                    )
                )

            else ->
                page.launchTask(
                    FilterChannelsContinuation(
                        page,
                        Visibility(
                            false,
                            Clock.System.now()
                        )
                    )
                )
        }
    }
}
