/*
 * Value type for one display mode, described by pixel width, height, mode id and refresh rate,
 * with equality and hashing over all four fields.
 */
package app.access;

public final class DisplayMode {
    public final int width;
    public final int height;
    public final int modeId;
    public final float rateFloatValue;

    /**
     * The parameter order differs from the field order: the rate comes first, then width, height
     * and id.
     */
    public DisplayMode(float rateFloatValue, int modeWidth, int modeHeight, int modeId) {
        this.width = modeWidth;
        this.height = modeHeight;
        this.modeId = modeId;
        this.rateFloatValue = rateFloatValue;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order width, height, id, rate bits; for
        // example 1920, 1080 and id 1 give ((1920*31+1080)*31+1)*31 = 58236631, plus the rate
        // bits.
        return (((this.width * 31 + this.height) * 31 + this.modeId) * 31) + Float.floatToIntBits(this.rateFloatValue);
    }

    @Override
    public final boolean equals(Object anotherObj) {
        if (this == anotherObj) {
            return true;
        }
        if (!(anotherObj instanceof DisplayMode)) {
            return false;
        }
        DisplayMode otherMode = (DisplayMode) anotherObj;
        if (this.width != otherMode.width) {
            return false;
        }
        if (this.height != otherMode.height) {
            return false;
        }
        if (this.modeId != otherMode.modeId) {
            return false;
        }

        // Float.compare treats NaN as equal to itself and treats 0.0 and -0.0 as different, which
        // keeps it in step with floatToIntBits in hashCode.
        return Float.compare(this.rateFloatValue, otherMode.rateFloatValue) == 0;
    }

    @Override
    public final String toString() {
        return "InternalDisplayMode(width=" + this.width + ", height=" + this.height + ", modeId=" + this.modeId + ", rateFloatValue=" + this.rateFloatValue + ')';
    }
}
