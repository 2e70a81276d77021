package app.livetv;

import app.actions.LiveTvAction;

/** Maps {@link LiveTvAction} ordinals to switch case indices. */
public abstract class ActionSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        int[] is = new int[LiveTvAction.values().length];
        try {
            is[LiveTvAction.HorizontalExplorer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LiveTvAction.TopPane.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LiveTvAction.BottomPane.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LiveTvAction.Explorer.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[LiveTvAction.Grid.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[LiveTvAction.ChannelPlus.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[LiveTvAction.ChannelMinus.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[LiveTvAction.Details.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = is;
    }
}
