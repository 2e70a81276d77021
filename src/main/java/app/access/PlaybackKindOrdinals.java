/*
 * Lookup table that turns a PlaybackType ordinal into a switch index: Vod 1, Live 2, Other 3, and
 * 0 for any unlisted constant.
 */
package app.access;


/** Playback mode ordinals. */
public abstract class PlaybackKindOrdinals {
    public static final int[] $SwitchMap$playback$PlaybackType;

    static {
        int[] mapping = new int[PlaybackType.values().length];
        try {
            // Each entry is guarded, so a constant that is absent at run time leaves its slot at
            // 0.
            mapping[PlaybackType.Vod.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackType.Live.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackType.Other.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$playback$PlaybackType = mapping;
    }
}
