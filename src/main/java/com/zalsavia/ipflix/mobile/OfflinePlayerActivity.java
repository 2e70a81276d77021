/*
 * Plays one downloaded video, described by a JSON record passed in the intent, by reading it
 * through an EncryptedReader wrapped in a MediaDataSource. onCreate parses the record, opens the
 * reader, restores the saved position and builds the surface. The MediaPlayer is created in
 * surfaceCreated and released in surfaceDestroyed or onDestroy. Playback starts only when prepared
 * (set by the prepared listener) and resumed (true between onResume and onPause) both hold and
 * playing is wanted. A five-second saver loop stores progress, and at completion a following
 * downloaded episode may be offered.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/** Player for encrypted offline downloads. */
public final class OfflinePlayerActivity extends Activity
        implements SurfaceHolder.Callback, MediaController.MediaPlayerControl {
    private MediaPlayer player;
    private MediaController controller;
    private EncryptedVideoFile.EncryptedReader mediaSource;
    private SurfaceView surfaceView;
    private JSONObject record;
    private ResumeBanner resumeBanner;
    /**
     * True only from the prepared callback until release. Every player call except
     * getAudioSessionId is guarded by it.
     */
    private boolean prepared;
    /**
     * Last known position in milliseconds. It is the seek target once the player is prepared and
     * the value of getCurrentPosition before that.
     */
    private int position;
    /**
     * Whether playback is wanted, kept apart from the player's real state so it can be restored
     * after pause, resume or recreation.
     */
    private boolean playing = true;
    /**
     * The prepared listener and the tap controls start playback only while this holds.
     */
    private boolean resumed;
    private VideoTapControls touchControls;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Saves progress and re-posts itself every 5000 ms. It is removed on pause, surface
     * destruction and destroy, and removed before each new post in onResume, so at most one loop
     * runs.
     */
    private final Runnable saver = new Runnable() {
        @Override
        public void run() {
            saveProgress();
            handler.postDelayed(this, 5000L);
        }
    };

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        try {
            // Any exception while reading the record, opening the file or building the views ends
            // in showFailure, which closes the activity.
            record = new JSONObject(getIntent().getStringExtra("record"));
            File file = DownloadStorage.verifyFile(this, record);
            mediaSource = new EncryptedVideoFile.EncryptedReader(file, DownloadStorage.getOrCreateKey());
            JSONObject local = SyncClient.local(this, record.getString("profile"),
                    record.getString("media"));
            long currentPosition = local.optLong("position_ms");
            long knownDuration = local.optLong("duration_ms");
            // Restarts from zero when the stored position is within 5 s of the end. For example,
            // with duration 600000, position 597000 is at least 595000 and gives 0, while 594000
            // resumes. An unknown duration of 0 keeps the stored position.
            if (knownDuration > 0 && currentPosition >= knownDuration - 5000L) currentPosition = 0;
            position = (int) currentPosition;
            // Saved instance state overrides stored progress, so recreation keeps the exact
            // position and paused state.
            if (saved != null) {
                position = saved.getInt("position", position);
                playing = saved.getBoolean("playing", true);
            }
            FrameLayout root = new FrameLayout(this);
            root.setBackgroundColor(Color.BLACK);
            surfaceView = new SurfaceView(this);
            root.addView(surfaceView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER));
            setContentView(root);
            controller = new MediaController(this);
            controller.setMediaPlayer(this);
            controller.setAnchorView(root);
            surfaceView.getHolder().addCallback(this);
            // A tap-up toggles the media controller, and returning true consumes the touch.
            surfaceView.setOnTouchListener((view, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (controller.isShowing()) controller.hide();
                    else controller.show(4000);
                }
                return true;
            });
            if (!LibraryActivity.isTelevision(this)) {
                // Outside television devices, the tap controls toggle play and pause and seek by
                // the given seconds, clamped to 0..duration. They do nothing until the player is
                // prepared and the activity is resumed.
                touchControls = new VideoTapControls(surfaceView, () -> {
                    if (!resumed || !prepared) return;
                    if (isPlaying()) pause();
                    else start();
                    controller.show(4000);
                }, seconds -> {
                    if (!resumed || !prepared || getDuration() <= 0) return false;
                    seekTo(Math.max(0, Math.min(getDuration(), getCurrentPosition() + seconds * 1000)));
                    saveProgress();
                    return true;
                });
            }
            surfaceView.setFocusable(true);
            surfaceView.requestFocus();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception ex) {
            showFailure();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // A new player is built for each surface because surfaceDestroyed releases the old
            // one. Its data source serves reads at any offset from mediaSource.
            player = new MediaPlayer();
            player.setDisplay(holder);
            player.setDataSource(new MediaDataSource() {
                @Override
                public long getSize() {
                    return mediaSource.getLength();
                }

                @Override
                public int readAt(long position, byte[] buffer, int offset, int size)
                        throws IOException {
                    return mediaSource.read(position, buffer, offset, size);
                }

                // Left empty because mediaSource outlives each player and is closed only in
                // onDestroy.
                @Override
                public void close() {
                }
            });
            // Seeks to the remembered position first, starts only if the activity is resumed and
            // playback is wanted, and begins the saver loop.
            player.setOnPreparedListener(media -> {
                prepared = true;
                seekTo(position);
                if (resumed && playing) media.start();
                handler.post(saver);
            });
            player.setOnVideoSizeChangedListener((media, width, height) -> fitVideo(width, height));
            // Clearing playing keeps a later onResume from restarting the finished video.
            player.setOnCompletionListener(media -> {
                saveProgress();
                playing = false;
                playNextEpisode();
            });
            player.setOnErrorListener((media, what, extra) -> {
                showFailure();
                return true;
            });
            player.prepareAsync();
        } catch (Exception ex) {
            showFailure();
        }
    }

    private void fitVideo(int width, int height) {
        // Scales the surface to the largest size that fits the parent at the video's aspect ratio.
        // For example, a 1920×800 video in a 1080×1920 parent gives scale min(0.5625, 2.4) =
        // 0.5625 and a 1080×450 surface. Zero sizes, including a parent not yet laid out, leave
        // the layout unchanged.
        if (width <= 0 || height <= 0) return;
        View parent = (View) surfaceView.getParent();
        int availableWidth = parent.getWidth();
        int availableHeight = parent.getHeight();
        if (availableWidth <= 0 || availableHeight <= 0) return;
        float scale = Math.min(availableWidth / (float) width, availableHeight / (float) height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                Math.round(width * scale), Math.round(height * scale), Gravity.CENTER);
        surfaceView.setLayoutParams(params);
    }

    /** Offers the next downloaded episode of the same series, if one is ready. */
    private void playNextEpisode() {
        // Only this profile's ready, encrypted downloads of the same series are candidates. With
        // next_internal_id, only that exact download qualifies; without it, only the same season
        // and episode + 1, so S2E5 accepts S2E6 but not S3E1. A candidate must also come after the
        // current episode and pass the file check, and the earliest such candidate wins. Its
        // banner action opens that record in a new player and finishes this one.
        if (!record.optString("kind").equals("episode")
                || !record.has("season") || !record.has("episode")) return;
        try {
            int season = record.getInt("season");
            int episode = record.getInt("episode");
            JSONObject bestNext = null;
            for (Map.Entry<String, ?> entry : SyncClient.prefs(this).getAll().entrySet()) {
                if (!entry.getKey().startsWith("download:" + record.optString("profile") + ":")) continue;
                JSONObject candidate = new JSONObject((String) entry.getValue());
                if (!candidate.optString("series_id").equals(record.optString("series_id"))
                        || !candidate.optString("status").equals("ready")
                        || !candidate.optBoolean("encrypted")
                        || !candidate.has("season") || !candidate.has("episode")) continue;
                int candidateSeason = candidate.getInt("season");
                int candidateEpisode = candidate.getInt("episode");
                boolean expectedNext = record.has("next_internal_id")
                        ? record.optString("next_internal_id").equals(candidate.optString("internal_id"))
                        : candidateSeason == season && candidateEpisode == episode + 1;
                if (!expectedNext || candidateSeason < season || candidateSeason == season
                        && candidateEpisode <= episode || !DownloadStorage.verifyFile(this, candidate).isFile()) continue;
                if (bestNext == null || candidateSeason < bestNext.getInt("season")
                        || candidateSeason == bestNext.getInt("season")
                        && candidateEpisode < bestNext.getInt("episode")) bestNext = candidate;
            }
            if (bestNext != null) {
                JSONObject next = bestNext;
                resumeBanner = new ResumeBanner(this, bestNext.optString("title"), () -> {
                    startActivity(new Intent(this, OfflinePlayerActivity.class)
                            .putExtra("record", next.toString()));
                    finish();
                });
            }
        } catch (Exception ignored) {
        }
    }

    private void saveProgress() {
        // Saves only with a prepared player and a known duration, so an unprepared player never
        // overwrites stored progress. It also refreshes position, which onSaveInstanceState then
        // stores.
        if (prepared && player != null && player.getDuration() > 0) {
            position = player.getCurrentPosition();
            SyncClient.save(this, record.optString("profile"), record.optString("media"),
                    position, player.getDuration());
            HistorySync.offline(this, record, position, player.getDuration());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Progress is saved before release because a released player cannot be queried.
        if (player != null) {
            saveProgress();
            prepared = false;
            player.release();
            player = null;
        }
        handler.removeCallbacks(saver);
    }
    @Override
    protected void onSaveInstanceState(Bundle state) {
        saveProgress();
        state.putInt("position", position);
        state.putBoolean("playing", playing);
        super.onSaveInstanceState(state);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // D-pad centre and play/pause toggle playback, and left or right seek 10 s clamped to
        // 0..duration; other keys get the default handling. Before preparation getDuration is 0,
        // so a seek clamps to 0 and only updates position.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            if (isPlaying()) pause();
            else start();
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            seekTo(Math.max(0, Math.min(getDuration(), getCurrentPosition()
                    + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -10_000 : 10_000))));
        } else return super.onKeyDown(keyCode, event);
        controller.show(4000);
        return true;
    }

    @Override
    protected void onPause() {
        // Cancels any pending next-episode banner, then records whether the player was really
        // playing so onResume can restore it.
        if (resumeBanner != null) resumeBanner.cancel();
        resumed = false;
        if (prepared) {
            playing = player.isPlaying();
            saveProgress();
            player.pause();
        }
        if (controller != null) controller.hide();
        handler.removeCallbacks(saver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Re-seeks to position and restarts only if playing was wanted when paused.
        if (prepared) {
            seekTo(position);
            if (playing) player.start();
            handler.removeCallbacks(saver);
            handler.post(saver);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player if the surface was not destroyed first, then closes the reader,
        // ignoring close errors.
        if (touchControls != null) touchControls.close();
        handler.removeCallbacks(saver);
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
        if (mediaSource != null) {
            try {
                mediaSource.close();
            } catch (IOException ignored) {
            }
        }
        super.onDestroy();
    }

    /**
     * Shared by setup, preparation and playback errors, and closes the activity at once.
     */
    private void showFailure() {
        Toast.makeText(this, "Lecture hors connexion indisponible. Ce téléchargement doit appartenir à cet appareil et à ce profil.",
                Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void start() {
        // Records the wish even before preparation, so the prepared listener starts playback later
        // if the activity is resumed.
        playing = true;
        if (prepared) player.start();
    }

    @Override
    public void pause() {
        playing = false;
        if (prepared) {
            saveProgress();
            player.pause();
        }
    }

    @Override
    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : position;
    }

    @Override
    public void seekTo(int value) {
        // Stores the target first so an unprepared player seeks there once ready. API 26 and later
        // use SEEK_CLOSEST for an exact frame; older versions use the default seek.
        position = value;
        if (prepared) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) player.seekTo(value,
                    MediaPlayer.SEEK_CLOSEST);
            else player.seekTo(value);
        }
    }

    @Override
    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // The whole file is local, so the controller always shows it fully buffered.
        return 100;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return player == null ? 0 : player.getAudioSessionId();
    }
}
