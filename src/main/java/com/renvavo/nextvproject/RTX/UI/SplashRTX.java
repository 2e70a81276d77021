/*
 * Launch activity that loads the server list and then hands off to the profile picker. onCreate
 * shows a loading text and calls fetchBootstrap, which downloads and parses the bootstrap config
 * on one background thread and posts the result to the main thread, replacing the shared static
 * server list. Navigation waits for four flags (resumed, bootstrap done, intro finished, not yet
 * navigated), and every completion or lifecycle path calls openProfilePicker to check them again.
 * The intro video layout, banner cache and error dialog share the same executor, main-thread
 * handler and destroyed flag, and posted tasks check that flag before touching views.
 */
package com.renvavo.nextvproject.RTX.UI;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AtomicFile;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.zalsavia.ipflix.bootstrap.BootstrapConfig;
import com.zalsavia.ipflix.mobile.LibraryActivity;
import com.zalsavia.ipflix.mobile.NetworkState;
import com.zalsavia.ipflix.mobile.ProfilePickerActivity;
import com.zalsavia.ipflix.mobile.ReleaseManager;
import com.zalsavia.ipflix.mobile.UiStyle;
import com.renvavo.nextvproject.RTX.RTXArry;
import com.renvavo.nextvproject.RTX.RTXModle;
import com.renvavo.nextvproject.RTX.mConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public final class SplashRTX extends Activity {

    /** The native library behind this method does not exist: the text is handed back as given. */
    public String nativeDecrypt(String encryptedText) {
        return encryptedText;
    }

    /** HTTPS GET of urlStr; answers the response body as text, or null when the request fails. */
    public String performHttpsGet(String urlStr) {
        HttpsURLConnection connection = null;
        try {
            connection = (HttpsURLConnection) new URL(urlStr).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(8_000);
            connection.setReadTimeout(8_000);
            // Only 2xx codes pass: 200 or 204 give 2 after the division, while 301 or 404 give 3
            // or 4 and return null.
            if (connection.getResponseCode() / 100 != 2) return null;
            try (InputStream input = connection.getInputStream();
                 ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) output.write(buffer, 0, read);
                // The body is decoded as UTF-8 whatever charset the server declares.
                return output.toString("UTF-8");
            }
        } catch (Exception requestFailed) {
            return null;
        } finally {
            // Runs on both the success and the failure path, so the connection is released either
            // way.
            if (connection != null) connection.disconnect();
        }
    }

    /** The native library behind this method does not exist: the text is handed back as given. */
    public static String nativeDecryptName(String encryptedText) {
        return encryptedText;
    }

    /**
     * Reset to empty each time the activity is created.
     */
    public static String activationKey = "";

    /**
     * Shared by every caller of selected(); fetchBootstrap swaps in a new list on the main thread
     * instead of changing this one in place.
     */
    public static RTXArry<RTXModle> rtxrebrand = new RTXArry<RTXModle>();

    /**
     * Lookup key for selected(); while it is null no entry matches, so selected() gives its error
     * text.
     */
    public static String selectedDnsName;
    /** Name of the server chosen in the settings (set by the settings navigation, shown by the Xtream page). */
    public static String _sdgbfsljsbdf = "";
    /** Web page where a phone sends a playlist to the TV; callers append "&code=CODE". Setting: ipflix.pairingUrl. */
    public static String pairingUrl = System.getProperty("ipflix.pairingUrl", "http://pairing.example:8080/qr/send?source=tv");
    /**
     * Returns the URL of the first server whose name equals selectedDnsName, or the text "Error !"
     * instead of null, so callers must compare against that text rather than check for null.
     */
    public static String selected() {
        
        final String notFoundError = "Error !";
        final String selectedUrl = rtxrebrand.getDNSUrlByDNSName(selectedDnsName);
        if (selectedUrl == null) {
            return notFoundError;    }

        return selectedUrl;
    
    }

    /**
     * Background results reach views and flags only through this handler, so those fields are
     * touched only on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so intro preparation, banner download and bootstrap run one at a time in
     * submission order; shutdownNow in onDestroy interrupts the running task.
     */
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    private VideoView videoView;
    private Button skipButton;
    private AlertDialog errorDialog;
    /**
     * All four gate openProfilePicker; navigated makes the hand-off happen at most once.
     */
    private boolean resumed, introFinished, bootstrapDone, navigated;
    /**
     * Playback position in milliseconds, saved in onPause and restored in onResume.
     */
    private int savedPosition;
    private String errorMessage;

    /**
     * Volatile because downloadLimited reads it on the background thread to abort a transfer.
     */
    private volatile boolean destroyed;

    /**
     * Looks up a resource by name at run time; getIdentifier gives 0 when none exists, and
     * findViewById then returns null.
     */
    private int id(String name, String type)
    {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    private void buildLayout()
    {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        videoView = new VideoView(this);
        // The video takes no focus, so D-pad focus stays on the skip button.
        videoView.setFocusable(false);
        videoView.setFocusableInTouchMode(false);
        root.addView(videoView, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER));

        skipButton = new Button(this);
        skipButton.setText("Passer l’intro ›");
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM | Gravity.END);
        buttonParams.setMargins(20, 20, 30, 20);
        root.addView(skipButton, buttonParams);
        skipButton.setOnClickListener(view -> skipIntro());
        setContentView(root);
        UiStyle.button(skipButton);
        skipButton.requestFocusFromTouch();

        // Playback starts here only while resumed; otherwise onResume starts it.
        videoView.setOnPreparedListener(player -> {
            if (destroyed || introFinished) return;
            player.setLooping(false);
            if (resumed) videoView.start();
            if (skipButton != null) skipButton.requestFocusFromTouch();
        });
        videoView.setOnCompletionListener(player -> skipIntro());
        // Returning true reports the error as handled; the intro simply ends as if it had
        // completed.
        videoView.setOnErrorListener((player, what, extra) -> { skipIntro(); return true; });
        // The intro file is prepared off the main thread; its path is set back on the main thread
        // and ignored if the activity was destroyed or the intro ended meanwhile.
        backgroundExecutor.execute(() -> {
            try {
                final File introFile = prepareIntroVideo();
                mainHandler.post(() -> {
                    if (destroyed || introFinished) return;
                    videoView.setVideoPath(introFile.getAbsolutePath());
                });
            } catch (Exception ignored) {
                mainHandler.post(this::skipIntro);
            }
        });
        // Safety timeout: after 45 seconds the intro ends even if playback never completes, and
        // the introFinished guard in skipIntro makes repeat calls harmless.
        mainHandler.postDelayed(this::skipIntro, 45_000L);
    }


    /**
     * Recursive walk that stops every VideoView in the tree.
     */
    private void stopVideos(View view)
    {
        if (view instanceof VideoView) ((VideoView) view).stopPlayback();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) stopVideos(group.getChildAt(index));
        }
    }

    /**
     * Recursive walk that applies the visibility to every ProgressBar in the tree.
     */
    private void setProgressVisibility(View view, int visibility)
    {
        if (view instanceof ProgressBar) view.setVisibility(visibility);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) setProgressVisibility(group.getChildAt(index), visibility);
        }
    }


    /**
     * Bounds-only decode first, so images with no size or wider or taller than 8192 are rejected
     * before any pixels are allocated.
     */
    private void cacheBanner(String url)
    {
        try {
            final byte[] bytes = downloadLimited(url, 8 * 1024 * 1024);
            final BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0 ||
                bounds.outWidth > 8192 || bounds.outHeight > 8192) return;
            // Halves until the longer side fits 1920: 5000x3000 gives 5000, then 2500 at scale 2,
            // then 1250 at scale 4, so it decodes at about 1250x750.
            int scale = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / scale > 1920) scale *= 2;
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = scale;
            Bitmap banner = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            if (banner == null) return;
            // AtomicFile commits only on finishWrite and failWrite discards a partial write, so a
            // failure keeps the previous cached banner intact.
            AtomicFile atomicFile = new AtomicFile(new File(getCacheDir(), "old_image0.jpg"));
            FileOutputStream output = null;
            try {
                output = atomicFile.startWrite();
                // A failed compress is turned into an exception to reach the failWrite path.
                if (!banner.compress(Bitmap.CompressFormat.JPEG, 90, output)) throw new Exception("Invalid image");
                atomicFile.finishWrite(output);
            } catch (Exception ignored) {
                if (output != null) atomicFile.failWrite(output);
                banner.recycle();
                return;
            }
            mainHandler.post(() -> {
                // Once destroyed no view will show the bitmap, so it is recycled here.
                if (destroyed) {
                    banner.recycle();
                    return;
                }
                final ImageView image = findViewById(id("banner", "id"));
                if (image != null) image.setImageBitmap(banner);
            });
        } catch (Exception ignored) {
            /* Failures leave the current banner unchanged. */
        }
    }

    /**
     * Reads at most maximumSize bytes from a 200 response; redirects are not followed, and the URL
     * first goes to BootstrapConfig.validateUrl with true.
     */
    private byte[] downloadLimited(String url, int maximumSize) throws Exception
    {
        BootstrapConfig.validateUrl(url, true);
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(8_000);
            connection.setReadTimeout(8_000);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("User-Agent", "Lumyplay/1.0");
            // A missing Content-Length reads as -1 and passes this check, so the limit is also
            // enforced while reading.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK ||
                connection.getContentLength() > maximumSize) throw new Exception("Unavailable response");
            try (InputStream input = connection.getInputStream();
                 ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    // With 262144 bytes allowed and 260000 read, an 8192-byte chunk makes 268192
                    // and stops the download; the destroyed and interrupt checks let onDestroy cut
                    // a transfer between chunks.
                    if (destroyed || Thread.currentThread().isInterrupted() ||
                        output.size() + read > maximumSize) throw new Exception("Request stopped");
                    output.write(buffer, 0, read);
                }
                return output.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }

    private File prepareIntroVideo() throws Exception
    {
        try {
            // Being offline is turned into an exception so it takes the same fallback as a failed
            // download.
            if (!NetworkState.online(this)) throw new IOException();
            return ReleaseManager.intro(this);
        } catch (Exception downloadError) {
            /* Repli sur l'intro embarquee dans les assets. */
            File fallback = new File(getCacheDir(), "lumyplay-intro-v1.mp4");
            // An earlier non-empty copy is reused instead of copying the asset again.
            if (fallback.exists() && fallback.length() > 0) return fallback;
            File temporary = new File(getCacheDir(), "ipflix-intro.tmp");
            try (InputStream input = getAssets().open("intro.mp4");
                 FileOutputStream output = new FileOutputStream(temporary)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = input.read(buffer)) != -1) output.write(buffer, 0, read);
            }
            // Copying to a temporary name and then renaming means a half-written copy never
            // carries the final name that the check above trusts.
            if (!temporary.renameTo(fallback)) throw new IOException();
            return fallback;
        }
    }

    /**
     * Ends the intro at most once, then tries to navigate, which still waits for the other
     * conditions.
     */
    private void skipIntro()
    {
        if (destroyed || introFinished) return;
        introFinished = true;
        if (videoView != null) videoView.stopPlayback();
        openProfilePicker();
    }

    private void fetchBootstrap()
    {
        errorMessage = null;
        // Offline, startup goes on at once with whatever server list is already loaded.
        if (!NetworkState.online(this)) {
            bootstrapDone = true;
            openProfilePicker();
            return;
        }
        setProgressVisibility(getWindow().getDecorView(), View.VISIBLE);
        backgroundExecutor.execute(() -> {
            try {
                // The path is appended directly, so mApiUrl must end with a slash.
                final String url = mConfig.mApiUrl + "api/bootstrap";
                final BootstrapConfig config = BootstrapConfig.parse(
                    new String(downloadLimited(url, 256 * 1024), "UTF-8"));
                mainHandler.post(() -> {
                    if (destroyed) return;
                    // The new list is built on the main thread and then replaces the shared
                    // reference in one assignment.
                    final RTXArry<RTXModle> servers = new RTXArry<RTXModle>();
                    for (BootstrapConfig.Server server : config.servers) {
                        final RTXModle item = new RTXModle();
                        item.DNSName = server.name;
                        item.DNSUrl = server.url;
                        servers.add(item);
                    }
                    rtxrebrand = servers;
                    bootstrapDone = true;
                    openProfilePicker();
                });
            } catch (Exception ignored) {
                /* Bootstrap failures do not block startup. */
                mainHandler.post(() -> {
                    if (destroyed) return;
                    bootstrapDone = true;
                    openProfilePicker();
                });
            }
        });
    }

    private void openProfilePicker()
    {
        // Called from several paths; it returns until every condition holds.
        if (destroyed || !resumed || !bootstrapDone || !introFinished || navigated) return;
        navigated = true;
        // Forwards the profile_switch extra, false when absent, and finish() keeps Back from
        // returning to this screen.
        startActivity(new Intent(this, ProfilePickerActivity.class)
            .putExtra("profile_switch",
                getIntent().getBooleanExtra("profile_switch", false)));
        finish();
    }

    private void showErrorDialog()
    {
        // Shown only while resumed, with a message set and no dialog already showing.
        if (!destroyed && resumed && errorMessage != null &&
            (errorDialog == null || !errorDialog.isShowing())) {
            setProgressVisibility(getWindow().getDecorView(), View.GONE);
            errorDialog = UiStyle.show(new AlertDialog.Builder(this)
                .setTitle("Lumyplay")
                .setMessage(errorMessage)
                .setPositiveButton("Réessayer", (dialog, which) -> fetchBootstrap())
                .setNeutralButton("Téléchargements", (dialog, which) ->
                    startActivity(new Intent(this, LibraryActivity.class)))
                .setNegativeButton("Fermer", (dialog, which) -> finish())
                .setCancelable(false));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A new launch begins only on a fresh start, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) ReleaseManager.beginLaunch();
        ReleaseManager.register(getApplication());
        activationKey = "";
        // Set before anything else, so navigation does not wait for an intro and the key and
        // pause/resume paths skip video handling.
        introFinished = true;
        final TextView loading = new TextView(this);
        loading.setText("Lumyplay\nChargement des profils…");
        loading.setTextColor(Color.WHITE);
        loading.setGravity(Gravity.CENTER);
        setContentView(loading);
        fetchBootstrap();
    }

    @Override
    protected void onDestroy()
    {
        // Set first so background work and posted tasks bail out; then pending posts, including
        // the 45-second timeout, are dropped and the running task is interrupted.
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        backgroundExecutor.shutdownNow();
        if (errorDialog != null) errorDialog.dismiss();
        stopVideos(getWindow().getDecorView());
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Centre or Enter skips the intro only while it plays; the event is then consumed.
        if (!introFinished && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
            keyCode == KeyEvent.KEYCODE_ENTER)) {
            skipIntro();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        // Cleared so navigation and the error dialog wait until the next onResume.
        resumed = false;
        if (videoView != null && !introFinished) {
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        resumed = true;
        if (videoView != null && !introFinished) {
            // Resumes from the saved position only when one was recorded.
            if (savedPosition > 0) videoView.seekTo(savedPosition);
            videoView.start();
        }
        // Retried here because navigation may have been blocked while the activity was paused.
        openProfilePicker();
        showErrorDialog();
    }
}
