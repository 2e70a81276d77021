/*
 * The catch-up player's main-thread blocks that the decompiled suspend lambdas beside them carry
 * out (ControlsVisibilityUpdater, OverlayMenuUpdater), as the Kotlin jobs call them.
 */
package catchup.player

import app.movie.Replay
import app.vod.details.TrackMenuType
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment

/** Shows the next-slot button once a programme ([target]) is set (ControlsVisibilityUpdater). */
fun controlsVisibilityUpdater(fragment: CatchupPlayerFragment, target: Replay): Any? =
    ControlsVisibilityUpdater(fragment, target, null).invokeSuspend(Unit)

/**
 * Shows the track menu [type] (OverlayMenuUpdater): its button outlined, its [title], its card
 * while [open], and the focus in the menu (on play/pause once it closes).
 */
fun overlayMenuUpdater(fragment: CatchupPlayerFragment, type: TrackMenuType, title: String?, open: Boolean): Any? =
    OverlayMenuUpdater(fragment, type, title, open, open, null).invokeSuspend(Unit)
