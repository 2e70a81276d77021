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
import config.AppConfig
import controls.KeyAction
import controls.KeyPress
import controls.Navigator
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import injection.inject
import app.livetv.DelayedChannel
import livetv.DownloadStorage
import livetv.EmptyFragmentBackCallback
import app.livetv.LayoutMode
import protect.runtime.text.cipher.support.decoder.StringDecoder
import time.DateTime

class EmptyFragment : Fragment(){

	var keyHandled = false
	var lastKeyEvent: KeyEvent? = null

	val liveTvViewModel: LiveTvViewModel by activityViewModels()

	var lastKeyTime = DateTime.MIN

	private val navigator: Navigator by inject()

	// Reverse lookup of the configured bindings: key press -> action
	val keyActions = (navigator as AppConfig).preferences.keyBindings().entries.associate {
		it.value to it.key
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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
		requireView().setOnKeyListener(null)
		super.onDestroyView()
	}

	override
	fun onResume() {
		super.onResume()
		requireView().requestFocus()
		requireView().setOnKeyListener(DownloadStorage(this@EmptyFragment, 0))
	}

	fun handleKeyAction(keyCode: Int, isLongPress: Boolean){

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
				val model = liveTvViewModel
				val ref = (model.getRepository() as AppConfig).preferences.zapDelay()
				val picked = model.seekHolder.a.value
				if(picked == null || picked.channel().group != model.errorState.value)
					return
				val list = model.bufferState.value
				val pos = list.indexOfFirst { it.stream.id == picked.channel().stream.id }
				list.getOrNull(pos + 1)?.let {
					model.seekHolder.a.value = DelayedChannel(it, ref)
				}
			}
			KeyAction.ChannelMinus -> {
				val model = liveTvViewModel
				val ref = (model.getRepository() as AppConfig).preferences.zapDelay()
				val picked = model.seekHolder.a.value
				if(picked == null || picked.channel().group != model.errorState.value)
					return
				val list = model.bufferState.value
				val pos = list.indexOfFirst { it.stream.id == picked.channel().stream.id }
				list.getOrNull(pos - 1)?.let {
					model.seekHolder.a.value = DelayedChannel(it, ref)
				}
			}
			KeyAction.Details -> {
				val channel = liveTvViewModel.seekHolder.a.value?.channel() ?: return
				childFragmentManager.commit {
					add<ChannelDetailsDialog>(DIALOG_TAG, ChannelDetailsDialog.buildArguments(channel, true))
				}
			}
			else -> {

			}
		}

	}

	companion object {

		private val DIALOG_TAG = StringDecoder.decode("HAX-7f8814a7ee3d04da4befe1e996aaf34e")

	}
}
