/*
 * A linear layout that fades its left and right edges to transparent. Each width change rebuilds a
 * mask shader on fadePaint. After the normal drawing, draw() paints that mask over the whole view
 * with DST_IN, so the background and children keep only as much alpha as the mask allows. The
 * ScaleAware values come from the context's ScreenMetrics.
 */
package fr.selleren.atv.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import protect.strings.runtime.codec.lookup.support.StringDecoder as StringDecryptor
import app.ui.ScaleAware
import app.ui.DensityImpl as ScreenMetrics
import app.ui.DensityImpl as ScreenMetricsProvider

public class FadingEdgeLayout public constructor(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs, 0),
    ScaleAware {
    public val scaleInfo: ScreenMetrics = ScreenMetricsProvider.of(context)
    private val fadePaint: Paint
    init {
        val paint = Paint()
        this.fadePaint = paint
        // Without this, a ViewGroup that has no background is drawn through dispatchDraw alone,
        // and the draw override that applies the mask would never run.
        this.setWillNotDraw(false)
        // DST_IN needs an offscreen layer, so that it masks only this view's own pixels and not
        // the window content already drawn beneath it.
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    private var gradientWidth: Int? = null

    public override val density: Float
        get() = scaleInfo.density

    public override val fontScale: Float
        get() = scaleInfo.fontScale

    protected override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setGradientWidth(w)
    }

    private fun setGradientWidth(value: Int?) {
        // A height-only resize passes the same width and stops here, since the mask depends only
        // on width; the rect in draw still uses the current height.
        if (gradientWidth == value) return
        gradientWidth = value
        value ?: return
        with (fadePaint) {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            // The two ramps are multiplied, so the alpha is their product. For a width of 1000,
            // the alpha rises from 0 to 1 over x 0 to 200, stays at 1 up to 800, and falls to 0 at
            // 1000; at x=100 it is 0.5.
            shader =
                ComposeShader(
                    LinearGradient(
                        0f,
                        0f,
                        value * 0.2f,
                        0f,
                        0x00000000,
                        Color.BLACK,
                        Shader.TileMode.CLAMP,
                    ),
                    LinearGradient(
                        value * 0.8f,
                        0f,
                        value.toFloat(),
                        0f,
                        Color.BLACK,
                        0x00000000,
                        Shader.TileMode.CLAMP,
                    ),
                    PorterDuff.Mode.MULTIPLY,
                )
        }
        invalidate()
    }

    public override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas ?: return
        // The mask is drawn after super.draw, so it covers the background, the children and the
        // foreground alike.
        canvas.drawRect(0f, 0f, getWidth().toFloat(), getHeight().toFloat(), fadePaint)
    }

    private companion object {
        private val lookupStrings: Array<String> = arrayOf(
            StringDecryptor.decrypt("HAX-cb0f22c53904fcc01932de266a92d227"),
        )
    }
}
