package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.renvavo.nextvproject.RTX.UI.SplashRTX;

import java.util.WeakHashMap;

/** Makes the television interface usable on phones and tablets: touch, volume keys and immersive layout. */
public final class TouchControls {
    private static final WeakHashMap<Activity, float[]> scrollStarts = new WeakHashMap<>();

    private TouchControls() {}

    private static boolean television(View view) {
        return LibraryActivity.isTelevision(view.getContext());
    }

    private static void hideSystemBars(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if ((decor.getSystemUiVisibility() & flags) != flags)
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }

    private static boolean isTvInterface(Activity activity) {
        return activity.getClass().getName().equals("fr.selleren.atv.app.TvActivity");
    }

    /** On a phone, the television interface runs in landscape without system bars. */
    public static void phoneLayout(Activity activity) {
        if (activity == null || activity.isFinishing() || LibraryActivity.isTelevision(activity)
                || !isTvInterface(activity)) return;
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        hideSystemBars(activity);
    }

    /** Follows the touches of the television interface; a finished scroll hides the system bars again. */
    public static void observeScroll(Activity activity, MotionEvent event) {
        if (activity == null || event == null) return;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scrollStarts.put(activity, new float[]{event.getRawX(), event.getRawY()});
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float[] start = scrollStarts.remove(activity);
                if (start == null) break;
                float slop = ViewConfiguration.get(activity).getScaledTouchSlop();
                if (Math.abs(event.getRawX() - start[0]) > slop || Math.abs(event.getRawY() - start[1]) > slop)
                    phoneLayout(activity);
                break;
            default:
                break;
        }
    }

    /** True for a volume key on a phone: it is left to the system instead of the interface's key handling. */
    public static boolean systemVolumeKey(View view, KeyEvent event) {
        if (event == null || view == null || television(view)) return false;
        int code = event.getKeyCode();
        return code == KeyEvent.KEYCODE_VOLUME_UP || code == KeyEvent.KEYCODE_VOLUME_DOWN
                || code == KeyEvent.KEYCODE_VOLUME_MUTE;
    }

    private static void sendKey(View view, int keyCode) {
        long now = SystemClock.uptimeMillis();
        view.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        view.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }

    /**
     * On a phone, a tap focuses a view of the television interface that is driven by the D-pad, then acts as the
     * D-pad: its left third as Left, its right third as Right, its middle as Center.
     */
    public static void configure(View view) {
        if (view == null || view.isInEditMode() || television(view)) return;
        view.setFocusableInTouchMode(true);
        float[] down = new float[2];
        view.setOnTouchListener((touched, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down[0] = event.getX();
                    down[1] = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    float slop = ViewConfiguration.get(touched.getContext()).getScaledTouchSlop();
                    if (Math.abs(event.getX() - down[0]) > slop || Math.abs(event.getY() - down[1]) > slop)
                        return true;
                    if (!touched.hasFocus()) touched.requestFocus();
                    float third = touched.getWidth() / 3f;
                    sendKey(touched, event.getX() < third ? KeyEvent.KEYCODE_DPAD_LEFT
                            : event.getX() > 2 * third ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_CENTER);
                    return true;
                default:
                    return true;
            }
        });
    }

    private static boolean indicatorShown(View tabs) {
        return tabs.hasFocus() || !television(tabs);
    }

    /** The selected-tab indicator: full while the tabs hold focus (always on a phone), faint otherwise. */
    public static void tabBackground(View tabs, Paint paint) {
        paint.setAlpha(indicatorShown(tabs) ? 255 : 64);
    }

    /** Text colour of the selected tab: the background colour on the full indicator, else the foreground colour. */
    public static int tabForeground(View tabs) {
        TypedValue value = new TypedValue();
        int attribute = indicatorShown(tabs) ? android.R.attr.colorBackground
                : com.google.android.material.R.attr.colorOnBackground;
        if (tabs.getContext().getTheme().resolveAttribute(attribute, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)
            return value.data;
        return indicatorShown(tabs) ? Color.BLACK : Color.WHITE;
    }

    /** Binds a picker row of the settings (pickerItem): a click, or a tap on a phone, opens its choices. */
    public static void bindPicker(View card, Object pickerItem, View.OnClickListener listener) {
        card.setOnClickListener(listener);
    }

    /** The address of the server chosen in the setup list, or an empty text for a custom address. */
    public static String initialServerUrl() {
        String name = SplashRTX._sdgbfsljsbdf;
        String url = name == null ? null : SplashRTX.rtxrebrand.getDNSUrlByDNSName(name);
        return url == null ? "" : url;
    }
}
