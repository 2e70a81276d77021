/*
 * Keeps one playback state per player host so VOD positions are saved to SyncClient and the user
 * can resume where they stopped. start() posts a looping main-thread task that calls
 * prepareResume. Until the state is armed, each tick pauses the player, pulls the remote position
 * on SyncClient.WORK, then back on the main thread shows a resume dialog or calls resumeAt, which
 * arms the state. Once the state is armed, each tick saves a checkpoint every 5 s instead.
 * suspend() captures the position and play state, saves them, stops the loop and bumps the
 * generation so pending pull callbacks are dropped. initialPosition and initialPlayWhenReady later
 * hand the captured values to a player rebuilt for the same item and profile.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.WeakHashMap;

import org.json.JSONObject;

import androidx.fragment.app.Fragment;
import app.movie.MovieSource;
import app.player.PlayerController;
import com.google.android.exoplayer2.Player;
import kotlinx.coroutines.flow.StateFlow;

/* Sauvegarde la position de lecture VOD par profil et propose de reprendre la lecture. */
public final class PlaybackCheckpoint {
    /**
     * The polling loop and the pull result are both posted here, so on those paths the state maps
     * are touched on the main thread.
     */
    private static final android.os.Handler mainHandler =
            new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Holds the live loop Runnable for each host. run() compares itself by identity against this
     * entry, so a removed or replaced entry stops that loop. Weak keys let a dropped host be
     * collected.
     */
    private static final WeakHashMap<Object, Runnable> scheduledTasks = new WeakHashMap<>();
    private static final WeakHashMap<Object, PlaybackState> playbackStates = new WeakHashMap<>();

    private static final class PlaybackState {
        String mediaKey;
        String profileKey;
        Object itemId;
        Object sessionToken;
        long graceDeadline;
        /**
         * -1 means no captured position; initialPosition hands the value out once and resets it to
         * -1.
         */
        long savedPosition = -1L;
        /**
         * Stays null until the first capture, which makes initialPlayWhenReady skip this state.
         */
        Boolean wantPlaying;
        /**
         * Together with graceDeadline this decides whether captured values are still offered. They
         * are offered when true, or until graceDeadline after start() has cleared it.
         */
        boolean positionCaptured;
        /**
         * True once the resume choice has been applied; only then does checkpoint() write
         * anything.
         */
        boolean armed;
        /**
         * Set while a remote pull is in flight, so ticks do not start a second one.
         */
        boolean busy;
        /**
         * Bumped by start() and suspend(); a pull callback whose snapshot no longer matches is
         * dropped.
         */
        int generation;
        AlertDialog resumeDialog;
    }

    private PlaybackCheckpoint() {
    }

    /**
     * Seeks to the chosen start and restores the play state that was recorded before the pull
     * paused the player. It then arms the state so later ticks save checkpoints. If it fails, only
     * busy is cleared, so the next tick pulls and asks again.
     */
    private static void resumeAt(MediaHistoryRecorder recorder, PlaybackState state,
                                 long positionMs, boolean shouldPlay) {
        try {
            recorder.setPosition(positionMs);
            recorder.setPlaying(shouldPlay);
            state.armed = true;
            state.busy = false;
            state.resumeDialog = null;
        } catch (Exception ignored) {
            state.busy = false;
        }
    }

    /**
     * Runs first in suspend(), before pause(), so the recorded play state is the user's and not
     * the forced pause. It captures only for an armed state whose media still matches and whose
     * duration is known.
     */
    private static void updateCachedPosition(Object host) {
        try {
            PlaybackState state = playbackStates.get(host);
            if (state == null || !state.armed) return;
            MediaHistoryRecorder recorder = new MediaHistoryRecorder(host);
            if (!state.mediaKey.equals(recorder.historyKey) || recorder.getDuration() <= 0) return;
            long position = recorder.getPosition();
            if (position < 0) return;
            state.savedPosition = position;
            // L'état Lecture/Pause n'est relevé qu'à la première capture.
            if (!state.positionCaptured) state.wantPlaying = recorder.isPlaying();
            state.positionCaptured = true;
        } catch (Exception ignored) {
        }
    }

