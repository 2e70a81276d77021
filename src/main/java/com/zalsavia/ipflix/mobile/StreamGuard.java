/*
 * Gates HTTP(S) playback so that the device holds one server-side reservation per synced playlist
 * while it streams. The player calls before when it opens each connection and closed when it
 * releases it. before matches the URL to a stored playlist baseline, acquires or reuses a
 * Reservation, and records the connection in openStreams. A scheduler started by initialize runs
 * maintainReservation every five seconds; it renews the reservation, or releases it once no stream
 * has been open for five seconds. All shared static state is read and written under the
 * StreamGuard class lock.
 */
package com.zalsavia.ipflix.mobile;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class StreamGuard {
    /**
     * A single thread, so two maintenance runs never overlap.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by the connection object itself, so two connections that compare equal are still
     * tracked separately; the Boolean value is never read.
     */
    private static final Map<Object, Boolean> openStreams = new IdentityHashMap<>();
    private static Context appContext;
    private static Reservation activeReservation;
    /**
     * Zero means not idle: a stream is open, or none has closed since the last successful open.
     * maintainReservation releases only when this is positive.
     */
    private static long idleSinceMs;
    private static long lastToastMs;

    /**
     * The first call stores the application context and starts the five-second maintenance loop;
     * later calls return at once, so the loop is never scheduled twice.
     */
    public static synchronized void initialize(Context context) {
        if (appContext != null)
            return;
        appContext = context.getApplicationContext();
        scheduler.scheduleWithFixedDelay(StreamGuard::maintainReservation, 5, 5, TimeUnit.SECONDS);
    }

    public static synchronized void before(final Object connection, final Object source) throws IOException {
        if (appContext == null)
            throw new IOException("Lumyplay n’est pas prêt.");
        final Uri uri;
        try {
            // Any failure here, including a source that is not a DataSpec, becomes an IOException,
            // so the player sees an ordinary open failure.
            uri = ((DataSpec) source).uri;
        } catch (Exception e) {
            throw new IOException("Adresse de lecture indisponible.");
        }
        final String scheme = uri.getScheme();
        // Non-network schemes pass through without a reservation.
        if (!"http".equals(scheme) && !"https".equals(scheme))
            return;
        // Requests to this one host also pass through without a reservation.
        if ("media.example".equalsIgnoreCase(uri.getHost()))
            return;
        try {
            final JSONObject playlist = playlist(appContext, uri);
            // Switching to a different playlist is allowed only when no stream is open. The old
            // reservation is then released before a new one is acquired below.
            if (activeReservation != null && playlist != null && !activeReservation.playlistId.equals(playlist.getString("id"))) {
                if (!openStreams.isEmpty())
                    throw new IOException("Une autre lecture utilise déjà cet appareil.");
                activeReservation.close();
                activeReservation = null;
            }
            // Either no reservation existed or it was just dropped. A URL that matches no stored
            // playlist is refused rather than streamed without a reservation.
            if (activeReservation == null) {
                if (playlist == null)
                    throw new IOException("Synchronisez cette playlist avec votre foyer avant la lecture.");
                final var reservation = new Reservation(appContext, SyncClient.profile(appContext),
                        playlist.getString("id"), "play");
                reservation.acquire();
                activeReservation = reservation;
            }
            // Runs even for a reused reservation, so a lapsed one (no grant for more than 45
            // seconds) blocks new connections.
            activeReservation.check();
            openStreams.put(connection, true);
            idleSinceMs = 0;
        } catch (Exception e) {
            final String message = e.getMessage() == null
                ? "Impossible de réserver l’abonnement. Réessayez dans quelques instants."
                : e.getMessage();
            showToast(message);
            throw new IOException(message);
        }
    }

    public static synchronized void closed(Object connection) {
        openStreams.remove(connection);
        // The idle clock starts only when the last tracked connection closes.
        if (openStreams.isEmpty())
            idleSinceMs = SystemClock.elapsedRealtime();
    }

    private static void maintainReservation() {
        Reservation reservation;
        List<Object> unexpectedStreams;
        synchronized (StreamGuard.class) {
            if (activeReservation == null)
                return;
            unexpectedStreams = null;
            try {
                // Releases after five seconds with no open connection; otherwise renews, and renew
                // only contacts the server every 15 seconds. Example: the last stream closes at
                // t=100 s; maintenance at t=103 s renews, and a run at t=105 s or later releases.
                if (openStreams.isEmpty() && idleSinceMs > 0
                        && SystemClock.elapsedRealtime() - idleSinceMs >= 5_000) {
                    reservation = activeReservation;
                    activeReservation = null;
                } else {
                    activeReservation.renew();
                    reservation = null;
                }
            } catch (Exception e) {
                // Any renew failure (a refused grant, a network error, or a check that finds the
                // reservation lapsed) drops every tracked connection so that playback stops.
                unexpectedStreams = new ArrayList<>(openStreams.keySet());
                openStreams.clear();
                reservation = activeReservation;
                activeReservation = null;
                showToast("Connexion à Lumyplay perdue. Lecture arrêtée pour protéger votre abonnement.");
            }
        }
        // Closing streams and releasing the reservation happen after the lock is dropped, so the
        // network release does not hold up before and closed on other threads.
        if (unexpectedStreams != null) {
            for (Object connection : unexpectedStreams) {
                try {
                    ((DataSource) connection).close();
                } catch (Exception ignored) {
                }
            }
        }
        if (reservation != null)
            reservation.close();
    }

    private static void showToast(final String message) {
        final long now = SystemClock.elapsedRealtime();
        // At most one toast every eight seconds; later messages inside that window are dropped,
        // not queued.
        if (now - lastToastMs < 8_000)
            return;
        lastToastMs = now;
        // Toasts are shown from the main thread, hence the post.
        mainHandler.post(() -> Toast.makeText(appContext, message, Toast.LENGTH_LONG).show());
    }

    /**
     * Finds the current profile's stored playlist baseline whose URL credentials appear in the
     * stream URL. They can appear as two consecutive path segments followed by at least one more
     * segment, or as username and password query parameters. Example: path /live/u/p/1.ts with
     * baseline username u and password p matches at i=1. Returns null when nothing matches.
     */
    public static JSONObject playlist(Context context, Uri uri) throws Exception {
        final String profile = SyncClient.profile(context);
        final List<String> parts = uri.getPathSegments();
        final var values = SyncClient.prefs(context).getAll().entrySet();
        for (var entry : values) {
            if (!entry.getKey().startsWith("playlist_baseline:" + profile + ":"))
                continue;
            final var playlist = new JSONObject(String.valueOf(entry.getValue()));
            final var baseline = Uri.parse(playlist.getString("url"));
            final String baselineUsername = baseline.getQueryParameter("username");
            final String baselinePassword = baseline.getQueryParameter("password");
            // A baseline without both credentials can never match, so it is skipped.
            if (baselineUsername == null || baselinePassword == null)
                continue;
            for (int i = 0; i + 2 < parts.size(); i++) {
                if (baselineUsername.equals(parts.get(i)) && baselinePassword.equals(parts.get(i + 1)))
                    return playlist;
            }
            if (baselineUsername.equals(uri.getQueryParameter("username"))
                    && baselinePassword.equals(uri.getQueryParameter("password")))
                return playlist;
        }
        return null;
    }

    /**
     * One server-side claim for a profile and playlist, identified by a random operation id that
     * is sent with every action. acquire must succeed before renew or check pass. close is final
     * and releases the claim if it was granted.
     */
    public static final class Reservation implements AutoCloseable {
        /**
         * A UUID with the dashes removed, giving 32 hex characters.
         */
        final String operationId = UUID.randomUUID().toString().replace("-", "");
        final Context context;
        final String profileId;
        final String playlistId;
        final String purpose;
        private boolean acquired;
        private long lastRenewedMs;
        private boolean closed;

        public Reservation(Context context, String profileId, String playlistId, String purpose) {
            this.context = context.getApplicationContext();
            this.profileId = profileId;
            this.playlistId = playlistId;
            this.purpose = purpose;
        }

        public synchronized void acquire() throws Exception {
            if (closed)
                throw new IOException("Opération annulée.");
            final var result = sendAction("acquire");
            // A refusal names the device that holds the subscription, with a generic wording when
            // the response names none.
            if (!result.optBoolean("granted")) {
                final String holder = result.optString("device", "un appareil");
                throw new IOException("Abonnement déjà utilisé sur " + holder
                        + ". Arrêtez la lecture ou le téléchargement avant de réessayer.");
            }
            acquired = true;
            lastRenewedMs = SystemClock.elapsedRealtime();
        }

        public synchronized void renew() throws Exception {
            // Checking first means a closed or expired reservation fails here instead of being
            // renewed.
            check();
            // The server is contacted at most once per 15 seconds, well inside the 45-second
            // window that check allows.
            if (SystemClock.elapsedRealtime() - lastRenewedMs < 15_000)
                return;
            final var result = sendAction("renew");
            if (!result.optBoolean("granted")) {
                acquired = false;
                throw new IOException("Réservation perdue.");
            }
            lastRenewedMs = SystemClock.elapsedRealtime();
        }

        public synchronized void check() throws IOException {
            // Fails if the reservation was never granted, is closed, or has gone more than 45
            // seconds since its last grant or renewal.
            if (!acquired || closed || SystemClock.elapsedRealtime() - lastRenewedMs > 45_000)
                throw new IOException("Réservation de l’abonnement perdue.");
        }

        @Override
        public synchronized void close() {
            // Repeat calls do nothing. A release is sent only for a granted reservation, and its
            // errors are ignored, so close never throws.
            if (closed) return;
            closed = true;
            if (acquired) {
                try {
                    sendAction("release");
                } catch (Exception ignored) {
                }
            }
            acquired = false;
        }

        private JSONObject sendAction(String action) throws Exception {
            // The device field is one of two fixed labels, chosen by whether this device is a
            // television.
            final var request = new JSONObject()
                    .put("operation", operationId)
                    .put("action", action)
                    .put("purpose", purpose)
                    .put("device", LibraryActivity.isTelevision(context) ? "Fire TV" : "Android");
            // Profile and playlist ids are URL-encoded so that each stays a single path segment.
            return SyncClient.request(context, "POST", "stream/"
                    + Uri.encode(profileId) + "/" + Uri.encode(playlistId), request);
        }
    }
}
