/*
 * Suspends on viewModel.awaitPlayerState for the given request and returns its Boolean result
 * unchanged.
 */
package app.vod.details

import fr.selleren.common.player.PlaybackState as SourceRequest

class SourceRequestAction(private val viewModel: PlayerViewModel, private val request: SourceRequest) {

    suspend operator fun invoke(): Boolean = viewModel.awaitPlayerState(request)
}
