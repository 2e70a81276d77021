/*
 * Offers, queues and lists per-profile video downloads started from the player. offer checks that
 * the current stream is a plain HTTP(S) file with a listed extension and no DRM, then asks for
 * confirmation. startDownload stores a JSON record in the shared preferences under a
 * "download:<profile>:<media id>" key, closes playback and hands that key to MediaDownloadService.
 * list reads the same keys back to build one button per download, taking its status from the
 * record or from DownloadManager. Each button offers play, resume or delete actions that work on
 * the record, its file and the file's ".part" sibling.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import app.movie.Episode;
import app.movie.IdentifiersKt;
import app.movie.MovieSource;

/** Android download start/list/play interface. */
public final class OfflineDownloads {
    /**
     * Storage reserve of 256 MiB (256 × 1024 × 1024 = 268,435,456 bytes). A new download needs
     * this much free space, and list subtracts it from the usable space it reports.
     */
    private static final long MINIMUM_FREE_SPACE = 256L * 1024L * 1024L;

    /**
     * Takes an untyped activity object and wraps it in DownloadRequest. Any exception while
     * inspecting it is only logged, so the action then does nothing visible.
     */
    public static void offer(Object activity) {
        try {
            DownloadRequest request = new DownloadRequest(activity);
            // Refuses DRM streams, paths without a listed extension and any scheme other than http
            // or https. For example, an https URL whose path ends in .m3u8 gives a null extension
            // and gets the toast instead of the dialog.
            if (request.drm || fileExtension(request.uri) == null
                    || (!"http".equals(request.uri.getScheme()) && !"https".equals(request.uri.getScheme()))) {
                showToast(request.context,
                        "Téléchargement disponible pour les fichiers MP4, MKV, WebM, M4V et TS sans DRM. "
                                + "Les flux HLS/DASH ne sont pas encore pris en charge.");
                return;
            }
            // The download is started only from the positive button; cancelling stores nothing.
            UiStyle.show(new AlertDialog.Builder(request.context)
                    .setTitle("Télécharger cette vidéo ?")
                    .setMessage(request.title + "\n\nLa lecture sera fermée pour respecter la limite d’un écran de votre abonnement.")
                    .setPositiveButton("Télécharger", (dialog, which) -> startDownload(request))
                    .setNegativeButton("Annuler", null));
        } catch (Exception ex) {
            Log.e("Lumyplay", "Cannot inspect downloadable media");
        }
    }

    /**
     * Checks the URI path, which excludes the query, case-insensitively against a fixed list and
     * returns the extension in lowercase without the dot. For example, "/films/Movie.MKV?x=1" has
     * path "/films/Movie.MKV" and gives "mkv". A null path or an unmatched ending gives null,
     * which offer treats as not downloadable.
     */
    static String fileExtension(Uri uri) {
        String path = uri.getPath();
        if (path == null) return null;
        String lower = path.toLowerCase(Locale.ROOT);
        for (String extension : new String[]{"mp4", "mkv", "webm", "m4v", "ts"})
            if (lower.endsWith("." + extension)) return extension;
        return null;
    }

