/*
 * A focusable frame whose title is shown only while the frame holds focus. The constructor builds
 * a CardTextBindingBase for R.layout.view_avatar, turns off child and padding clipping, and hands
 * the view to TouchControls. onFocusChanged then toggles binding.titleView. The ScaleAware density
 * and font scale are read from the ScreenMetrics looked up once for the context.
 */
package fr.selleren.atv.ui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.binding.CardTextBindingBase
import app.ui.binding.MultiCardBinding
import com.zalsavia.ipflix.R
import com.zalsavia.ipflix.mobile.TouchControls
import protect.strings.runtime.codec.lookup.support.StringDecoder as StringDecryptor
import app.ui.ScaleAware
import app.ui.DensityImpl as ScreenMetrics
import app.ui.DensityImpl as ScreenMetricsProvider

public class AvatarView public constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), ScaleAware {
    public val scaleInfo: ScreenMetrics = ScreenMetricsProvider.of(context)

    public val binding: CardTextBindingBase
    init {
        LayoutInflater.from(context).inflate(R.layout.view_avatar, this, true)
        binding = MultiCardBinding(Array(childCount) { getChildAt(it) })
        clipChildren = false
        clipToPadding = false
        isFocusable = true
        TouchControls.configure(this)

        // Children can never take focus, so focus always lands on this frame and onFocusChanged
        // sees every change; without this, a focused child would leave the title hidden.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        // Sets the starting state from the current focus, which is normally false during
        // construction, so the title starts hidden.
        binding.titleView.isVisible = hasFocus()
    }

    public override val density: Float
        get() = scaleInfo.density

    public override val fontScale: Float
        get() = scaleInfo.fontScale

    protected override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // The visibility follows gainFocus exactly, so losing focus hides the title again.
        binding.titleView.isVisible = gainFocus
    }

    private companion object {
        private val lookupStrings: Array<String> = arrayOf(
            StringDecryptor.decrypt("HAX-cb0f22c53904fcc01932de266a92d227"),
            StringDecryptor.decrypt("HAX-1996f62dfdcd39e563c30a2ce8cf54f812bc089a0604dde691229ed094a55a968847cf4b1cc4917259404aa7eb0788e0ef6816fb5cce7e6e1f8b88c5449a19ca"),
            StringDecryptor.decrypt("HAX-614b0795c306d7cfba82f27ca95425a9e73115bb7bb043860479e17f94078c4d"),
        )
    }
}
