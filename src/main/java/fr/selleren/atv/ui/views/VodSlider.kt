package fr.selleren.atv.ui.views

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator

import com.google.android.material.color.MaterialColors

import com.zalsavia.ipflix.R

import app.ui.DensityImpl
import app.ui.isActionDown

import app.movie.Checks

import app.movie.Dimension as DimenRes
import app.ui.ScaleAware


import protect.strings.runtime.codec.lookup.support.StringDecoder

import kotlin.time.Duration

/**
 * Simple slider for video playback allowing seeking.
 */
class VodSlider(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0, 0), ScaleAware {

    companion object {
        const val NO_FLAGS = 0

        /** Lookup strings, decoded from their stored form when the class is loaded. */
        private val lookupStrings: Array<String> = arrayOf(
            "HAX-cb0f22c53904fcc01932de266a92d227",
            "HAX-00eced345a244cf79d4ece69b66f919d",
            "HAX-645be7095ad1c0b2f6d992fdd515b91c",
            "HAX-09fa7fd4afa2b431b1f497870d60a3af",
            "HAX-9e4667b6135fcb9c60aef71434213aada58b1ef0958130080e2c007bd614c97a320c736eab6b43e12ab950cf83165ec59e576d89ca477ac3f7750cca90e54bf3",
            "HAX-384eee16b6e15c802fd98201bdda2431",
            "HAX-02442cae8a65b5c06def66f56f87ffac",
            "HAX-d14f814ad785c219288c17bc33e93548",
            "HAX-0cdd31edf1ef7f38b45919cd6a635541"
        ).map { StringDecoder.decode(it) }.toTypedArray()
    }

    val dimensions: DensityImpl =
        DensityImpl.of(context)

    /* ****************************************************************************************** */
    /* Appearance                                                                                 */
    /* ****************************************************************************************** */

    /** The radius of the slider thumb. */
    private var thumbRadius = dimensions.toPxFloat(Checks.dim(12))

    /** The width of the played segment. */
    private var progressWidth = 1F
        set(value) {
            field = if (value.isNaN()) 0F else value
        }

    /** The x-coordinate of the slider thumb. */
    private var thumbCenterX = 1F
        set(value) {
            field = if (value.isNaN()) 0F else value
        }

    /** The duration of the stream. */
    var totalDuration = Duration.ZERO

    /** The current position of playback in the stream. */
    var playbackPosition = Duration.ZERO

    /** The current playback position the user has selected through interaction. */
    private var userPosition = Duration.ZERO
        set(value) {
            field = value

            if (seeking) {
                animateToPosition(totalDuration, value)
            }
        }

    /** `true` if this view is being interacted with to seek through the stream. */
    var seeking = false

    /** The position the user has selected, as Java reads it (the first commit's DeferredViewAction, kind 3). */
    fun userPositionValue(): Any = userPosition

    private val focusAnimator = ValueAnimator().apply {
        duration = 100L
        interpolator = LinearInterpolator()
        addUpdateListener { animator ->
            thumbRadius = animator.getAnimatedValue(lookupStrings[8]) as Float
            invalidate()
        }
    }

    /** Passes the animated values of a seek to the progress bar and the thumb. */
    private val seekAnimator = ValueAnimator().apply {
        duration = 100L
        addUpdateListener { animator ->
            val newWidth = animator.getAnimatedValue(lookupStrings[3]) as Float
            val newCenterX = animator.getAnimatedValue(lookupStrings[5]) as Float
            progressWidth = newWidth
            thumbCenterX = newCenterX
            invalidate()
        }
    }

    private val backgroundPaint = Paint().apply {
        color = MaterialColors.getColor(this@VodSlider, R.attr.colorSurface)
    }

    private val progressPaint = Paint().apply {
        color = MaterialColors.getColor(this@VodSlider, R.attr.colorOnSurface)
    }

    private val trackOffset = getDimensionSize(Checks.dim(8)).toFloat()

    private val trackHeight = getDimensionSize(Checks.dim(4)).toFloat()

    private val thumbAreaHeight = getDimensionSize(Checks.dim(16)).toFloat()

    /* ****************************************************************************************** */
    /* Event Handling                                                                             */
    /* ****************************************************************************************** */

    var lastKey: KeyEvent? = null

    var keyCount = 0

    /** The callback to invoke when the user clicks on the slider. */
    var onClick: ((Duration) -> Unit)? = null

    /** The callback to invoke after the user finishes sliding. */
    var onSlide: ((Duration) -> Unit)? = null

