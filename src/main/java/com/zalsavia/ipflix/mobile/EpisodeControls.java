/*
 * Builds previous and next episode navigation for a player screen. Both methods read the selected
 * series from the state held by MediaHistoryRecorder, copy its episode list, and sort the copy by
 * season and then by episode number. They then find the playing episode by its identifier.
 * adjacentEpisode returns the neighbour at an offset, and EpisodeTransition uses it for automatic
 * continuation. bind looks up the previous, next and skip-credits views by resource name and sets
 * their visibility, enabled state and click handlers.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.movie.Episode;
import app.movie.Series;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class EpisodeControls {
    /**
     * Returns null when the item is not an episode, no series is selected, the identifier is not
     * in the list, or the target index falls outside the list. Example: for the sorted list [S1E1,
     * S1E2, S2E1] with S1E2 playing, direction 1 gives index 1+1=2, which is S2E1, while direction
     * 2 gives index 3 and so returns null.
     */
    static Object adjacentEpisode(MediaHistoryRecorder recorder, int direction) throws Exception {
        if (!(recorder.item instanceof Episode)) return null;
        Object stateFlow = MediaHistoryRecorder.seriesState(recorder.state);
        Object selection = ((StateFlow<?>) stateFlow).getValue();
        if (selection == null) return null;
        // The list is copied so that sorting does not reorder the series' own list.
        List<Object> episodes =
            new ArrayList<>((List<?>) ((Series) selection).episodes);
        // Season is compared first and episode number breaks ties, so S1E10 sorts before S2E1. A
        // comparison that throws counts the pair as equal and leaves their order to the stable
        // sort.
        episodes.sort((first, second) -> {
            try {
                int season = Integer.compare(
                    ((Episode) first).season,
                    ((Episode) second).season);
                if (season != 0) return season;
                return Integer.compare(
                    ((Episode) first).num,
                    ((Episode) second).num);
            } catch (Exception error) {
                return 0;
            }
        });
        Object id = ((Episode) recorder.item).identifier;
        for (int index = 0; index < episodes.size(); index += 1) {
            if (!id.equals(((Episode) episodes.get(index)).identifier)) {
                continue;
            }
            int target = index + direction;
            return target >= 0 && target < episodes.size() ? episodes.get(target) : null;
        }
        return null;
    }
    /**
     * Does nothing unless the player's context is an Activity. Any exception is swallowed, so
     * views configured before the failure keep their new state.
     */
    public static void bind(final Object player) {
        try {
            final MediaHistoryRecorder recorder = new MediaHistoryRecorder(player);
            if (!(recorder.context instanceof Activity)) return;
            Activity activity = (Activity) recorder.context;
            Object stateFlow = MediaHistoryRecorder.seriesState(recorder.state);
            Object selection = ((StateFlow<?>) stateFlow).getValue();
            List<Object> episodes = new ArrayList<>();
            // Episodes are collected only while an episode plays under a selected series.
            // Otherwise the list stays empty, and both buttons are hidden below.
            if (selection != null && recorder.item instanceof Episode) {
                episodes.addAll((List<?>) ((Series) selection).episodes);
            }
            episodes.sort((left, right) -> {
                try {
                    int season = Integer.compare(
                        ((Episode) left).season,
                        ((Episode) right).season);
                    if (season != 0) return season;
                    return Integer.compare(
                        ((Episode) left).num,
                        ((Episode) right).num);
                } catch (Exception error) {
                    return 0;
                }
            });
            Object currentId = recorder.item instanceof Episode
                ? ((Episode) recorder.item).identifier : null;
            // Stays -1 when the playing identifier is not found, which disables both buttons.
            int currentIndex = -1;
            for (int index = 0; index < episodes.size(); index += 1) {
                if (currentId.equals(((Episode) episodes.get(index)).identifier)) {
                    currentIndex = index;
                    break;
                }
            }
            for (int direction : new int[] {-1, 1}) {
                String idName = direction < 0 ? "ipflix_previous_episode" : "nextEpisode";
                int buttonId = activity.getResources()
                    .getIdentifier(idName, "id", activity.getPackageName());
                View button = activity.findViewById(buttonId);
                if (button == null) continue;
                int target = currentIndex + direction;
                // Example: with 3 episodes and currentIndex 2, the next target is 3, which is out
                // of range, so next is disabled at 0.35 alpha; previous has target 1 and is
                // enabled.
                boolean available = currentIndex >= 0 && target >= 0 && target < episodes.size();
                // Visibility depends only on whether the list has episodes, so an unavailable
                // direction stays visible but dimmed.
                button.setVisibility(episodes.isEmpty() ? View.GONE : View.VISIBLE);
                button.setEnabled(available);
                button.setAlpha(available ? 1f : 0.35f);
                button.setContentDescription(
                    direction < 0 ? "Épisode précédent" : "Épisode suivant");
                // The skip-credits view is shown only when a next episode exists. Clicking it
                // seeks to the current duration and resumes playback.
                if (direction > 0) {
                    int skipButtonId = activity.getResources()
                        .getIdentifier("ipflix_skip_credits", "id", activity.getPackageName());
                    View skipButton = activity.findViewById(skipButtonId);
                    if (skipButton != null) {
                        skipButton.setVisibility(available ? View.VISIBLE : View.GONE);
                        skipButton.setOnClickListener(view -> {
                            try {
                                // The recorder is built at click time, so the duration comes from
                                // the item playing then.
                                MediaHistoryRecorder current = new MediaHistoryRecorder(player);
                                long duration = current.getDuration();
                                if (duration > 0) {
                                    current.setPosition(duration);
                                    current.setPlaying(true);
                                }
                            } catch (Exception error) {
                            }
                        });
                    }
                }
                // An unavailable button keeps whatever click listener it already had.
                if (!available) continue;
                final Object nextEpisode = episodes.get(target);
                button.setOnClickListener(view -> {
                    try {
                        // Cancelling first stops a pending automatic transition from switching
                        // episodes a second time. Progress is then checkpointed before the state
                        // flow moves to the new episode.
                        EpisodeTransition.cancel(player);
                        PlaybackCheckpoint.checkpoint(player);
                        Object navigator =
                            MediaHistoryRecorder.playerState(recorder.state);
                        ((MutableStateFlow<Object>) navigator).setValue(nextEpisode);
                        PlaybackCheckpoint.start(player);
                    } catch (Exception error) {
                    }
                });
            }
            } catch (Exception error) {
            }
    }
}
