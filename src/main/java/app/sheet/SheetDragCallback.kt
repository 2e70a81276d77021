/*
 * Decides how a dragged bottom-sheet view may move and which BottomSheetBehavior state it settles
 * into, reading and writing fields of the shared sheetBehavior. Position callbacks feed the new
 * top to t. The release handler picks a target state from velocity and position and passes it to
 * C, while g0 decides whether a pointer may grab the child.
 */
package app.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.j_2
import kotlin.math.abs
import r9.t_2

/**
 * Drag callback for the view of a bottom sheet.
 */
class SheetDragCallback(val sheetBehavior: BottomSheetBehavior<*>) : j_2() {

    /**
     * The vertical position is whatever t_2.p returns for the proposed top, w() and J().
     */
    override fun n(child: View, top: Int): Int {
        return t_2.p(top, sheetBehavior.w(), J())
    }

    /**
     * Returning child.left, whatever left was proposed, leaves the horizontal position unchanged.
     */
    override fun m(child: View, left: Int): Int {
        return child.left
    }

    override fun J(): Int {
        return if (sheetBehavior.I) sheetBehavior.T else sheetBehavior.G
    }

    /**
     * Only state 1 is acted on, and only when K is set; every other state is ignored.
     */
    override fun T(state: Int) {
        if (state == 1) {
            val sheetBehavior = sheetBehavior
            if (sheetBehavior.K) {
                sheetBehavior.A(1)
            }
        }
    }

    /**
     * Each position change passes only the new top to t; left is dropped.
     */
    override fun U(changedView: View, left: Int, top: Int) {
        sheetBehavior.t(top)
    }

    override fun V(releasedChild: View, xVel: Float, yVel: Float) {
        val targetState: Int
        val sheetBehavior = sheetBehavior
        // Upward release: with b set the sheet always expands. Otherwise a top below E stops at
        // half-expanded, e.g. top 600 with E 400.
        if (yVel < 0.0f) {
            if (sheetBehavior.b) {
                targetState = BottomSheetBehavior.STATE_EXPANDED
            } else {
                val currentTop = releasedChild.top

                System.currentTimeMillis()

                if (currentTop > sheetBehavior.E) {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED
                } else {
                    targetState = BottomSheetBehavior.STATE_EXPANDED
                }

            }
        } else if (sheetBehavior.I
            && sheetBehavior.B(releasedChild, yVel)
        ) {
            // Hides when the fling is mostly vertical and faster than d, or the top is past the
            // midpoint of w() and T. For example, with w() 0 and T 1000, any top above 500 hides.
            targetState = if (abs(xVel) < abs(yVel)
                && yVel > sheetBehavior.d
                || releasedChild.top > (sheetBehavior.w() + sheetBehavior.T) / 2
            ) {
                BottomSheetBehavior.STATE_HIDDEN
            } else {
                // When not hidden, the sheet expands if b is set or the top is nearer w() than E;
                // otherwise it half-expands.
                if (sheetBehavior.b || abs(
                        releasedChild.top - sheetBehavior.w()
                    ) < abs(releasedChild.top - sheetBehavior.E)
                ) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        } else if (yVel == 0.0f || abs(xVel) > abs(yVel)) {
            // Settle to the nearest correct height.
            val currentTop = releasedChild.top
            // With b set only expanded or collapsed are possible, chosen by whether the top is
            // nearer D or G.
            targetState = if (sheetBehavior.b) {
                if (abs(currentTop - sheetBehavior.D) < abs(currentTop
                            - sheetBehavior.G)
                ) {
                    BottomSheetBehavior.STATE_EXPANDED
                } else {
                    BottomSheetBehavior.STATE_COLLAPSED
                }
            } else {
                if (currentTop < sheetBehavior.E) {
                    // The raw top is compared with its distance to G: top 100 with G 900 gives 100
                    // < 800, so expanded.
                    if (currentTop < abs(currentTop - sheetBehavior.G)) {
                        BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                } else {
                    // At or below E the nearer of E and G wins, and a tie goes to collapsed.
                    if (abs(currentTop - sheetBehavior.E)
                        < abs(currentTop - sheetBehavior.G)
                    ) {
                        BottomSheetBehavior.STATE_HALF_EXPANDED
                    } else {
                        BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
        } else {
            val currentTop = releasedChild.top
            // Other downward releases half-expand only when b is clear and the top is nearer E
            // than G.
            targetState = if (!sheetBehavior.b
                && abs(currentTop - sheetBehavior.E) < abs(currentTop - sheetBehavior.G)
            ) {
                BottomSheetBehavior.STATE_HALF_EXPANDED
            } else {
                BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        sheetBehavior.C(releasedChild, targetState, true)
    }

    /**
     * Capture is granted only when L is not STATE_DRAGGING, a0_3 is clear, and U still refers to
     * this child.
     */
    override fun g0(child: View, pointerId: Int): Boolean {
        val sheetBehavior = sheetBehavior
        if (sheetBehavior.L == BottomSheetBehavior.STATE_DRAGGING) {
            return false
        }
        if (sheetBehavior.a0_3) {
            return false
        }
        // When expanded and the pointer is Y, capture is refused if the view held by V can scroll
        // in the negative vertical direction.
        if (sheetBehavior.L == BottomSheetBehavior.STATE_EXPANDED && sheetBehavior.Y == pointerId) {
            val scroll = sheetBehavior.V?.get() as View?
            if (scroll != null && scroll.canScrollVertically(-1)) {
                // Let the content scroll up
                return false
            }
        }
        System.currentTimeMillis()
        // This is an identity comparison, so a missing or cleared U refuses capture.
        return sheetBehavior.U != null && sheetBehavior.U!!.get() === child
    }
}
