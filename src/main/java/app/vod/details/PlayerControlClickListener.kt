/*
 * Click listener for the player's control buttons, with one instance for each action code. Menu
 * codes only set the view model's focus target, and play/pause toggles the playback controller.
 * The last path builds a SourceRequestAction from the current player state.
 */
package app.vod.details

import android.view.View
import androidx.lifecycle.lifecycleScope
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * [action] selects the control: 0 subtitles menu, 1 aspect ratio menu, 2 audio menu,
 * 3 play/pause, anything else goes on with the next source (the next episode).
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
            0 -> fragment.viewModel.focusTarget.value = TrackMenuType.Subtitles
            1 -> fragment.viewModel.focusTarget.value = TrackMenuType.AspectRatio
            2 -> fragment.viewModel.focusTarget.value = TrackMenuType.Audio
            // Without a playback controller, this click and the next-source path both do nothing.
            3 -> fragment.playbackController?.togglePlayPause()
            else -> {
                val
                controller = fragment.playbackController
                controller?.let { player ->
                    player.playerState.let { item ->
                        val source = SourceRequestAction(fragment.viewModel, item)
                        // The request runs on the main thread in the fragment's lifecycleScope, so
                        // it is cancelled if that lifecycle is destroyed first.
                        fragment.lifecycleScope.launch(Dispatchers.Main) { source() }
                    }
                }
            }
        }
    }
}
