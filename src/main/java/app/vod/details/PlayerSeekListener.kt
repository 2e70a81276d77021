/*
 * Seek callback that moves the fragment's playback controller to the given position in either
 * mode, and does nothing when there is no controller.
 */
package app.vod.details

import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import kotlin.time.Duration

class PlayerSeekListener(
    private val
    fragment: VodPlayerFragment,
    private val mode: Int
) : (Duration) -> Unit
{
    override fun invoke(position: Duration)
    {
        when (mode)
        {
            0 -> fragment.playbackController?.seekTo(position)
            else -> fragment.playbackController?.seekTo(position)
        }
    }
}
