/*
 * Fetches release notes for the installed version code on a background executor and shows them in
 * a scrollable dialog on the UI thread. A per-version preference key is set when that dialog is
 * dismissed, after which automatic calls stop showing it. Explicit calls ignore the key. A static
 * inProgress flag refuses a new call while a fetch is still pending.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import com.renvavo.nextvproject.RTX.mConfig;

/**
 * Changelog
 *
 * Fetches the release notes for the installed app version.
 */
public final class Changelog {
    /**
     * Set before the task is queued and cleared only in the UI callback.
     */
    private static boolean inProgress;

    /** Displays matching release notes once, or on explicit user request. */
    public static void show(Activity activity, boolean explicit) {
        int versionCode;
        try {
            // If the package lookup fails, nothing is fetched and inProgress stays untouched.
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (Exception ignored) { return; }
        String key = "changelog_seen_" + versionCode;
        // An explicit request skips the seen check but still waits for a pending fetch.
        if (inProgress || (!explicit && SyncClient.prefs(activity).getBoolean(key, false))) return;
        inProgress = true;
        SyncClient.WORK.execute(() -> {
            HttpURLConnection connection = null;
            JSONObject changelog = null;
            try {
                // The base URL is concatenated directly, so it must end with a slash. For version
                // 42 the path becomes "api/changelog/android/42".
                connection = (HttpURLConnection) new URL(mConfig.mUpdatesUrl + "api/changelog/android/"
                        + versionCode).openConnection();
                // Redirects are not followed, so a 3xx response fails the 200 check and no notes
                // are shown.
                connection.setInstanceFollowRedirects(false);
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                if (connection.getResponseCode() == 200) {
                    try (InputStream input = connection.getInputStream();
                         ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                        byte[] buffer = new byte[2048];
                        int count;
                        while ((count = input.read(buffer)) != -1) {
                            // Caps the body at 20000 bytes. Exceeding it throws IOException, which
                            // is swallowed below and leaves changelog null.
                            if (output.size() + count > 20000) throw new IOException();
                            output.write(buffer, 0, count);
                        }
                        changelog = new JSONObject(output.toString("UTF-8"));
                        // The response must echo the same version code and the "android" platform,
                        // otherwise it is discarded.
                        if (changelog.optInt("version_code") != versionCode
                                || !changelog.optString("platform").equals("android")) changelog = null;
                    }
                }
            } catch (Exception ignored) { }
            finally { if (connection != null) connection.disconnect(); }
            JSONObject found = changelog;
            activity.runOnUiThread(() -> {
                inProgress = false;
                // Automatic display is dropped when the window lacks focus, but an explicit
                // request shows regardless.
                if (activity.isFinishing() || activity.isDestroyed()
                        || (!explicit && !activity.hasWindowFocus())) return;
                // Automatic calls with no usable body return silently without writing the key, so
                // the next automatic call retries.
                if (found == null || found.optString("body").trim().isEmpty()) {
                    if (explicit) {
                        UiStyle.show(new AlertDialog.Builder(activity).setTitle("Nouveautés Streamora")
                                .setMessage("Aucune note disponible pour cette version pour le moment.")
                                .setPositiveButton("Fermer", null));
                    }
                    return;
                }
                String title = found.optString("title", "Nouveautés Streamora");
                String body = found.optString("body");
                TextView text = new TextView(activity);
                // Limits the body to 8000 characters. The title is cut at 120 just below.
                text.setText(body.substring(0, Math.min(8000, body.length())));
                text.setTextSize(17);
                // Converts 24 dp to pixels using the screen density.
                int p = (int) (24 * activity.getResources().getDisplayMetrics().density);
                text.setPadding(p, p, p, p);
                text.setTextColor(0xffffffff);
                ScrollView scroll = new ScrollView(activity);
                scroll.addView(text);
                scroll.setFocusable(true);
                // The seen key is written only on dismissal, including via the Fermer button.
                UiStyle.show(new AlertDialog.Builder(activity)
                        .setTitle(title.substring(0, Math.min(120, title.length()))).setView(scroll)
                        .setPositiveButton("Fermer", (dialog, which) -> { })
                        .setOnDismissListener(dialog -> SyncClient.prefs(activity).edit().putBoolean(key, true).apply()));
            });
        });
    }
}
