/*
 * Fetches a release manifest from the API host, downloads the update APK and an intro video into
 * app files, verifies the APK, and offers installation through the system installer. register
 * hooks activity lifecycle callbacks so that each resumed activity becomes the weakly held current
 * activity, triggers a throttled check and surfaces any ready update. A one-minute main-thread
 * timer retries the throttled check. Network and file work runs on a single background executor,
 * while results, toasts and dialogs are posted back through mainHandler. The flags checking,
 * promptDismissed, installReminded and installDialogShowing coordinate check, the two dialogs and
 * the lifecycle hooks, and pendingUpdate carries the verified manifest from download to install
 * prompt.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.renvavo.nextvproject.RTX.mConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class ReleaseManager {
    /**
     * Six hours in milliseconds: 6 * 60 * 60 * 1000 = 21,600,000.
     */
    private static final long CHECK_INTERVAL_MS = 6L * 60L * 60L * 1000L;
    /**
     * Jobs submitted here run one at a time in submission order, so a check's download and a later
     * install's re-verification never overlap.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Makes register idempotent, which matters because check calls it on every invocation.
     */
    private static boolean registered;
    /**
     * Held weakly so a stored activity can still be collected; cleared on pause only while it is
     * still the stored one.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static boolean checking;
    private static boolean promptDismissed;
    private static boolean installReminded;
    private static boolean installDialogShowing;
    /**
     * Starting at minus one interval lets the first throttled check pass: elapsedRealtime() is
     * never negative, so the difference is at least 21,600,000.
     */
    private static long lastCheckTime = -CHECK_INTERVAL_MS;
    /**
     * Setting this to 0 makes fetch treat the cache as expired, since elapsedRealtime() minus 0
     * exceeds 60,000 after the first minute of uptime.
     */
    private static volatile long cachedAt;
    private static JSONObject cachedManifest;
    /**
     * Manifest whose APK has been downloaded and verified into updates/ipflix.apk; null when no
     * install should be offered.
     */
    private static volatile JSONObject pendingUpdate;

    public static void register(Application application) {
        if (registered) return; registered = true;
        StreamGuard.initialize(application);
        ApplicationSetup.initialize(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                HistorySync.foreground(activity); currentActivity = new WeakReference<>(activity);
                // Styling and the phone layout are posted to the decor view so they run on a later
                // main-loop turn, after the resume itself has finished.
                View root = activity.getWindow().getDecorView(); root.post(() -> { UiStyle.apply(activity.getWindow().getDecorView()); TouchControls.phoneLayout(activity); });
                // The check may start a new download, while showPendingUpdate covers an update
                // that an earlier check already left ready.
                maybeCheckForUpdates(); showPendingUpdate();
            }
            // The identity comparison avoids clearing a reference that another resume or check()
            // has already replaced.
            public void onActivityPaused(Activity activity) { HistorySync.background(activity); if (currentActivity.get() == activity) currentActivity.clear(); }
            public void onActivityCreated(Activity a, Bundle b) {} public void onActivityStarted(Activity a) {}
            public void onActivityStopped(Activity a) {} public void onActivityDestroyed(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        });
        // Reschedules itself every 60,000 ms on the main looper; a tick only starts a check once
        // the six-hour window has elapsed.
        mainHandler.postDelayed(new Runnable() {
            public void run() { maybeCheckForUpdates(); mainHandler.postDelayed(this, 60_000); }
        }, 60_000);
    }

    /**
     * Resets per-launch state so the permission reminder and update prompt can appear again, and
     * expires the manifest cache.
     */
    public static void beginLaunch() { installReminded = false; promptDismissed = false; cachedAt = 0L; }

    /**
     * Outcomes are tried in order: updates disabled, device not paired, manifest not newer,
     * otherwise download and verify. Only user-requested checks report the first three outcomes
     * and failures as toasts. An exception leaves pendingUpdate as it was.
     */
    public static void check(Activity activity, boolean userRequested) {
        register(activity.getApplication()); currentActivity = new WeakReference<>(activity);
        // Only one check runs at a time; a repeated user request just gets a toast.
        if (checking) { if (userRequested) Toast.makeText(activity, "Vérification ou téléchargement en cours…", Toast.LENGTH_SHORT).show(); return; }
        // The timestamp is taken at the start, so even a failed background check waits a full
        // interval before the next automatic try.
        checking = true; lastCheckTime = SystemClock.elapsedRealtime();
        // A manual check re-enables the ready dialog after an earlier "Plus tard" and forces a
        // fresh manifest.
        if (userRequested) { promptDismissed = false; cachedAt = 0L; }
        Context appContext = activity.getApplicationContext();
        executor.execute(() -> {
            String result = null;
            try {
                JSONObject manifest = fetch();
                // Compared below with the manifest's version_code; for example, manifest 43
                // against installed 42 triggers a download, while 42 against 42 reports up to
                // date.
                long installed = versionCodeOf(appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0));
                if (!manifest.optBoolean("updates_enabled", true)) { pendingUpdate = null; if (userRequested) result = "Les mises à jour sont suspendues par le propriétaire."; }
                else if (!SyncClient.paired(appContext)) { pendingUpdate = null; if (userRequested) result = "Associez cet appareil à votre foyer pour recevoir les mises à jour."; }
                else if (manifest.getLong("version_code") <= installed) { pendingUpdate = null; if (userRequested) result = "Lumyplay est à jour (" + appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName + ")."; }
                else {
                    // Posted because the toast must be shown from the main thread, not the
                    // executor.
                    mainHandler.post(() -> { Activity current = currentActivity.get(); if (current != null) Toast.makeText(current, "Téléchargement de la mise à jour Lumyplay…", Toast.LENGTH_LONG).show(); });
                    File apk = new File(appContext.getFilesDir(), "updates/ipflix.apk");
                    // appContext is passed so the Wi-Fi policy and bearer token apply;
                    // pendingUpdate is set only after verifyApk succeeds.
                    downloadAsset(manifest.getJSONObject("apk"), apk, appContext); verifyApk(appContext, apk, manifest); pendingUpdate = manifest;
                }
            } catch (WifiOnlyException e) {
                // Listed before the generic catch because WifiOnlyException extends IOException.
                if (userRequested) result = "Mise à jour en attente d’une connexion Wi-Fi ou Ethernet, selon votre réglage.";
            } catch (Exception e) {
                if (userRequested) result = "Mise à jour indisponible ou fichier non conforme. Réessayez plus tard.";
            }
            // Effectively final copy so the posted lambda can capture it.
            String message = result;
            // checking is cleared on the main thread only after the background work ends, then the
            // ready dialog is attempted.
            mainHandler.post(() -> { checking = false; Activity current = currentActivity.get(); if (message != null && current != null) Toast.makeText(current, message, Toast.LENGTH_LONG).show(); showUpdateReadyDialog(); });
        });
    }

    /**
     * Skips when no activity is stored, when it is finishing, or when its class name contains
     * "SplashRTX".
     */
    static void maybeCheckForUpdates() {
        Activity activity = currentActivity.get();
        if (activity == null || activity.isFinishing() || activity.getClass().getName().contains("SplashRTX")) return;
        if (SystemClock.elapsedRealtime() - lastCheckTime >= CHECK_INTERVAL_MS) check(activity, false);
    }

    static void showPendingUpdate() { showUpdateReadyDialog(); }

    /**
     * The dialog appears only on ProfilePickerActivity or LibraryActivity. Setting promptDismissed
     * before showing means a ready update is offered once until beginLaunch, a manual check or a
     * missing install permission resets the flag.
     */
    private static void showUpdateReadyDialog() {
        Activity activity = currentActivity.get(); JSONObject manifest = pendingUpdate;
        if (manifest == null || promptDismissed || installDialogShowing || activity == null || activity.isFinishing()) return;
        if (!(activity instanceof ProfilePickerActivity || activity instanceof LibraryActivity)) return;
        promptDismissed = true;
        UiStyle.show(new AlertDialog.Builder(activity).setTitle("Lumyplay " + manifest.optString("version_name") + " est prête")
                .setMessage("La mise à jour a été téléchargée et vérifiée. Android vous demandera de confirmer son installation.")
                .setPositiveButton("Installer", (dialog, which) -> installUpdate(activity, manifest))
                .setNegativeButton("Plus tard", null));
    }

    /**
     * Without install permission, the prompt is re-armed and the permission dialog shown instead.
     * Otherwise the file is verified again on the executor before the installer is launched, since
     * it may have changed since the download.
     */
    private static void installUpdate(Activity activity, JSONObject manifest) {
        if (!canInstallPackages(activity)) { promptDismissed = false; showInstallPermissionDialog(activity); return; }
        Context appContext = activity.getApplicationContext();
        executor.execute(() -> {
            try {
                File apk = new File(appContext.getFilesDir(), "updates/ipflix.apk"); verifyApk(appContext, apk, manifest);
                mainHandler.post(() -> {
                    // The activity may have finished while verification ran in the background.
                    if (activity.isFinishing()) return;
                    try {
                        // The authority is the package name plus ".updates"; the read grant lets
                        // the installer open the file through that content URI.
                        Uri installUri = Uri.parse("content://" + activity.getPackageName() + ".updates/ipflix.apk");
                        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(installUri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                    } catch (Exception e) { Toast.makeText(activity, "Impossible d’ouvrir l’installateur Android.", Toast.LENGTH_LONG).show(); }
                });
            } catch (Exception e) { mainHandler.post(() -> Toast.makeText(activity, "Le fichier de mise à jour n’est plus valide.", Toast.LENGTH_LONG).show()); }
        });
    }

    /**
     * Shown at most once per launch, because installReminded is reset only by beginLaunch.
     */
    public static void remindInstallPermission(Activity activity) {
        if (installReminded || installDialogShowing || activity.isFinishing()) return; installReminded = true;
        if (!canInstallPackages(activity)) showInstallPermissionDialog(activity);
    }

    /**
     * installDialogShowing stops dialogs from stacking; the dismiss listener clears it.
     */
    private static void showInstallPermissionDialog(Activity activity) {
        if (installDialogShowing) return; installDialogShowing = true;
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("Autoriser les mises à jour Lumyplay")
                .setMessage("Autorisez Lumyplay à installer ses mises à jour pour les recevoir directement dans l’application, sans repasser par le site ni perdre vos accès. L’appareil vous demandera encore de confirmer l’installation. Si vous reportez ce réglage, un rappel apparaîtra au prochain lancement.")
                .setPositiveButton("Autoriser", (d, w) -> { try {
                    // API 26+ opens the per-app unknown-sources screen; older versions open the
                    // general security settings.
                    Intent i = Build.VERSION.SDK_INT >= 26 ? new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName())) : new Intent(Settings.ACTION_SECURITY_SETTINGS);
                    activity.startActivity(i);
                } catch (Exception e) { Toast.makeText(activity, "Dans les paramètres de votre appareil, autorisez les installations depuis Lumyplay (sources inconnues).", Toast.LENGTH_LONG).show(); } })
                .setNegativeButton("Plus tard", (d, w) -> promptDismissed = true).create();
        // Cancelling behaves like "Plus tard"; the dismiss listener runs for every way the dialog
        // closes.
        dialog.setOnCancelListener(d -> promptDismissed = true); dialog.setOnDismissListener(d -> installDialogShowing = false); UiStyle.show(dialog);
    }

    /**
     * Synchronized so concurrent callers share one request and one cache, which stays valid for
     * 60,000 ms after a successful fetch.
     */
    public static synchronized JSONObject fetch() throws Exception {
        if (cachedManifest != null && SystemClock.elapsedRealtime() - cachedAt < 60_000) return cachedManifest;
        JSONObject m; HttpURLConnection c = openReleaseConnection("version.json");
        try {
            if (c.getResponseCode() != 200) throw new IOException();
            // The size cap is tested before writing, so 65,000 buffered bytes plus a 4,096-byte
            // read is rejected.
            ByteArrayOutputStream o = new ByteArrayOutputStream(); try (InputStream i = c.getInputStream()) { byte[] b = new byte[4096]; int r; while ((r = i.read(b)) != -1) { if (o.size() + r > 65_536) throw new IOException(); o.write(b, 0, r); } }
            // The manifest needs schema 1, the expected package name, a version_code of at least 1
            // and a version_name of at most 40 chars. The apk asset may be up to 209,715,200 bytes
            // and the intro up to 52,428,800. The cache is updated only after every check passes.
            m = new JSONObject(o.toString("UTF-8")); if (m.getInt("schema_version") != 1 || !"com.zalsavia.ipflix".equals(m.getString("package_name")) || m.getLong("version_code") < 1 || m.getString("version_name").length() > 40) throw new IOException(); validateAsset(m.getJSONObject("apk"), 200L*1024*1024); validateAsset(m.getJSONObject("intro"), 50L*1024*1024); cachedManifest = m; cachedAt = SystemClock.elapsedRealtime();
        } finally { c.disconnect(); }
        return m;
    }

    /**
     * A null context skips the Wi-Fi policy and the auth header; on any failure an existing
     * non-empty intro file is returned instead.
     */
    public static File intro(Context context) throws Exception {
        File intro = new File(context.getFilesDir(), "remote-lumyplay-intro.mp4");
        try { downloadAsset(fetch().getJSONObject("intro"), intro, null); return intro; } catch (Exception e) { if (intro.isFile() && intro.length() > 0) return intro; throw e; }
    }

    /**
     * The URL must resolve to the release origin, the size must be in (0, maxBytes], and the hash
     * must be 64 lowercase hex characters.
     */
    private static void validateAsset(JSONObject asset, long maxBytes) throws Exception {
        resolveReleaseUrl(asset.getString("url")); long size = asset.getLong("size_bytes");
        if (size <= 0 || size > maxBytes || !asset.getString("sha256").matches("[a-f0-9]{64}")) throw new IOException("Invalid release asset");
    }

    /**
     * With redirects off, a 3xx response fails the 200 check; the identity encoding keeps byte
     * counts comparable to size_bytes.
     */
    private static HttpURLConnection openReleaseConnection(String path) throws Exception { HttpURLConnection c = (HttpURLConnection) resolveReleaseUrl(path).openConnection(); c.setInstanceFollowRedirects(false); c.setConnectTimeout(8000); c.setReadTimeout(12000); c.setUseCaches(false); c.setRequestProperty("Accept-Encoding", "identity"); return c; }
    // Resolves against the API URL and only accepts https on the same host and port, without user info.
    private static URL resolveReleaseUrl(String p) throws Exception { URL api = new URL(mConfig.mApiUrl); URL u = new URL(api, p); if (!"https".equals(u.getProtocol()) || !api.getHost().equals(u.getHost()) || api.getPort() != u.getPort() || u.getUserInfo() != null) throw new IOException("Invalid release origin"); return u; }

    /**
     * Skips the download when the target already matches size and hash. Data goes to a .part file
     * that is checked and then renamed; the finally block removes the leftover .part on failure.
     */
    private static void downloadAsset(JSONObject asset, File out, Context context) throws Exception {
        if (out.isFile() && out.length() == asset.getLong("size_bytes") && sha256Of(out).equals(asset.getString("sha256"))) return;
        enforceWifiPolicy(context); out.getParentFile().mkdirs(); File tmp = new File(out.getPath() + ".part"); HttpURLConnection c = openReleaseConnection(asset.getString("url"));
        // Uses the stored "token", or an empty string when none is saved.
        if (context != null) c.setRequestProperty("Authorization", "Bearer " + SyncClient.prefs(context).getString("token", ""));
        try {
            if (c.getResponseCode() != 200) throw new IOException(); long expected = asset.getLong("size_bytes"), total = 0;
            // The policy is checked again for every chunk, so switching to mobile data
            // mid-download aborts, and exceeding the expected size stops the download early.
            try (InputStream i = c.getInputStream(); OutputStream o = new FileOutputStream(tmp)) { byte[] b = new byte[65536]; int r; while ((r = i.read(b)) != -1) { enforceWifiPolicy(context); total += r; if (total > expected) throw new IOException(); o.write(b, 0, r); } }
            if (total != expected || !sha256Of(tmp).equals(asset.getString("sha256"))) throw new IOException("Invalid checksum");
            if (!tmp.renameTo(out)) throw new IOException();
        } finally { c.disconnect(); tmp.delete(); }
    }

    /**
     * Returns at once when there is no context, the device is a television, or the
     * "update_wifi_only" preference is off (its default).
     */
    private static void enforceWifiPolicy(Context context) throws WifiOnlyException {
        if (context == null || LibraryActivity.isTelevision(context) || !SyncClient.prefs(context).getBoolean("update_wifi_only", false)) return;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // API 23+ inspects the active network's transports; older versions fall back to the
        // NetworkInfo type.
        if (Build.VERSION.SDK_INT >= 23) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) return;
        } else {
            @SuppressWarnings("deprecation") NetworkInfo active = manager.getActiveNetworkInfo();
            if (active != null && active.isConnected() && (active.getType() == ConnectivityManager.TYPE_WIFI || active.getType() == ConnectivityManager.TYPE_ETHERNET)) return;
        }
        // A distinct type lets check report that it is waiting for Wi-Fi.
        throw new WifiOnlyException();
    }

    private static final class WifiOnlyException extends IOException {}

    // Accepts only a newer build of this package, signed by the same signers, matching the published checksum.
    private static void verifyApk(Context context, File apk, JSONObject release) throws Exception {
        // The same flag choice must match what signaturesOf reads for each API level.
        PackageManager pm = context.getPackageManager(); int flags = Build.VERSION.SDK_INT >= 28 ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;
        PackageInfo current = pm.getPackageInfo(context.getPackageName(), flags); PackageInfo candidate = pm.getPackageArchiveInfo(apk.getAbsolutePath(), flags);
        // The archive's version must equal the manifest's and exceed the installed build.
        if (candidate == null || !context.getPackageName().equals(candidate.packageName) || versionCodeOf(candidate) != release.getLong("version_code") || versionCodeOf(candidate) <= versionCodeOf(current)) throw new IOException("Invalid APK version");
        Signature[] installed = signaturesOf(current), incoming = signaturesOf(candidate);
        // Rejects missing signer lists, empty ones and ones whose counts differ.
        if (installed == null || incoming == null || installed.length != incoming.length || installed.length == 0) throw new IOException("Invalid signature");
        // Set comparison ignores signer order.
        if (!new HashSet<>(Arrays.asList(installed)).equals(new HashSet<>(Arrays.asList(incoming)))) throw new IOException("Signer mismatch");
        if (!sha256Of(apk).equals(release.getJSONObject("apk").getString("sha256"))) throw new IOException("Invalid checksum");
    }

    /**
     * API 28+ returns the long version code; older versions use the int field.
     */
    private static long versionCodeOf(PackageInfo p) { return Build.VERSION.SDK_INT >= 28 ? p.getLongVersionCode() : p.versionCode; }
    @SuppressWarnings("deprecation") private static Signature[] signaturesOf(PackageInfo p) { return Build.VERSION.SDK_INT >= 28 ? p.signingInfo.getApkContentsSigners() : p.signatures; }
    /**
     * API 26+ checks the per-app install permission; older versions need the global setting to
     * equal 1.
     */
    private static boolean canInstallPackages(Activity activity) { if (Build.VERSION.SDK_INT >= 26) return activity.getPackageManager().canRequestPackageInstalls(); @SuppressWarnings("deprecation") int legacy = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0); return legacy == 1; }
    /**
     * Hashes in 64 KiB chunks and prints two lowercase hex digits per byte with Locale.ROOT,
     * matching the manifest's [a-f0-9]{64} format.
     */
    private static String sha256Of(File file) throws Exception { MessageDigest digest = MessageDigest.getInstance("SHA-256"); try (InputStream input = new FileInputStream(file)) { byte[] buffer = new byte[65536]; int read; while ((read = input.read(buffer)) != -1) digest.update(buffer, 0, read); } StringBuilder out = new StringBuilder(); for (byte b : digest.digest()) out.append(String.format(Locale.ROOT, "%02x", b)); return out.toString(); }
}