    /**
     * Removing the map entry also stops a run() already queued, and makes a pending pull callback
     * bail out through its containsKey check.
     */
    private static void cancelScheduled(Object host) {
        Runnable task = scheduledTasks.remove(host);
        if (task != null) mainHandler.removeCallbacks(task);
    }

    /**
     * Nothing is written until the state is armed for the same media with a positive duration, so
     * the paused start position is not saved while the resume choice is pending. Failures are
     * logged and never thrown.
     */
    public static void checkpoint(Object playerViewModel) {
        try {
            MediaHistoryRecorder recorder = new MediaHistoryRecorder(playerViewModel);
            PlaybackState state = playbackStates.get(playerViewModel);
            if (state == null || !state.armed || !recorder.historyKey.equals(state.mediaKey)
                    || recorder.getDuration() <= 0) return;
            long position = recorder.getPosition();
            long duration = recorder.getDuration();
            if (position < 0) return;
            SyncClient.save(recorder.context, state.profileKey, recorder.historyKey,
                    position, duration);
            MediaHistoryRecorder.publishState(recorder);
            HistorySync.checkpoint(recorder.context, state.profileKey);
        } catch (Exception e) {
            Log.e("Lumyplay", "Cannot save VOD checkpoint");
        }
    }

    /**
     * Returns true only when the state is armed, which makes the loop wait 5 s. Any other result
     * makes it retry after 500 ms. bind() calls run on every tick; PlayerTouch.bind returns at
     * once once it has bound.
     */
    private static boolean prepareResume(Object playerViewModel) {
        try {
            PlayerTouch.bind(playerViewModel);
            EpisodeControls.bind(playerViewModel);
            MediaHistoryRecorder recorder = new MediaHistoryRecorder(playerViewModel);
            // The duration is still unknown, so the loop retries shortly.
            if (recorder.getDuration() <= 0) return false;
            String profileKey = SyncClient.profile(recorder.context);
            PlaybackState state = playbackStates.get(playerViewModel);
            // A change of media key, profile or controller identity starts a fresh, unarmed state,
            // so the new content gets its own resume prompt.
            if (state == null || !recorder.historyKey.equals(state.mediaKey)
                    || !profileKey.equals(state.profileKey) || state.itemId != recorder.controller) {
                state = new PlaybackState();
                state.mediaKey = recorder.historyKey;
                state.profileKey = profileKey;
                state.itemId = recorder.controller;
                // Kept so initialPosition and reuse can check that a later player item is the same
                // one.
                state.sessionToken = ((MovieSource) recorder.item).getIdentifier();
                playbackStates.put(playerViewModel, state);
            }
            PlaybackState target = state;
            // Already decided, so this tick only saves the current position.
            if (target.armed) {
                checkpoint(playerViewModel);
                return true;
            }
            if (target.busy) return false;
            target.busy = true;
            // The play state is remembered before pausing for the pull; resumeAt or the error path
            // restores it.
            boolean wasPlaying = recorder.isPlaying();
            recorder.setPlaying(false);
            // Snapshot compared in the callback; start() or suspend() in between changes
            // target.generation.
            int generation = target.generation;
            SyncClient.WORK.execute(() -> {
                JSONObject remote = SyncClient.pull(recorder.context, target.profileKey,
                        recorder.historyKey);
                mainHandler.post(() -> {
                    // Drops the result if the state was replaced, the generation moved on, or the
                    // loop was cancelled.
                    if (playbackStates.get(playerViewModel) != target
                            || target.generation != generation
                            || !scheduledTasks.containsKey(playerViewModel)) return;
                    try {
                        long duration = recorder.getDuration();
                        long position = remote.optLong("position_ms", 0L);
                        long remoteDuration = remote.optLong("duration_ms", 0L);
                        // A remote position is ignored when the remote duration differs by more
                        // than max(60 s, a tenth of the local duration). Example: local 5,400,000
                        // ms gives a tolerance of 540,000; a remote 4,800,000 differs by 600,000,
                        // so playback starts at 0.
                        if (remoteDuration > 0
                                && Math.abs(remoteDuration - duration)
                                > Math.max(60_000L, duration / 10L)) position = 0L;
                        // Positions in the last 5 s restart from 0, e.g. 596,000 of 600,000 is at
                        // least 595,000.
                        if (position >= duration - 5_000L) position = 0L;
                        long startPosition = Math.max(0L, position);
                        // The dialog is shown only past 10 s and while the activity is alive;
                        // otherwise playback starts at 0 without asking. The message shows whole
                        // minutes, so 754,000 ms reads as 12 min. Because it cannot be cancelled,
                        // one of the two buttons must be chosen.
                        if (startPosition > 10_000L && recorder.context instanceof Activity
                                && !((Activity) recorder.context).isFinishing()) {
                            target.resumeDialog = UiStyle.show(new AlertDialog.Builder(recorder.context)
                                    .setTitle("Reprendre la lecture ?")
                                    .setMessage(recorder.title + " · " + (startPosition / 60_000L) + " min")
                                    .setPositiveButton("Reprendre", (dialog, which) -> resumeAt(
                                            recorder, target, startPosition, wasPlaying))
                                    .setNegativeButton("Recommencer", (dialog, which) -> resumeAt(
                                            recorder, target, 0L, wasPlaying))
                                    .setCancelable(false));
                        } else {
                            resumeAt(recorder, target, 0L, wasPlaying);
                        }
                    } catch (Exception e) {
                        // On error the state is armed anyway, so checkpointing continues from the
                        // current position, and the earlier play state is restored.
                        target.busy = false;
                        target.armed = true;
                        try { recorder.setPlaying(wasPlaying); } catch (Exception ignored) {}
                    }
                });
            });
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * suspend() runs first so the position is saved and the loop stopped before the state is
     * dropped.
     */
    public static void destroy(Object playerViewModel) {
        EpisodeTransition.destroy(playerViewModel);
        suspend(playerViewModel);
        playbackStates.remove(playerViewModel);
    }

    /**
     * Scans every host for a state whose controller or ExoPlayer is this player, whose captured
     * values are still valid, and whose current item identifier and profile match. Since && binds
     * tighter than ||, an uncaptured state counts only before graceDeadline. wantPlaying is
     * returned without being cleared. An entry that throws is skipped, and fallback is returned
     * when nothing matches.
     */
    public static boolean initialPlayWhenReady(Object exoPlayer, boolean fallback) {
        for (java.util.Map.Entry<Object, PlaybackState> entry : playbackStates.entrySet()) {
            try {
                Object host = entry.getKey();
                PlaybackState state = entry.getValue();
                if (state.wantPlaying == null
                        || !state.positionCaptured && SystemClock.elapsedRealtime()
                        > state.graceDeadline
                        || !samePlayer(host, exoPlayer)) continue;
                Object holder = MediaHistoryRecorder.playerState(MediaHistoryRecorder.playerViewModel(host));
                Object item = ((StateFlow<?>) holder).getValue();
                Context context = ((Fragment) host).requireActivity();
                if (item == null || !Objects.equals(state.sessionToken,
                        ((MovieSource) item).getIdentifier())
                        || !state.profileKey.equals(SyncClient.profile(context))) continue;
                return state.wantPlaying;
            } catch (Exception ignored) {
            }
        }
        return fallback;
    }

    /** Whether the fragment's player is [player], given as its controller or as its ExoPlayer. */
    private static boolean samePlayer(Object host, Object player) throws Exception {
        PlayerController controller = MediaHistoryRecorder.playerController(host);
        return controller != null && (controller == player || controller.getExoPlayer() == player);
    }

    /**
     * Uses the same matching as initialPlayWhenReady, but consumes the position by resetting
     * savedPosition to -1, so it is applied to only one player.
     */
    public static Long initialPosition(Object exoPlayer, Long fallback) {
        for (java.util.Map.Entry<Object, PlaybackState> entry : playbackStates.entrySet()) {
            try {
                Object host = entry.getKey();
                PlaybackState state = entry.getValue();
                if (state.savedPosition < 0 || !state.positionCaptured
                        && SystemClock.elapsedRealtime() > state.graceDeadline
                        || !samePlayer(host, exoPlayer)) continue;
                Object holder = MediaHistoryRecorder.playerState(MediaHistoryRecorder.playerViewModel(host));
                Object item = ((StateFlow<?>) holder).getValue();
                Context context = ((Fragment) host).requireActivity();
                if (item == null || !Objects.equals(state.sessionToken,
                        ((MovieSource) item).getIdentifier())
                        || !state.profileKey.equals(SyncClient.profile(context))) continue;
                long saved = state.savedPosition;
                state.savedPosition = -1L;
                return saved;
            } catch (Exception ignored) {
            }
        }
        return fallback;
    }

    /**
     * Does nothing when the host has no controller.
     */
    public static void pause(Object playerViewModel) {
        try {
            PlayerController exoPlayer = MediaHistoryRecorder.playerController(playerViewModel);
            if (exoPlayer != null) {
                exoPlayer.getExoPlayer().setPlayWhenReady(false);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * samePlayer also accepts the controller itself, so passing the controller finds the matching
     * state; without one, playback defaults to playing.
     */
    public static void resumePlayer(Object playerViewModel, Object exoPlayer) {
        try {
            Object currentPlayer = MediaHistoryRecorder.playerController(playerViewModel);
            boolean resume = initialPlayWhenReady(currentPlayer, true);
            ((Player) exoPlayer).setPlayWhenReady(resume);
        } catch (Exception ignored) {
        }
    }

    /**
     * True only for an armed state whose controller, profile, media key and new item identifier
     * all match, with playback state 2 or 3 and a known duration. Null or mismatched input returns
     * false, and so does any exception.
     */
    public static boolean reuse(Object playerViewModel, Object newItem) {
        try {
            PlaybackState state = playbackStates.get(playerViewModel);
            if (state == null || !state.armed || newItem == null) return false;
            MediaHistoryRecorder recorder = new MediaHistoryRecorder(playerViewModel);
            int status = recorder.controller.getPlaybackState();
            return state.itemId == recorder.controller
                    && state.profileKey.equals(SyncClient.profile(recorder.context))
                    && state.mediaKey.equals(recorder.historyKey)
                    && Objects.equals(state.sessionToken, ((MovieSource) newItem).getIdentifier())
                    && (status == 2 || status == 3)
                    && recorder.getDuration() > 0;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Bumping the generation invalidates a pull left from the previous session, and clearing busy
     * allows a new one. armed is kept, so an armed state goes straight to checkpointing. A
     * captured position stays on offer for 15 s after this call.
     */
    public static void start(Object playerViewModel) {
        cancelScheduled(playerViewModel);
        PlayerTouch.bind(playerViewModel);
        PlaybackState state = playbackStates.get(playerViewModel);
        if (state != null) {
            state.busy = false;
            state.generation++;
            if (state.positionCaptured) {
                state.graceDeadline = SystemClock.elapsedRealtime() + 15_000L;
                state.positionCaptured = false;
            }
        }
        // A weak reference keeps the queued task from holding the host alive; the loop ends once
        // the host is collected.
        WeakReference<Object> ref = new WeakReference<>(playerViewModel);
        Runnable[] task = new Runnable[1];
        task[0] = new Runnable() {
            @Override
            public void run() {
                Object host = ref.get();
                // Stops when this task is no longer the registered one, after cancelScheduled() or
                // a later start().
                if (host == null || scheduledTasks.get(host) != this) return;
                boolean armed = prepareResume(host);
                // Waits 5 s between checkpoints once armed, and retries every 500 ms while the
                // choice is still pending.
                mainHandler.postDelayed(this, armed ? 5_000 : 500);
            }
        };
        scheduledTasks.put(playerViewModel, task[0]);
        mainHandler.post(task[0]);
    }

    /**
     * The order matters. The position and play state are captured, then saved, then the loop is
     * stopped, and only then is the player paused. The generation bump discards any pull still in
     * flight, and an open resume dialog is dismissed.
     */
    public static void suspend(Object playerViewModel) {
        updateCachedPosition(playerViewModel);
        EpisodeTransition.cancel(playerViewModel);
        PlayerTouch.stop(playerViewModel);
        checkpoint(playerViewModel);
        cancelScheduled(playerViewModel);
        pause(playerViewModel);
        PlaybackState state = playbackStates.get(playerViewModel);
        if (state != null) {
            state.generation++;
            state.busy = false;
            if (state.resumeDialog != null) {
                state.resumeDialog.dismiss();
                state.resumeDialog = null;
            }
        }
    }
}
