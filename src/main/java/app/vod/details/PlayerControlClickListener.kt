package app.vod.details

import android.view.View
import androidx.lifecycle.lifecycleScope
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import kotlinx.coroutines.launch

/**
 * [action] selects the control: 0 subtitles menu, 1 aspect ratio menu, 2 audio menu,
 * 3 play/pause, anything else relaunches the current source.
 */
class PlayerControlClickListener(
    private val fragment: VodPlayerFragment,
    private val action: Int
) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        when (action)
        {
            0 -> fragment.viewModel.buttonState.set(TrackMenuType.Subtitles)
            1 -> fragment.viewModel.buttonState.set(TrackMenuType.AspectRatio)
            2 -> fragment.viewModel.buttonState.set(TrackMenuType.Audio)
            3 -> fragment.playbackController?.togglePlayPause()
            else -> {
                val
                controller = fragment.playbackController
                controller?.let
                { player ->
                    player.currentItem?.let
                    { item ->
                        val source = item.toPlaybackSource()
                        fragment.lifecycleScope.launch(yh.k0_2.a, block = PlaybackSourceSwitcher(fragment, source))
                    }
                }
            }
        }
    }
}
