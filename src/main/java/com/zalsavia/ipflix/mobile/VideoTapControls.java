/*
 * Turns touches on a video view into a single-tap callback and ten-second double-tap seeks, and
 * ignores any gesture in which a second finger lands. onTouch feeds a GestureDetector. close()
 * disables the controls, drops pending taps and detaches the listener.
 */
package com.zalsavia.ipflix.mobile;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/** Single tap, double tap to seek, and rejects multi-touch gestures. */
public final class VideoTapControls implements View.OnTouchListener {

    public interface Seek {
        boolean by(int deltaSeconds);
    }

    private final View view;
    private final GestureDetector gestureDetector;
    private Toast toast;
    private boolean multiTouch, controlsEnabled = true;

    public VideoTapControls(final View view, final Runnable onTap, final Seek seek) {
        this.view = view;
        gestureDetector = new GestureDetector(view.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent event) {
                // Claiming the down event keeps the detector following the gesture, which tap
                // detection needs.
                return true;
            }
            // Fires after the double-tap timeout, so controlsEnabled is checked at that later
            // moment.
            @Override public boolean onSingleTapConfirmed(MotionEvent event) {
                if (controlsEnabled) onTap.run();
                return true;
            }
            @Override public boolean onDoubleTap(MotionEvent event) {
                if (!controlsEnabled) return true;
                // Only the outer 40% on each side seeks. On a 1000-pixel view, x = 300 gives 0.3
                // and -10 seconds, while x = 500 acts as a single tap. Math.max guards a zero
                // width.
                float ratio = event.getX() / Math.max(1, view.getWidth());
                int delta = ratio < 0.4f ? -10 : ratio > 0.6f ? 10 : 0;
                if (delta == 0) {
                    onTap.run();
                    return true;
                }
                if (seek.by(delta)) {
                    // Replaces the previous toast, so rapid seeks show the latest one.
                    if (toast != null) toast.cancel();
                    toast = Toast.makeText(view.getContext(),
                            delta < 0 ? "−10 secondes" : "+10 secondes",
                            Toast.LENGTH_SHORT);
                    toast.show();
                }
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        view.setOnTouchListener(this);
    }

    private void cancelTouch(MotionEvent event) {
        // A cancel copy makes the detector drop any pending tap or double tap.
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        gestureDetector.onTouchEvent(cancel);
        cancel.recycle();
    }

    public void close() {
        controlsEnabled = false;
        if (toast != null) toast.cancel();
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now,
                MotionEvent.ACTION_CANCEL, 0, 0, 0);
        gestureDetector.onTouchEvent(cancel);
        cancel.recycle();
        view.setOnTouchListener(null);
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        // Returning false while disabled leaves the touch to the view.
        if (!controlsEnabled) return false;
        // After a second finger appears, the rest of the gesture is skipped until the next
        // first-finger down.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) multiTouch = false;
        if (event.getPointerCount() > 1) {
            multiTouch = true;
            cancelTouch(event);
            return true;
        }
        if (!multiTouch) gestureDetector.onTouchEvent(event);
        return true;
    }
}
