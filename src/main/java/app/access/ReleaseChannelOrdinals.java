/*
 * Maps each ReleaseChannel ordinal to a switch index: Google 1, Other 2, BetaTest 3, Benchmark 4,
 * and 0 for any unlisted constant.
 */
package app.access;

import entities.ReleaseChannel;

/** Release channel ordinals. */
public abstract class ReleaseChannelOrdinals {
    public static final int[] $SwitchMap$entities$ReleaseChannel;

    static {
        int[] mapping = new int[ReleaseChannel.values().length];
        // A NoSuchFieldError for a missing constant is caught, which leaves that slot at 0 instead
        // of failing static initialisation.
        try {
            mapping[ReleaseChannel.Google.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReleaseChannel.Other.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReleaseChannel.BetaTest.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ReleaseChannel.Benchmark.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$entities$ReleaseChannel = mapping;
    }
}
