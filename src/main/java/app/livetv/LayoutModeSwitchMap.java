/*
 * Fills a table once, on first use, mapping each LayoutMode ordinal to a case number from 1 to 6.
 * Case numbers follow the listing below, not declaration order: None, with ordinal 1, maps to 4.
 */
package app.livetv;

/** Maps {@link LayoutMode} ordinals to switch case indices. */
public abstract class LayoutModeSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        int[] is = new int[LayoutMode.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError here, which leaves only its
            // own slot at 0.
            is[LayoutMode.Explorer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LayoutMode.TopPane.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LayoutMode.BottomPane.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LayoutMode.None.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[LayoutMode.Grid.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[LayoutMode.HorizontalExplorer.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = is;
    }
}