    /**
     * A handler to deal with seek commands being sent from arrow keys.
     */
    private val seekRunnable = Runnable {
        val newPosition = userPosition
        seeking = false
        animateToPosition(totalDuration, newPosition)
        onSlide?.invoke(newPosition)
    }

    init {
        setWillNotDraw(false)
        setOnClickListener {
            onClick?.invoke(userPosition)
        }
    }

    /**
     * Animates the slider from its current position to a target point.
     *
     * @param duration The duration of the stream.
     * @param to The duration to animate towards.
     */
    fun animateToPosition(
        duration: Duration,
        to: Duration
    ) {
        val progress = runCatching {
            (to / duration).toFloat()
        }.getOrElse { 0F }

        val newX = progress * width.toFloat()

        seekAnimator.cancel()

        seekAnimator.setValues(
            PropertyValuesHolder.ofFloat(
                lookupStrings[3],
                progressWidth,
                newX
            ),
            PropertyValuesHolder.ofFloat(
                lookupStrings[5],
                thumbCenterX,
                newX
            )
        )

        seekAnimator.start()
    }

    /** @return `true` for the left and right D-pad keys, which are consumed for seeking. */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val previousKey = lastKey
        lastKey = event

        keyCount = if (
            previousKey != null && (
                previousKey.keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                previousKey.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
            ) && previousKey.isActionDown && event.isActionDown
        ) keyCount + 1 else 0

        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT ->
                true.also {
                    if (event.isActionDown) {
                        if (!seeking) {
                            userPosition = playbackPosition
                        }

                        seeking = true
                        userPosition = (userPosition - totalDuration.seekStep()).coerceAtLeast(
                            Duration.ZERO
                        )

                        val handler = seekRunnable
                        removeCallbacks(handler)
                        postDelayed(handler, 500L)
                    }
                }

            KeyEvent.KEYCODE_DPAD_RIGHT ->
                true.also {
                    if (event.isActionDown) {
                        if (!seeking) {
                            userPosition = playbackPosition
                        }

                        seeking = true
                        userPosition = (userPosition + totalDuration.seekStep()).coerceAtMost(
                            totalDuration
                        )

                        val handler = seekRunnable
                        removeCallbacks(handler)
                        postDelayed(handler, 500L)
                    }
                }

            else -> super.dispatchKeyEvent(event)
        }
    }

    /** @see dimensions */
    fun getDimensionSize(dimen: DimenRes): Float =
        dimensions.toPxFloat(dimen)

    /** @see dimensions */
    fun getPixelOffset(dimen: DimenRes): Int =
        dimensions.toRoundedPx(dimen)

    override val density: Float
        get() = dimensions.density

    override val fontScale: Float
        get() = dimensions.fontScale

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRoundRect(
            /* left = */ 0F,
            /* top = */ trackOffset,
            /* right = */ width.toFloat(),
            /* bottom = */ trackOffset + trackHeight,
            /* rx = */ 25F,
            /* ry = */ 25F,
            /* paint = */ backgroundPaint
        )

        canvas.drawRoundRect(
            /* left = */ 0F,
            /* top = */ trackOffset,
            /* right = */ progressWidth,
            /* bottom = */ trackOffset + trackHeight,
            /* rx = */ 25F,
            /* ry = */ 25F,
            /* paint = */ progressPaint
        )

        canvas.drawCircle(
            /* cx = */ thumbCenterX,
            /* cy = */ thumbAreaHeight / 2F,
            /* radius = */ thumbRadius,
            /* paint = */ progressPaint
        )
    }

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)

        focusAnimator.cancel()

        focusAnimator.setValues(
            PropertyValuesHolder.ofFloat(
                lookupStrings[8],
                thumbRadius,

                getDimensionSize(
                    Checks.dim(
                        when {
                            focused -> 12
                            else -> 6
                        }
                    )
                )
            )
        )

        focusAnimator.start()

        if (!focused) {
            seeking = false
            userPosition = playbackPosition
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            /* widthMeasureSpec = */ MeasureSpec.makeMeasureSpec(
                /* size = */ MeasureSpec.getSize(widthMeasureSpec),
                /* mode = */ MeasureSpec.EXACTLY
            ),

            /* heightMeasureSpec = */ MeasureSpec.makeMeasureSpec(
                /* size = */ getPixelOffset(Checks.dim(12)),
                /* mode = */ MeasureSpec.EXACTLY
            )
        )
    }
}
