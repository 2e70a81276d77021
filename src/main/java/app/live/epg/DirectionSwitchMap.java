/*
 * Builds, once at class load, a table from each Direction ordinal to a case number (Up 1, Down 2,
 * Left 3, Right 4) for switches on Direction.
 */
package app.live.epg;

import app.ui.Direction;

public abstract class DirectionSwitchMap {
    // maps each direction's ordinal to its case index in switch statements
    public static final int[] $SwitchMap$app$ui$Direction;

    static {
        // The array is sized to the enum, and unset slots stay 0. A missing constant is skipped by
        // its catch, so the class still loads.
        int[] map = new int[Direction.values().length];
        try {
            map[Direction.Up.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Direction.Down.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Direction.Left.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Direction.Right.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$Direction = map;
    }
}
