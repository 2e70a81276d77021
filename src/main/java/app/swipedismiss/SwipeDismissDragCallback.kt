/*
 * Implements the ViewDragHelper callbacks behind SwipeDismissBehavior's horizontal
 * swipe-to-dismiss. A capture records the pointer and the view's starting left edge. Movement is
 * clamped to a horizontal band around that edge, alpha fades with distance from it, and on release
 * the view settles either one width to a side or back to the start. Clamping, fading and release
 * all measure from initialLeft, so they rely on onViewCaptured having run first.
 */
package app.swipedismiss

import android.view.View
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.behavior.SwipeDismissBehavior
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SwipeDismissDragCallback(val behavior: SwipeDismissBehavior<*>) :
    ViewDragHelper.Callback() {
    /**
     * Stays INVALID_POINTER between drags, so tryCaptureView accepts any pointer until one is
     * captured.
     */
    var activePointerId = ViewDragHelper.INVALID_POINTER
    var initialLeft = 0
    override fun onViewCaptured(child: View, activePointerId: Int) {
        this.activePointerId = activePointerId
        // Every later offset is measured from this left edge.
        initialLeft = child.left
        val parent = child.parent
        if (parent != null) {
            // lets the behavior tell its own disallow-intercept request apart
            behavior.requestingDisallowInterceptTouchEvent = true
            parent.requestDisallowInterceptTouchEvent(true)
            behavior.requestingDisallowInterceptTouchEvent = false
        }

    }

    override fun onViewReleased(child: View, xvel: Float, yvel: Float) {
        // Clearing the pointer lets the next touch capture a view again.
        activePointerId = ViewDragHelper.INVALID_POINTER
        val childWidth = child.width
        val dismiss: Boolean
        var targetLeft: Int
        var isNearInitialPos = true
        // Any nonzero horizontal fling decides by direction alone, regardless of distance.
        // SWIPE_DIRECTION_ANY dismisses on every fling, and direction values not listed here never
        // dismiss.
        if (xvel != 0f) {
            val isRtl =
                ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL
            dismiss = when (behavior.swipeDirection) {
                SwipeDismissBehavior.SWIPE_DIRECTION_ANY -> true
                SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END ->
                    if (isRtl) xvel < 0f
                    else xvel > 0f

                SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START ->
                    if (isRtl) xvel > 0f
                    else xvel < 0f

                else -> false
            }
        } else {
            // Without a fling, distance decides: with a width of 300 and a threshold of 0.5, a
            // drag of 160 px meets the 150 px limit and dismisses.
            val distancePx = child.left - initialLeft
            val dismissThresholdPx = Math.round(child.width * behavior.dragDismissThreshold)
            dismiss = abs(distancePx) >= dismissThresholdPx
        }
        if (dismiss) {
            // A leftward fling always exits left. Otherwise the side the view already sits on
            // wins: for example, a left of 160 from 0 targets 0 + 300.
            targetLeft = if (!(xvel < 0f)) {
                if (child.left >= initialLeft) initialLeft + childWidth
                else initialLeft - childWidth
            } else initialLeft - childWidth

        } else {
            targetLeft = initialLeft
            isNearInitialPos = false
        }
        // When the settle starts, SettleRunnable drives it frame by frame; when there is nothing
        // to settle, a dismiss is reported at once.
        if (behavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.top)) {
            ViewCompat.postOnAnimation(child, behavior.SettleRunnable(child, isNearInitialPos))
        } else if (dismiss) {
            behavior.listener?.onDismiss(child)
        }

    }

    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        // A second pointer cannot take over while a drag is active, and the behavior still gets
        // the final say.
        return (activePointerId == ViewDragHelper.INVALID_POINTER || activePointerId == pointerId) &&
                behavior.canSwipeDismissView(child)
    }

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        // Returning the current top pins the view vertically.
        return child.top

    }

    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        val isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL
        val min: Int
        val max: Int
        // The band allows travel of at most one width, only toward the permitted side. For
        // example, with start-to-end in LTR, initialLeft 0 and width 300, a left of -50 clamps to
        // 0.
        when (behavior.swipeDirection) {
            SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END -> {
                if (isRtl) {
                    min = initialLeft - child.width
                    max = initialLeft
                } else {
                    min = initialLeft
                    max = initialLeft + child.width
                }
            }

            SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START ->
                if (!isRtl) {
                    min = initialLeft - child.width
                    max = initialLeft
                } else {
                    min = initialLeft
                    max = initialLeft + child.width
                }

            else -> {
                min = initialLeft - child.width
                max = initialLeft + child.width
            }
        }
        return min(max(min, left), max)

    }

    /**
     * A nonzero range tells ViewDragHelper that the child can move horizontally.
     */
    override fun getViewHorizontalDragRange(child: View): Int =
        child.width

    override fun onViewPositionChanged(child: View, left: Int, top: Int, dx: Int, dy: Int) {

        val startAlphaSwipeDistance: Float = child.width * behavior.alphaStartSwipeDistance

        val endAlphaSwipeDistance: Float = child.width * behavior.alphaEndSwipeDistance
        val startAlphaDistance = abs(left - this.initialLeft).toFloat()
        // Opacity stays full up to the start distance and is zero past the end distance, with a
        // linear fade in between. For example, with width 400, fractions 0.1 and 0.6, and a 140 px
        // drag, alpha is 1 - 100/200 = 0.5.
        child.alpha = if (startAlphaDistance <= startAlphaSwipeDistance) {
            1f
        } else if (startAlphaDistance >= endAlphaSwipeDistance) {
            0f
        } else {
            (1.0f - (startAlphaDistance - startAlphaSwipeDistance)
                    / (endAlphaSwipeDistance - startAlphaSwipeDistance)).coerceIn(0f, 1f)
        }
    }

    override fun onViewDragStateChanged(state: Int) {
    }
}
