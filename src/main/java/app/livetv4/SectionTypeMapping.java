/*
 * Builds a table indexed by SystemGroupKind ordinal, mapping Favorites to 1, RecentlyWatched to 2
 * and RecentlyAdded to 3, with every other kind left at 0.
 */
package app.livetv4;

import app.movie.SystemGroupKind;

// ordinal lookup table for switches over SectionType
public abstract class SectionTypeMapping {
    public static final int[] $SwitchMap$app$movie$SectionType;

    static {
        int[] ordinals = new int[SystemGroupKind.values().length];
        // Each entry sits in its own try, so a constant absent at runtime only leaves its slot at
        // 0.
        try {
            ordinals[SystemGroupKind.Favorites.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SystemGroupKind.RecentlyWatched.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SystemGroupKind.RecentlyAdded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$movie$SectionType = ordinals;
    }
}
