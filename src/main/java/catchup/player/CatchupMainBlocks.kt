/*
 * The catch-up player's main-thread blocks that the decompiled suspend lambdas beside them carry
 * out (ControlsVisibilityUpdater, OverlayMenuUpdater, PlayButtonIconUpdater, KeepScreenOnAction,
 * ListLoader), as the Kotlin jobs call them.
 */
package catchup.player

import app.movie.Replay
import app.vod.details.TrackMenuType
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment
import fr.selleren.common.player.PlaybackState

/** Shows the next-slot button once a programme ([target]) is set (ControlsVisibilityUpdater). */
fun controlsVisibilityUpdater(fragment: CatchupPlayerFragment, target: Replay): Any? =
    ControlsVisibilityUpdater(fragment, target, null).invokeSuspend(Unit)

/**
 * Shows the track menu [type] (OverlayMenuUpdater): its button outlined, its [title], its card
 * while [open], and the focus in the menu (on play/pause once it closes).
 */
fun overlayMenuUpdater(fragment: CatchupPlayerFragment, type: TrackMenuType, title: String?, open: Boolean): Any? =
    OverlayMenuUpdater(fragment, type, title, open, open, null).invokeSuspend(Unit)

/** Shows the pause icon on the play/pause button while [state] is playing, else the play icon (PlayButtonIconUpdater). */
fun playButtonIconUpdater(fragment: CatchupPlayerFragment, state: PlaybackState.State): Any? =
    PlayButtonIconUpdater(fragment, state, null).invokeSuspend(Unit)

/** Keeps the screen on while [state] is playing or buffering, else lets it sleep (KeepScreenOnAction). */
fun keepScreenOnAction(fragment: CatchupPlayerFragment, state: PlaybackState.State): Any? =
    KeepScreenOnAction(fragment, state, null).invokeSuspend(Unit)

/** Puts [items] in the track menu's list (ListLoader). */
fun listLoader(fragment: CatchupPlayerFragment, items: List<Any?>): Any? =
    ListLoader(fragment, items, null).invokeSuspend(Unit)
