/*
 * Builds the player's renderers with extension renderers preferred, asynchronous codec queueing
 * forced on and decoder fallback enabled, and gives them an audio sink shaped by the controller's
 * passthrough setting.
 */
package app.player;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;

import app.movie.Checks;

public final class PlayerRenderersFactory extends DefaultRenderersFactory {
    public final PlayerController screen;

    public PlayerRenderersFactory(PlayerController playerController, Context context) {
        super(context);
        this.screen = playerController;
        setExtensionRendererMode(EXTENSION_RENDERER_MODE_PREFER);
        forceEnableMediaCodecAsynchronousQueueing();
        setEnableDecoderFallback(true);
    }

    // Audio passthrough on: the device's encoded-audio capabilities; off: PCM only
    @Override
    protected final AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams, boolean enableOffload) {
        Checks.checkNotNullParameter(context, "context");
        DefaultAudioSink.Builder builder = new DefaultAudioSink.Builder();
        AudioCapabilities capabilities;
        if (this.screen.getAudioPassthrough()) {
            capabilities = AudioCapabilities.getCapabilities(context);
        } else {
            // Empty capabilities: no encodings and a channel count of 0.
            capabilities = new AudioCapabilities(new int[0], 0);
        }
        builder.setAudioCapabilities(capabilities);
        // The float-output, playback-params and offload flags passed in are not used. These three
        // settings are fixed off for every sink built here.
        builder.setEnableFloatOutput(false);
        builder.setEnableAudioTrackPlaybackParams(false);
        builder.setOffloadMode(DefaultAudioSink.OFFLOAD_MODE_DISABLED);
        return builder.build();
    }
}
