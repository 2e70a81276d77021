package com.zalsavia.ipflix.mobile;

import android.content.Context;
import android.net.Uri;

import java.security.MessageDigest;
import java.util.Locale;

import app.movie.Episode;
import app.movie.IdentifiersKt;
import app.movie.Movie;
import androidx.fragment.app.Fragment;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

class MediaHistoryRecorder {
    final Context context;
    final Object playerObject, session, state;
    final Player controller;
    final Object item;
    final String title, historyKey;
    final Uri uri;
    final boolean moviesApi;

    MediaHistoryRecorder(Object player) throws Exception {
        playerObject = player;
        context = ((Fragment) player).requireActivity();
        session = readField(player, "w0");
        controller = (Player) readField(session, "H");
        state = callMethod(player, "d0");
        item = callMethod(readField(state, "h"), "getValue");
        if (item == null) throw new IllegalStateException();
        Timeline streamController = controller.getCurrentTimeline();
        Timeline.Window selection = new Timeline.Window();
        streamController.getWindow(controller.getCurrentMediaItemIndex(), selection);
        MediaItem.LocalConfiguration descriptor = selection.mediaItem.localConfiguration;
        uri = descriptor.uri;
        moviesApi = descriptor.drmConfiguration != null;
        String id;
        if (item instanceof Movie) {
            Object preferred = ((Movie) item).name.cleanName;
            title = String.valueOf(preferred == null ? ((Movie) item).name.providerName : preferred);
            Object tmdb = ((Movie) item).tmdbId;
            id = tmdb != null ? "movie:tmdb:" + tmdb : uriKey(uri);
        } else if (item instanceof Episode) {
            Object show = callMethod(readField(state, "i"), "getValue");
            Object showName = show == null ? null : callMethod(show, "getName");
            String series = showName == null ? "Série" : String.valueOf(readField(showName, "a"));
            title = series + " · S" + ((Episode) item).season +
                    " E" + ((Episode) item).num;
            Object tmdb = show == null ? null : callMethod(show, "g");
            id = tmdb != null ? "tv:tmdb:" + tmdb + ":" + ((Episode) item).season +
                    ":" + ((Episode) item).num : uriKey(uri);
        } else throw new IllegalStateException("Not VOD");
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(id.getBytes("UTF-8"));
        StringBuilder key = new StringBuilder();
        for (byte b : digest) key.append(String.format(Locale.ROOT, "%02x", b));
        historyKey = key.toString();
        String type = item instanceof Movie ? "movie" : "episode";
        String ids = IdentifiersKt.toInternalId(item instanceof Movie ? ((Movie) item).identifier : ((Episode) item).identifier);
        SyncClient.prefs(context).edit().putString("media_history:" +
                SyncClient.profile(context) + ":" + historyKey, type + ":"
                + ids).apply();
    }

    static Object readField(Object object, String name) throws Exception {
        return object.getClass().getField(name).get(object);
    }

    private static String uriKey(Uri uri) {
        String[] parts = uri.getPath() == null ? new String[0] : uri.getPath().split("/");
        if (parts.length >= 5 && (parts[1].equals("movie") || parts[1].equals("series")))
            return uri.getHost() + ":" + uri.getPort() + ":" + parts[1] + ":" + parts[parts.length - 1];
        return uri.toString();
    }

    static Object callMethod(Object object, String name) throws Exception {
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

    boolean isPlaying() throws Exception {
        return controller.getPlayWhenReady();
    }
}
