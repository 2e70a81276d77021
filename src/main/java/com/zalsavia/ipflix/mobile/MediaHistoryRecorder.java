package com.zalsavia.ipflix.mobile;

import android.content.Context;
import android.net.Uri;

import java.security.MessageDigest;
import java.util.Locale;

class MediaHistoryRecorder {
    final Context context;
    final Object playerObject, session, state;
    final Object controller, item;
    final String title, historyKey;
    final Uri uri;
    final boolean moviesApi;

    MediaHistoryRecorder(Object player) throws Exception {
        playerObject = player;
        context = (Context) callMethod(player, "T");
        session = readField(player, "w0");
        controller = readField(session, "H");
        state = callMethod(player, "d0");
        item = callMethod(readField(state, "h"), "getValue");
        if (item == null) throw new IllegalStateException();
        Object streamController = callMethod(controller, "z");
        Object selection = Class.forName("w4.r2").newInstance();
        Class.forName("w4.s2").getMethod("m", int.class, Class.forName("w4.r2"))
                .invoke(streamController, callMethod(controller, "v"), selection);
        Object descriptor = readField(readField(selection, "c"), "b");
        uri = (Uri) readField(descriptor, "a");
        moviesApi = readField(descriptor, "c") != null;
        String id;
        if (item.getClass().getName().equals("ic.s")) {
            Object name = callMethod(item, "getName");
            Object preferred = readField(name, "b");
            title = String.valueOf(preferred == null ? readField(name, "a") : preferred);
            Object tmdb = readField(item, "c");
            id = tmdb != null ? "movie:tmdb:" + tmdb : uriKey(uri);
        } else if (item.getClass().getName().equals("ic.j")) {
            Object show = callMethod(readField(state, "i"), "getValue");
            Object showName = show == null ? null : callMethod(show, "getName");
            String series = showName == null ? "Série" : String.valueOf(readField(showName, "a"));
            title = series + " · S" + readField(item, "g") +
                    " E" + readField(item, "f");
            Object tmdb = show == null ? null : callMethod(show, "g");
            id = tmdb != null ? "tv:tmdb:" + tmdb + ":" + readField(item, "g") +
                    ":" + readField(item, "f") : uriKey(uri);
        } else throw new IllegalStateException("Not VOD");
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(id.getBytes("UTF-8"));
        StringBuilder key = new StringBuilder();
        for (byte b : digest) key.append(String.format(Locale.ROOT, "%02x", b));
        historyKey = key.toString();
        String type = item.getClass().getName().equals("ic.s") ? "movie" : "episode";
        Object rawIdentity = callMethod(item, "a");
        String ids = (String) Class.forName("sb.m3").getMethod("b", Class.forName("ic.q"))
                .invoke(null, rawIdentity);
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
        return (Long) callMethod(controller, "x");
    }

    void setPosition(long milliseconds) throws Exception {
        controller.getClass().getMethod("j", int.class, long.class)
                .invoke(controller, 5, milliseconds);
    }

    void setPlaying(boolean playing) throws Exception {
        controller.getClass().getMethod("S", boolean.class).invoke(controller, playing);
    }

    long getDuration() throws Exception {
        return (Long) callMethod(controller, "C");
    }

    boolean isPlaying() throws Exception {
        return (Boolean) callMethod(controller, "D");
    }
}
