/*
 * Sits between profile selection and the main screen: it can play an intro video while a
 * background catalog refresh runs, and it leaves only once the refresh has finished (dataReady)
 * and the intro is over (introDone). Each path that sets either flag calls launchIfReady, which is
 * the single exit gate, and navigating stops any second exit. The refresh runs on a single-thread
 * executor and reports back through mainHandler, while intro frames are extracted on their own
 * thread. Offline skips both steps, and back cancels the refresh and returns to the profile
 * picker.
 */
package com.zalsavia.ipflix.mobile;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProfileLoadingActivity extends Activity {
    /**
     * Holds the calling activity weakly so it can be finished once this screen moves on without
     * being kept alive; open overwrites it and closeCaller clears it.
     */
    private static WeakReference<Activity> activityRef = new WeakReference<>(null);
    /**
     * Static for the process: once an intro has been requested, later calls to open pass
     * intro=false even when withIntro is true.
     */
    private static boolean introShown;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Polls refresh progress every 250 ms and stops rescheduling itself after data is ready,
     * navigation has begun or the activity is destroyed. A negative progress means no percentage
     * yet, so a value of 42 shows "Actualisation des playlists · 42 %" on both labels.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (dataReady || navigating || isDestroyed()) return;
            final int progress = PlaylistRefresh.progress();
            final String status = progress < 0 ? (profileChecked ? "Actualisation des playlists" : "Vérification du profil…")
                    : "Actualisation des playlists · " + progress + " %";
            // Without a percentage, the splash keeps its plain label; only the bottom bar shows
            // the profile-check message.
            splashText.setText(progress >= 0 ? status : "Actualisation des playlists");
            loadingText.setText(status);
            mainHandler.postDelayed(this, 250);
        }
    };

    private FrameLayout rootLayout;
    private VideoView videoView;
    private ImageView posterView;
    private LinearLayout splashLayout;
    private LinearLayout loadingLayout;
    private ProgressBar loadingSpinner;
    private TextView splashText;
    private TextView loadingText;
    private Bitmap introPreviewFrame;
    private ObjectAnimator logoAnimator;
    /**
     * Set from the intent extra in onCreate; when false, introDone starts true and only dataReady
     * gates navigation.
     */
    private boolean introRequested;
    private boolean introDone;
    /**
     * Set only on the main thread, after the refresh ends, fails or the device is offline.
     */
    private boolean dataReady;
    private boolean profileChecked;
    /**
     * Tracks whether the activity is between onResume and onPause, so the video and animator only
     * start while visible.
     */
    private boolean resumed;
    private boolean navigating;
    /**
     * Playback position in milliseconds, saved on pause so the intro resumes where it stopped.
     */
    private int savedPosition;
    /**
     * Shown as a toast on exit when non-null.
     */
    private String errorMessage;

    public static void open(Activity caller, boolean withIntro) {
        open(caller, withIntro, false);
    }

    /**
     * Records the caller so it can be finished later, then starts this screen with no transition
     * animation.
     */
    public static void open(Activity caller, boolean withIntro, boolean forceRefresh) {
        activityRef = new WeakReference<>(caller);
        caller.startActivity(new Intent(caller, ProfileLoadingActivity.class)
                .putExtra("intro", withIntro && !introShown)
                .putExtra("force_refresh", forceRefresh));
        caller.overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Cancelling the refresh and setting navigating first means pending callbacks and
        // launchIfReady do nothing afterwards.
        PlaylistRefresh.cancel();
        navigating = true;
        closeCaller();
        startActivity(new Intent(this, ProfilePickerActivity.class));
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        rootLayout = new FrameLayout(this);
        rootLayout.setBackgroundColor(Color.TRANSPARENT);
        videoView = new VideoView(this);
        videoView.setVisibility(View.GONE);
        rootLayout.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        posterView = new ImageView(this);
        posterView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        posterView.setBackgroundColor(0xff080e1b);
        posterView.setVisibility(View.GONE);
        rootLayout.addView(posterView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        splashLayout = new LinearLayout(this);
        splashLayout.setOrientation(LinearLayout.VERTICAL);
        splashLayout.setGravity(Gravity.CENTER);
        splashLayout.setBackgroundColor(0xff080e1b);
        splashLayout.setVisibility(View.GONE);
        // The logo size is clamped to 36–80. At 420 dp of width, (420-60)/6 = 60; at 300 dp it is
        // 40; at 900 dp, 140 is cut to 80.
        final TextView splashLogo = createLabel("Lumyplay", Math.min(80, Math.max(36, (getResources().getConfiguration().screenWidthDp - 60) / 6)));
        splashLogo.setTextColor(0xffe50914);
        splashLogo.setTypeface(Typeface.create("sans-serif-black", Typeface.BOLD));
        splashLogo.setLetterSpacing(0.03f);
        splashLogo.setPadding(dpToPx(20), 0, dpToPx(20), 0);
        // A large camera distance keeps the rotationY spin from looking strongly distorted in
        // perspective.
        splashLogo.setCameraDistance(dpToPx(8000));
        splashLayout.addView(splashLogo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final ProgressBar splashSpinner = new ProgressBar(this);
        splashSpinner.setIndeterminateTintList(ColorStateList.valueOf(0xffff304e));
        final LinearLayout.LayoutParams splashSpinnerParams = new LinearLayout.LayoutParams(dpToPx(56), dpToPx(56));
        splashSpinnerParams.setMargins(0, dpToPx(20), 0, dpToPx(20));
        splashLayout.addView(splashSpinner, splashSpinnerParams);
        splashText = createLabel("Actualisation des playlists", 20);
        splashLayout.addView(splashText);
        rootLayout.addView(splashLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Built here but only started by showSplash or onResume, and only while the screen is
        // resumed.
        logoAnimator = ObjectAnimator.ofFloat(splashLogo, "rotationY", 0f, 360f);
        logoAnimator.setDuration(4200);
        logoAnimator.setRepeatCount(ValueAnimator.INFINITE);
        logoAnimator.setInterpolator(new LinearInterpolator());

        loadingLayout = new LinearLayout(this);
        loadingLayout.setGravity(Gravity.CENTER);
        loadingLayout.setPadding(dpToPx(10), dpToPx(5), dpToPx(10), dpToPx(5));
        loadingLayout.setBackgroundColor(0xcc080e1b);
        loadingSpinner = new ProgressBar(this);
        loadingSpinner.setIndeterminateTintList(ColorStateList.valueOf(0xffff304e));
        loadingLayout.addView(loadingSpinner, new LinearLayout.LayoutParams(dpToPx(14), dpToPx(14)));
        loadingText = createLabel("Vérification du profil…", 12);
        loadingText.setPadding(dpToPx(7), 0, 0, 0);
        loadingLayout.addView(loadingText);
        loadingLayout.setVisibility(View.GONE);
        final FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        loadingParams.bottomMargin = dpToPx(8);
        rootLayout.addView(loadingLayout, loadingParams);
        setContentView(rootLayout);

        // Offline, both gates are set at once, so launchIfReady exits straight away with the
        // offline message.
        if (!NetworkState.online(this)) {
            introDone = true;
            dataReady = true;
            errorMessage = "Mode hors connexion";
            launchIfReady();
            return;
        }

        // Runs apart from this screen's flow, and any failure is swallowed.
        new Thread(() -> {
            try { ReleaseManager.intro(getApplicationContext()); } catch (Exception ignored) {}
        }, "Lumyplay-intro-update").start();
        introRequested = getIntent().getBooleanExtra("intro", false);
        introDone = !introRequested;
        if (introRequested) {
            introShown = true;
            prepareIntro();
            // A 45 s watchdog: if playback never completes, it pauses the video and treats the
            // intro as finished.
            mainHandler.postDelayed(() -> { if (!introDone) { videoView.pause(); onIntroFinished(); } }, 45000);
        } else {
            // Without an intro, the bottom bar appears only after 600 ms, and only if loading is
            // still under way and the splash isn't shown, so a fast refresh shows nothing.
            mainHandler.postDelayed(() -> { if (!dataReady && !navigating && splashLayout.getVisibility() != View.VISIBLE) loadingLayout.setVisibility(View.VISIBLE); }, 600);
        }
        mainHandler.post(progressUpdater);
        backgroundExecutor.execute(() -> {
            String refreshError;
            try {
                // The callback fires once the profile is checked. Without an intro it switches to
                // the splash; with an intro, the splash waits for onIntroFinished.
                refreshError = ProfilePlaylists.refreshCatalogWithCallback(this, getIntent().getBooleanExtra("force_refresh", false), () ->
                        mainHandler.post(() -> { profileChecked = true; if (!introRequested && !dataReady && !navigating) showSplash(); }));
            } catch (Exception ignored) {
                // On failure the refresh is cancelled but the flow still marks data ready, so the
                // user moves on with the saved catalog and a message.
                PlaylistRefresh.cancel();
                refreshError = "Actualisation indisponible. Votre catalogue enregistré reste accessible.";
            }
            final String finalError = refreshError;
            mainHandler.post(() -> {
                // The executor thread may post after destruction, when views must no longer be
                // touched.
                if (isDestroyed()) return;
                errorMessage = finalError;
                dataReady = true;
                loadingLayout.setVisibility(View.GONE);
                logoAnimator.cancel();
                launchIfReady();
            });
        });
    }

    private void prepareIntro() {
        try {
            // The intro source is tried in order: the file in the files directory, then the cached
            // copy, and otherwise the bundled asset is copied into the cache.
            File intro = new File(getFilesDir(), "remote-lumyplay-intro.mp4");
            if (!intro.isFile()) intro = new File(getCacheDir(), "lumyplay-profile-intro.mp4");
            if (!intro.isFile()) {
                // If the copy throws, the outer catch marks the intro as done and falls back to
                // the splash.
                try (InputStream in = getAssets().open("intro.mp4"); FileOutputStream out = new FileOutputStream(intro)) {
                    byte[] buffer = new byte[16 * 1024];
                    int length;
                    while ((length = in.read(buffer)) != -1) out.write(buffer, 0, length);
                }
            }
            final File videoFile = intro;
            // Frames are extracted off the main thread. The first frame is shown as a poster while
            // the video prepares; the last is kept and shown if the intro has already ended by the
            // time it arrives.
            new Thread(() -> {
                final Bitmap first = extractFrame(videoFile, 0);
                mainHandler.post(() -> {
                    // If the screen is gone, the bitmap is recycled rather than attached.
                    if (isDestroyed() || navigating) { if (first != null) first.recycle(); return; }
                    rootLayout.setBackgroundColor(0xff080e1b);
                    if (first != null) {
                        posterView.setImageBitmap(first);
                        posterView.setVisibility(View.VISIBLE);
                    }
                    videoView.setVisibility(View.VISIBLE);
                    videoView.setVideoPath(videoFile.getAbsolutePath());
                });
                final Bitmap last = extractFrame(videoFile, -1);
                mainHandler.post(() -> {
                    if (isDestroyed() || navigating) { if (last != null) last.recycle(); return; }
                    introPreviewFrame = last;
                    if (introDone && last != null) {
                        posterView.setImageBitmap(last);
                        posterView.setVisibility(View.VISIBLE);
                    }
                });
            }, "Lumyplay-intro-preview").start();
            // Playback starts here only if resumed; otherwise onResume starts it.
            videoView.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.setLooping(false);
                mediaPlayer.setOnInfoListener((player, what, extra) -> {
                    // When the first video frame renders, the poster is no longer needed, and the
                    // bottom bar appears if data is still loading.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        posterView.setVisibility(View.GONE);
                        if (!dataReady) loadingLayout.setVisibility(View.VISIBLE);
                    }
                    return false;
                });
                if (resumed) videoView.start();
            });
            videoView.setOnCompletionListener(player -> onIntroFinished());
            // Returning true marks the error as handled, so VideoView shows no error dialog. The
            // intro is treated as done.
            videoView.setOnErrorListener((player, what, extra) -> { introDone = true; if (!dataReady) showSplash(); launchIfReady(); return true; });
        } catch (Exception ignored) {
            introDone = true;
            if (!dataReady) showSplash();
            launchIfReady();
        }
    }

    /**
     * Returns null on any failure and always releases the retriever. Frames wider than 1280 are
     * scaled keeping the aspect ratio, so 1920x1080 becomes 1280x720.
     */
    private Bitmap extractFrame(File videoFile, long timeUs) {
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile.getAbsolutePath());
            // A negative time picks the frame 100 ms before the end of the video.
            final long target = timeUs < 0
                    ? Math.max(0, Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000L - 100000L)
                    : timeUs;
            Bitmap frame = retriever.getFrameAtTime(target, MediaMetadataRetriever.OPTION_CLOSEST);
            // The original bitmap is recycled after scaling to free its memory early.
            if (frame != null && frame.getWidth() > 1280) {
                final Bitmap scaled = Bitmap.createScaledBitmap(frame, 1280, Math.max(1, frame.getHeight() * 1280 / frame.getWidth()), true);
                frame.recycle();
                frame = scaled;
            }
            return frame;
        } catch (Exception ignored) {
            return null;
        } finally {
            try { retriever.release(); } catch (Exception ignored) {}
        }
    }

    private TextView createLabel(String value, int size) {
        final TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * isStarted avoids restarting the animation when both the refresh callback and onIntroFinished
     * show the splash.
     */
    private void showSplash() {
        splashLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        if (resumed && !logoAnimator.isStarted()) logoAnimator.start();
    }

    /**
     * If data is ready, this exits at once; otherwise the video is hidden and the splash takes
     * over until the refresh completes.
     */
    private void onIntroFinished() {
        introDone = true;
        if (dataReady) launchIfReady();
        else {
            videoView.setVisibility(View.GONE);
            posterView.setVisibility(View.GONE);
            showSplash();
        }
    }

    private void launchIfReady() {
        // All conditions must hold at once. navigating is set before anything else, so later calls
        // return here.
        if (!dataReady || !introDone || navigating || isFinishing()) return;
        navigating = true;
        closeCaller();
        if (errorMessage != null) Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        // Connectivity is checked again at this point: online opens the TV activity by class name,
        // offline opens the library on its downloads view.
        final Intent target = NetworkState.online(this)
                ? new Intent().setClassName(this, "fr.selleren.atv.app.TvActivity")
                : new Intent(this, LibraryActivity.class).putExtra("downloads", true);
        startActivity(target);
        finish();
        overridePendingTransition(0, 0);
    }

    private void closeCaller() {
        final Activity caller = activityRef.get();
        // Clearing the reference means the caller is finished at most once, whether from back or
        // from launch.
        activityRef.clear();
        if (caller != null && !caller.isFinishing()) caller.finish();
    }

    /**
     * Rounds dp times density, so 14 dp at density 2.75 is 38.5, which becomes 39 px.
     */
    private int dpToPx(int dp) { return Math.round(dp * getResources().getDisplayMetrics().density); }

    @Override
    public void onDestroy() {
        if (logoAnimator != null) logoAnimator.cancel();
        if (videoView != null) videoView.stopPlayback();
        mainHandler.removeCallbacksAndMessages(null);
        // shutdownNow interrupts the refresh task, and the refresh is cancelled only if it had not
        // already delivered its result.
        backgroundExecutor.shutdownNow();
        if (!dataReady) PlaylistRefresh.cancel();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        resumed = false;
        if (logoAnimator != null) logoAnimator.cancel();
        // The position is saved only while the intro is still playing; after it ends, nothing
        // needs resuming.
        if (videoView != null && !introDone) {
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // The animator restarts only if the splash is on screen, since onPause cancelled it.
        if (splashLayout != null && splashLayout.getVisibility() == View.VISIBLE) logoAnimator.start();
        if (videoView != null && !introDone) {
            // Seeking back to the saved position keeps the intro from restarting at the beginning
            // after a pause.
            if (savedPosition > 0) videoView.seekTo(savedPosition);
            videoView.start();
        }
    }
}
