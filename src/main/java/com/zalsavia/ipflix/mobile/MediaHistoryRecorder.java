/*
 * Wraps the VOD player fragment while it plays a movie or an episode. The constructor reads the
 * current item, its display title and its stream URI, then stores a history entry under a hashed
 * key. The key is SHA-256 of a TMDB-based id, or of a URI-derived id when no TMDB id is known, so
 * the same id always maps to the same key. Static helpers reach into the fragment and
 * PlayerViewModel, and the instance methods drive the ExoPlayer.
 */
package com.zalsavia.ipflix.mobile;

import android.content.Context;
import android.net.Uri;

import java.security.MessageDigest;
import java.util.Locale;

import app.movie.Episode;
import app.movie.IdentifiersKt;
import app.movie.Movie;
import app.movie.MovieSource;
import app.movie.Series;
import app.movie.VodName;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.player.PlayerController;
import androidx.fragment.app.Fragment;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import app.vod.details.PlayerViewModel;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;

class MediaHistoryRecorder {
    final Context context;
    final Object playerObject, state;
    final PlayerController session;
    final Player controller;
    final Object item;
    final String title, historyKey;
    final Uri uri;
    final boolean moviesApi;

    MediaHistoryRecorder(Object player) throws Exception {
        playerObject = player;
        // Throws unless player is a Fragment attached to an activity.
        context = ((Fragment) player).requireActivity();
        session = playerController(player);
        controller = session.getExoPlayer();
        state = playerViewModel(player);
        item = playerState(state).getValue();
        if (item == null) throw new IllegalStateException();
        Timeline streamController = controller.getCurrentTimeline();
        Timeline.Window selection = new Timeline.Window();
        streamController.getWindow(controller.getCurrentMediaItemIndex(), selection);
        MediaItem.LocalConfiguration descriptor = selection.mediaItem.localConfiguration;
        uri = descriptor.uri;
        moviesApi = descriptor.drmConfiguration != null;
        String id;
        // A movie title prefers the cleaned name. An episode reads as series name, season and
        // number, e.g. "Show · S2 E5", with "Série" when the series is not loaded.
        if (item instanceof Movie) {
            Object preferred = ((Movie) item).name.cleanName;
            title = String.valueOf(preferred == null ? ((Movie) item).name.providerName : preferred);
            Object tmdb = ((Movie) item).tmdbId;
            id = tmdb != null ? "movie:tmdb:" + tmdb : uriKey(uri);
        } else if (item instanceof Episode) {
            Series show = (Series) seriesState(state).getValue();
            VodName showName = show == null ? null : show.name;
            String series = showName == null ? "Série" : String.valueOf(showName.providerName);
            title = series + " · S" + ((Episode) item).season +
                    " E" + ((Episode) item).num;
            Object tmdb = show == null ? null : show.tmdbId;
            // Episode ids carry season and number, so each episode of a series gets its own key.
            // Without a TMDB id, both kinds fall back to uriKey.
            id = tmdb != null ? "tv:tmdb:" + tmdb + ":" + ((Episode) item).season +
                    ":" + ((Episode) item).num : uriKey(uri);
        } else throw new IllegalStateException("Not VOD");
        // SHA-256 as 64 lowercase hex characters, two per byte. Locale.ROOT keeps the digits
        // independent of the device locale.
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(id.getBytes("UTF-8"));
        StringBuilder key = new StringBuilder();
        for (byte b : digest) key.append(String.format(Locale.ROOT, "%02x", b));
        historyKey = key.toString();
        String type = item instanceof Movie ? "movie" : "episode";
        String ids = IdentifiersKt.toInternalId(item instanceof Movie ? ((Movie) item).identifier : ((Episode) item).identifier);
        // The key includes the profile, so each profile keeps its own entry for a title. The value
        // is the type plus the internal id, e.g. "episode:<id>".
        SyncClient.prefs(context).edit().putString("media_history:" +
                SyncClient.profile(context) + ":" + historyKey, type + ":"
                + ids).apply();
    }

    /**
     * The VOD player fragment's player controller and view model.
     */
    static PlayerController playerController(Object fragment) throws Exception {
        // These casts throw ClassCastException unless fragment is a VodPlayerFragment.
        return ((VodPlayerFragment) fragment).getPlaybackController();
    }

    static Object playerViewModel(Object fragment) throws Exception {
        return ((VodPlayerFragment) fragment).getViewModel();
    }

    /** PlayerViewModel.buttonState: the control to show focused, or Idle when the controls hide. */
    @SuppressWarnings("unchecked")
    static MutableStateFlow<Object> buttonState(Object viewModel) throws Exception {
        // The cast through MutableStateFlow<?> is unchecked, so nothing here stops a value of the
        // wrong type.
        return (MutableStateFlow<Object>) (MutableStateFlow<?>) ((PlayerViewModel) viewModel).getButtonState();
    }

    /** PlayerViewModel.focusTarget: the open track menu (TrackMenuType). */
    @SuppressWarnings("unchecked")
    static MutableStateFlow<Object> focusTarget(Object viewModel) throws Exception {
        return (MutableStateFlow<Object>) (MutableStateFlow<?>) ((PlayerViewModel) viewModel).getFocusTarget();
    }

    /** PlayerViewModel.playerState: the movie or episode playing; setting it plays another. */
    @SuppressWarnings("unchecked")
    static MutableStateFlow<Object> playerState(Object viewModel) throws Exception {
        return (MutableStateFlow<Object>) (MutableStateFlow<?>) ((PlayerViewModel) viewModel).getPlayerState();
    }

    /** The series of the episode playing (app.movie.Series, with its episodes). */
    static StateFlow<?> seriesState(Object viewModel) throws Exception {
        return ((PlayerViewModel) viewModel).getSeriesState();
    }

    /** Saves the progress of the item playing: PlayerViewModel.publishState(the controller's player state, item). */
    static void publishState(MediaHistoryRecorder recorder) throws Exception {
        ((PlayerViewModel) recorder.state).publishState(recorder.session.getPlayerState(), (MovieSource) recorder.item);
    }

    /**
     * Reads a public field, inherited ones included, by name through reflection.
     */
    static Object readField(Object object, String name) throws Exception {
        return object.getClass().getField(name).get(object);
    }

    /**
     * Paths of at least five segments under /movie or /series key on host, port, kind and last
     * segment. Example: "/series/a/b/42.mp4" splits into "", series, a, b, 42.mp4 and gives
     * "host:port:series:42.mp4", with port -1 when absent. Any other URI keys on its full text.
     */
    private static String uriKey(Uri uri) {
        String[] parts = uri.getPath() == null ? new String[0] : uri.getPath().split("/");
        if (parts.length >= 5 && (parts[1].equals("movie") || parts[1].equals("series")))
            return uri.getHost() + ":" + uri.getPort() + ":" + parts[1] + ":" + parts[parts.length - 1];
        return uri.toString();
    }

    static Object callMethod(Object object, String name) throws Exception {
        // Calls a public no-argument method by name; its exceptions arrive wrapped in
        // InvocationTargetException.
        return object.getClass().getMethod(name).invoke(object);
    }

    long getPosition() throws Exception {
        return controller.getCurrentPosition();
    }

    void setPosition(long milliseconds) throws Exception {
        controller.seekTo(milliseconds);
    }

    void setPlaying(boolean playing) throws Exception {
        controller.setPlayWhenReady(playing);
    }

    long getDuration() throws Exception {
        return controller.getDuration();
    }

    /**
     * Reports the play-when-ready flag, which stays true while buffering.
     */
    boolean isPlaying() throws Exception {
        return controller.getPlayWhenReady();
    }
}
