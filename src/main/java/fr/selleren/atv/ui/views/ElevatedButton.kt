/*
 * A MaterialButton whose look is fixed in the constructor. Its background tint and text color come
 * from color state lists, so both follow the view's drawable state. The corners are rounded by a
 * radius scaled through the context's ScreenMetrics, the stroke is removed, and the default state
 * list animator is replaced. Density and font scale for ScaleAware are read from the same
 * ScreenMetrics.
 */
package fr.selleren.atv.ui.views

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import com.zalsavia.ipflix.R
import com.google.android.material.button.MaterialButton
import androidx.core.content.ContextCompat as ResourceCompat
import protect.strings.runtime.codec.lookup.support.StringDecoder as StringDecryptor
import app.ui.ScaleAware
import app.ui.DensityImpl as ScreenMetrics
import app.ui.DensityImpl as ScreenMetricsProvider
import app.movie.Checks

public class ElevatedButton public constructor(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs, R.attr.materialButtonStyle), ScaleAware {
    public val scaleInfo: ScreenMetrics = ScreenMetricsProvider.of(context)
    init {
        backgroundTintList = ResourceCompat.getColorStateList(context, R.color.elevated_button_bg)
        setTextColor(ResourceCompat.getColorStateList(context, R.color.elevated_button_fg))
        // The value 12 goes through Checks.dp and then scaleInfo.scale, so the radius tracks the
        // screen metrics rather than being a fixed pixel count.
        cornerRadius = scaleInfo.scale(Checks.dp(12))
        strokeWidth = 0
        // This overrides whatever animator the materialButtonStyle theme attribute supplied.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.default_card_animator)
    }

    public override val density: Float
        get() = scaleInfo.density

    public override val fontScale: Float
        get() = scaleInfo.fontScale

    private companion object {
        private val lookupStrings: Array<String> = arrayOf(
            StringDecryptor.decrypt("HAX-cb0f22c53904fcc01932de266a92d227"),
        )
    }
}
