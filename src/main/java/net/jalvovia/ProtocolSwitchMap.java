/*
 * Maps each Protocol constant's ordinal to a fixed case number from 1 to 6, so a switch over
 * Protocol does not depend on the enum's declaration order.
 */
package net.jalvovia;

import wire.Protocol;

/** Case indices used when switching over {@link Protocol} values. */
public abstract class ProtocolSwitchMap {
    public static final int[] $SwitchMap$wire$Protocol;

    static {
        int[] indices = new int[Protocol.values().length];
        try {
            // Each assignment is guarded so that a constant missing at runtime leaves its slot at
            // 0, which matches no case.
            indices[Protocol.HTTP_1_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Protocol.HTTP_1_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Protocol.SPDY_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Protocol.HTTP_2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Protocol.H2_PRIOR_KNOWLEDGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indices[Protocol.QUIC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wire$Protocol = indices;
    }
}
