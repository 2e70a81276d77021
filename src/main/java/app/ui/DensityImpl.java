package app.ui;

import android.content.Context;
import app.movie.Dimension;
import kotlin.math.MathKt;

public final class DensityImpl {
    public final float density;
    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public final int toRoundedPx(Dimension receiver) {
        float px = toPxFloat(receiver);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : MathKt.roundToInt(px);
    }

    public final float toPxFloat(Dimension receiver) {
        return this.density * receiver.value;
    }

    // The unit type sits in the upper 32 bits of the packed value, the float value in the lower 32 bits.
    public final float toPxFromSp(long textUnit) {
        if ((0xff00000000L & textUnit) != 4294967296L) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        float value = Float.intBitsToFloat((int) (textUnit & 0xffffffffL));
        return this.density * (this.fontScale * value);
    }

    /** The metrics of the given context's screen. */
    public static DensityImpl of(Context context) {
        return new DensityImpl(context.getResources().getDisplayMetrics().density, context.getResources().getConfiguration().fontScale);
    }

    /** The length in whole pixels (same as toRoundedPx). */
    public final int scale(Dimension receiver) {
        return toRoundedPx(receiver);
    }

    /** A packed sp text size (see toPxFromSp) in pixels. */
    public final float spToPx(long textUnit) {
        return toPxFromSp(textUnit);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityImpl)) {
            return false;
        }
        DensityImpl densityImpl = (DensityImpl) obj;
        return Float.compare(this.density, densityImpl.density) == 0 && Float.compare(this.fontScale, densityImpl.fontScale) == 0;
    }

    public int hashCode() {
        return (Float.floatToIntBits(this.density) * 31) + Float.floatToIntBits(this.fontScale);
    }

    public String toString() {
        return "DensityImpl(density=" + this.density + ", fontScale=" + this.fontScale + ')';
    }
}
