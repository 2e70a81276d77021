/*
 * Switch lookup table mapping PlaybackLevel ordinals to case numbers 1 to 3 for X, Y and Z; each
 * NoSuchFieldError catch leaves the slot of a constant absent at run time at 0, the default case.
 */
package app.ui;

public abstract class AxisSwitchMap {
    public static final int[] $SwitchMap$app$ui$PlaybackLevel;

    static {
        int[] map = new int[PlaybackLevel.values().length];
        try {
            map[PlaybackLevel.X.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlaybackLevel.Y.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlaybackLevel.Z.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlaybackLevel = map;
    }
}
