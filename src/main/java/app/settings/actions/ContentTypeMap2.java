/*
 * Static table with the same layout as ContentKindMap: ContentKind ordinals map to Series 1,
 * Movies 2 and Live 3, and every other ordinal stays 0.
 */
package app.settings.actions;

import app.movie.ContentKind;

public abstract class ContentTypeMap2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ContentKind.values().length];
        try {
            iArr[ContentKind.Series.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ContentKind.Movies.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ContentKind.Live.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
