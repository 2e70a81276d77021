/*
 * Shows a focusable, rounded card around an inflated layout and turns D-pad left and right presses
 * into Direction callbacks through onEvent. The card keeps focus itself and consumes both keys, so
 * horizontal navigation never leaves it. Density and font scale come from the same screen metrics
 * that size its corner radius.
 */
package fr.selleren.atv.ui.views

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.binding.SingleTextBinding2
import com.zalsavia.ipflix.R
import com.zalsavia.ipflix.mobile.TouchControls
import com.google.android.material.card.MaterialCardView
import app.movie.dp
import app.ui.ScaleAware
import app.ui.Direction
import app.ui.createScreenMetrics
import app.ui.isActionDown
import app.ui.binding.TitleArrowsBinding

class SliderButton(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs, R.attr.materialButtonStyle), ScaleAware {

    private val dimens = createScreenMetrics(context)
    val binding: SingleTextBinding2
    /**
     * Defaults to a no-op in init, so presses before a handler is assigned do nothing.
     */
    var onEvent: (Direction) -> Unit

    init {
        ContextCompat.getColorStateList(context, R.color.elevated_button_fg)
        setCardBackgroundColor(ContextCompat.getColorStateList(context, R.color.elevated_button_bg))
        radius = dimens.toPxFloat(12.dp)
        strokeWidth = 0
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.default_card_animator)
        isFocusable = true
        TouchControls.configure(this)
        // Keeps focus on the card, so its key handling runs instead of a child's.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // The layout is inflated without attaching and then added, so it becomes the card's only
        // child.
        binding = TitleArrowsBinding(LayoutInflater.from(context).inflate(R.layout.slider_button, this, false).also { addView(it) })
        onEvent = {}
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event == null) {
            // A null event is passed straight to the superclass.
            return super.dispatchKeyEvent(null)
        }
        return when (event.keyCode) {
            // Only key-down fires onEvent, once per repeated down while the key is held, but up is
            // consumed as well.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (event.isActionDown) {
                    onEvent(Direction.Left)
                }
                true
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (event.isActionDown) {
                    onEvent(Direction.Right)
                }
                true
            }

            else -> super.dispatchKeyEvent(event)
        }
    }

    override val density: Float
        get() = dimens.density
    override val fontScale: Float
        get() = dimens.fontScale
}
