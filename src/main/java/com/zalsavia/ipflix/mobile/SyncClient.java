/*
 * Client for a household sync service: it keeps playback progress per profile and media in one
 * private SharedPreferences file and exchanges it with the server as JSON over HTTP. request is
 * the entry point for server calls. It upgrades the stored token through ensurePaired and sends
 * through httpRequest; on a 401 while paired, resetHousehold wipes local state and restarts at
 * profile switching. save writes progress locally on the WORK thread and pushes it when it can,
 * while pull reconciles local, remote and history-resume values. Once resetHousehold has run, the
 * householdLeft flag makes every later request fail at once.
 */
package com.zalsavia.ipflix.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;

import com.renvavo.nextvproject.RTX.mConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncClient {
    /**
     * One background thread, so progress saves and pushes run in the order they were submitted.
     */
    public static final ExecutorService WORK = Executors.newSingleThreadExecutor();
    private static boolean householdLeft;
    /**
     * Elapsed-realtime deadline set after a failed push in save; saves before it only write
     * locally.
     */
    private static long retryAfterMs;

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ipflix_personal", Context.MODE_PRIVATE);
    }

    public static String profile(Context context) {
        // The profile "local" means not synced; pull and save then stay on the device.
        return prefs(context).getString("profile", "local");
    }

    private static String progressKey(String profile, String media) {
        return "progress:" + profile + ":" + media;
    }

    public static JSONObject local(Context context, String profile, String media) {
        try {
            // A missing entry starts at revision 0 with position and duration 0. A stored value
            // that is not valid JSON yields an empty object.
            return new JSONObject(prefs(context).getString(progressKey(profile, media),
                "{\"revision\":0,\"position_ms\":0,\"duration_ms\":0}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static boolean paired(Context context) {
        // Only a token of at least 32 characters counts as paired; an empty or shorter token does
        // not.
        return prefs(context).getString("token", "").length() >= 32;
    }

    public static void leave(Context context) throws Exception {
        ensurePaired(context);
        try {
            // A 401 means the server no longer knows this device, which is the goal of leaving, so
            // it counts as success.
            httpRequest(context, "DELETE", "device", null);
        } catch (HttpError e) {
            if (e.status != 401)
                throw e;
        }
        resetHousehold(context);
    }

    private static JSONObject pushProgress(Context context, String profile, String media, JSONObject value) throws Exception {
        // base_revision lets the server detect changes made elsewhere since this value was read.
        var request = new JSONObject()
            .put("base_revision", value.optLong("revision", 0))
            .put("position_ms", value.getLong("position_ms"))
            .put("duration_ms", value.getLong("duration_ms"));
        var response = request(context, "PUT", "progress/" + profile + "/" + media, request);
        var result = response.getJSONObject("progress");
        // On a conflict the rejected local value is kept under a separate conflict key, and the
        // server's progress still replaces the local entry below.
        if (response.optBoolean("conflict"))
            prefs(context).edit().putString("conflict:" + profile + ":" + media, value.toString()).commit();
        prefs(context).edit().putString(progressKey(profile, media), result.toString()).commit();
        return result;
    }

    public static JSONObject pull(Context context, String profile, String media) {
        JSONObject local = local(context, profile, media);
        // An unsynced profile never touches the network.
        if (profile.equals("local"))
            return local;
        try {
            // Unsent local progress is pushed first, so the remote read below already includes it.
            if (local.optBoolean("pending"))
                local = pushProgress(context, profile, media, local);
            final JSONObject remote = request(context, "GET", "progress/" + profile + "/" + media, null)
                .getJSONObject("progress");
            final String history = prefs(context).getString("media_history:" + profile + ":" + media, "");
            // Resume data stored for this media's history entry, or an empty object when there is
            // none.
            final JSONObject resume = new JSONObject(prefs(context).getString("history_resume:" + profile + ":" + history, "{}"));
            long remoteDate = 0;
            try {
                remoteDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT)
                    .parse(remote.optString("updated_at")).getTime();
            } catch (Exception ignored) {
            }
            // A history resume newer than the server value overrides the server position, and a
            // deleted entry resets it to 0. Example: a resume dated 2000 ms after updated_at
            // replaces remote's position_ms and duration_ms.
            if (resume.optLong("date_ms") > remoteDate) {
                remote.put("position_ms", resume.optBoolean("deleted") ? 0 : resume.optLong("position_ms"))
                    .put("duration_ms", resume.optLong("duration_ms"));
            }
            prefs(context).edit().putString(progressKey(profile, media), remote.toString()).commit();
            return remote;
        } catch (Exception e) {
            return local;
        }
    }

    public static final class HttpError extends IOException {
        public final int status;
        HttpError(int status) {
            super("HTTP " + status);
            this.status = status;
        }
    }

    public static JSONObject request(Context context, String method, String path, JSONObject body) throws Exception {
        // Once the household has been left, every call fails with 401 without touching the
        // network.
        if (householdLeft)
            throw new HttpError(401);
        try {
            // The two redeem calls set up pairing, so they skip the token upgrade.
            if (!path.equals("pairing/redeem") && !path.equals("invitation/redeem"))
                ensurePaired(context);
            return httpRequest(context, method, path, body);
        } catch (HttpError e) {
            // A 401 resets state only while the device still looks paired, so an unpaired device
            // keeps its preferences and does not open the profile screen.
            if (e.status == 401 && paired(context))
                resetHousehold(context);
            throw e;
        }
    }

    private static synchronized void resetHousehold(Context context) {
        // Runs at most once per process; the same flag also short-circuits request.
        if (householdLeft)
            return;
        householdLeft = true;
        final String legacyProfile = prefs(context).getString("legacy_playlist_profile", "local");
        // Clears every preference except the legacy playlist profile, and records household_left
        // so the state survives a restart.
        prefs(context).edit().clear().putString("legacy_playlist_profile", legacyProfile)
            .putBoolean("household_left", true).commit();
        // Passes this process id to ProfileSwitchActivity. NEW_TASK is required because the
        // context here may not be an Activity.
        final var intent = new Intent(context, ProfileSwitchActivity.class)
            .putExtra("previous_pid", android.os.Process.myPid())
            .putExtra("reset_household", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Exchanges a stored token that is not yet a device token for a device token. */
    private static synchronized void ensurePaired(Context context) throws Exception {
        final String current = prefs(context).getString("token", "");
        // An empty token has nothing to exchange, and a token starting with device. is already
        // upgraded.
        if (current.isEmpty() || current.startsWith("device."))
            return;
        final String token = httpRequest(context, "POST", "device", new JSONObject()).getString("token");
        if (!token.startsWith("device."))
            throw new IOException("Association indisponible");
        // The new token must be persisted; if the commit fails, the call fails.
        if (!prefs(context).edit().putString("token", token).commit())
            throw new IOException("Sauvegarde indisponible");
    }

    private static JSONObject httpRequest(Context context, String method, String path, JSONObject body) throws Exception {
        final var connection = (HttpURLConnection) new URL(mConfig.mApiUrl + "api/sync/" + path).openConnection();
        // Redirects are not followed, so any 3xx status ends as an HttpError below.
        connection.setInstanceFollowRedirects(false);
        connection.setConnectTimeout(5_000);
        connection.setReadTimeout(5_000);
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + prefs(context).getString("token", ""));
        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("X-IPFLIX-Device",
            (LibraryActivity.isTelevision(context) ? "TV " : "Android ")
                + Build.MODEL.replaceAll("[^a-zA-Z0-9 ._-]", ""));
        try {
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (var output = connection.getOutputStream()) {
                    output.write(body.toString().getBytes("UTF-8"));
                }
            }
            int code = connection.getResponseCode();
            if (code >= 400)
                Diagnostics.record("network_error", "HTTP_" + code);
            // Only 200 and 409 bodies are read. A 409 also carries JSON and is read from the error
            // stream, because getInputStream throws for error statuses.
            if (code != 200 && code != 409)
                throw new HttpError(code);
            try (var input = code == 409 ? connection.getErrorStream() : connection.getInputStream();
                 var output = new ByteArrayOutputStream()) {
                final byte[] buffer = new byte[4_096];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    // A response over 1 MiB (1,048,576 bytes) is rejected while it is read,
                    // instead of being buffered whole.
                    if (output.size() + read > 1_048_576)
                        throw new IOException("Oversized response");
                    output.write(buffer, 0, read);
                }
                return new JSONObject(output.toString("UTF-8"));
            }
        } finally {
            // Disconnects on every path, including thrown errors.
            connection.disconnect();
        }
    }

    /**
     * Maps a failure to a user message; other statuses and non-HTTP errors get the generic offline
     * message.
     */
    public static String errorMessage(Exception e) {
        if (e instanceof HttpError) {
            int status = ((HttpError) e).status;
            if (status == 401)
                return "Cet appareil doit être associé à votre foyer.";
            if (status == 429)
                return "Trop de tentatives. Réessayez dans cinq minutes.";
            if (status == 400)
                return "Vérifiez la saisie : nom déjà utilisé ou code incorrect / expiré.";
            if (status >= 500)
                return "Le serveur Lumyplay est momentanément indisponible.";
        }
        return "Connexion indisponible. Vos données restent sur cet appareil.";
    }

    public static void save(Context context, String profile, String media, long position, long duration) {
        final Context app = context.getApplicationContext();
        // Runs on WORK, so the caller returns at once and saves are applied in order.
        WORK.execute(() -> {
            try {
                final var value = local(app, profile, media);
                // The position is clamped to 0..duration: position 9000 with duration 8000 gives
                // 8000, and -5 gives 0. pending marks the value for a later push in pull.
                value.put("position_ms", Math.max(0, Math.min(position, duration)))
                    .put("duration_ms", duration).put("pending", true);
                prefs(app).edit().putString(progressKey(profile, media), value.toString()).commit();
                // Pushes only for a synced profile, only while online, and only after the retry
                // delay has passed.
                if (!profile.equals("local") && NetworkState.online(app)
                        && SystemClock.elapsedRealtime() >= retryAfterMs)
                    pushProgress(app, profile, media, value);
            } catch (Exception e) {
                // Any failure delays further pushes by 30 seconds, and the local value stays
                // pending.
                retryAfterMs = SystemClock.elapsedRealtime() + 30_000;
            }
        });
    }
}
