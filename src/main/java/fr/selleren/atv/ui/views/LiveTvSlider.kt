/*
 * Draws a horizontal seek bar (track, progress fill and round thumb) and lets the D-pad move a
 * user position over it, apart from the playback position. Both positions are fractions from 0 to
 * 1. updatePlayback stores the media position, and the first left or right press copies it into
 * userPosition, sets dragging and then steps it. animateTo turns a fraction into the pixel offsets
 * that onDraw paints. Stepping to an end wraps to the other end and calls onNext or onPrevious
 * when allowed, and a focus change resizes the thumb and ends dragging.
 */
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
import app.movie.dp
import app.movie.Dimension as DpLength
import app.ui.ScaleAware
import protect.strings.runtime.codec.lookup.support.StringDecoder
import app.ui.createScreenMetrics
import app.ui.isActionDown
import kotlin.time.Duration

class LiveTvSlider(context: Context, attrs: AttributeSet?) : View(context, attrs, 0, 0), ScaleAware {

    private val dimens = createScreenMetrics(context)
    /**
     * thumbX and progressX are pixel offsets from the left edge, written together by animateTo and
     * the position animator.
     */
    private var thumbX = 0f
    /**
     * Playback fraction, clamped to 0..1 in setMediaPosition.
     */
    private var mediaPosition = 0f
    var dragging = false
    /**
     * Fraction chosen with the D-pad; callers clamp it, because setUserPosition itself does not.
     */
    var userPosition = 0f
        private set
    var lastKey: KeyEvent? = null
    /**
     * Counts key-down events that directly follow a left or right key-down, to speed up stepping;
     * any other pair of events resets it to 0.
     */
    var keyCount = 0
    var hasPrevious = false
    var hasNext = false
    var onPrevious: (() -> Unit)? = null
    var onNext: (() -> Unit)? = null
    var onClick: ((Float) -> Boolean)? = null
    var onSlide: ((Float) -> Boolean)? = null
    private var progressX = 0f
    private var thumbRadius = 0f
    var mediaDuration: Duration = Duration.ZERO
    /**
     * Animates thumbRadius over 100 ms when focus changes.
     */
    private val focusAnimator = ValueAnimator().apply {
        duration = 100L
        interpolator = LinearInterpolator()
        addUpdateListener {
            thumbRadius = it.getAnimatedValue(STRINGS[5]) as Float
            invalidate()
        }
    }
    private val positionAnimator = ValueAnimator().apply {
        interpolator = LinearInterpolator()
        duration = 100L
        addUpdateListener {
            progressX = it.getAnimatedValue(STRINGS[1]) as Float
            thumbX = it.getAnimatedValue(STRINGS[2]) as Float
            invalidate()
        }
    }
    private val trackPaint = Paint().apply { color = getColorFromAttr(com.zalsavia.ipflix.R.attr.colorSurface) }
    private val progressPaint = Paint().apply { color = getColorFromAttr(com.zalsavia.ipflix.R.attr.colorOnSurface) }
    private val trackTop = dimens.toPxFloat(8.dp)
    private val trackHeight = dimens.toPxFloat(4.dp)
    private val contentHeight = dimens.toPxFloat(16.dp)
    /**
     * Only redraws; checkBoundaries reposts it so one redraw follows 500 ms after the last step.
     */
    private val tickRunnable = Runnable {
        invalidate()
    }

    init {
        // A click hands the current userPosition to onClick.
        setOnClickListener { onClick?.invoke(userPosition) }
        thumbRadius = dimens.toPxFloat(12.dp)
    }

    override val density: Float
        get() = dimens.density
    override val fontScale: Float
        get() = dimens.fontScale

    private fun setMediaPosition(value: Float) {
        mediaPosition = value.coerceIn(0f..1f)
    }

    /**
     * Moves the bar only while dragging; otherwise the drawn position is left to updatePlayback.
     */
    private fun setUserPosition(value: Float) {
        userPosition = value
        if (dragging) {
            animateTo(value.coerceIn(0f..1f))
        }
    }

    fun animateTo(x: Float) {
        // Example: a width of 400 px and x 0.25 give 100 px.
        val newX = width * x
        positionAnimator.cancel()
        positionAnimator.setValues(
            PropertyValuesHolder.ofFloat(STRINGS[1], progressX, newX),
            PropertyValuesHolder.ofFloat(STRINGS[2], thumbX, newX)
        )

        // The ends snap at once with no animation, so a wrap in checkBoundaries jumps instead of
        // sweeping across the bar.
        when (x) {
            0f, 1f -> {
                progressX = newX
                thumbX = newX
                invalidate()
            }

            else -> positionAnimator.start()
        }
    }

