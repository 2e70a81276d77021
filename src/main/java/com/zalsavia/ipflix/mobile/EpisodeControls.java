package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeControls {
    static Object adjacentEpisode(MediaHistoryRecorder recorder, int direction) throws Exception {
        if (!recorder.item.getClass().getName().equals("ic.j")) return null;
        Object stateFlow = MediaHistoryRecorder.readField(recorder.state, "i");
        Object selection = MediaHistoryRecorder.callMethod(stateFlow, "getValue");
        if (selection == null) return null;
        List<Object> episodes =
            new ArrayList<>((List<?>) MediaHistoryRecorder.readField(selection, "p"));
        episodes.sort((first, second) -> {
            try {
                int season = Integer.compare(
                    ((Number) MediaHistoryRecorder.readField(first, "g")).intValue(),
                    ((Number) MediaHistoryRecorder.readField(second, "g")).intValue());
                if (season != 0) return season;
                return Integer.compare(
                    ((Number) MediaHistoryRecorder.readField(first, "f")).intValue(),
                    ((Number) MediaHistoryRecorder.readField(second, "f")).intValue());
            } catch (Exception error) {
                return 0;
            }
        });
        Object id = MediaHistoryRecorder.callMethod(recorder.item, "a");
        for (int index = 0; index < episodes.size(); index += 1) {
            if (!id.equals(MediaHistoryRecorder.callMethod(episodes.get(index), "a"))) {
                continue;
            }
            int target = index + direction;
            return target >= 0 && target < episodes.size() ? episodes.get(target) : null;
        }
        return null;
    }
    public static void bind(final Object player) {
        try {
            final MediaHistoryRecorder recorder = new MediaHistoryRecorder(player);
            if (!(recorder.context instanceof Activity)) return;
            Activity activity = (Activity) recorder.context;
            Object stateFlow = MediaHistoryRecorder.readField(recorder.state, "i");
            Object selection = MediaHistoryRecorder.callMethod(stateFlow, "getValue");
            List<Object> episodes = new ArrayList<>();
            if (selection != null && recorder.item.getClass().getName().equals("ic.j")) {
                episodes.addAll((List<?>) MediaHistoryRecorder.readField(selection, "p"));
            }
            episodes.sort((left, right) -> {
                try {
                    int season = Integer.compare(
                        ((Number) MediaHistoryRecorder.readField(left, "g")).intValue(),
                        ((Number) MediaHistoryRecorder.readField(right, "g")).intValue());
                    if (season != 0) return season;
                    return Integer.compare(
                        ((Number) MediaHistoryRecorder.readField(left, "f")).intValue(),
                        ((Number) MediaHistoryRecorder.readField(right, "f")).intValue());
                } catch (Exception error) {
                    return 0;
                }
            });
            Object currentId = MediaHistoryRecorder.callMethod(recorder.item, "a");
            int currentIndex = -1;
            for (int index = 0; index < episodes.size(); index += 1) {
                if (currentId.equals(MediaHistoryRecorder.callMethod(episodes.get(index), "a"))) {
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
                boolean available = currentIndex >= 0 && target >= 0 && target < episodes.size();
                button.setVisibility(episodes.isEmpty() ? View.GONE : View.VISIBLE);
                button.setEnabled(available);
                button.setAlpha(available ? 1f : 0.35f);
                button.setContentDescription(
                    direction < 0 ? "Épisode précédent" : "Épisode suivant");
                if (direction > 0) {
                    int skipButtonId = activity.getResources()
                        .getIdentifier("ipflix_skip_credits", "id", activity.getPackageName());
                    View skipButton = activity.findViewById(skipButtonId);
                    if (skipButton != null) {
                        skipButton.setVisibility(available ? View.VISIBLE : View.GONE);
                        skipButton.setOnClickListener(view -> {
                            try {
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
                if (!available) continue;
                final Object nextEpisode = episodes.get(target);
                button.setOnClickListener(view -> {
                    try {
                        EpisodeTransition.cancel(player);
                        PlaybackCheckpoint.checkpoint(player);
                        Object navigator =
                            MediaHistoryRecorder.readField(recorder.state, "h");
                        navigator.getClass().getMethod("l", Object.class).invoke(navigator, nextEpisode);
                        PlaybackCheckpoint.start(player);
                    } catch (Exception error) {
                    }
                });
            }
            } catch (Exception error) {
            }
    }
}
