/*
 * An immutable snapshot of four frame-rate flags, produced by PlayerSettings.loadFrameRate, with
 * value equality over all four fields.
 */
package app.ui3;

public final class LegacyFrameRate {
    public final boolean enabled;
    public final boolean toastEnabled;
    public final boolean switchResolution;
    public final boolean useHighestCompatibleRate;

    /**
     * All four parameters are booleans, so arguments passed in the wrong order still compile.
     * Callers have to follow this exact order: enabled, toastEnabled, switchResolution,
     * useHighestCompatibleRate.
     */
    public LegacyFrameRate(boolean enabled, boolean toastEnabled, boolean switchResolution,
            boolean useHighestCompatibleRate) {
        this.enabled = enabled;
        this.toastEnabled = toastEnabled;
        this.switchResolution = switchResolution;
        this.useHighestCompatibleRate = useHighestCompatibleRate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegacyFrameRate)) {
            return false;
        }
        LegacyFrameRate other = (LegacyFrameRate) obj;
        return (this.enabled == other.enabled)
                && (this.toastEnabled == other.toastEnabled)
                && (this.switchResolution == other.switchResolution)
                && (this.useHighestCompatibleRate == other.useHighestCompatibleRate);
    }

    @Override
    public final int hashCode() {
        // The flags are folded in field order with a factor of 31 each time. Example: all four
        // true gives i = 1*31+1 = 32, then ((32*31+1)*31)+1 = 30784.
        int i = ((this.enabled ? 1 : 0) * 31) + (this.toastEnabled ? 1 : 0);
        int hash = (((i * 31) + (this.switchResolution ? 1 : 0)) * 31) + (this.useHighestCompatibleRate ? 1 : 0);
        return hash;
    }

    @Override
    public final String toString() {
        return "LegacyFrameRate(enabled=" + this.enabled + ", toastEnabled=" + this.toastEnabled + ", switchResolution=" + this.switchResolution + ", useHighestCompatibleRate=" + this.useHighestCompatibleRate + ")";
    }
}
