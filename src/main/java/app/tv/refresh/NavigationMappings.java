package app.tv.refresh;

import app.domain.Screen;

// Maps Screen constants to the case indices of a switch over them
public abstract class NavigationMappings {
    public static final int[] $SwitchMap$app$domain$Screen;

    static {
        int[] mapping = new int[Screen.values().length];
        try {
            mapping[Screen.Home.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Screen.LiveTv.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$domain$Screen = mapping;
    }
}
