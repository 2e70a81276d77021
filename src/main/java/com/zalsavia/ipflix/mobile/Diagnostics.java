/*
 * Keeps an in-memory queue of up to 40 allow-listed technical events and sends them, with app and
 * device details, only after the user confirms the offer dialog. record is the single entry point
 * that filters and sanitises events. playerError turns an exception chain into records.
 * buildReport snapshots the queue, and offer posts that snapshot through SyncClient on the
 * background executor. Shared state is guarded by the class monitor through the synchronized
 * static methods.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Diagnostics
 *
 * Reports bounded technical context only after explicit user action.
 */
public final class Diagnostics {
    /**
     * Oldest event first. The queue is static and never persisted, so it lasts only as long as the
     * process.
     */
    private static final ArrayDeque<JSONObject> events = new ArrayDeque<>();

    /** Cleans a value and truncates it to 64 characters. */
    private static String truncate(String value) {
        // Drops every character outside letters, digits, space and ". _ : $ -". For example "14
        // (beta)" becomes "14 beta".
        String clean = value.replaceAll("[^A-Za-z0-9 ._:$-]", "");
        return clean.substring(0, Math.min(64, clean.length()));
    }

    /** Builds a bounded diagnostic report for the installed application. */
    static synchronized JSONObject buildReport(Activity activity) throws Exception {
        // Copying the queue gives a snapshot, so events recorded later do not change a report
        // already built. The version name is not sanitised.
        return new JSONObject()
                .put("platform", "android")
                .put("version", activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName)
                .put("os", truncate("Android " + Build.VERSION.RELEASE))
                .put("arch", truncate(Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "unknown"))
                .put("runtime", truncate("API " + Build.VERSION.SDK_INT))
                .put("events", new JSONArray(new ArrayList<>(events)));
    }

    /** Asks the user before sending a diagnostic report in the background. */
    public static void offer(Activity activity) {
        UiStyle.show(new AlertDialog.Builder(activity).setTitle("Envoyer un diagnostic ?")
                .setMessage("Envoyer à Streamora les derniers événements techniques, la version et les codes d’erreur ?\n\nAucun identifiant, mot de passe ou lien vidéo. Conservation : 30 jours. Aucun envoi automatique.")
                .setNegativeButton("Annuler", null).setPositiveButton("Envoyer", (dialog, which) -> {
                    // Recorded before building, so the request event itself appears in the report.
                    record("report_requested", "");
                    try {
                        // Built on the click thread. If the package lookup throws, the exception
                        // is swallowed and no dialog appears.
                        JSONObject report = buildReport(activity);
                        SyncClient.WORK.execute(() -> {
                            // Stays the result if the request throws or the reply lacks
                            // "reference".
                            String message = "Diagnostic non envoyé. Vérifiez l’association et la connexion, puis réessayez.";
                            try {
                                message = "Diagnostic envoyé. Référence : "
                                        + SyncClient.request(activity, "POST", "diagnostics", report).getString("reference");
                            } catch (Exception ignored) { }
                            String finalMessage = message;
                            activity.runOnUiThread(() -> { if (!activity.isFinishing()) UiStyle.show(new AlertDialog.Builder(activity)
                                    .setTitle("Diagnostic").setMessage(finalMessage).setPositiveButton("Fermer", null)); });
                        });
                    } catch (Exception ignored) { }
                }));
    }

    /** Records the exception chain of a player error. */
    public static void playerError(Throwable error) {
        Set<Throwable> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        int depth = 0;
        // The identity set stops cyclic cause chains, and the depth test allows at most 8
        // throwables.
        while (error != null && depth++ < 8 && seen.add(error)) {
            // Each throwable yields up to 7 records: its class, up to 4 frames and up to 2 int
            // fields. An 8-deep chain can therefore produce 56 records, and the 40-entry cap drops
            // the earliest of them.
            record("player_error", error.getClass().getName());
            StackTraceElement[] frames = error.getStackTrace();
            for (int i = 0; i < Math.min(4, frames.length); i++) {
                StackTraceElement frame = frames[i];
                record("player_error", frame.getClassName() + "." + frame.getMethodName() + ":" + frame.getLineNumber());
            }
            String[] fields = new String[] {"errorCode", "responseCode"};
            for (String fieldName : fields) {
                try {
                    // getField finds only public fields, including inherited ones. A missing field
                    // throws and is ignored, and non-int fields are skipped.
                    Field field = error.getClass().getField(fieldName);
                    if (field.getType() == int.class) record("player_error",
                            error.getClass().getName() + "_" + fieldName + "_" + field.getInt(error));
                } catch (Exception ignored) { }
            }
            error = error.getCause();
        }
    }

    /** Stores an allow-listed event for a later explicit report. */
    public static synchronized void record(String event, String code) {
        try {
            // Unknown event names are dropped without error.
            if (!Arrays.asList("player_error", "network_error", "download_error", "checkpoint_error", "startup", "report_requested").contains(event)) return;
            // Uses the same character filter as truncate but caps codes at 120 characters.
            code = code == null ? "" : code.replaceAll("[^A-Za-z0-9 ._:$-]", "");
            if (code.length() > 120) code = code.substring(0, 120);
            // Time is epoch milliseconds. After adding, the oldest entries are removed until at
            // most 40 remain.
            events.addLast(new JSONObject().put("event", event).put("time", System.currentTimeMillis()).put("code", code));
            while (events.size() > 40) events.removeFirst();
        } catch (Exception ignored) { }
    }
}
