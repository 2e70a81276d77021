/*
 * Keeps watch history in step between the local Realm database and a remote per-profile history
 * endpoint. Each entry is a JSON object keyed by kind and internal id, and the newer date_ms wins
 * on both sides. Local rows and queued offline entries are uploaded only when the server has no
 * copy or an older one. Merged entries are written to Realm only when newer than the stored
 * playback. A repeating main-thread task started by foreground attempts a sync every ten seconds,
 * and checkpoint triggers one on demand; the work runs on SyncClient.WORK. All state is static, so
 * every caller shares one throttle and one in-flight flag.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.kodein.di.DIAwareKt;
import org.kodein.type.TypeTokensJVMKt;
import app.di.InjectionHolder;
import app.sync.DatabaseProvider;
import app.data.LibraryState;
import app.movie.ContentType;
import fr.selleren.realmdb.tables.RealmEpisodeUserData;
import fr.selleren.realmdb.tables.RealmMovieUserData;
import fr.selleren.realmdb.tables.RealmPlayback;
import kotlin.Unit;
import org.json.JSONObject;

import io.realm.kotlin.MutableRealm;
import io.realm.kotlin.Realm;
import io.realm.kotlin.TypedRealm;
import io.realm.kotlin.UpdatePolicy;
import io.realm.kotlin.query.RealmQuery;
import io.realm.kotlin.types.RealmObject;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class HistorySync {
    private static final String TABLE_PACKAGE = "fr.selleren.realmdb.tables.";
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static WeakReference<Object> rootRef = new WeakReference<>(null);
    private static WeakReference<Activity> activityRef = new WeakReference<>(null);
    /**
     * Elapsed-realtime time of the last accepted checkpoint, used by the 15-second throttle.
     */
    private static long lastCheckpointMs;
    /**
     * refreshInProgress prevents overlapping refresh runs, and foregroundScheduled ensures the
     * repeating task is posted only once.
     */
    private static boolean refreshInProgress, foregroundScheduled;
    /**
     * Only the first call starts the task; later calls just replace the activity it reads.
     */
    public static void foreground(Activity context) {
        activityRef = new WeakReference<>(context);
        if (!foregroundScheduled) {
            foregroundScheduled = true;
            mainHandler.post(refreshTask);
        }
    }
    /**
     * Clears the reference only if it still points at this activity, so a second activity that has
     * come forward keeps the refreshes going.
     */
    public static void background(Activity context) {
        if (activityRef.get() == context) activityRef.clear();
    }
    public static void root(Object root) {
        rootRef = new WeakReference<>(root);
    }
    /**
     * A call inside the 15-second window is dropped, not deferred. Example: calls at 0 s, 10 s and
     * 16 s start syncs at 0 s and 16 s only. The timestamp is set before the work runs, so a
     * failed sync still uses up the window.
     */
    public static void checkpoint(Context context, String owner) {
        if (!NetworkState.online(context)) return;
        long now = SystemClock.elapsedRealtime();
        if (now - lastCheckpointMs < 15_000) return;
        lastCheckpointMs = now;
        SyncClient.WORK.execute(() -> {
            try { syncHistory(context.getApplicationContext(), owner); } catch (Exception error) {
                Log.w("Lumyplay", "History checkpoint pending: " + error.getClass().getSimpleName());
            }
        });
    }
    /**
     * Queues a playback position for the profile named in item, then requests a checkpoint. The
     * position is clamped to [0, duration], so 9000 with duration 6000 stores 6000, and -5 stores
     * 0. An id that is not 1–80 letters, digits, '_' or '-', then '#', then 1–20 digits is
     * dropped. A later call for the same key overwrites the entry.
     */
    public static void offline(Context context, JSONObject item, long position, long duration) {
        try {
            String owner = item.getString("profile"), kind = item.optString("kind"), id = item.optString("internal_id");
            if (!id.matches("[A-Za-z0-9_-]{1,80}#[0-9]{1,20}")) return;
            JSONObject entry = new JSONObject().put("kind", kind).put("internal_id", id)
                .put("position_ms", Math.max(0L, Math.min(position, duration))).put("duration_ms", duration)
                .put("date_ms", System.currentTimeMillis()).put("deleted", false);
            if (kind.equals("episode")) entry.put("series_id", item.getString("series_id"));
            // commit writes synchronously, so the queued entry is stored before the checkpoint
            // starts.
            SyncClient.prefs(context).edit().putString("offline_history:" + owner + ":" + historyKey(entry), entry.toString()).commit();
            checkpoint(context, owner);
        } catch (Exception error) {
        }
    }
    /**
     * Synchronized, so the periodic refresh and checkpoints never merge at the same time. It
     * returns early for the local profile, an unpaired device or no network. An exception from any
     * request ends the run before Realm or the preferences are written.
     */
    static synchronized void syncHistory(Context context, String owner) throws Exception {
        if (owner.equals("local")||!SyncClient.paired(context)||!NetworkState.online(context)) return;
        // localBase keeps only the Realm rows, so the later comparison reflects what Realm holds
        // rather than the queued entries.
        Object realm = openRealm(); List<JSONObject> local = collectLocalHistory(realm), localBase = new ArrayList<>(local);
        String prefix = "offline_history:" + owner + ":";
        for (Map.Entry<String, ?> pending : SyncClient.prefs(context).getAll().entrySet()) {
            if (!pending.getKey().startsWith(prefix)) continue;
            try { local.add(new JSONObject((String) pending.getValue())); } catch (Exception ignored) {}
        }
        JSONArray array = SyncClient.request(context, "GET", "history/" + owner, null).getJSONArray("history");
        // Server entries keyed by kind and internal id in arrival order; a later duplicate key
        // replaces the earlier one.
        Map<String, JSONObject> merged = new LinkedHashMap<>();
        for (int index = 0; index < array.length(); index += 1) {
            JSONObject entry = array.getJSONObject(index);
            merged.put(historyKey(entry), entry);
        }
        int uploaded = 0;
        for (JSONObject item : local) {
            JSONObject existing = merged.get(historyKey(item));
            // Ties go to the server. Example: local 1000 against server 1000 is skipped, while
            // local 1200 is uploaded.
            if (existing != null && item.getLong("date_ms") <= existing.getLong("date_ms")) continue;
            JSONObject saved = SyncClient.request(context, "PUT", "history/" + owner, item).getJSONObject("entry");
            // The entry the server returns replaces the merged one, so the server's version is
            // what gets stored locally.
            merged.put(historyKey(saved), saved);
            uploaded += 1;
        }
        Map<String, JSONObject> localByKey = new HashMap<>();
        for (JSONObject item : localBase) localByKey.put(historyKey(item), item);
        boolean localDiffers = false;
        for (JSONObject item : merged.values()) {
            JSONObject previous = localByKey.get(historyKey(item));
            // A single merged entry that Realm lacks, or holds with an older date, is enough to
            // refresh the views.
            if (previous == null || item.optLong("date_ms") > previous.optLong("date_ms")) {
                localDiffers = true;
                break;
            }
        }
        // Uploads happen for any owner, but Realm, the views and the caches are updated only for
        // the active profile.
        if (!owner.equals(SyncClient.profile(context))) return;
        pushHistoryToRealm(realm, new ArrayList<>(merged.values()));
        if (localDiffers) refreshHistoryView(owner);
        SharedPreferences.Editor editor = SyncClient.prefs(context).edit();
        for (JSONObject entry : merged.values()) {
            editor.putString("history_resume:" + owner + ":" + historyKey(entry), entry.toString());
        }
        editor.commit();
        SharedPreferences.Editor pendingEditor = SyncClient.prefs(context).edit();
        // A queued entry is removed only when the merged set holds its key with a date_ms at least
        // as new. Entries that fail to parse, or that were queued after the merge, stay for the
        // next run.
        for (Map.Entry<String, ?> pending : SyncClient.prefs(context).getAll().entrySet()) {
            if (!pending.getKey().startsWith(prefix)) continue;
            try {
                JSONObject item = new JSONObject((String) pending.getValue()), saved = merged.get(historyKey(item));
                if (saved != null && saved.optLong("date_ms") >= item.optLong("date_ms"))
                    pendingEditor.remove(pending.getKey());
            } catch (Exception ignored) {}
        }
        pendingEditor.commit();
        // Stores the counts from this run as a JSON summary for the owner.
        SyncClient.prefs(context).edit().putString("history_sync_result:" + owner,
            new JSONObject().put("local", local.size()).put("remote", array.length())
                .put("uploaded", uploaded).put("merged", merged.size()).toString()).commit();
    }
    private static Object openRealm() throws Exception {
        // The data Realm of the open profile, from the app's database provider.
        DatabaseProvider databases = DIAwareKt.getDirect(InjectionHolder.INSTANCE.getInjection())
            .Instance(TypeTokensJVMKt.erased(DatabaseProvider.class), null);
        return databases.getDataDatabase();
    }
    /**
     * Any entity name other than RealmMovieUserData selects the episode table. predicate and
     * values are passed straight through to the Realm query.
     */
    private static Object queryRealm(Object realm, boolean sorted, String entity,
        String predicate, Object... values) throws Exception {
        Class<?> table = entity.equals("RealmMovieUserData") ? RealmMovieUserData.class : RealmEpisodeUserData.class;
        KClass token = JvmClassMappingKt.getKotlinClass(table);
        return ((TypedRealm) realm).query(token, predicate, values);
    }
    /**
     * Key shared by the server map, the Realm lookup and the preference names, for example
     * "episode:abc#12".
     */
    private static String historyKey(JSONObject entry) {
        return entry.optString("kind") + ":" + entry.optString("internal_id");
    }
    /**
     * Turns each movie and episode user-data row that has playback into a history entry. A row is
     * skipped when its id does not match the id pattern, its duration is negative or above
     * 604,800,000 ms, or its position lies outside [0, duration].
     */
    private static List<JSONObject> collectLocalHistory(Object realm) throws Exception {
        List<JSONObject> output = new ArrayList<>();
        for (final String type : new String[]{"movie", "episode"}) {
            boolean movie = type.equals("movie");
            String entity = movie ? "RealmMovieUserData" : "RealmEpisodeUserData";
            Object realmResults = queryRealm(realm, false, entity, "TRUEPREDICATE");
            for (Object row : ((RealmQuery<?>) realmResults).find()) {
                RealmPlayback playback = movie ? ((RealmMovieUserData) row).getPlayback() : ((RealmEpisodeUserData) row).get_playback();
                if (playback == null) continue;
                String id = movie ? ((RealmMovieUserData) row).getInternal_movie_id() : ((RealmEpisodeUserData) row).get_episodeKey();
                if (!id.matches("[A-Za-z0-9_-]{1,80}#[0-9]{1,20}")) continue;
                long duration = playback.getDuration(), position = playback.getPosition();
                if (duration < 0 || duration > 604_800_000L || position < 0 || position > duration) continue;
                JSONObject entry = new JSONObject().put("kind", type).put("internal_id", id)
                    .put("date_ms", playback.getTimestamp()).put("position_ms", position)
                    .put("duration_ms", duration).put("deleted", playback.getPlaying());
                // pushHistoryToRealm passes series_id back when it creates a missing episode row.
                if (!movie) entry.put("series_id", ((RealmEpisodeUserData) row).get_userKey());
                output.add(entry);
            }
        }
        return output;
    }
    /**
     * Writes all entries in one blocking Realm transaction. The Function1 that writeBlocking
     * expects is built as a dynamic proxy, and its invoke call receives the MutableRealm.
     */
    private static void pushHistoryToRealm(Object realm, List<JSONObject> entries) throws Exception {
        Class<?> function1 = Function1.class;
        Object lambda = Proxy.newProxyInstance(function1.getClassLoader(), new Class<?>[]{function1}, (proxy, method, args) -> {
            if (!method.getName().equals("invoke")) return null;
            Object realmTransaction = args[0];
            for (JSONObject entry : entries) {
                boolean movie = entry.getString("kind").equals("movie");
                String entity = movie ? "RealmMovieUserData" : "RealmEpisodeUserData";
                Object row = ((RealmQuery<?>) queryRealm(realmTransaction, true, entity,
                    (movie ? "internal_movie_id" : "internal_episode_id") + " == $0",
                    entry.getString("internal_id"))).first().find();
                RealmPlayback currentValue = row == null ? null : movie ? ((RealmMovieUserData) row).getPlayback() : ((RealmEpisodeUserData) row).get_playback();
                // A stored playback that is at least as new is kept. Example: a Realm timestamp of
                // 5000 against an entry date_ms of 4000 leaves the row unchanged.
                if (currentValue != null && currentValue.getTimestamp() >= entry.getLong("date_ms")) continue;
                RealmPlayback playback = new RealmPlayback(entry.getLong("date_ms"), entry.getLong("position_ms"), entry.getLong("duration_ms"), entry.getBoolean("deleted"));
                // A missing row is created from the entry, and an existing row has only its
                // playback replaced. copyToRealm with UpdatePolicy.ALL then stores either case.
                if (row == null) {
                    row = movie ? new RealmMovieUserData(null, playback, entry.getString("internal_id"), false)
                        : new RealmEpisodeUserData(entry.getString("internal_id"), entry.getString("series_id"), playback);
                } else if (movie) ((RealmMovieUserData) row).setPlayback(playback);
                else ((RealmEpisodeUserData) row).set_playback(playback);
                ((MutableRealm) realmTransaction).copyToRealm((RealmObject) row, UpdatePolicy.ALL);
            }
            return Unit.INSTANCE;
        });
        ((Realm) realm).writeBlocking((Function1<? super MutableRealm, ?>) lambda);
    }
    /**
     * Runs on the main thread and does nothing unless ProfileStorage reports the owner's profile
     * as open.
     */
    private static void refreshHistoryView(String owner) {
        mainHandler.post(() -> {
            if (!ProfileStorage.isOpen(owner)) return;
            try {
                // The screens showing watch progress reload on the library's playback changes.
                LibraryState library = DIAwareKt.getDirect(InjectionHolder.INSTANCE.getInjection())
                    .Instance(TypeTokensJVMKt.erased(LibraryState.class), null);
                for (ContentType category : new ContentType[]{ContentType.Movies, ContentType.Series})
                    library.getPlaybackChanges().notifyChanged(category);
            } catch (Exception error) {
                Log.w("Lumyplay", "History view refresh pending: " + error.getClass().getSimpleName());
            }
        });
    }
    /**
     * Reposts itself every 10 seconds whether or not it synced. A sync starts only with a
     * recorded, unfinished activity whose profile can open, a network connection, pairing and no
     * run already in flight. The flag is reset by posting back to the main thread, so it is only
     * written there.
     */
    private static final Runnable refreshTask=new Runnable(){@Override public void run(){Activity context=activityRef.get();String owner=context==null?"local":SyncClient.profile(context);if(context!=null&&!context.isFinishing()&&ProfileStorage.canOpen(owner)&&NetworkState.online(context)&&SyncClient.paired(context)&&!refreshInProgress){refreshInProgress=true;Context application=context.getApplicationContext();final String ownerName=owner;SyncClient.WORK.execute(()->{try{if(ProfileStorage.canOpen(ownerName)) syncHistory(application,ownerName);}catch(Exception error){Log.w("Lumyplay","History refresh pending: "+error.getClass().getSimpleName());}finally{mainHandler.post(()->refreshInProgress=false);}});}mainHandler.postDelayed(this,10_000);}};
}
