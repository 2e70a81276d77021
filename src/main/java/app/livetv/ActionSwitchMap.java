/*
 * Builds a lookup table once, when the class is first used. The table maps each PaneType
 * constant's ordinal to a fixed case number from 1 to 8, so code can switch on PaneType through
 * plain ints. A constant that is not listed below keeps 0.
 */
package app.livetv;

import app.websocket.stomp.PaneType;

/** Maps {@link PaneType} ordinals to switch case indices. */
public abstract class ActionSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        int[] is = new int[PaneType.values().length];
        try {
            // Each entry sits in its own try, so a constant missing at run time (NoSuchFieldError)
            // leaves only its own slot at 0 while the other entries still fill.
            is[PaneType.HorizontalExplorer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaneType.TopPane.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaneType.BottomPane.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaneType.Explorer.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaneType.Grid.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaneType.ChannelPlus.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaneType.ChannelMinus.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaneType.Details.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = is;
    }
}
