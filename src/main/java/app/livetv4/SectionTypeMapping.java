package app.livetv4;

import app.movie.SectionType;

// ordinal lookup table for switches over SectionType
public abstract class SectionTypeMapping {
    public static final int[] $SwitchMap$app$movie$SectionType;

    static {
        int[] ordinals = new int[SectionType.values().length];
        try {
            ordinals[SectionType.Favorites.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SectionType.RecentlyWatched.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SectionType.RecentlyAdded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$movie$SectionType = ordinals;
    }
}
