/*
 * A horizontal tab bar: assigning tabs measures each title with textPaint and lays the tabs out
 * left to right, separated by tabSpacing, into tabPositions and contentWidth. Selection changes
 * come from DPAD left/right or from setSelection. Both go through setSelectedTabIndex, which
 * publishes the chosen HomeScreenState on selectedTab and animates the indicator's left and width
 * from their current values. onDraw shifts everything by a centring offset, draws a rounded pill
 * around the indicator span, then draws each title, coloured differently when selected. Focus
 * changes restart focusAnimator toward full or quarter alpha.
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
import kotlinx.coroutines.flow.StateFlow as ReadableState
import kotlinx.coroutines.flow.MutableStateFlow
import com.zalsavia.ipflix.R
import com.zalsavia.ipflix.mobile.TouchControls
import com.google.android.material.color.MaterialColors
import app.movie.Checks
import app.ui.ScaleAware
import protect.strings.runtime.codec.lookup.support.StringDecoder
import app.ui.DensityImpl

/**
 * A horizontal tab bar with animated selection indicator.
 *
 * Features:
 * - Focus/unfocus animation on the tab bar
 * - Animated selection indicator that slides between tabs
 * - DPAD left/right navigation between tabs
 */
class TabsView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0),
    ScaleAware {
    /**
     * Animation for selection transitions.
     * Runs only while moving between tabs.
     */
    private val selectionAnimator =
        ValueAnimator().apply {
            duration = 100
            interpolator = LinearInterpolator()
            // Both animated values are read in the same frame before invalidate, so the pill's
            // left edge and width move in step.
            addUpdateListener { animator ->
                indicatorWidth = animator.getAnimatedValue(ANIMATION_INDICATOR_WIDTH) as Float
                indicatorLeft = animator.getAnimatedValue(ANIMATION_INDICATOR_LEFT) as Float
                invalidate()
            }
        }

    /**
     * Transition of the selection indicator alpha based on focus
     */
    private val focusAnimator =
        ValueAnimator().apply {
            duration = 250
            interpolator = LinearInterpolator()
            addUpdateListener { }
        }

    /**
     * Starting at -1 lets the first valid index pass the inequality check in setSelectedTabIndex;
     * with left and width both 0, the first selection grows the pill out of the left edge.
     */
    private var selectedIndex = INITIAL_INDEX
    private var indicatorLeft = 0f
    private var indicatorWidth = 0f
    private var indicatorAlpha = 0f
    /**
     * Distance from the first tab's left edge to the last tab's right edge; onDraw uses it to
     * centre the row.
     */
    private var contentWidth = 0f
    /**
     * Null until the first valid selection; selectedTab exposes it read-only.
     */
    private val selectedTabState = MutableStateFlow<HomeScreenState?>(null)

    val selectedTab: ReadableState<HomeScreenState?> get() = selectedTabState

    private val displayScale = DensityImpl.of(context)

    init {
        isSaveEnabled = true
        isFocusable = true
        TouchControls.configure(this)
        setWillNotDraw(false)
    }

    override val density: Float get() = displayScale.density

    override val fontScale: Float get() = displayScale.fontScale

    /**
     * Precomputed tab positions updated when tabs change.
     * Each tab holds its computed label width and start x position.
     */
    private var tabPositions: List<TabPosition> = emptyList()
    /**
     * scaleSp reads displayScale, so this initialiser depends on displayScale being declared above
     * it.
     */
    private val textPaint =
        Paint().apply {
            color = MaterialColors.getColor(this@TabsView, R.attr.colorOnBackground)
            // 16sp as a packed text unit: raw float bits with the sp unit flag in the high word
            textSize = scaleSp((16f.toRawBits().toLong() and 0xffffffffL) or 0x100000000L)
            flags = Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG
        }

    private val backgroundPaint =
        Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = MaterialColors.getColor(this@TabsView, R.attr.colorOnBackground)
        }

    /**
     * tabSpacing is the gap between one tab's right edge and the next tab's left edge;
     * indicatorPadding widens the pill on each side of the text.
     */
    private val tabSpacing = displayScale.toPxFloat(Checks.dp(56))
    private val indicatorPadding = displayScale.toPxFloat(Checks.dp(16))

    private val backgroundColor = MaterialColors.getColor(this, android.R.attr.colorBackground)
    private val unselectedColor = MaterialColors.getColor(this, R.attr.colorOnBackground)
    /**
     * Read once during construction, from the tag the View constructor took from attrs; changing
     * tag later does not switch alignment.
     */
    private val leftAligned = tag == LEFT_ALIGNED

    /**
     * Tabs to display; setting them recomputes positions.
     */
    var tabs: List<HomeScreenState> = emptyList()
        set(value) {
            field = value
            tabPositions = emptyList()
            if (value.isNotEmpty()) {
                // Worked example: paddingStart 10, spacing 56, titles measuring 20 and 40 give
                // lefts 10 and 86 (10 + 20 + 56) and a contentWidth of 116 (126 - 10). The first
                // entry takes index 0, and each later entry takes tab.index.
                tabPositions =
                    value.subList(1, value.size).fold(
                        listOf(
                            TabPosition(
                                value.first().title,
                                textPaint.measureText(value.first().title),
                                paddingStart.toFloat(),
                                0,
                            ),
                        ),
                    ) { acc, tab ->
                        val tabWidth = textPaint.measureText(tab.title)
                        val left =
                            acc.last().left +
                                acc.last().width +
                                tabSpacing
                        acc + TabPosition(tab.title, tabWidth, left, tab.index)
                    }
            }

            // Calculate content width for FILL-like centering
            val contentStartX = tabPositions.firstOrNull()?.left ?: 0f
            val contentEndX =
                tabPositions.lastOrNull()?.let {
                    it.left + it.width
                } ?: 0f
            contentWidth = contentEndX - contentStartX

            invalidate()
        }

    /**
     * This block must follow textPaint and tabSpacing, because the tabs setter uses both.
     */
    init {
        // Sample tabs for the layout editor preview
        if (isInEditMode) {
            tabs = (1..5).map { HomeScreenState(PREVIEW_TAB_LABEL + it, it) }
            setSelection(1)
        }
    }

    /**
     * Core state updater: move to target index immediately and animate indicator.
     * No focus movement is performed by this method.
     */
    private fun setSelectedTabIndex(value: Int) {
        // Indexes above the end are clamped to the last tab, and negatives fail the check below.
        // Repeating the current index does nothing, and so does any index when tabs is empty.
        // Replacing tabs does not reset selectedIndex.
        val targetIndex = value.coerceAtMost(tabs.lastIndex)

        if (selectedIndex != targetIndex && targetIndex >= 0 && targetIndex < tabs.size) {
            // Taking the currently drawn values lets a cancelled, half-finished slide continue
            // from where the pill is now.
            val oldLeft = indicatorLeft
            val oldWidth = indicatorWidth

            selectedIndex = targetIndex
            selectedTabState.value = tabs[targetIndex]

            val newPos = tabPositions[targetIndex]

            selectionAnimator.cancel()
            selectionAnimator.setValues(
                PropertyValuesHolder.ofFloat(ANIMATION_INDICATOR_WIDTH, oldWidth, newPos.width),
                PropertyValuesHolder.ofFloat(ANIMATION_INDICATOR_LEFT, oldLeft, newPos.left),
            )
            selectionAnimator.start()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Key-up for left and right is always consumed. Only key-down and repeats move the
        // selection, and the up event never reaches the parent.
        if (
            event.action == KeyEvent.ACTION_UP &&
            setOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT)
                .contains(event.keyCode)
        ) {
            return true
        }
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // At the first or last tab the event falls through to super, so focus can leave
                // the bar.
                if (selectedIndex > 0) {
                    setSelectedTabIndex(selectedIndex - 1)

                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (selectedIndex < tabs.size - 1) {
                    setSelectedTabIndex(selectedIndex + 1)
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Draw tabs with centering and selected indicator.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas == null) return

        val availableWidth = width.toFloat()
        // Example: width 500 and contentWidth 116 give a shift of 192, so the row sits in the
        // middle.
        val centerShift = if (leftAligned) 0f else (availableWidth - contentWidth) / 2f // center center shift
        val indicatorStart = centerShift + indicatorLeft
        val indicatorEnd = indicatorStart + indicatorWidth
        // The full indicatorPadding is added on each side, not half of it.
        val halfPadding = indicatorPadding
        val height = canvas.height.toFloat()

        TouchControls.tabBackground(this, backgroundPaint)
        canvas.drawRoundRect(
            indicatorStart - halfPadding,
            0f,
            indicatorEnd + halfPadding,
            height,
            50f,
            50f,
            backgroundPaint,
        )

        tabPositions.forEach { tab ->
            textPaint.color =
                when (tab.index) {
                    // tab.index is compared against selectedIndex, which is a list position.
                    selectedIndex -> TouchControls.tabForeground(this)
                    else -> unselectedColor
                }

            canvas.drawText(
                tab.text,
                centerShift + tab.left,
                canvas.height / 2f + (textPaint.textSize / 3),
                textPaint,
            )
        }
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?,
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // The animation starts from the current indicatorAlpha, so a quick focus toggle reverses
        // smoothly instead of jumping.
        val targetIndicatorAlpha = if (gainFocus) FOCUS_ALPHA else UNFOCUS_ALPHA
        focusAnimator.cancel()
        focusAnimator.setValues(
            PropertyValuesHolder.ofFloat(
                ANIMATION_INDICATOR_ALPHA,
                indicatorAlpha,
                targetIndicatorAlpha,
            ),
        )
        focusAnimator.start()
    }

    private fun setIndicatorAlpha(value: Float) {
        indicatorAlpha = value
    }

    /**
     * value is a packed text unit as described at textPaint; displayScale converts it to pixels.
     */
    fun scaleSp(value: Long): Float = displayScale.spToPx(value)

    fun setSelection(position: Int) {
        // Posting defers the change to a later message on the view's thread, so selectedTab does
        // not update until that runs.
        post { setSelectedTabIndex(position) }
    }

    companion object {
        // Animation Constants
        private val ANIMATION_INDICATOR_LEFT = StringDecoder.decode("HAX-fe98a4c9a3bfd03b10f4b6a9ae1af6a7")
        private val ANIMATION_INDICATOR_WIDTH = StringDecoder.decode("HAX-03bcd2152877ff08f34fae36e3e64a4a")
        private val ANIMATION_INDICATOR_ALPHA = StringDecoder.decode("HAX-93288dba6b481ff5a9f9ae53c9d53c16")

        // No tab is selected until the first selection
        private const val INITIAL_INDEX = -1
        private const val FOCUS_ALPHA = 1f
        private const val UNFOCUS_ALPHA = 0.25f
        private val LEFT_ALIGNED = StringDecoder.decode("HAX-3fe95e73f38b41824dd0aee881331feb")
        private val PREVIEW_TAB_LABEL = StringDecoder.decode("HAX-c6c26ba1083e4e98a104ad4180512eed")
    }
}
