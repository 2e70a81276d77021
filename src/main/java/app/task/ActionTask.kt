/*
 * Bundles many unrelated zero-argument callbacks into one Function0, choosing the behaviour by the
 * integer index given at construction and reading its inputs from the captured target and value.
 * invoke is the single entry point. Index 0 returns a DataStore File, the message indices return
 * an ActionMessage from buildMessage, and every other index runs a side effect through runAction
 * and returns Unit. Each branch casts target and value to the types that index expects, so a
 * caller must pair the index with matching objects or the cast throws ClassCastException. No state
 * is kept beyond the three constructor values.
 */
package app.task

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import browse.FocusListener
import app.live.epg.ChannelGroupSyncCoroutine
import com.zalsavia.ipflix.R
import dialogs.ActionMessage
import dialogs.ScreenAction
import dialogs.VodDetailsRoute
import fr.selleren.atv.scenes.actor.ActorFragment
import fr.selleren.atv.scenes.auth.AuthScreenFragment
import fr.selleren.atv.scenes.auth.QrCodeDialog
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import fr.selleren.atv.scenes.live.LiveTvFragment
import fr.selleren.atv.scenes.live.LiveTvViewModel
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import fr.selleren.atv.scenes.live.fragments.channel_details.ChannelEpgDialog
import fr.selleren.atv.scenes.settings.EpgSourcePage
import fr.selleren.atv.scenes.vod.VodDialog
import fr.selleren.atv.scenes.vod_details.VodDetailsViewModel
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment
import groups.ActionHolder
import java.io.File
import kotlin.jvm.internal.j_2
import livetv.OtherSource
import livetv.PaneState
import livetv.SourceSelection
import mapping.Lists
import app.movie.Channel
import app.movie.MovieDetails
import app.movie.UserGroup
import player.AspectRatio
import playback.PlayerController
import settings.InputDialogFactory
import settings.OptionItemDialog
import app.settings.actions.QrCodePlaylistDialog
import settings.SourcePage
import settings.SourcePageJob
import app.flow.LiveSourceRefresher
import app.flow.LiveTvFragment2
import app.scene.VodDialogResolver
import vod.VodSceneFragment
import yh.k0_2

