/*
 * Lookup table from each TrackMenuType ordinal to a switch case number from 1 to 4, in declaration
 * order. Each entry is filled in its own try block, so a constant absent at run time leaves its
 * slot at 0 instead of failing class initialisation.
 */
package app.vod.details;

public abstract class TrackMenuOrdinalMap {

    public static final int[] $SwitchMap$app$vod$details$TrackMenuType;

    static {
        int[] iArr = new int[TrackMenuType.values().length];
        try {
            int i = 1;
            iArr[TrackMenuType.None.ordinal()] = i;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            int i = 2;
            iArr[TrackMenuType.Subtitles.ordinal()] = i;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            int i = 3;
            iArr[TrackMenuType.Audio.ordinal()] = i;
        } catch (NoSuchFieldError _ex) {
        }
        try {
            int i = 4;
            iArr[TrackMenuType.AspectRatio.ordinal()] = i;
        } catch (NoSuchFieldError _ex) {
        }
        $SwitchMap$app$vod$details$TrackMenuType = iArr;
    }
}