    private static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    private static void startDownload(DownloadRequest request) {
        try {
            Context activity = request.context;
            String profile = SyncClient.profile(activity);
            // One key per profile and media id, so the same video cannot be queued twice for one
            // profile, while another profile gets its own record.
            String key = "download:" + profile + ":" + request.mediaId;
            if (SyncClient.prefs(activity).contains(key)) {
                showToast(activity, "Cette vidéo figure déjà dans Téléchargements.");
                return;
            }
            File directory = DownloadStorage.directory(activity);
            // A null directory is treated the same as a full disk.
            if (directory == null || directory.getUsableSpace() < MINIMUM_FREE_SPACE) {
                showToast(activity, "Espace de stockage insuffisant.");
                return;
            }
            // A random name keeps downloads from colliding on disk. list finds the file again only
            // through the record's "file" field.
            File destination = new File(directory, UUID.randomUUID() + ".ipfx");
            // Without a playlist for this URI the download is refused before anything is stored.
            JSONObject inheritedPlaylist = StreamGuard.playlist(activity, request.uri);
            if (inheritedPlaylist == null) {
                showToast(activity, "Synchronisez cette playlist avec votre foyer avant le téléchargement.");
                return;
            }
            // The record starts as "queued" and "managed". list takes the status of managed
            // records from this "status" field instead of asking DownloadManager.
            JSONObject record = new JSONObject()
                    .put("encrypted", true).put("managed", true).put("status", "queued")
                    .put("profile", profile).put("media", request.mediaId).put("title", request.title)
                    .put("file", destination.getAbsolutePath()).put("source", request.uri.toString())
                    .put("playlist", inheritedPlaylist.getString("id")).put("wait_player", true);
            // Anything that is not an Episode is recorded as a movie. The cast to MovieSource
            // throws for other types, and that lands in the catch before the record is committed.
            String kind = request.item instanceof Episode ? "episode" : "movie";
            record.put("kind", kind).put("internal_id",
                    IdentifiersKt.toInternalId(((MovieSource) request.item).getIdentifier()));
            if (kind.equals("episode")) {
                record.put("series_id", IdentifiersKt.toInternalId(((Episode) request.item).series))
                        .put("season", ((Episode) request.item).season)
                        .put("episode", ((Episode) request.item).num);
                // Stores the following episode's id when one exists, so the offline player can
                // accept exactly that download as the next one.
                Object nextEpisode = EpisodeControls.adjacentEpisode(request, 1);
                if (nextEpisode != null)
                    record.put("next_internal_id",
                            IdentifiersKt.toInternalId(((Episode) nextEpisode).identifier));
            }
            // commit writes synchronously, so the record is in place before the service is started
            // with its key.
            SyncClient.prefs(activity).edit().putString(key, record.toString()).commit();
            // Checkpoints and leaves the playback screen before the service starts, as the
            // confirmation dialog announced. The back press happens only when the context is an
            // Activity.
            PlaybackCheckpoint.checkpoint(request.player);
            if (activity instanceof Activity) ((Activity) activity).onBackPressed();
            MediaDownloadService.start(activity, key);
            showToast(activity, "Lecture fermée. Téléchargement ajouté dans l’onglet Téléchargements.");
        } catch (Exception ex) {
            showToast(request.context, "Impossible de démarrer le téléchargement sur cet appareil.");
        }
    }

