package app.ui2

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import card.ActorCard
import app.cards.ChannelCard
import card.PendingCard
import card.RankedCard
import card.VerticalVod
import app.core.AppLogger
import app.core.PlaylistManager
import app.core.PlaylistPreferences
import app.data.Actor
import app.di.eagerInject
import app.dialogs.ContextAction
import app.flow.FocusSection
import app.flow.LiveTvFragment2
import app.flow.PlaylistSwitchState
import app.flow.PlaylistSwitchStates
import app.flow.SwitchPlaylist
import app.livetv.ChannelWrapper
import app.livetv.DelayedChannel
import app.movie.ContentType
import app.movie.Epg
import app.movie.Episode
import app.navigation.BookmarkAction
import app.navigation.DetailsAction
import app.navigation.NavTransition
import app.navigation.PlayAction
import app.navigation.PositionAction
import app.vod.details.ControlElement
import app.vod.details.HeaderAction
import app.vod.details.PlayerViewModel
import app.vod.details.VisibleFocus
import app.player.PlayerBase
import app.player.PlayerImpl
import app.player.tracks.TrackParametersBuilder
import app.routing.navControllerFor
import app.replay.ScheduleFragment
import app.settings.actions.FilterNames
import app.settings.actions.InputItem
import app.settings.actions.NavItem
import app.settings.actions.PlaylistItemHolder
import app.settings.actions.QrCodePlaylistDialog
import app.settings.actions.ToggleItem
import app.ui.input.ClearableInputView
import app.ui.input.PasswordInputView
import app.ui.input.SearchInputDialog
import app.ui.items.ActionItem
import app.util.findParentFragment
import app.cards.ClickableValue
import com.zalsavia.ipflix.R
import com.renvavo.nextvproject.RTX.UI.SplashRTX
import fr.selleren.atv.scenes.auth.QrCodeDialog
import fr.selleren.atv.scenes.live.LiveTvViewModel
import fr.selleren.atv.ui.views.LiveTvSlider
import `j$`.time.ZoneOffset
import `j$`.time.format.DateTimeFormatter
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.toKotlinInstant

