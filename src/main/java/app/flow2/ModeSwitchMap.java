/*
 * Builds a lookup table from SharingMode ordinals to switch cases 1, 2 and 3; any ordinal not set
 * keeps 0.
 */
package app.flow2;

/**
 * Maps SharingMode ordinals to switch case numbers.
 */
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$flow2$SharingMode;

    static {
        int[] cases = new int[SharingMode.values().length];
        // Catching NoSuchFieldError leaves that entry at 0 when a constant is missing, so class
        // setup still completes.
        try {
            cases[SharingMode.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SharingMode.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SharingMode.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$flow2$SharingMode = cases;
    }
}
