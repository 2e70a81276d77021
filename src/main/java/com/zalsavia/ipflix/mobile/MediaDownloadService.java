/*
 * Runs media downloads as an Android foreground service. Downloads run one at a time on a single
 * worker thread, each keyed by a string naming a JSON record in SyncClient preferences. A start
 * queues the key unless it is already active. The worker reads the record and holds a StreamGuard
 * reservation renewed by a heartbeat. It follows redirects by hand, resumes the partial file with
 * a Range request and writes through an encrypting writer. Progress, completion and failure go
 * back into the same record, and static maps let cancel and active work from outside the service.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.SecretKey;

import org.json.JSONObject;

public final class MediaDownloadService extends Service {
    private static final String CHANNEL_ID = "ipflix-media";
    private static final int NOTIFICATION_ID = 4501;
    /**
     * Maps each queued or running key to its cancel flag; presence here is what active reports and
     * what blocks a second start of the same key.
     */
    private static final ConcurrentHashMap<String, AtomicBoolean> activeDownloads = new ConcurrentHashMap<>();
    /**
     * Holds the current HTTP connection per key so cancel and the heartbeat can disconnect it and
     * make a blocked connect or read fail.
     */
    private static final ConcurrentHashMap<String, java.net.HttpURLConnection> activeConnections = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Counts queued plus running downloads; the service stops itself only when this drops back to
     * zero.
     */
    private final AtomicInteger runningCount = new AtomicInteger();
    /**
     * Keeps the latest start id, because stopSelf with an id only stops the service if no newer
     * start has arrived since.
     */
    private int startId;

    @Override public IBinder onBind(Intent intent) { return null; }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        // Runs before any early return so the foreground promise made by startForegroundService is
        // kept even for an intent that is rejected.
        startForeground(NOTIFICATION_ID, buildNotification("Préparation du téléchargement…"));
        String key = intent == null ? null : intent.getStringExtra("key");
        if (key == null) { stopSelf(startId); return START_NOT_STICKY; }
        AtomicBoolean cancelled = new AtomicBoolean();
        // putIfAbsent makes the duplicate check atomic, so a second start for a key already queued
        // schedules nothing.
        if (activeDownloads.putIfAbsent(key, cancelled) != null) return START_NOT_STICKY;
        runningCount.incrementAndGet();
        executor.execute(() -> {
            try { runDownload(key, cancelled); }
            finally {
                activeDownloads.remove(key);
                // Only the task that brings the count to zero removes the notification and stops
                // the service.
                if (runningCount.decrementAndGet() == 0) { stopForeground(true); stopSelf(this.startId); }
            }
        });
        return START_NOT_STICKY;
    }

    @Override public void onDestroy() {
        // Flags and disconnects every download first; shutdownNow then interrupts the worker, for
        // example during the player wait.
        for (String key : activeDownloads.keySet()) cancel(key);
        executor.shutdownNow();
        super.onDestroy();
    }

    public static boolean active(String key) { return activeDownloads.containsKey(key); }
    public static void start(Context context, String key) {
        Intent intent = new Intent(context, MediaDownloadService.class).putExtra("key", key);
        if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent);
        else context.startService(intent);
    }

    /**
     * Does nothing for an unknown key; otherwise the worker loops see the flag at their next
     * check.
     */
    public static void cancel(String key) {
        AtomicBoolean cancelled = activeDownloads.get(key);
        if (cancelled != null) cancelled.set(true);
        java.net.HttpURLConnection connection = activeConnections.get(key);
        if (connection != null) connection.disconnect();
    }

    private void runDownload(String key, AtomicBoolean cancelled) {
        JSONObject state = null;
        java.net.HttpURLConnection connection = null;
        ScheduledExecutorService heartbeat = null;
        StreamGuard.Reservation reservation = null;
        try {
            // A key with no record parses as an empty object, so reading profile below throws and
            // the catch stores it as interrupted.
            state = new JSONObject(SyncClient.prefs(this).getString(key, "{}"));
            checkNetwork();
            // The seven-second wait happens once; removing the flag is only persisted when the
            // state is next saved.
            if (state.optBoolean("wait_player")) { Thread.sleep(7000); state.remove("wait_player"); }
            if (cancelled.get()) throw new IOException("Téléchargement arrêté.");
            String profile = state.getString("profile");
            String playlist = state.getString("playlist");
            reservation = new StreamGuard.Reservation(this, profile, playlist, "download");
            reservation.acquire();
            StreamGuard.Reservation guard = reservation;
            heartbeat = Executors.newSingleThreadScheduledExecutor();
            // Renews every five seconds; a failed renewal cancels and disconnects so the worker
            // stops at its next check or failed read.
            heartbeat.scheduleWithFixedDelay(() -> {
                try { guard.renew(); }
                catch (Exception e) { cancelled.set(true); java.net.HttpURLConnection active = activeConnections.get(key); if (active != null) active.disconnect(); }
            }, 5, 5, TimeUnit.SECONDS);
            File destination = DownloadStorage.verifyFile(this, state);
            SecretKey videoKey = DownloadStorage.getOrCreateKey();
            File partial = new File(destination.getPath() + ".part");
            // The resume offset is the plaintext length already in the .part file; a positive
            // count adds a Range header to each request.
            long count = EncryptedVideoFile.decryptedLength(partial);
            URL url = new URL(state.getString("source"));
            int redirects = 0;
            while (true) {
                checkNetwork();
                reservation.check();
                if (cancelled.get()) throw new IOException("Téléchargement arrêté.");
                // Checked on every hop, so a redirect to any scheme other than http or https is
                // refused.
                if (!Arrays.asList("http", "https").contains(url.getProtocol())) throw new IOException("Adresse incompatible.");
                connection = (java.net.HttpURLConnection) url.openConnection();
                activeConnections.put(key, connection);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(15000);
                // Redirects are followed by hand so each hop gets the scheme check, the
                // reservation check and the Range header.
                connection.setInstanceFollowRedirects(false);
                connection.setRequestProperty("Accept-Encoding", "identity");
                if (count > 0) connection.setRequestProperty("Range", "bytes=" + count + "-");
                int code = connection.getResponseCode();
                // Any status outside 300–399 leaves the loop with that connection still open for
                // reading.
                if (code < 300 || code >= 400) break;
                String location = connection.getHeaderField("Location");
                connection.disconnect();
                if (location == null) throw new IOException("Adresse indisponible.");
                // Resolving against the current URL lets a relative Location such as /v/1.mp4
                // work.
                url = new URL(url, location);
                if (++redirects >= 6) break;
            }
            int code = connection.getResponseCode();
            // A 200 means the whole file is resent, so count restarts at zero; a 206 is accepted
            // only when Content-Range starts at count, e.g. count 5000 needs "bytes 5000-".
            if (code != 200) {
                if (code != 206 || connection.getHeaderField("Content-Range") == null
                        || !connection.getHeaderField("Content-Range").startsWith("bytes " + count + "-")) {
                    throw new IOException("Téléchargement refusé par le fournisseur.");
                }
            } else count = 0;
            String contentType = connection.getContentType();
            // Rejects text, JSON, HLS playlist and DASH manifest responses, which would otherwise
            // be stored as video.
            if (contentType != null && (contentType.contains("text/") || contentType.contains("json")
                    || contentType.contains("mpegurl") || contentType.contains("dash+xml"))) {
                throw new IOException("Le fournisseur ne renvoie pas un fichier vidéo.");
            }
            long remaining = connection.getContentLengthLong();
            // A missing length gives total 0, meaning unknown; count 5000 with 20000 remaining
            // gives total 25000.
            long total = remaining < 0 ? 0 : count + remaining;
            if (remaining >= 0) StorageCheck.checkSpace(partial.getParentFile().getUsableSpace(), remaining);
            state.put("status", "downloading").put("bytes", count).put("total", total);
            saveState(key, state);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, buildNotification(state.optString("title")));
            try (InputStream input = connection.getInputStream();
                    EncryptedVideoFile.EncryptedWriter writer = new EncryptedVideoFile.EncryptedWriter(partial, videoKey, count > 0)) {
                byte[] buffer = new byte[64 * 1024]; int received; long lastState = 0;
                while ((received = input.read(buffer)) != -1) {
                    checkNetwork(); reservation.check(); if (cancelled.get()) throw new IOException("Téléchargement arrêté.");
                    // Every buffer written requires at least 1 MiB of free space left in the
                    // download folder.
                    StorageCheck.checkSpace(partial.getParentFile().getUsableSpace(), 1024 * 1024);
                    writer.write(buffer, 0, received); count += received;
                    // Progress is saved at most about once a second to limit preference writes.
                    if (SystemClock.elapsedRealtime() - lastState > 1000) {
                        lastState = SystemClock.elapsedRealtime(); state.put("bytes", count); saveState(key, state);
                    }
                }
                // Checked before finish so an incomplete download is never finalized; with an
                // unknown total only a zero count is rejected.
                if (cancelled.get() || count == 0 || (total > 0 && count != total)) throw new IOException("Téléchargement incomplet.");
                writer.finish();
            }
            if (cancelled.get() || count == 0 || (total > 0 && count != total)) throw new IOException("Téléchargement incomplet.");
            // Renaming happens only after the writer is closed, so the destination never holds a
            // partial file.
            if (!partial.renameTo(destination)) throw new IOException("Impossible de conserver la vidéo.");
            state.put("status", "ready").put("bytes", count).put("total", count).remove("error");
            saveState(key, state);
        } catch (Exception e) {
            if (state != null) {
                try {
                    // Only subscription, Wi-Fi wait and storage messages reach the user; any other
                    // failure gets the generic message offering to resume.
                    state.put("status", "interrupted").put("error", e.getMessage() != null
                            && (e.getMessage().startsWith("Abonnement déjà")
                                || e.getMessage().startsWith("Téléchargement en attente")
                                || e instanceof StorageCheck.InsufficientSpaceException)
                            ? e.getMessage() : "Téléchargement interrompu. Vous pouvez le reprendre.");
                    saveState(key, state);
                } catch (Exception ignored) {}
            }
        } finally {
            // Runs on every path so the connection, its map entry, the heartbeat and the
            // reservation are all released.
            if (connection != null) connection.disconnect();
            activeConnections.remove(key);
            if (heartbeat != null) heartbeat.shutdownNow();
            if (reservation != null) reservation.close();
        }
    }

    private void checkNetwork() throws IOException {
        if (!NetworkState.online(this)) throw new IOException("Connexion indisponible.");
        // Televisions and users who turned wifi_only off skip the Wi-Fi rule; wifi_only counts as
        // on when never set.
        if (LibraryActivity.isTelevision(this) || !SyncClient.prefs(this).getBoolean("wifi_only", true)) return;
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            throw new IOException("Téléchargement en attente du Wi-Fi.");
        }
    }

    private void saveState(String key, JSONObject state) {
        // commit writes synchronously, so on return the record is stored before the next step; it
        // runs on the worker thread.
        SyncClient.prefs(this).edit().putString(key, state.toString()).commit();
    }

    private Notification buildNotification(String text) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // A channel is required from API 26 before a builder can use CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= 26) manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Téléchargements Lumyplay", NotificationManager.IMPORTANCE_LOW));
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
        // Tapping the notification opens LibraryActivity with the downloads extra set.
        PendingIntent open = PendingIntent.getActivity(this, 0,
                new Intent(this, LibraryActivity.class).putExtra("downloads", true),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle("Lumyplay · Téléchargements")
                .setContentText(text).setContentIntent(open).setOngoing(true).build();
    }
}
