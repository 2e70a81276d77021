/*
 * The channel details dialog, opened by a long press on a channel card: the channel's logo and
 * name, then its actions: play it (when not opened from the live TV scene), its programme guide
 * by day (ChannelEpgDialog) and "My groups", which adds the channel to one of the user's groups
 * or to a new one (ChannelGroupSyncCoroutine).
 */
package fr.selleren.atv.scenes.live.fragments.channel_details

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.data.ChannelEpgQueryDao
import app.di.injection
import app.live.epg.ChannelDetailsAction
import app.live.epg.ChannelGroupSyncCoroutine
import app.live.epg.FragmentChannelActionsInflater
import app.live.epg.SetChannelLogoCoroutine
import app.live.epg.SubmitChannelListCoroutine
import app.livetv.RowAdapter
import app.live.epg.runStep
import app.live.epg.loadChannelDetails
import app.livetv.ChannelWrapper
import app.movie.Category
import app.movie.SystemGroup
import app.movie.SystemGroupKind
import app.movie.UserGroup
import app.live.epg.Action
import app.live.epg.ActionViewBinder
import app.ui.BindingDialogFragment
import app.ui.InputDialogFragment
import app.ui.binding.ChannelGridBaseBinding as FragmentChannelActionsBinding
import com.zalsavia.ipflix.R
import java.io.Serializable
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import org.kodein.di.direct
import org.kodein.di.instance
import ui.FailAction as LiveTvRoute

/** The "group_id" argument of a built-in group. */
data class SystemGroupKey(val kind: SystemGroupKind) : Serializable

/** The "group_id" argument of a user group: [name] is the group's id. */
data class UserGroupKey(val name: String) : Serializable

class ChannelDetailsDialog : BindingDialogFragment<FragmentChannelActionsBinding>(FragmentChannelActionsInflater) {

    /** The channel and the group it was shown in; null until loaded, or when it cannot be. */
    val channelDetails = MutableStateFlow<ChannelWrapper?>(null)

    /** The channel the group actions work on (as [channelDetails]). */
    val channelState: MutableStateFlow<ChannelWrapper?> get() = channelDetails

    /** The live channels and the user's groups. */
    val repository: ChannelEpgQueryDao by lazy { injection.direct.instance() }

    /** The channel's actions. */
    @JvmField
    val rowAdapter = RowAdapter(ActionViewBinder())

    /** True when the dialog was opened over the live TV scene, where the channel already plays. */
    private val fromLiveTv: Boolean get() = arguments?.getBoolean("from_live_tv") == true

    override suspend fun onLoad(scope: CoroutineScope) {
        withContext(Dispatchers.Default) { loadChannelDetails(this@ChannelDetailsDialog, requireArguments()) }
    }

    override suspend fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            channelDetails.collect { details ->
                if (details != null) runStep(this, SetChannelLogoCoroutine(this@ChannelDetailsDialog, details, null))
                show(details)
            }
        }
    }

    override fun onDialogCreated(binding: FragmentChannelActionsBinding, dialog: androidx.activity.ComponentDialog) {
        binding.gridView.adapter = ItemBridgeAdapter(rowAdapter)
    }

    private suspend fun show(details: ChannelWrapper?) {
        val binding = binding ?: return
        val channel = details?.channel
        if (channel == null) {
            binding.channelNameText.text = ""
            rowAdapter.clear()
            return
        }
        val items = buildList {
            if (!fromLiveTv) {
                add(Action(R.drawable.ic_play, getString(R.string.live_play), null) {
                    dismiss()
                    findNavController().navigate(LiveTvRoute(channel.identifier))
                })
            }
            add(Action(R.drawable.ic_info_outlined, getString(R.string.epg), null) {
                val epg = ChannelEpgDialog()
                epg.arguments = bundleOf("channel_id" to channel.identifier)
                epg.show(childFragmentManager, "Epg")
            })
            add(Action(null, getString(R.string.my_groups), null) { chooseGroup() })
        }
        kotlinx.coroutines.coroutineScope { runStep(this, SubmitChannelListCoroutine(this@ChannelDetailsDialog, items, null)) }
        binding.gridView.requestFocus()
    }

    /** Lists the user's groups and "Create a new group"; the channel is added to the one chosen. */
    private fun chooseGroup() {
        ChannelDetailsAction(1, this).invoke()
    }

    /** Asks the new group's name, then adds the channel to it. */
    internal fun createGroup() {
        val input = InputDialogFragment()
        input.arguments = bundleOf("title" to getString(R.string.create_a_new_group), "value" to "")
        input.onDismissListener = { name ->
            if (name.isNotBlank()) {
                val id = UUID.randomUUID().toString().split("-").first()
                addToGroup(UserGroup(id, name, Clock.System.now()))
            }
        }
        input.show(childFragmentManager, "Input")
    }

    internal fun addToGroup(group: UserGroup) {
        lifecycleScope.launch(Dispatchers.Default) { ChannelGroupSyncCoroutine(this@ChannelDetailsDialog, group)(this) }
    }

    companion object {
        /** The arguments of the dialog for [wrapper]; [fromLiveTv] when opened over the live TV scene. */
        @JvmStatic
        fun buildArguments(wrapper: ChannelWrapper, fromLiveTv: Boolean): Bundle = bundleOf(
            "from_live_tv" to fromLiveTv,
            "channel_id" to wrapper.channel.identifier,
            "group_id" to when (val group = wrapper.group) {
                is Category -> group.identifier
                is UserGroup -> UserGroupKey(group.id)
                is SystemGroup -> SystemGroupKey(group.kind)
                else -> null
            },
        )

        /** Opens the dialog for [wrapper] in [fragmentManager] (a long press on a channel card). */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, wrapper: ChannelWrapper, fromLiveTv: Boolean) {
            fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(ChannelDetailsDialog::class.java, buildArguments(wrapper, fromLiveTv), "Channel details")
                .commit()
        }
    }
}
