package fr.selleren.atv.scenes.root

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
import androidx.appcompat.widget.AppCompatImageView

/**
 * The backdrop image of the home header. Its left and bottom edges fade to transparent, so the
 * image melts into the screen background behind the header texts. Callers cross-fade images by
 * animating the view's alpha.
 */
class FadingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val fadePaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }

    init {
        // DST_IN needs an offscreen layer so that it masks only this view's pixels.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == 0 || h == 0) return
        // Alpha rises from 0 to 1 over the left 40 % and falls to 0 over the bottom 40 %.
        fadePaint.shader = ComposeShader(
            LinearGradient(0f, 0f, w * 0.4f, 0f, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP),
            LinearGradient(0f, h * 0.6f, 0f, h.toFloat(), Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP),
            PorterDuff.Mode.MULTIPLY,
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (fadePaint.shader != null) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fadePaint)
        }
    }
}