class ClickHandler(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                target as PlayerSettings
                val player = target.controlView
                val exoPlayer = player.exoPlayer
                if (exoPlayer != null && (exoPlayer as PlayerBase).isCommandAvailable(29)) {
                    val parameters = (player.exoPlayer as PlayerImpl).trackParameters
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverridesOfType(1)
                    builder.setTrackTypeDisabled(1, false)
                    val params = builder.build()
                    (player.exoPlayer as PlayerImpl).setTrackParameters(params)
                    val autoText = player.resources.getString(R.string.exo_track_selection_auto)
                    player.settingsAdapter.subTexts[1] = autoText
                    player.settingsWindow.dismiss()
                }
            }
            1 -> {
                target as TrackList
                val adapter = target.O
                var position = -1
                if (adapter != null) {
                    val recycler = target.N
                    if (recycler != null) {
                        val recyclerAdapter = recycler.adapter
                        if (recyclerAdapter != null) {
                            val actual = recycler.I(target)
                            if (actual != -1 && target.O === recyclerAdapter) position = actual
                        }
                    }
                }
                val controls = target.controlView
                val settingsButton = controls.settingsButton
                when (position) {
                    0 -> controls.displaySettingsWindow(controls.playbackSpeedAdapter, checkNotNull(settingsButton))
                    1 -> controls.displaySettingsWindow(controls.audioTrackAdapter, checkNotNull(settingsButton))
                    else -> controls.settingsWindow.dismiss()
                }
            }
            2 -> {
                target as PlayerSettings
                val player = target.controlView
                val exoPlayer = player.exoPlayer
                if (exoPlayer != null && (exoPlayer as PlayerBase).isCommandAvailable(29)) {
                    val parameters = (player.exoPlayer as PlayerImpl).trackParameters
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverridesOfType(3)
                    // every text selection flag except 2 is ignored
                    builder.ignoredTextSelectionFlags = -3
                    val params = builder.build()
                    (player.exoPlayer as PlayerImpl).setTrackParameters(params)
                    player.settingsWindow.dismiss()
                }
            }
            3 -> {
                target as SearchInputDialog
                val editText = target.editText
                if (editText != null) {
                    editText.text?.clear()
                    target.updateClearButton()
                }
            }
            4 -> (target as ClearableInputView).clearText()
            5 -> {
                target as PasswordInputView
                val field = target.passwordField
                if (field != null) {
                    val start = field.selectionEnd
                    if (target.passwordField?.transformationMethod is PasswordTransformationMethod) {
                        target.passwordField.transformationMethod = null
                    } else {
                        target.passwordField.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (start >= 0) target.passwordField.setSelection(start)
                    target.updateVisibility()
                }
            }
            6 -> (target as QrCodeDialog).Z(false, false)
            7 -> ((target as Lazy<*>).value as LiveTvViewModel).moveTo(0f, NavTransition.None)
            8 -> (target as ActionItem).onClick.invoke()
            9 -> {
                target as PlaylistSwitchState
                if (target != PlaylistSwitchStates.INACTIVE &&
                    target != PlaylistSwitchStates.ACTIVE &&
                    target is SwitchPlaylist
                ) {
                    val playlistManager = eagerInject<PlaylistManager>()
                    val selectedPlaylist = playlistManager.selectedPlaylist
                    val playlist = target.playlist
                    selectedPlaylist.update(playlist)
                    val playlistPreferences = eagerInject<PlaylistPreferences>()
                    playlistPreferences.lastPlaylistId = playlist.id
                    LiveTvFragment2.focusRequests.tryEmit(FocusSection.Groups)
                }
            }
            10 -> {
                target as ChannelWrapper
                try {
                    val fragment = findParentFragment(v)!!
                    val viewModel = fragment.activityViewModels<LiveTvViewModel>().value
                    viewModel.channelRequests.events.tryEmit(DelayedChannel(target, Duration.ZERO))
                } catch (e: Throwable) {
                    com.bumptech.glide.e_2.B0(AppLogger, null, null, e, 3)
                }
            }
            11 -> (target as ChannelCard).let {
                val navController = navControllerFor(v)
                com.bumptech.glide.g_2.e0(navController, PlayAction(it.channel.ref, it.epg), NavTransition.Default)
            }
            12 -> (target as ScheduleFragment).let { fragment ->
                val ref = fragment.channelRef.value ?: return
                val formatter = DateTimeFormatter.ofPattern("EEEE dd MMMM - HH:mm")
                val date = fragment.date.value
                val navController = kotlin.jvm.internal.j_2.A(fragment)
                val label = formatter.format(date)
                val start = date.toInstant(ZoneOffset.UTC).toKotlinInstant()
                val end = date.toInstant(ZoneOffset.UTC).toKotlinInstant() + fragment.duration.value
                com.bumptech.glide.g_2.f0(navController, PlayAction(ref, Epg(label, "", null, start, end)))
            }
            13 -> (target as QrCodePlaylistDialog).Z(false, false)
            14 -> (target as PlaylistItemHolder).let {
                PlaylistItemHolder.applyChecked(it, !it.checked)
            }
            15 -> (target as InputItem).let {
                val f = androidx.fragment.app.t0_2.D(v)
                val title = it.title
                FilterNames.createInputDialog(title, it.value, it.onValue).c0(f.l(), "Input dialog for $title")
            }
            16 -> (target as NavItem).let {
                val fragmentManager = androidx.fragment.app.t0_2.D(v).o()
                val transition = androidx.fragment.app.a_2(fragmentManager)
                transition.r = true
                transition.l(
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right,
                )
                transition.d(null)
                val fragmentFactory = it.fragmentFactory
                SplashRTX._sdgbfsljsbdf = it.title
                transition.k(com.google.firebase.R.id.right, fragmentFactory.invoke(), null)
                transition.f(false)
            }
            17 -> (target as ToggleItem).let { it.onToggle(!it.checked) }
            18 -> (target as PlayerViewModel).let {
                it.controlEvents.tryEmit(VisibleFocus(ControlElement.PlayPause))
            }
            19 -> (target as Actor).let {
                val navController = navControllerFor(v)
                com.bumptech.glide.g_2.e0(navController, PositionAction(it.id), NavTransition.Default)
            }
            20 -> (target as ClickableValue).onClick.invoke()
            21 -> (target as Episode).let {
                val navController = navControllerFor(v)
                val type = ContentType.Series
                val progress = it.progress
                val resume = progress != null &&
                    progress.position + progress.startOffset > 5.toDuration(DurationUnit.MINUTES)
                com.bumptech.glide.g_2.e0(navController, DetailsAction(it.ref, type, resume), NavTransition.Default)
            }
            22 -> (target as HeaderAction).let { action ->
                val fragment = try {
                    androidx.fragment.app.t0_2.D(v)
                } catch (error: Throwable) {
                    AppLogger.error("Vod details", "Failed to find fragment and submit action", error)
                    return
                }
                action.perform.invoke(fragment)
            }
            23 -> (target as ContextAction).let {
                it.onSelected.invoke()
                try {
                    (androidx.fragment.app.t0_2.D(v) as androidx.fragment.app.r_2).Y()
                } catch (e: Throwable) {
                    AppLogger.error("Context dialog", "Failed to close dialog", e)
                }
            }
            24 -> (target as ActorCard).let {
                val f = navControllerFor(v)
                com.bumptech.glide.g_2.e0(f, PositionAction(it.actor.id), NavTransition.Default)
            }
            25 -> (target as PendingCard).let {
                val navController = navControllerFor(v)
                com.bumptech.glide.g_2.e0(navController, BookmarkAction(it.type, it.ref), NavTransition.Default)
            }
            26 -> (target as RankedCard).let {
                val fragment = navControllerFor(v)
                com.bumptech.glide.g_2.e0(fragment, BookmarkAction(it.type, it.ref), NavTransition.Default)
            }
            27 -> (target as VerticalVod).let {
                val fragment = navControllerFor(v)
                com.bumptech.glide.g_2.e0(fragment, BookmarkAction(it.type, it.ref), NavTransition.Default)
            }
            else -> (target as LiveTvSlider).let {
                it.removeCallbacks(it.releaseRunnable)
                if (it.isTracking) {
                    it.onTrackingStopped?.invoke(it.progress)
                }
                it.isTracking = false
            }
        }
    }
}
