/*
 * Maps SourceType ordinals to switch indices: Series to 1, Movies to 2, Live to 3, and any other
 * constant to 0. Each slot is set in its own try, so a constant missing at run time leaves 0
 * instead of failing the class's static initialisation.
 */
package app.settings.actions;

import model.SourceType;

public abstract class SourceTypeMapping {
    public static final int[] $SwitchMap$model$SourceType;

    static {
        int[] ordinals = new int[SourceType.values().length];
        try {
            ordinals[SourceType.Series.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SourceType.Movies.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SourceType.Live.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$SourceType = ordinals;
    }
}
