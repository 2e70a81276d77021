/*
 * Turns one-finger swipes on a view into one of four live TV layout modes, which are written to
 * the owner activity's LiveTvViewModel play state. Televisions get no listener. Single-element
 * arrays hold the touch-down point and the gesture state between events.
 */
package com.zalsavia.ipflix.mobile;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.livetv.LayoutMode;
import fr.selleren.atv.scenes.live.LiveTvViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Maps one-finger swipes on a view to directional navigation, except on televisions. */
public final class LiveTouch {
    private LiveTouch() {}

    /**
     * owner must be a Fragment; any other object causes a cast failure that the catch below
     * swallows, so the swipe then has no effect.
     */
    public static void bind(View view, Object owner) {
        if ((view.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK)
                == Configuration.UI_MODE_TYPE_TELEVISION) return;
        float[] down = new float[2];
        boolean[] active = new boolean[1];
        // For example, with density 2 and a scaled touch slop of 16 px, the threshold is max(96,
        // 48) = 96 px.
        float threshold = Math.max(48f * view.getResources().getDisplayMetrics().density,
                ViewConfiguration.get(view.getContext()).getScaledTouchSlop() * 3f);
        view.setOnTouchListener((touched, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                down[0] = event.getX();
                down[1] = event.getY();
                active[0] = true;
                return true;
            }
            // A second finger or a cancel abandons the gesture until the next ACTION_DOWN.
            if (event.getPointerCount() != 1 || action == MotionEvent.ACTION_CANCEL) {
                active[0] = false;
                return true;
            }
            if (action == MotionEvent.ACTION_UP && active[0]) {
                active[0] = false;
                float deltaX = event.getX() - down[0];
                float deltaY = event.getY() - down[1];
                int keyCode = 0;
                // The longer axis must be at least 1.4 times the other. For example, dx 120 and dy
                // 60 give 120 ≥ 96 and 120 > 84, so the swipe is horizontal, while dx 100 and dy
                // 80 match neither axis and are ignored.
                if (Math.abs(deltaX) >= threshold && Math.abs(deltaX) > Math.abs(deltaY) * 1.4f) {
                    // A rightward swipe (positive dx) maps to DPAD_LEFT, and a downward swipe maps
                    // to DPAD_UP.
                    keyCode = deltaX > 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
                } else if (Math.abs(deltaY) >= threshold && Math.abs(deltaY) > Math.abs(deltaX) * 1.4f) {
                    keyCode = deltaY > 0 ? KeyEvent.KEYCODE_DPAD_UP : KeyEvent.KEYCODE_DPAD_DOWN;
                }
                // Forward the swipe to the live TV layout of the owner's (activity-scoped) view model.
                if (keyCode != 0) try {
                    LiveTvViewModel vm = new ViewModelProvider(((Fragment) owner).requireActivity()).get(LiveTvViewModel.class);
                    MutableStateFlow<LayoutMode> source = vm.getPlayState();
                    // Each key code picks a LayoutMode constant by name, for example DPAD_LEFT
                    // sets Explorer.
                    String name = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? "Explorer"
                            : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? "HorizontalExplorer"
                            : keyCode == KeyEvent.KEYCODE_DPAD_UP ? "TopPane" : "BottomPane";
                    source.setValue(LayoutMode.valueOf(name));
                } catch (Exception ignored) {}
            }
            // Every event is consumed, so the view's own click and scroll handling never runs.
            return true;
        });
    }
}
