/*
 * Reads player preferences under keys prefixed with "live" or "vod", so live and on-demand
 * playback keep separate settings. The constructor fills four fields: tunneling, audio
 * pass-through and the two seek durations. Missing booleans become false and missing durations
 * become 10 seconds. Frame-rate flags are read only when loadFrameRate is called, which builds a
 * new LegacyFrameRate on each call. Each read calls k on storage.b with the expected value class
 * and a PreferenceKey.
 */
package app.ui3;

import app.util.CommonUtils;

import duration.Duration;
import duration.DurationCompanion;
import duration.DurationUnit;

import helpers.Lists;

public final class PlayerSettings {
    public final boolean tunnelingEnabled;
    public final boolean audioPassThroughEnabled;
    /**
     * Holds Duration's raw long rather than a Duration object. Duration.toMillis takes this raw
     * form, as the preference writer in LiveTvKeyMapping shows.
     */
    public final long fastForwardDuration;
    public final long fastRewindDuration;
    /**
     * Kept so that loadFrameRate can read from the same storage after construction.
     */
    public final com.google.firebase.crashlytics.internal.common.g_2 storage;
    public final String prefix;

    public PlayerSettings(com.google.firebase.crashlytics.internal.common.g_2 storage, boolean live) {
        this.storage = storage;
        // The prefix is joined to each key name with no separator, for example
        // "liveenableTunneling" or "vodfastForwardDuration".
        this.prefix = live ? "live" : "vod";

        PreferenceKey audioLangKey = new PreferenceKey(this.prefix.concat("audioLanguage"));
        String audioLang = (String) ((com.google.firebase.crashlytics.internal.common.g_2)
                storage.b).k(String.class, audioLangKey);

        PreferenceKey autoSubKey = new PreferenceKey(this.prefix.concat("autoSubtitlesLanguage"));
        String autoSub = (String) ((com.google.firebase.crashlytics.internal.common.g_2)
                storage.b).k(String.class, autoSubKey);

        PreferenceKey showLoaderKey = new PreferenceKey(this.prefix
                .concat("showBufferingLoader"));


        Boolean showLoader = (Boolean) ((com.google.firebase.crashlytics.internal.common.g_2) storage.b).k(Boolean.class, showLoaderKey);
        if (showLoader != null) {
            showLoader.booleanValue();
        }

        PreferenceKey bufferSizeKey = new PreferenceKey(this.prefix.concat("bufferSize"));
        Long bufferSize = (Long) ((com.google.firebase.crashlytics.internal.common.g_2) storage.b).k(Long.class, bufferSizeKey);

        PreferenceKey tunnelKey = new PreferenceKey(this.prefix.concat("enableTunneling"));

        Boolean tunnel = (Boolean) ((com.google.firebase.crashlytics.internal.common.g_2) storage.b).k(Boolean.class, tunnelKey);

        // A missing key gives false, which avoids a NullPointerException when unboxing null.
        this.tunnelingEnabled = tunnel != null ? tunnel : false;

        PreferenceKey audioPassKey = new PreferenceKey(this.prefix.concat("enableAudioPassThrough"));

        Boolean audioPass = (Boolean) ((com.google.firebase.crashlytics.internal.common.g_2) storage.b).k(Boolean.class, audioPassKey);

        this.audioPassThroughEnabled = audioPass != null ? audioPass : false;

        long duration;


        PreferenceKey ffKey = new PreferenceKey(this.prefix.concat("fastForwardDuration"));

        // Requested with Duration.class. A null result falls back to the default below.
        Duration ff = (Duration) ((com.google.firebase.crashlytics.internal.common.g_2) storage.b).k(Duration.class, ffKey);
        if (ff != null) {
            duration = ff.rawValue;
        } else {
            DurationCompanion companion = Duration.Companion;
            DurationUnit unit = DurationUnit.SECONDS;
            // Example: with no stored value, fastForwardDuration becomes the raw form of 10
            // seconds as returned by Lists.toDuration.
            duration = Lists.toDuration(10, unit);
        }
        this.fastForwardDuration = duration;

        PreferenceKey frKey = new PreferenceKey(this.prefix.concat("fastRewindDuration"));
        Duration fr = (Duration) ((com.google.firebase.crashlytics.internal.common.g_2) storage.b).k(Duration.class, frKey);

        long resultDuration;
        if (fr != null) {
            resultDuration = fr.rawValue;
        } else {
            DurationCompanion companion = Duration.Companion;
            DurationUnit unit = DurationUnit.SECONDS;
            // Rewind uses the same 10-second fallback as fast forward, but it is stored and read
            // independently.
            resultDuration = Lists.toDuration(10, unit);
        }
        this.fastRewindDuration = resultDuration;

        PreferenceKey fixFreezeKey = new PreferenceKey(this.prefix.concat("fixLiveFreeze"));
        Boolean fixFreeze = (Boolean) ((com.google.firebase.crashlytics.internal.common.g_2)
                storage.b).k(Boolean.class, fixFreezeKey);
        if (fixFreeze != null) {
            fixFreeze.booleanValue();
        }

        PreferenceKey nextEpKey = new PreferenceKey(this.prefix.concat("nextEpisode"));
        Boolean nextEp = (Boolean) ((com.google.firebase.crashlytics.internal.common.g_2)
                storage.b).k(Boolean.class, nextEpKey);
        if (nextEp != null) {
            nextEp.booleanValue();
        }
    }

    public final LegacyFrameRate loadFrameRate() {
        // Each frame-rate key is the mode prefix followed by a "frameRate_" suffix. Missing values
        // become false.
        PreferenceKey enabledKey = new PreferenceKey(CommonUtils.appendTwoStrings(new StringBuilder(), this.prefix, "frameRate_enabled"));

        Boolean enabledObj = (Boolean) ((com.google.firebase.crashlytics.internal.common.g_2)
                this.storage.b).k(Boolean.class, enabledKey);
        boolean enabled = enabledObj != null ? enabledObj : false;

        PreferenceKey switchResKey = new PreferenceKey(CommonUtils.concatStrings(this.prefix
                , "frameRate_switchResolution"));

        Boolean switchResObj = (Boolean) ((com.google.firebase.crashlytics.internal.common.g_2)
                this.storage.b).k(Boolean.class, switchResKey);
        boolean switchRes = switchResObj != null ? switchResObj : false;

        PreferenceKey highestKey = new PreferenceKey(CommonUtils.concatStrings(this.prefix
                , "frameRate_useHighestCompatibleRate"));

        Boolean highestObj = (Boolean) ((com.google.firebase.crashlytics.internal.common.g_2)
                this.storage.b).k(Boolean.class, highestKey);
        boolean highest = highestObj != null ? highestObj : false;

        PreferenceKey toastKey = new PreferenceKey(CommonUtils.concatStrings(this.prefix
                , "frameRate_toastEnabled"));

        Boolean toastObj = (Boolean) ((com.google.firebase.crashlytics.internal.common.g_2)
                this.storage.b).k(Boolean.class, toastKey);
        boolean toast = toastObj != null ? toastObj : false;

        // The argument order here (enabled, toast, switchRes, highest) follows the constructor,
        // not the order the keys were read in. Swapping two flags would compile without error.
        return new LegacyFrameRate(enabled, toast, switchRes, highest);
    }
}
