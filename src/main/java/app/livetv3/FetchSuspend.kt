package app.livetv3

import jc.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Follows the player's live-channel tuning state and hands only the latest value on.
 */
internal fun fetchSuspend(player: Player?, channelUtil: ChannelUtil): suspend CoroutineScope.() -> Unit = {
    player?.stateMachine?.isTunedToLiveChannel?.collectLatest { isTunedToLiveChannel ->
        channelUtil.playChannel(isTunedToLiveChannel)
    }
}
