/*
 * The view actions the VOD player's controls post (app.vod.details.ControlsLayoutUpdater through
 * app.ui.postAction): each gives its view the focus (the hidden controls' layout, play/pause, the
 * seek slider).
 */
package app.ui

import android.view.View

object Action {
    /** The hidden controls' layout takes the keys. */
    val Show: (View) -> Unit = { it.requestFocus() }

    /** Focus on play/pause. */
    val PlayPause: (View) -> Unit = { it.requestFocus() }

    /** Focus on the seek slider. */
    val Slider: (View) -> Unit = { it.requestFocus() }
}
