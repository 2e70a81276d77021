/*
 * Maps Provider2 ordinals to switch case numbers, with the first listed constant at 1, the second
 * at 2, and any other at 0.
 */
package app.sync2;

import app.provider.Provider2;

public abstract class ProviderSwitchMap {
    public static final int[] $SwitchMap$app$provider$Provider2;

    static {
        int[] iArr = new int[Provider2.values().length];
        try {
            iArr[Provider2.Xtream.ordinal()] = 1;
        } catch (NoSuchFieldError e10) {
        }
        try {
            iArr[Provider2.OneStream.ordinal()] = 2;
        } catch (NoSuchFieldError e11) {
        }
        $SwitchMap$app$provider$Provider2 = iArr;
    }
}
