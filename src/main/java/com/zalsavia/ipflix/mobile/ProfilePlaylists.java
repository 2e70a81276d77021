/*
 * Keeps a profile's Xtream playlists in step with a paired sync server and refreshes the local
 * catalogue. syncPlaylists reads the local store through PlaylistCalls, fetches the server list,
 * and reconciles the two using a per-playlist baseline snapshot kept in SyncClient preferences.
 * refreshCatalogWithCallback runs that sync, then schedules a refresh of every stored account
 * unless a recent catalogue with the same playlist set can be reused. changed pushes single edits
 * on the shared single-thread executor, while sync runs the reconciliation behind a progress
 * dialog and reports back on the main thread; the volatile syncInProgress flag stops overlapping
 * syncs and mutes change pushes meanwhile.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

import app.movie.AccountLink;
import app.movie.EpgPreferences;
import app.movie.ProviderAccount;
import app.movie.RefreshPreferences;
import app.movie.ProviderData;
import app.movie.XtreamData;
import app.refresh.RefreshCommand;
import app.refresh.RefreshPlaylistCommand;
import app.data.PlaylistResolver;
import app.data.TaskManager;
import java.lang.reflect.Method;
import kotlin.Result;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.datetime.Instant;
import okhttp3.HttpUrl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ProfilePlaylists {
    /**
     * One background thread shared by sync and changed, so change pushes and interactive syncs run
     * one at a time in submission order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Posts background results back to the UI thread, where dialogs, toasts and activity launches
     * must happen.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by sync and cleared on the main thread; while true, sync returns at once and changed
     * ignores edits, so rows restored during a sync are not pushed back.
     */
    private static volatile boolean syncInProgress;


    /**
     * Calls a Kotlin suspend function reflectively and blocks the calling thread until it
     * completes. A proxy Continuation is appended as the extra last argument; if the call returns
     * the suspended marker, the thread waits up to 60 seconds for resumeWith to deliver the
     * result, then unwraps any Result boxing.
     */
    static Object invokeSuspending(Object target, String name, Class<?>[] types, Object... args) throws Exception {
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<Object> result = new AtomicReference<>();
        Class<?> continuationType = Continuation.class;
        Object continuation = Proxy.newProxyInstance(continuationType.getClassLoader(), new Class<?>[]{continuationType}, (proxy, method, callbackArgs) -> {
            if (method.getName().equals("getContext")) return EmptyCoroutineContext.INSTANCE;
            // The result is stored before countDown, so the waiting thread always sees it once
            // await returns.
            if (method.getName().equals("resumeWith")) { result.set(callbackArgs[0]); latch.countDown(); return null; }
            if (method.getName().equals("toString")) return "Lumyplay playlist continuation";
            if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
            if (method.getName().equals("equals")) return proxy == callbackArgs[0];
            return null;
        });
        // Suspend functions take a trailing Continuation parameter, so signature and arguments
        // each gain one slot, e.g. types [String] become [String, Continuation].
        Class<?>[] suspendedTypes = Arrays.copyOf(types, types.length + 1);
        suspendedTypes[types.length] = continuationType;
        Object[] suspendedArgs = Arrays.copyOf(args, args.length + 1);
        suspendedArgs[args.length] = continuation;
        Object outcome = target.getClass().getMethod(name, suspendedTypes).invoke(target, suspendedArgs);
        // Any other return value means the function finished without suspending, so there is
        // nothing to wait for.
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            if (!latch.await(60, TimeUnit.SECONDS)) throw new IOException("Playlist operation timed out");
            outcome = result.get();
        }
        while (outcome instanceof Result) outcome = ((Result<?>) outcome).getClass().getMethod("unbox-impl").invoke(outcome);
        if (outcome instanceof Result.Failure) throw new IOException("Playlist operation failed");
        return outcome;
    }

    /**
     * Returns a user message, or null for the local profile or an unpaired device. Each local row
     * is compared with its server copy and its baseline, the last server version seen here: rows
     * unchanged since the baseline adopt the server version, rows with no server copy or edited
     * locally are PUT with base_revision, and differing rows without a baseline count as
     * conflicts. Server rows missing locally by both id and URL are then imported, and the counts
     * are saved for refreshCatalogWithCallback.
     */
    static String syncPlaylists(Context context, String profileId) throws Exception {
        if (profileId.equals("local") || !SyncClient.paired(context)) return null;
        Object catalog = PlaylistCalls.playlistStore();
        List<?> localRows = listPlaylists(catalog);
        // A reply without a playlists array throws here, before any local row has been changed.
        JSONArray remoteRows = SyncClient.request(context, "GET", "playlists/" + profileId, null).getJSONArray("playlists");
        Map<String, JSONObject> local = new LinkedHashMap<>(), remote = new LinkedHashMap<>();
        Set<String> localUrls = new HashSet<>();
        for (Object row : localRows) {
            JSONObject item = toPlaylistJson(row);
            // Non-Xtream rows give null and take no part in pushing or in URL matching.
            if (item != null) { local.put(item.getString("id"), item); localUrls.add(item.getString("url")); }
        }
        for (int i = 0; i < remoteRows.length(); i++) {
            JSONObject item = remoteRows.getJSONObject(i);
            remote.put(item.getString("id"), item);
        }
        int conflicts = 0, imported = 0;
        boolean localPlaylistFailed = false;
        for (JSONObject item : local.values()) {
            String id = item.getString("id");
            String baseKey = "playlist_baseline:" + profileId + ":" + id;
            JSONObject serverItem = remote.get(id);
            // A missing baseline parses as an empty object, so has("revision") is false for
            // playlists never synced on this device.
            JSONObject baseline = new JSONObject(SyncClient.prefs(context).getString(baseKey, "{}"));
            // Trace: local name A, server B, baseline A means only the server changed, so the
            // server copy is applied; local B, server A, baseline A means only the local copy
            // changed, so the else branch pushes it.
            if (serverItem != null && (samePlaylist(item, serverItem) || !baseline.has("revision") || samePlaylist(item, baseline))) {
                if (!samePlaylist(item, serverItem)) {
                    // Both sides exist and differ with no record of the last synced state, so
                    // neither overwrites the other and no baseline is written.
                    if (!baseline.has("revision")) {
                        conflicts++;
                        continue;
                    }
                    try {
                        addPlaylistToCatalog(catalog, serverItem);
                        imported++;
                    } catch (Exception ignore) {
                        // continue skips the baseline write, so the next sync sees the same
                        // difference and tries again.
                        localPlaylistFailed = true;
                        continue;
                    }
                }
            } else {
                // A copy is sent so the local map keeps no base_revision; getLong is reached only
                // when a baseline revision exists, since a missing one takes the first branch, and
                // 0 is sent when the server has no row for this id.
                JSONObject push = new JSONObject(item.toString()).put("base_revision", serverItem == null ? 0 : baseline.getLong("revision"));
                JSONObject response = SyncClient.request(context, "PUT", "playlists/" + profileId + "/" + id, push);
                // A server-side conflict leaves the baseline untouched, so the playlist is retried
                // next time.
                if (response.optBoolean("conflict")) {
                    conflicts++;
                    continue;
                }
                serverItem = response.getJSONObject("playlist");
                remote.put(id, serverItem);
            }
            // The baseline becomes the server's current copy, revision included, after an adopt,
            // an accepted push or when both sides already agree.
            if (serverItem != null) SyncClient.prefs(context).edit().putString(baseKey, serverItem.toString()).commit();
        }
        for (JSONObject item : remote.values()) {
            String id = item.getString("id");
            // Matching on URL as well as id avoids a duplicate when the same source already exists
            // locally under another id.
            if (local.containsKey(id) || localUrls.contains(item.getString("url"))) continue;
            try {
                addPlaylistToCatalog(catalog, item);
                imported++;
                // The baseline is written only after a successful add, so a failed restore is
                // attempted again on the next sync.
                SyncClient.prefs(context).edit().putString("playlist_baseline:" + profileId + ":" + id, item.toString()).commit();
            } catch (Exception ex) {
                localPlaylistFailed = true;
                Log.w("Lumyplay", "Playlist restore failed: " + ex.getClass().getSimpleName());
            }
        }
        // local_count is read after the imports, so it reflects the catalogue as this sync left
        // it.
        SyncClient.prefs(context).edit().putString("playlist_sync_result:" + profileId, new JSONObject()
            .put("imported", imported).put("conflicts", conflicts).put("failed", localPlaylistFailed)
            .put("local_count", listPlaylists(catalog).size()).toString()).commit();
        // A local failure outranks conflicts, which outrank the success text; e.g. 2 imports with
        // no problems yields the success text ending in " · 2 chargée(s)".
        return localPlaylistFailed
            ? "Certaines playlists n’ont pas pu être chargées. Réessayez depuis Profils et téléchargements."
            : conflicts > 0
            ? "Une playlist a été modifiée sur deux appareils. Les accès locaux ont été conservés."
            : "Playlists du profil synchronisées" + (imported > 0 ? " · " + imported + " chargée(s)" : "") + ".";
    }

    /** Synchronize the selected profile and refresh every local playlist on the calling thread. */
    static String refreshCatalog(Context context, boolean force) throws Exception {
        return refreshCatalogWithCallback(context, force, () -> {});
    }

    /**
     * Refreshes only when forced, when the profile differs from the last one, when the last
     * success is missing, in the future or at least 12 hours old, or when the playlist hash
     * changed. beforeRefresh runs only when a refresh really starts. Returns null when the
     * catalogue is reused, otherwise the sync or timeout message.
     */
    static String refreshCatalogWithCallback(Context context, boolean force, Runnable beforeRefresh) throws Exception {
        String profileId = SyncClient.profile(context);
        SharedPreferences profileState = SyncClient.prefs(context);
        // Read before it is overwritten below, so a profile switch is still detected as a change.
        String previousProfileId = profileState.getString("catalog_last_profile", "");
        // Going offline returns before syncing, leaving stored timestamps and signatures as they
        // were.
        if (!NetworkState.online(context)) return "Mode hors connexion.";
        String message = syncPlaylists(context, profileId);
        profileState.edit().putString("catalog_last_profile", profileId).commit();
        Object catalog = PlaylistCalls.playlistStore();
        List<?> rows = listPlaylists(catalog);
        List<String> signatures = new ArrayList<>();
        for (Object row : rows) {
            JSONObject item = toPlaylistJson(row);
            if (item != null) signatures.add(item.toString());
        }
        // Sorting makes the hash independent of the order the store returns rows in.
        Collections.sort(signatures);
        byte[] digest = MessageDigest.getInstance("SHA-256")
            .digest(signatures.toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder signatureBuilder = new StringBuilder();
        // value & 255 maps signed bytes to 0..255, e.g. -1 becomes "ff"; the 32-byte digest gives
        // 64 hex characters.
        for (byte value : digest) signatureBuilder.append(String.format(Locale.ROOT, "%02x", value & 255));
        String playlistSignature = signatureBuilder.toString();
        long elapsed = System.currentTimeMillis() - profileState.getLong("catalog_success:" + profileId, 0L);
        // 12L * 60 * 60 * 1000 is 43,200,000 ms, twelve hours; a negative elapsed value also
        // forces a refresh.
        if (force || !profileId.equals(previousProfileId) || elapsed < 0 || elapsed >= 12L * 60L * 60L * 1000L
            || !playlistSignature.equals(profileState.getString("catalog_signature:" + profileId, ""))) {
            beforeRefresh.run();
            PlaylistRefresh.begin();
            boolean refreshCompleted;
            try {
                TaskManager catalogService = PlaylistCalls.taskManager();
                for (Object row : rows) {
                    // Every row is scheduled, including non-Xtream rows left out of the signature.
                    PlaylistCalls.scheduleRefresh(catalogService, (ProviderAccount) row);
                }
                // Waits at most 90 seconds; on timeout the incomplete-refresh text replaces the
                // sync message.
                refreshCompleted = PlaylistRefresh.await(90000L);
                if (!refreshCompleted) {
                    message = "Actualisation incomplète. Le catalogue déjà enregistré reste accessible.";
                }
            } finally {
                // In finally so it runs even when scheduling or waiting throws.
                PlaylistRefresh.cancel();
            }
            if (!refreshCompleted) {
                // Keep the successful version snapshot unchanged so the next recent activation retries.
            } else {
                JSONObject syncResult = new JSONObject(profileState.getString("playlist_sync_result:" + profileId, "{}"));
                // Success is recorded only when the playlist sync reported no failure and no
                // conflict, so any problem forces a refresh on the next call.
                if (!syncResult.optBoolean("failed") && syncResult.optInt("conflicts") == 0) {
                    profileState.edit().putLong("catalog_success:" + profileId, System.currentTimeMillis())
                        .putString("catalog_signature:" + profileId, playlistSignature).commit();
                }
            }
        } else {
            Log.i("IPFLIX_REFRESH", "Recent catalogue reused (12h)");
            // History sync still runs on reuse; its errors are ignored so they never affect the
            // catalogue result.
            try { HistorySync.syncHistory(context, profileId); }
            catch (Exception ignore) { }
            return null;
        }
        try { HistorySync.syncHistory(context, profileId); }
        catch (Exception ignore) { }
        return message;
    }

    @SuppressWarnings("unchecked")
    private static List<?> listPlaylists(Object catalog) throws Exception {
        return PlaylistCalls.listPlaylists((PlaylistResolver) catalog);
    }

    @SuppressWarnings("unchecked")
    private static void addPlaylistToCatalog(Object catalog, JSONObject item) throws Exception {
        // HttpUrl.get throws on a malformed URL, which syncPlaylists counts as a failed local
        // playlist.
        HttpUrl url = HttpUrl.get(item.getString("url"));
        PlaylistCalls.addPlaylist((PlaylistResolver) catalog, item.getString("id"), item.getString("name"), url);
    }

    private static boolean samePlaylist(JSONObject local, JSONObject remote) {
        // Only url and name are compared; revision, type and base_revision are ignored, so a
        // server row and its local copy can match.
        return local.optString("url").equals(remote.optString("url")) && local.optString("name").equals(remote.optString("name"));
    }

    /**
     * Pushes one edited account to the server in the background when the device is paired, a
     * non-local profile is selected and no interactive sync runs. The push is skipped while the
     * playlist equals its baseline, a conflict leaves the baseline as it was, and every error is
     * dropped.
     */
    public static void changed(Object source) {
        source = PlaylistCalls.changedAccount(source);
        if (syncInProgress || !(source instanceof ProviderAccount)) return;
        Context context = ProfileStorage.context();
        if (context == null || !SyncClient.paired(context)) return;
        String profileId = SyncClient.profile(context);
        if (profileId.equals("local")) return;
        try {
            // Built on the caller's thread, so the push sends the values present when the change
            // was reported.
            JSONObject item = toPlaylistJson(source);
            if (item == null) return;
            executor.execute(() -> {
                try {
                    String id = item.getString("id"), key = "playlist_baseline:" + profileId + ":" + id;
                    JSONObject baseline = new JSONObject(SyncClient.prefs(context).getString(key, "{}"));
                    if (samePlaylist(item, baseline)) return;
                    // 0 tells the server this device knows no revision for the playlist.
                    item.put("base_revision", baseline.optLong("revision", 0));
                    JSONObject response = SyncClient.request(context, "PUT", "playlists/" + profileId + "/" + id, item);
                    if (!response.optBoolean("conflict")) SyncClient.prefs(context).edit().putString(key, response.getJSONObject("playlist").toString()).commit();
                } catch (Exception ignore) { }
            });
        } catch (Exception ignore) { }
    }

    @SuppressWarnings("unchecked")
    private static JSONObject toPlaylistJson(Object row) throws Exception {
        // Non-ProviderAccount rows throw on the cast; only Xtream provider data is synced, other
        // providers return null.
        ProviderData playlist = ((ProviderAccount) row).providerData;
        if (!(playlist instanceof XtreamData)) return null;
        return new JSONObject().put("id", ((ProviderAccount) row).id).put("name", ((ProviderAccount) row).name)
            .put("url", ((XtreamData) playlist).url.toString()).put("type", "xtream");
    }

    public static void enter(Activity activity) {
        // Passes true unless the launching intent carries profile_switch set to true.
        ProfileLoadingActivity.open(activity, !activity.getIntent().getBooleanExtra("profile_switch", false));
    }

    /**
     * Returns at once if a sync is already running; otherwise shows a non-cancellable dialog,
     * syncs playlists and history off the UI thread, then toasts any warning and, if launchTv,
     * opens the TV activity and finishes this one.
     */
    public static void sync(Activity activity, boolean launchTv) {
        if (syncInProgress) return;
        syncInProgress = true;
        // The application context is captured so the background work reads preferences without
        // holding the activity.
        Context context = activity.getApplicationContext(); String profileId = SyncClient.profile(context);
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage("Chargement des playlists de ce profil…"); progress.setCancelable(false); progress.show();
        executor.execute(() -> {
            String warning = null;
            try { warning = syncPlaylists(context, profileId); } catch (Exception ex) {
                Log.w("Lumyplay", "Playlist sync failed: " + ex.getClass().getSimpleName());
                warning = "Synchronisation des playlists indisponible. Les playlists déjà enregistrées pour ce profil restent accessibles.";
            }
            try { HistorySync.syncHistory(context, profileId); }
            catch (Exception ex) { Log.w("Lumyplay", "History sync failed: " + ex.getClass().getSimpleName());
                // A history failure after a clean playlist sync replaces the success text; after a
                // playlist warning it is appended instead.
                warning = warning == null || warning.startsWith("Playlists du profil")
                    ? "Playlists chargées. Historique temporairement indisponible ; nouvelle tentative au prochain lancement."
                    : warning + " Historique temporairement indisponible ; nouvelle tentative au prochain lancement."; }
            String finalWarning = warning;
            mainHandler.post(() -> {
                // Cleared before the lifecycle checks, so even a closed activity releases the
                // guard.
                syncInProgress = false;
                // Dismissing on a destroyed activity is skipped because its window is already
                // gone.
                if (!activity.isDestroyed()) progress.dismiss();
                if (activity.isFinishing() || activity.isDestroyed()) return;
                if (finalWarning != null) Toast.makeText(activity, finalWarning, Toast.LENGTH_LONG).show();
                if (launchTv) { activity.startActivity(new Intent().setClassName(activity, "fr.selleren.atv.app.TvActivity")); activity.finish(); }
            });
        });
    }
}
