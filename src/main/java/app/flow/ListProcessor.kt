package app.flow

import app.ui.ViewHelpers

class ListProcessor(private val viewModel: LiveTvFragment2) {

    suspend operator fun invoke(list: List<ChannelItem>?) {

        ViewHelpers.withMainContext {
            SubmitListCoroutine(viewModel, list)
        }
    }
}