// Runs the action or builds the message selected by index, using the captured target and value.
class ActionTask(val index: Int, val target: Any?, val value: Any?) :
    kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    /**
     * Builds the dialog content for an error or info index from three parts: a drawable, a title
     * read from the target's resources, and a message taken from value. Any index not matched
     * here, including 26 when it comes from invoke, falls to the generic else branch, which
     * requires target to be a Fragment and value a Throwable.
     */
    fun buildMessage(): ActionMessage {
        return when (index) {
            // Index 3 always concatenates the throwable's message after the prefix, so a null
            // message appears as the text null rather than as a fallback.
            3 -> {
                ActionMessage(
                    R.drawable.ic_info_outlined,
                    (target as PlayerController).context.getString(R.string.information),
                    "Impossible to play media: " + (value as Throwable).message
                )
            }

            // Index 4 passes an empty string as the format argument of an_error_occured and shows
            // Code 1 when the throwable has no message.
            4 -> {
                ActionMessage(
                    R.drawable.ic_error_outlined,
                    (target as ActorFragment).getString(
                        R.string.an_error_occured,
                        ""
                    ),
                    (value as Throwable).message ?: "Code 1"
                )
            }

            // Index 5 first passes value through ye.l_2.a and asserts the result with !!, so a
            // null result throws NullPointerException instead of reaching the fallback text.
            5 -> {
                ActionMessage(
                    R.drawable.ic_error_outlined,
                    (target as AuthScreenFragment).getString(R.string.information),
                    ye.l_2.a(value)!!.message ?: "Authentication failed"
                )
            }

            6 -> {
                ActionMessage(
                    R.drawable.ic_error_outlined,
                    (target as QrCodeDialog).getString(R.string.information),
                    (value as Throwable).message ?: "Failed to authenticate"
                )
            }

            // As with index 5, value goes through ye.l_2.a, but here localizedMessage is used,
            // with Error as the fallback.
            8 -> {
                ActionMessage(
                    R.drawable.ic_error_outlined,
                    (target as LiveTvFragment).getString(R.string.an_error_occured, ""),
                    ye.l_2.a(value)!!.localizedMessage ?: "Error"
                )
            }

            9 -> {
                ActionMessage(
                    R.drawable.ic_error_outlined,
                    (target as LiveTvFragment).getString(R.string.an_error_occured, ""),
                    "Playback failed: " + (value as Throwable).message
                )
            }

            10 -> {
                ActionMessage(
                    R.drawable.ic_error_outlined,
                    (target as ChannelDetailsDialog).getString(R.string.an_error_occured, ""),
                    (value as Throwable).message ?: "Code 1"
                )
            }

            // Index 16 shows a fixed hint about username and password in place of the throwable's
            // own message.
            16 -> {
                val title = (target as QrCodePlaylistDialog).getString(R.string.information)
                "Failed to add playlist: " + (value as Throwable).message
                ActionMessage(
                    R.drawable.ic_error_outlined,
                    title,
                    "Failed to add playlist. Please check your username and password and try again"
                )
            }

            17 -> {
                ActionMessage(
                    R.drawable.ic_error_outlined,
                    (target as EpgSourcePage).getString(R.string.an_error_occured, ""),
                    ye.l_2.a(value)!!.message ?: "Unknown error"
                )
            }

            // Index 18 wraps the message in parentheses; a message of bad host gives Invalid URL
            // (bad host).
            18 -> {
                ActionMessage(
                    R.drawable.ic_error_outlined,
                    (target as EpgSourcePage).getString(R.string.information),
                    "Invalid URL (" + (value as Throwable).message + ")"
                )
            }

            // Index 21 reads value as MovieDetails, not Throwable, and puts the movie's name text
            // into the message.
            21 -> {
                ActionMessage(
                    R.drawable.ic_error_outlined,
                    (target as VodSceneFragment).getString(R.string.an_error_occured, ""),
                    "Cannot find other sources for vod " + (value as MovieDetails).name.text
                )
            }

            22 -> {
                ActionMessage(
                    R.drawable.ic_error_outlined,
                    (target as VodSceneFragment).getString(R.string.an_error_occured, ""),
                    (value as Throwable).message ?: "Unknown error"
                )
            }

            // Index 25 gets its title through the view model's context because its target is not a
            // Fragment.
            25 -> {
                ActionMessage(
                    R.drawable.ic_error_outlined,
                    (target as VodDetailsViewModel).context.getString(
                        R.string.an_error_occured,
                        ""
                    ),
                    (value as Throwable).localizedMessage ?: "Code 1"
                )
            }

            else -> {
                // Fallback branch, which reads target as a Fragment and value as a Throwable.
                val title = (target as Fragment).getString(R.string.information)
                val error = value as Throwable
                var message = ""
                // A NullPointerException is mapped to a fixed Youtube text. Any other throwable
                // uses its message, and a null message leaves the text empty.
                if (error is NullPointerException) {
                    message = "Cannot open Youtube app"
                } else {
                    val errorMessage = error.message
                    if (errorMessage != null) {
                        message = errorMessage
                    }
                }
                ActionMessage(R.drawable.ic_info_outlined, title, message)
            }
        }
    }

    /**
     * Index 0 yields a File, the listed message indices yield an ActionMessage, and every
     * remaining index returns Unit after its side effect.
     */
    override fun invoke(): Any? {
        return when (this.index) {
            0 -> {
                // Preferences DataStore file for the captured store name
                val context = this.target as Context
                // The path is datastore/<name>.preferences_pb under the app's files directory; a
                // store named settings gives filesDir/datastore/settings.preferences_pb.
                val name = (this.value as PreferenceStoreDelegate).name
                val fileName = "$name.preferences_pb"
                File(context.applicationContext.filesDir, "datastore/$fileName")
            }

            // Index 26 has no branch of its own in buildMessage, so it takes that method's else
            // case.
            3, 4, 5, 6, 8, 9, 10, 16, 17, 18, 21, 22, 25, 26 -> buildMessage()

            else -> {
                // Side-effect indices return Unit so that invoke still yields a value for its Any?
                // result.
                runAction()
                Unit
            }
        }
    }

    /**
     * Performs the side effect for every index that invoke does not handle itself. Each branch
     * reads target and value as its own types. Any index without a branch lands in the else case,
     * which expects a leanback view and a FocusListener.
     */
    fun runAction() {
        when (index) {
            1 -> {
                // Index 1 passes each element of state.f's current value back to state.c, one at a
                // time in iteration order.
                val state = value as l1.n_2
                for (entry in state.f.value as Iterable<l1.j_2>) {
                    state.c(entry)
                }
            }

            2 -> {
                // Unregisters the listener and stops tracking once none remain
                val tracker = (target as n2.d_2).a
                val listener = value as n2.b_2
                // Holding tracker.c keeps the removal and the emptiness check together for any
                // code that locks on the same object. tracker.d() runs only when this call removed
                // the last listener, and a listener that was not registered changes nothing.
                synchronized(tracker.c) {
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }
            }

            // Index 7 applies the requested aspect ratio to the catchup player's state. If there
            // is no controller yet, the request is dropped.
            7 -> {
                val controller = (target as CatchupPlayerFragment).playerController
                if (controller != null) {
                    (controller.playerState.aspectRatio as bi.t1_2).l(value as AspectRatio)
                }
            }

            11 -> {
                val channel = target as Channel
                val dialog = ChannelEpgDialog()
                // Only the channel id is handed to the EPG dialog, under the key channel_id, not
                // the Channel object itself.
                dialog.arguments = bundleOf("channel_id" to channel.id)
                dialog.show((value as ChannelDetailsDialog).o(), "Epg")
            }

            12 -> {
                val holder: Fragment = target as ActionHolder
                val title = holder.getString(R.string.create_a_new_group)
                val dialog: Fragment = value as ChannelDetailsDialog
                // The input dialog starts with empty text and is given an l1.r_2 built from 7 and
                // both fragments as its callback.
                InputDialogFactory.newInstance(title, "", l1.r_2(7, holder, dialog)).show(dialog.l(), "Input")
            }

            13 -> {
                val dialog = target as ChannelDetailsDialog
                val group = value as UserGroup
                // Index 13 launches ChannelGroupSyncCoroutine for the chosen group on the dialog's
                // scope with dispatcher k0_2.a.
                j_2.O(j_2.F(dialog), k0_2.a, null, ChannelGroupSyncCoroutine(dialog, group, null), 2)
            }

            14 -> {
                val scope = j_2.F(target as LiveTvFragment2)
                val dispatcher = k0_2.a
                val viewModel = value as ye.f_2
                j_2.O(scope, dispatcher, null, LiveSourceRefresher(viewModel, null), 2)
            }

            15 -> {
                val viewModel = value as ye.f_2
                // Index 15 sets the selection to the chosen source with 0L as its second value and
                // then closes the pane. Both writes go to the same LiveTvViewModel.
                val selected = (viewModel.value as LiveTvViewModel).sourceSelection.state
                val source = target as OtherSource
                val selection = SourceSelection(source, 0L)
                (selected as bi.t1_2).l(selection)
                (viewModel.value as LiveTvViewModel).paneState.l(PaneState.None)
            }

            19 -> {
                val page = target as SourcePage
                // Index 19 starts SourcePageJob only while isLoading is false, so a second call
                // during a load starts nothing.
                if (!(page.isLoading.value as Boolean)) {
                    val scope = j_2.F(page)
                    val dispatcher = k0_2.a
                    val viewModel = value as ye.f_2
                    j_2.O(scope, dispatcher, null, SourcePageJob(page, viewModel, null), 2)
                }
            }

            // Index 20 forwards value unchanged to the dialog's onClick.
            20 -> {
                (target as OptionItemDialog).onClick(value)
            }

            23 -> {
                val navController = j_2.A(target as VodDialog)
                val movie = value as MovieDetails
                // Index 23 builds a VodDetailsRoute from the movie's media kind and content id and
                // passes it, together with the dialog's nav controller, to g_2.f0.
                val id = movie.contentId()
                val kind = Lists.mediaKindOf(movie)
                com.bumptech.glide.g_2.f0(navController, VodDetailsRoute(kind, id))
            }

            24 -> {
                val dialog = target as VodDialog
                val scope = j_2.F(dialog)
                val dispatcher = k0_2.a
                val action = value as ScreenAction
                // Index 24 launches VodDialogResolver for the action on the dialog's scope,
                // following the same launch pattern as index 13.
                j_2.O(scope, dispatcher, null, VodDialogResolver(dialog, action, null), 2)
            }

            // Index 27 follows the same pattern as index 7, applied to the VOD player's aspect
            // ratio.
            27 -> {
                val controller = (target as VodPlayerFragment).playerController
                if (controller != null) {
                    (controller.playerState.aspectRatio as bi.t1_2).l(value as AspectRatio)
                }
            }

            28 -> {
                val manager = target as androidx.fragment.app.t0_2
                val listener = value as androidx.fragment.app.y0_2
                // Index 28 takes the listener out of the manager's collection o.
                manager.o.remove(listener)
            }

            else -> {
                // Detaches the focus listener from the leanback view
                val view = target as androidx.leanback.widget.i_2
                val listener = value as FocusListener
                // g1.C may be null, and in that case there is nothing to detach.
                val list = view.g1.C
                list?.remove(listener)
            }
        }
    }

}
