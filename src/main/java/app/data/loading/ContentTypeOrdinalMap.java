/*
 * Builds a lookup table from ContentType ordinal to a small case number. Series maps to 1, Movies
 * to 2 and Live to 3; any other constant keeps the default 0.
 */
package app.data.loading;

import app.movie.ContentType;

/**
 * Maps {@link ContentType} ordinals to the case numbers used when switching over them.
 */
public abstract class ContentTypeOrdinalMap {
    public static final int[] SWITCH_MAP;

    static {
        int[] ordinals = new int[ContentType.values().length];
        // Each entry sits in its own try block, so if one constant is missing at run time, only
        // that entry stays 0 and class initialisation still succeeds.
        try {
            ordinals[ContentType.Series.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[ContentType.Movies.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[ContentType.Live.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        SWITCH_MAP = ordinals;
    }
}
