package app.livetv3

import app.livetv.AudioTrack
import app.player.PlayerController

class InvokeAction(
    private val target: PlayerController,
    private val argument: AudioTrack,
    private val id: Int,
    ) : () -> Unit {
    override operator fun invoke() {
        when (id) {
            0 -> target.selectAudioTrack(argument)
            else -> target.selectAudioTrack(argument)
        }
    }
}
