/*
 * Wraps a player and track as a no-argument callable: invoking it selects the track as text when
 * id is 0, otherwise as audio.
 */
package app.livetv3

import fr.selleren.common.player.AudioTrackInfo as AudioTrack
import app.player.PlayerController

class InvokeAction(
    private val target: PlayerController,
    private val argument: AudioTrack,
    private val id: Int,
    ) : () -> Unit {
    override operator fun invoke() {
        when (id) {
            0 -> target.selectTextTrack(argument)
            else -> target.selectAudioTrack(argument)
        }
    }
}
