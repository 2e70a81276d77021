/*
 * Handles the end of playback for a player. It checkpoints progress through PlaybackCheckpoint,
 * then either navigates up when no following episode exists or shows a ResumeBanner. The banner's
 * callback switches the player's state flow to the next episode. Two weak maps keyed by the player
 * hold the banner awaiting its callback and the history key of the last item that ended. prepared
 * and destroy clear both maps, and EpisodeControls calls cancel before manual navigation.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.WeakHashMap;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Coordinates automatic continuation between episodes of the current series. */
public final class EpisodeTransition {
    private static final WeakHashMap<Object, ResumeBanner> pendingTransitions =
        new WeakHashMap<>();
    /**
     * Ignores repeated end reports for the same item. prepared clears the entry, so a replay of
     * that item can end again.
     */
    private static final WeakHashMap<Object, String> lastEndedKeys = new WeakHashMap<>();
    public static void cancel(Object player) {
        ResumeBanner pending = pendingTransitions.remove(player);
        if (pending != null) pending.cancel();
    }
    public static void destroy(Object player) {
        cancel(player);
        lastEndedKeys.remove(player);
    }
    /**
     * Reposts itself when called off the main thread, so the maps and views are touched only from
     * the main thread.
     */
    public static void ended(final Object player) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> ended(player));
            return;
        }
        try {
            MediaHistoryRecorder recorder = new MediaHistoryRecorder(player);
            if (!(recorder.context instanceof Activity)) return;
            Activity activity = (Activity) recorder.context;
            PlaybackCheckpoint.checkpoint(player);
            // The checkpoint runs first, so a repeated end for the same history key still saves
            // progress and then stops here.
            if (recorder.historyKey.equals(lastEndedKeys.get(player))) return;
            lastEndedKeys.put(player, recorder.historyKey);
            Object nextEpisode = EpisodeControls.adjacentEpisode(recorder, 1);
            if (nextEpisode == null) {
                NavHostFragment.findNavController((Fragment) player).navigateUp();
                return;
            }
            // Drops any earlier banner, so at most one transition per player is pending.
            cancel(player);
            Object state = recorder.state;
            ResumeBanner banner = new ResumeBanner(
                activity, ResumeBanner.buildInfo(recorder, nextEpisode),
                () -> {
                    try {
                        // When the activity is finishing or destroyed, the map entry is left for
                        // cancel or destroy to remove.
                        if (activity.isFinishing() || activity.isDestroyed()) return;
                        pendingTransitions.remove(player);
                        Object navigator = MediaHistoryRecorder.playerState(state);
                        ((MutableStateFlow<Object>) navigator).setValue(nextEpisode);
                        PlaybackCheckpoint.start(player);
                    } catch (Exception error) {
                    }
                });
            pendingTransitions.put(player, banner);
        } catch (Exception error) {
        }
    }
    public static void prepared(Object player) {
        cancel(player);
        lastEndedKeys.remove(player);
    }
}
