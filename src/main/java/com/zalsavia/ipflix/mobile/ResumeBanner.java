/*
 * Shows a next-episode banner over the current activity's window, anchored bottom-end. A
 * one-second tick counts down from the stored delay and then runs the action. "Lire maintenant"
 * runs it at once, and "Annuler" removes the banner. After either playNow() or cancel(), the
 * finished flag makes later calls and ticks do nothing. The static methods read and change the
 * delay setting in SyncClient preferences, and they build the "Series · S E" label.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.movie.Episode;

/**
 * Banner shown at the end of an episode: it names the next one and starts it when the countdown (the
 * "Épisode suivant" delay of Profils et téléchargements) runs out, or at once on "Lire maintenant".
 */
public final class ResumeBanner {
    /**
     * Preference key that both the banner and the delay picker read, so a choice made in the
     * picker applies to the next banner.
     */
    private static final String DELAY_KEY = "next_episode_delay";
    /** Delays offered, in seconds; 0 starts nothing by itself. */
    private static final int[] DELAYS = {5, 10, 15, 30, 0};
    private static final int DEFAULT_DELAY = 10;

    private final Activity activity;
    private final Runnable action;
    private final String title;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinearLayout banner;
    private final TextView text;
    /**
     * Seconds still to show. It holds the stored delay at construction and decreases once per
     * tick.
     */
    private int remaining;
    private boolean finished;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (finished) return;
            // Stops the countdown when the activity goes away, so the action never runs on a
            // finished or destroyed screen.
            if (activity.isFinishing() || activity.isDestroyed()) {
                cancel();
                return;
            }
            if (remaining <= 0) {
                playNow();
                return;
            }
            // Shows the count before decreasing it. With a delay of 10, the text goes 10, 9, …, 1,
            // and on the next tick remaining is 0 and playback starts, about 10 seconds after the
            // banner appeared.
            showText();
            remaining--;
            handler.postDelayed(this, 1_000L);
        }
    };

    public ResumeBanner(Activity activity, String title, Runnable action) {
        this.activity = activity;
        this.title = title;
        this.action = action;
        remaining = delaySeconds(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * density);
        banner.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6080E1B);
        background.setCornerRadius(12 * density);
        banner.setBackground(background);
        text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setTextSize(16);
        banner.addView(text);
        LinearLayout buttons = new LinearLayout(activity);
        Button play = new Button(activity);
        play.setText("Lire maintenant");
        play.setOnClickListener(view -> playNow());
        Button dismiss = new Button(activity);
        dismiss.setText("Annuler");
        dismiss.setOnClickListener(view -> cancel());
        UiStyle.button(play);
        UiStyle.button(dismiss);
        buttons.addView(play);
        buttons.addView(dismiss);
        banner.addView(buttons);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        int margin = Math.round(24 * density);
        params.setMargins(margin, margin, margin, margin);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(banner, params);
        play.requestFocus();
        // A positive delay starts the first tick right away. A delay of 0 shows only the title and
        // waits for a button.
        if (remaining > 0) handler.post(tick);
        else showText();
    }

    private void showText() {
        text.setText("Épisode suivant : " + title + (remaining > 0 ? "\nLecture dans " + remaining + " s" : ""));
    }

    private void playNow() {
        if (finished) return;
        // Cancels before running the action, so the banner is gone and no pending tick can run it
        // a second time.
        cancel();
        action.run();
    }

    /** Removes the banner without starting anything. */
    public void cancel() {
        if (finished) return;
        finished = true;
        // Drops a tick that is still pending, so the countdown stops even between seconds.
        handler.removeCallbacks(tick);
        if (banner.getParent() instanceof ViewGroup) ((ViewGroup) banner.getParent()).removeView(banner);
    }

    /** "Series · S1 E2" for the next episode, from the current one's title. */
    static String buildInfo(MediaHistoryRecorder recorder, Object nextEpisode) {
        String current = recorder.title;
        // Removes the last " · S…" suffix from the current title: "Show · S1 E3" gives "Show", and
        // the next episode with season 1 and num 4 gives "Show · S1 E4".
        int cut = current.lastIndexOf(" · S");
        String series = cut >= 0 ? current.substring(0, cut) : current;
        try {
            return series + " · S" + ((Episode) nextEpisode).season
                    + " E" + ((Episode) nextEpisode).num;
        } catch (Exception unknown) {
            // If the next episode is not an Episode, the cast fails and only the series name is
            // returned.
            return series;
        }
    }

    private static int delaySeconds(Context context) {
        int delay = SyncClient.prefs(context).getInt(DELAY_KEY, DEFAULT_DELAY);
        // A stored value not in DELAYS falls back to the default: 7 gives 10.
        for (int offered : DELAYS) if (offered == delay) return delay;
        return DEFAULT_DELAY;
    }

    private static String label(int delay) {
        return delay > 0 ? "après " + delay + " secondes" : "manuel (sans lecture automatique)";
    }

    /** The current next-episode setting, for the settings button. */
    public static String delayLabel(Context context) {
        return label(delaySeconds(context));
    }

    /** Lets the user choose the next-episode delay, then runs onChanged. */
    public static void showDelayPicker(Activity activity, Runnable onChanged) {
        String[] labels = new String[DELAYS.length];
        // delaySeconds always returns one of DELAYS, so a match is found and the current setting
        // is the one checked.
        int checked = 0;
        int current = delaySeconds(activity);
        for (int i = 0; i < DELAYS.length; i++) {
            labels[i] = label(DELAYS[i]);
            if (DELAYS[i] == current) checked = i;
        }
        UiStyle.show(new AlertDialog.Builder(activity).setTitle("Épisode suivant")
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    // Saves the chosen delay, closes the list and then lets the caller refresh its
                    // label, for example from delayLabel.
                    SyncClient.prefs(activity).edit().putInt(DELAY_KEY, DELAYS[which]).apply();
                    dialog.dismiss();
                    if (onChanged != null) onChanged.run();
                })
                .setNegativeButton("Annuler", null));
    }
}
