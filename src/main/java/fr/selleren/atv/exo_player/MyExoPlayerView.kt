package fr.selleren.atv.exo_player

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * The video surface of the player screens. The screens draw their own controls (overlay
 * bindings, sliders) and handle the remote keys themselves, so the ExoPlayer controller is off;
 * the screen stays on while the view is shown. Resize mode, buffering indicator and the player
 * are set through the StyledPlayerView API (`resizeMode`, `setShowBuffering`, `player`).
 */
class MyExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : StyledPlayerView(context, attrs, defStyleAttr) {
    init {
        useController = false
        keepScreenOn = true
    }
}
