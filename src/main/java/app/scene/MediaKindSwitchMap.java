/*
 * Maps ContentType ordinals to switch case numbers: Series 1, Movies 2, Live 3, and 0 for any
 * other constant.
 */
package app.scene;

import app.movie.ContentType;

public abstract class MediaKindSwitchMap {
    public static final int[] $SwitchMap$app$movie$ContentType;

    static {
        int[] iArr = new int[ContentType.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is swallowed so its slot
        // stays 0.
        try {
            iArr[ContentType.Series.ordinal()] = 1;
        } catch (NoSuchFieldError e10) {
        }
        try {
            iArr[ContentType.Movies.ordinal()] = 2;
        } catch (NoSuchFieldError e11) {
        }
        try {
            iArr[ContentType.Live.ordinal()] = 3;
        } catch (NoSuchFieldError e12) {
        }
        $SwitchMap$app$movie$ContentType = iArr;
    }
}
