/*
 * Selects a text track when kind is 0 and an audio track for any other kind, through the
 * fragment's playback controller; nothing happens when no controller is set.
 */
package app.vod.details

import app.player.ListItem
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment

internal class ToggleFocusAction(
    private val fragment: VodPlayerFragment,
    private val item: ListItem,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // An already selected item is passed on as null.
        val selected = if (!item.isSelected) item else null
        when (kind) {
            0 -> fragment.playbackController?.selectTextTrack(selected)
            else -> fragment.playbackController?.selectAudioTrack(selected)
        }
    }
}