    /**
     * Appends to root a storage line, then one button for each download record of the current
     * profile. When no row could be built, it appends an explanatory text instead.
     */
    public static void list(final Activity activity, final LinearLayout root) {
        String profile = SyncClient.profile(activity);
        File storage = activity.getNoBackupFilesDir();
        // Shows usable space minus the reserve, floored at zero. For example, 1 GiB usable gives
        // 1024 − 256 = 768 MiB, and 200 MiB usable gives 0.
        long videoBudget = storage == null ? 0 : Math.max(0L, storage.getUsableSpace() - MINIMUM_FREE_SPACE);
        TextView storageText = new TextView(activity);
        storageText.setTextColor(Color.LTGRAY);
        storageText.setText("Disponible pour les vidéos : " + Formatter.formatFileSize(activity, videoBudget)
                + " · Réserve conservée : 256 Mo");
        storageText.setPadding(0, 12, 0, 20);
        root.addView(storageText);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        boolean found = false;
        // Scans every preference and keeps only this profile's download keys. A value that is not
        // a String of valid JSON is skipped.
        for (Map.Entry<String, ?> entry : SyncClient.prefs(activity).getAll().entrySet()) {
            if (!entry.getKey().startsWith("download:" + profile + ":")) continue;
            JSONObject record;
            long id;
            boolean managed;
            try {
                record = new JSONObject((String) entry.getValue());
                id = record.optLong("id", -1);
                managed = record.optBoolean("managed");
            } catch (Exception ignored) {
                continue;
            }
            try {
                // For managed records, "ready" maps to successful; otherwise the status is running
                // while the service is active for the key, and failed when it is not. Unmanaged
                // records start at 0 and take their status from DownloadManager by the stored id.
                int status = managed ? (record.optString("status").equals("ready")
                        ? DownloadManager.STATUS_SUCCESSFUL
                        : (MediaDownloadService.active((String) entry.getKey())
                                ? DownloadManager.STATUS_RUNNING : DownloadManager.STATUS_FAILED)) : 0;
                Cursor cursor = managed ? null : manager.query(new DownloadManager.Query().setFilterById(id));
                boolean ready;
                try {
                    if (cursor != null && cursor.moveToFirst())
                        status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    // A row is playable only when the record is marked encrypted, the status is
                    // successful and the file exists. So a ready record whose file was deleted
                    // shows as pending.
                    ready = record.optBoolean("encrypted")
                            && status == DownloadManager.STATUS_SUCCESSFUL
                            && new File(record.getString("file")).isFile();
                } finally {
                    if (cursor != null) cursor.close();
                }
                // Effectively final copies so the click lambda can capture them.
                final boolean offline = ready;
                final int finalStatus = status;
                final boolean managedCopy = managed;
                Button row = new Button(activity);
                row.setText(record.getString("title") + (ready ? " · Disponible hors connexion"
                        : (status == DownloadManager.STATUS_FAILED
                        ? " · " + record.optString("error", "Échec") : " · En attente / en cours")));
                UiStyle.button(row);
                root.addView(row);
                row.setOnClickListener(v -> {
                    // Three menus are possible. A playable row gets play and delete. A managed,
                    // failed row gets resume and delete. Every other row gets a single
                    // cancel-and-delete item.
                    String[] labels = offline ? new String[]{"Lire", "Supprimer"}
                            : (managedCopy && finalStatus == DownloadManager.STATUS_FAILED
                            ? new String[]{"Reprendre le téléchargement", "Supprimer"}
                            : new String[]{"Annuler et supprimer"});
                    UiStyle.show(new AlertDialog.Builder(activity)
                            .setTitle(record.optString("title"))
                            .setItems(labels, (dialog, which) -> {
                                // Dispatch works by index. Item 0 plays or resumes, depending on
                                // which menu was built. Every other choice, including the lone
                                // item of the one-item menu, falls through to removal.
                                if (offline && which == 0)
                                    activity.startActivity(new Intent(activity, OfflinePlayerActivity.class)
                                            .putExtra("record", record.toString()));
                                else if (managedCopy && !offline && labels.length == 2
                                        && which == 0) {
                                    MediaDownloadService.start(activity, (String) entry.getKey());
                                    showToast(activity, "Téléchargement relancé.");
                                } else {
                                    // A managed download that is still active is only asked to
                                    // stop, and nothing is deleted on this tap; the user must
                                    // choose delete again afterwards.
                                    if (managedCopy && MediaDownloadService.active((String) entry.getKey())) {
                                        MediaDownloadService.cancel((String) entry.getKey());
                                        showToast(activity, "Arrêt demandé. Vous pourrez ensuite supprimer le fichier.");
                                        return;
                                    }
                                    // Removes the DownloadManager entry for unmanaged records,
                                    // then deletes the file, its ".part" sibling and the record.
                                    // The list is re-rendered only when the host is a
                                    // LibraryActivity.
                                    if (!managedCopy) manager.remove(id);
                                    new File(record.optString("file") + ".part").delete();
                                    new File(record.optString("file")).delete();
                                    SyncClient.prefs(activity).edit().remove((String) entry.getKey()).apply();
                                    if (activity instanceof LibraryActivity) ((LibraryActivity) activity).render();
                                }
                            })
                            .setNegativeButton("Retour", null));
                });
                // Rows whose building throws are skipped silently and do not count toward found.
                found = true;
            } catch (Exception ignored) {
            }
        }
        if (!found) {
            TextView empty = new TextView(activity);
            empty.setTextColor(Color.LTGRAY);
            empty.setText("Aucun téléchargement pour ce profil. Pendant la lecture d’un fichier vidéo compatible, utilise le bouton Télécharger.");
            root.addView(empty);
        }
    }
}
