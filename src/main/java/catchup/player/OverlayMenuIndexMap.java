/*
 * Builds, once at class load, a table that maps each TrackMenuType ordinal to a case number from 1
 * to 4.
 */
package catchup.player;

import app.vod.details.TrackMenuType;

// Switch table for TrackMenuType ordinals.
public abstract class OverlayMenuIndexMap {
    public static final int[] $SwitchMap$app$vod$details$TrackMenuType;

    static {
        // The array is sized by the current enum, so entries for constants not listed stay 0; a
        // listed constant that no longer exists is skipped through the caught NoSuchFieldError.
        int[] cases = new int[TrackMenuType.values().length];
        try {
            cases[TrackMenuType.None.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[TrackMenuType.Subtitles.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[TrackMenuType.Audio.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[TrackMenuType.AspectRatio.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$vod$details$TrackMenuType = cases;
    }
}
