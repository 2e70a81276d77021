/*
 * Adds touch controls to a host fragment's player screen. bind() finds views by resource name,
 * wires the audio, subtitles and aspect-ratio buttons, and adds a download button. On non-TV
 * devices it also turns on immersive mode, tap and seek gestures through VideoTapControls, and a
 * drag-to-seek slider. Each interaction restarts a 4 s hide task that resets the button state to
 * Idle when no menu is open and no finger is down; touch() tracks the finger. stop() undoes the
 * binding and restores the system UI flags saved at bind time.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.WeakHashMap;

import app.vod.details.ControlElement;
import app.vod.details.Idle;
import app.vod.details.VisibleFocus;
import app.vod.details.TrackMenuType;
import androidx.fragment.app.Fragment;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/* Contrôles tactiles du lecteur sur mobile : boutons, gestes et curseur de position. */
public final class PlayerTouch {
    private static final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Filled only on non-TV devices, so touch() ignores events there.
     */
    private static final WeakHashMap<View, TouchState> viewStates = new WeakHashMap<>();
    /**
     * Presence makes bind() a no-op; stop() removes the entry so a later bind() rebuilds
     * everything.
     */
    private static final WeakHashMap<Object, TouchState> playerStates = new WeakHashMap<>();

    private static final class TouchState {
        final WeakReference<Object> playerRef;
        final WeakReference<View> viewRef;
        final Activity activity;
        /**
         * Captured before hideSystemUi runs. These flags are the base for the immersive flags and
         * are what stop() restores.
         */
        final int savedUiFlags;
        final Runnable hideTask;
        boolean touching;
        VideoTapControls tapControls;

        TouchState(Object playerViewModel, View view, Activity activity) {
            playerRef = new WeakReference<>(playerViewModel);
            viewRef = new WeakReference<>(view);
            this.activity = activity;
            savedUiFlags = activity.getWindow().getDecorView().getSystemUiVisibility();
            // Skips while a finger is down. It hides only when the focus target's text is "None",
            // so an open track menu stays visible.
            hideTask = () -> {
                Object player = playerRef.get();
                if (player == null || touching) return;
                try {
                    Object settings = MediaHistoryRecorder.playerViewModel(player);
                    Object current = MediaHistoryRecorder.focusTarget(settings).getValue();
                    if ("None".equals(String.valueOf(current))) {
                        MediaHistoryRecorder.buttonState(settings).setValue(Idle.instance);
                    }
                } catch (Exception ignored) {
                }
            };
        }
    }

    /**
     * Unknown names throw IllegalArgumentException, which every caller catches.
     */
    private static Object readConstant(String name) throws Exception {
        return TrackMenuType.valueOf(name);
    }