    /**
     * At or past 1 with hasNext, the position wraps to 0 before onNext runs; at or below 0 with
     * hasPrevious it wraps to 1 before onPrevious runs. Without a neighbour it stays at the end.
     */
    fun checkBoundaries() {
        if (userPosition >= 1f) {
            if (hasNext) {
                setUserPosition(0f)
                onNext?.invoke()
            }
        } else if (userPosition <= 0f) {
            if (hasPrevious) {
                setUserPosition(1f)
                onPrevious?.invoke()
            }
        }
        // Removing first keeps at most one tick pending.
        removeCallbacks(tickRunnable)
        postDelayed(tickRunnable, 500L)
    }

    fun updatePlayback(duration: Duration, position: Float) {
        mediaDuration = duration
        setMediaPosition(position)
        // While dragging, the bar keeps showing userPosition and only mediaPosition changes.
        if (!dragging) {
            animateTo(position.coerceIn(0f..1f))
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val previousEvent = lastKey
        lastKey = event

        // Holding a key sends repeated down events, so each down that follows a left or right down
        // counts as a repeat.
        if (previousEvent != null &&
            (previousEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT ||
                previousEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) &&
            previousEvent.isActionDown && event.isActionDown
        ) {
            keyCount++
        } else {
            keyCount = 0
        }

        // The first matching range wins, so keyCount 25 gives 1, 100 gives 2 and 250 gives 4; each
        // step moves 0.01 times this value.
        val step = when (keyCount) {
            in 0..25 -> 1f
            in 25..100 -> 2f
            in 100..200 -> 3f
            in 200..300 -> 4f
            in 200..Int.MAX_VALUE -> 5f
            else -> 1f
        }

        return when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (event.isActionDown) {
                    // The first press starts from the playback position; dragging is still false
                    // here, so this copy does not animate.
                    if (!dragging) {
                        setUserPosition(mediaPosition)
                    }
                    dragging = true
                    // Example: userPosition 0.50 with step 2 becomes 0.48.
                    setUserPosition((userPosition - .01f * step).coerceIn(0f..1f))
                    checkBoundaries()
                }
                // Up events are consumed too, so left and right never move focus away.
                true
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (event.isActionDown) {
                    if (!dragging) {
                        setUserPosition(mediaPosition)
                    }
                    dragging = true
                    setUserPosition((userPosition + .01f * step).coerceIn(0f..1f))
                    checkBoundaries()
                }
                true
            }

            else -> super.dispatchKeyEvent(event)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Uses the laid-out width, the same width that animateTo scales by.
        val width = right - left

        // Track
        canvas.drawRoundRect(
            0f, trackTop,
            width.toFloat(), trackTop + trackHeight,
            25f, 25f, trackPaint
        )

        // Progress
        canvas.drawRoundRect(
            0f, trackTop,
            progressX, trackTop + trackHeight,
            25f, 25f, progressPaint
        )

        // Thumb
        canvas.drawCircle(thumbX, contentHeight / 2f, thumbRadius, progressPaint)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        focusAnimator.apply {
            cancel()
            // The thumb grows to 12 dp when focused and shrinks to 6 dp when not, starting from
            // the current radius so an interrupted animation carries on from where it stopped.
            setValues(PropertyValuesHolder.ofFloat(STRINGS[5], thumbRadius, (if (gainFocus) 12 else 6).dp.toPixelFloat()))
            start()
        }
        // dragging is cleared first, so this reset does not animate and the bar returns to
        // mediaPosition on the next updatePlayback.
        if (!gainFocus) {
            dragging = false
            setUserPosition(mediaPosition)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the full offered width and a fixed 12 dp height, whatever the parent asks for.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(12.dp.toPixelInt(), MeasureSpec.EXACTLY)
        )
    }

    /**
     * Converts with this view's own screen metrics, as onFocusChanged and onMeasure need.
     */
    fun DpLength.toPixelInt(): Int {
        return dimens.toRoundedPx(this)
    }

    fun DpLength.toPixelFloat(): Float {
        return dimens.toPxFloat(this)
    }

    private companion object {
        // Strings are decoded once when the class loads
        val STRINGS = arrayOf(
            StringDecoder.decode("HAX-cb0f22c53904fcc01932de266a92d227"),
            StringDecoder.decode("HAX-09fa7fd4afa2b431b1f497870d60a3af"),
            StringDecoder.decode("HAX-384eee16b6e15c802fd98201bdda2431"),
            StringDecoder.decode("HAX-02442cae8a65b5c06def66f56f87ffac"),
            StringDecoder.decode("HAX-d14f814ad785c219288c17bc33e93548"),
            StringDecoder.decode("HAX-0cdd31edf1ef7f38b45919cd6a635541")
        )
    }
}
