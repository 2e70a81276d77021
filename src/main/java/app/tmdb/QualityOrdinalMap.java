/*
 * Builds a table once, at class load, that maps ImageSize ordinals to the numbers 1 to 4 in
 * declaration order; a slot with no entry keeps 0.
 */
package app.tmdb;

public abstract class QualityOrdinalMap {
    public static final int[] imageSizeSwitchMap;

    static {
        int[] ordinals = new int[ImageSize.values().length];
        try {
            ordinals[ImageSize.PosterNormal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImageSize.BackdropNormal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImageSize.Original.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImageSize.StillPathNormal.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        imageSizeSwitchMap = ordinals;
    }
}
