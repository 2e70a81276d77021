/*
 * Maps each StoreType ordinal to a switch index: Apple 1, Google 2, Firebase 3, and 0 for any
 * unlisted constant. Each entry is guarded against a missing constant.
 */
package app.access;

import entities.StoreType;

/** User store type ordinals. */
public abstract class StoreTypeOrdinals {
    public static final int[] $SwitchMap$entities$StoreType;

    static {
        int[] mapping = new int[StoreType.values().length];
        try {
            mapping[StoreType.Apple.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StoreType.Google.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StoreType.Firebase.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$entities$StoreType = mapping;
    }
}
