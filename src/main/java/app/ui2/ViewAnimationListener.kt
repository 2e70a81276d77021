/*
 * Forwards each animation frame to one of four views, chosen by the integer kind fixed at
 * construction. Kinds 0–2 read a single Float value and apply it as an alpha, and any other kind
 * moves a tabs indicator. The target is cast to the view type that matches the kind, so a
 * mismatched pair throws on the first frame.
 */
package app.ui2

import android.animation.ValueAnimator
import app.ui.input.ClearableInputView
import app.ui.views.PlayerControlsView
import fr.selleren.atv.ui.views.TabsView

class ViewAnimationListener(
    private val kind: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            FADING_ALPHA -> {
                target as FadingView
                val value = animator.animatedValue as Float
                target.fadeAlpha = value
                target.invalidate(target.invalidateRect)
            }
            CONTROLS_SCRIM_ALPHA -> {
                target as PlayerControlsView
                val value = animator.animatedValue as Float
                // The scrim takes an integer alpha from 0 to 255, so the fraction is scaled and
                // truncated: 0.5 gives 127.
                target.scrim.setAlpha((255f * value).toInt())
                target.lastAlpha = value
            }
            CLEAR_ICON_ALPHA -> {
                target as ClearableInputView
                val value = animator.animatedValue as Float
                target.clearIcon.setAlpha(value)
            }
            else -> {
                target as TabsView
                // The animator must carry values named "width" and "start". A missing name yields
                // null, and the Float cast then throws.
                val underlineWidth = animator.getAnimatedValue("width") as Float
                val underlineStart = animator.getAnimatedValue("start") as Float
                target.indicatorWidth = underlineWidth
                target.indicatorLeft = underlineStart
                target.invalidate()
            }
        }
    }

    private companion object {
        const val FADING_ALPHA = 0
        const val CONTROLS_SCRIM_ALPHA = 1
        const val CLEAR_ICON_ALPHA = 2
    }
}