    private static void hideSystemUi(TouchState state) {
        // ORs the immersive flags onto the saved flags rather than replacing them.
        state.activity.getWindow().getDecorView().setSystemUiVisibility(
                state.savedUiFlags | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private static void scheduleHide(TouchState state) {
        // Removing first keeps a single pending hide, so every interaction restarts the full 4 s.
        handler.removeCallbacks(state.hideTask);
        handler.postDelayed(state.hideTask, 4_000L);
    }

    /**
     * true shows play/pause focus and false sends Idle; every call in this file passes true.
     */
    private static void sendTogglePlay(Object player, boolean pausedLine) throws Exception {
        Object actions = MediaHistoryRecorder.playerViewModel(player);
        Object event;
        if (pausedLine) {
            event = new VisibleFocus(ControlElement.PlayPause);
        } else {
            event = Idle.instance;
        }
        MediaHistoryRecorder.buttonState(actions).setValue(event);
    }

    /**
     * Called on each PlaybackCheckpoint tick. If playerView is not found yet, nothing is stored,
     * so a later call tries again.
     */
    public static void bind(Object playerViewModel) {
        if (playerStates.containsKey(playerViewModel)) return;
        try {
            Activity activity = ((Fragment) playerViewModel).requireActivity();
            View videoView = findViewByName(activity, "playerView");
            if (videoView == null) return;
            View playerContainer = (View) videoView.getParent();
            TouchState state = new TouchState(playerViewModel, playerContainer, activity);
            // Stored before the TV check, so TVs also get the button wiring and bind() does not
            // repeat there.
            playerStates.put(playerViewModel, state);

            String[][] controls = {
                    {"audio", "Audio"},
                    {"subtitles", "Subtitles"},
                    {"aspectRatio", "AspectRatio"},
            };
            for (String[] control : controls) {
                View button = findViewByName(activity, control[0]);
                if (button == null) continue;
                button.setOnClickListener(view -> {
                    try {
                        Object actions = MediaHistoryRecorder.playerViewModel(playerViewModel);
                        Object wanted = readConstant(control[1]);
                        Object active = MediaHistoryRecorder.focusTarget(actions).getValue();
                        // Pressing the button of the menu that is already open closes it (None);
                        // any other button opens its own menu.
                        MediaHistoryRecorder.focusTarget(actions).setValue(wanted.equals(active) ? readConstant("None") : wanted);
                        sendTogglePlay(playerViewModel, true);
                        scheduleHide(state);
                    } catch (Exception ignored) {
                    }
                });
            }

            // Téléchargement hors ligne : un bouton de plus dans la rangée d'actions du lecteur.
            View actionRow = findViewByName(activity, "actions");
            // The tag check stops a second download button from being added when bind() runs again
            // after stop().
            if (actionRow instanceof android.view.ViewGroup
                    && actionRow.findViewWithTag("ipflix_download") == null) {
                android.widget.ImageButton download = new android.widget.ImageButton(activity);
                download.setTag("ipflix_download");
                download.setImageResource(android.R.drawable.stat_sys_download);
                download.setContentDescription("Télécharger");
                download.setOnClickListener(view -> OfflineDownloads.offer(playerViewModel));
                ((android.view.ViewGroup) actionRow).addView(download);
            }

            // Pas de contrôles tactiles sur téléviseur.
            if ((activity.getResources().getConfiguration().uiMode
                    & android.content.res.Configuration.UI_MODE_TYPE_MASK)
                    == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION) return;
            viewStates.put(playerContainer, state);
            hideSystemUi(state);
            // The first callback closes any open menu and flips play/pause. The second seeks by
            // delta seconds clamped to [0, duration]; e.g. position 5,000 ms with delta -10 clamps
            // to 0. It returns false while the duration is unknown.
            state.tapControls = new VideoTapControls(
                    playerContainer,
                    () -> {
                        try {
                            Object actions = MediaHistoryRecorder.playerViewModel(playerViewModel);
                            if (!readConstant("None").equals(MediaHistoryRecorder.focusTarget(actions).getValue())) {
                                MediaHistoryRecorder.focusTarget(actions).setValue(readConstant("None"));
                            }
                            MediaHistoryRecorder recorder = new MediaHistoryRecorder(playerViewModel);
                            recorder.setPlaying(!recorder.isPlaying());
                            sendTogglePlay(playerViewModel, true);
                            scheduleHide(state);
                        } catch (Exception ignored) {
                        }
                    },
                    delta -> {
                        try {
                            MediaHistoryRecorder recorder = new MediaHistoryRecorder(playerViewModel);
                            long duration = recorder.getDuration();
                            if (duration <= 0) return false;
                            long wanted = Math.max(0, Math.min(duration, recorder.getPosition() + delta * 1_000L));
                            recorder.setPosition(wanted);
                            scheduleHide(state);
                            return true;
                        } catch (Exception ignored) {
                            return false;
                        }
                    });

            View slider = findViewByName(activity, "slider");
            if (slider != null) {
                slider.setFocusableInTouchMode(false);
                // Only ACTION_UP seeks; DOWN and MOVE just preview the time label. Other actions
                // are not consumed, except CANCEL.
                slider.setOnTouchListener((view, event) -> {
                    try {
                        MediaHistoryRecorder recorder = new MediaHistoryRecorder(playerViewModel);
                        long duration = recorder.getDuration();
                        if (duration <= 0) return false;
                        int action = event.getActionMasked();
                        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                                && action != MotionEvent.ACTION_UP) return action == MotionEvent.ACTION_CANCEL;
                        // Keeps parents from stealing the drag and releases them on lift.
                        view.getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP);
                        // Example: width 1000 with 20 px padding on each side leaves 960 px. x =
                        // 500 gives 480/960 = 0.5, so a 3,600,000 ms video maps to 1,800,000,
                        // shown as "30:00". Math.max(1, …) prevents division by zero on a
                        // zero-width view.
                        double ratio = (event.getX() - view.getPaddingLeft())
                                / (double) Math.max(1, view.getWidth() - view.getPaddingLeft()
                                - view.getPaddingRight());
                        ratio = Math.max(0, Math.min(1, ratio));
                        // Mirrors the ratio so right-to-left layouts seek from the right edge.
                        if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) ratio = 1 - ratio;
                        long position = (long) (ratio * duration);
                        if (action == MotionEvent.ACTION_UP) recorder.setPosition(position);
                        TextView current = (TextView) findViewByName(activity, "currentPosition");
                        // Minutes are not wrapped into hours, so 3,725,000 ms shows "62:05".
                        if (current != null) current.setText(String.format(Locale.ROOT, "%d:%02d",
                                position / 60_000L, (position / 1_000L) % 60L));
                        scheduleHide(state);
                        return true;
                    } catch (Exception ignored) {
                        return false;
                    }
                });
            }
            scheduleHide(state);
        } catch (Exception ignored) {
        }
    }

    /**
     * Safe to call when nothing is bound; it then returns at once.
     */
    public static void stop(Object playerViewModel) {
        TouchState state = playerStates.remove(playerViewModel);
        if (state == null) return;
        handler.removeCallbacks(state.hideTask);
        if (state.tapControls != null) state.tapControls.close();
        View view = state.viewRef.get();
        if (view != null) {
            viewStates.remove(view);
            view.setOnTouchListener(null);
        }
        state.activity.getWindow().getDecorView().setSystemUiVisibility(state.savedUiFlags);
    }

    /**
     * Takes the container's raw events. DOWN suspends the hide timer; UP and CANCEL re-hide the
     * system bars and restart the timer.
     */
    public static void touch(View view, MotionEvent event) {
        TouchState state = viewStates.get(view);
        if (state == null) return;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                state.touching = true;
                handler.removeCallbacks(state.hideTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                state.touching = false;
                hideSystemUi(state);
                scheduleHide(state);
                break;
        }
    }

    /**
     * Looks the id up by name at runtime; callers treat a null result as the view being absent.
     */
    private static View findViewByName(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return activity.findViewById(id);
    }
}
