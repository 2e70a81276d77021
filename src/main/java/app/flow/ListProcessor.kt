/*
 * Hands a possibly null playlist switch state list, with the stored view model, to
 * SubmitListCoroutine inside withMainContext.
 */
package app.flow

import app.ui.withMainContext

class ListProcessor(private val viewModel: LiveTvFragment2) {

    suspend operator fun invoke(list: List<PlaylistSwitchState>?) {

        withMainContext {
            SubmitListCoroutine(viewModel, list, null).invoke(this, null)
        }
    }
}
