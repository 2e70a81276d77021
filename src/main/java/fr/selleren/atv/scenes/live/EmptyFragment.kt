/*
 * Provides a full-screen, focusable blank view over the live TV screen and turns remote key
 * presses into actions on the LiveTvViewModel shared with the activity. The configured key
 * bindings are inverted once into a map from KeyPress to action. handleKeyAction looks up a key
 * code and long-press flag in that map, then switches the layout mode, zaps one channel with the
 * configured delay, or opens a channel details dialog. Any other action does nothing. The view's
 * key listener is installed on every resume and cleared when the view is destroyed.
 */
package fr.selleren.atv.scenes.live

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.add
import androidx.fragment.app.commit
import com.zalsavia.ipflix.mobile.LiveTouch
import app.prefs.AppConfig
import app.websocket.stomp.PaneType as KeyAction
import app.websocket.stomp.KeyPress
import app.websocket.stomp.Navigator
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import app.di.inject
import app.livetv.DelayedChannel
import app.livetv.DownloadStorage
import app.livetv.EmptyFragmentBackCallback
import app.livetv.LayoutMode
import protect.strings.runtime.codec.lookup.support.StringDecoder
import kotlinx.datetime.Instant as DateTime

class EmptyFragment : Fragment(){

	var keyHandled = false
	var lastKeyEvent: KeyEvent? = null

	val liveTvViewModel: LiveTvViewModel by activityViewModels()

	var lastKeyTime = DateTime.DISTANT_PAST

	private val navigator: Navigator by inject()

	// Reverse lookup of the configured bindings: key press -> action
	val keyActions = (navigator as AppConfig).zapping.getKeyBindings().entries.associate {
		// If two actions are bound to the same key press, associate keeps the later entry, so that
		// action wins.
		it.value to it.key
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The view has no content of its own. MATCH_PARENT makes it cover the container, and being
		// focusable lets it receive key events.
		return View(requireContext()).apply {
			isFocusable = true
			isFocusableInTouchMode = true
			layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			LiveTouch.bind(this, this@EmptyFragment)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		requireActivity().onBackPressedDispatcher.addCallback(
			this@EmptyFragment,
			EmptyFragmentBackCallback(this@EmptyFragment)
		)
	}

	override fun onDestroyView() {
		// Detaches the listener installed in onResume before the view is torn down.
		requireView().setOnKeyListener(null)
		super.onDestroyView()
	}

	override
	fun onResume() {
		super.onResume()
		// Focus is requested again on each resume so that key events reach this view's listener.
		requireView().requestFocus()
		requireView().setOnKeyListener(DownloadStorage(this@EmptyFragment, 0))
	}

	fun handleKeyAction(keyCode: Int, isLongPress: Boolean){

		// A key press with no binding returns here, so unbound keys do nothing.
		when(keyActions[KeyPress(keyCode, isLongPress)]
				?: return){
			KeyAction.HorizontalExplorer -> {
				liveTvViewModel.playState.value = LayoutMode.HorizontalExplorer
			}
			KeyAction.TopPane -> {
				liveTvViewModel.playState.value = LayoutMode.TopPane
			}
			KeyAction.BottomPane -> {
				liveTvViewModel.playState.value = LayoutMode.BottomPane
			}
			KeyAction.Explorer -> {
				liveTvViewModel.playState.value = LayoutMode.Explorer
			}
			KeyAction.Grid -> {
				liveTvViewModel.playState.value = LayoutMode.Grid
			}
			KeyAction.ChannelPlus -> {
				// Zaps forward by one channel, while ChannelMinus passes -1. The delay is read
				// from the configuration on each press.
				liveTvViewModel.zap(1, (navigator as AppConfig).zapping.zappingDelay)
			}
			KeyAction.ChannelMinus -> {
				liveTvViewModel.zap(-1, (navigator as AppConfig).zapping.zappingDelay)
			}
			KeyAction.Details -> {
				// When the seek state holds no channel, no dialog is opened.
				val channel = liveTvViewModel.seekHolder.seekHoldedState.value?.channelWrapper ?: return
				childFragmentManager.commit {
					add<ChannelDetailsDialog>(DIALOG_TAG, ChannelDetailsDialog.buildArguments(channel, true))
				}
			}
			else -> {

			}
		}

	}

	companion object {

		/**
		 * Tag under which the details dialog is added to the child fragment manager.
		 */
		private val DIALOG_TAG = StringDecoder.decode("HAX-7f8814a7ee3d04da4befe1e996aaf34e")

	}
}
