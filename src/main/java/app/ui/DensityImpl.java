package app.ui;

import h2.o0_2;
import mc.i_2;
import mc.j_2;
import mc.m0_2;

public final class DensityImpl implements i_2 {
    public final float density;
    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public final int toRoundedPx(j_2 receiver) {
        float px = toPxFloat(receiver);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : o0_2.p0(px);
    }

    public final float toPxFloat(j_2 receiver) {
        return this.density * receiver.a;
    }

    // The unit type sits in the upper 32 bits of the packed value, the float value in the lower 32 bits.
    public final float toPxFromSp(long textUnit) {
        if (m0_2.a[(int) ((0xff00000000L & textUnit) >>> 32)].a != 4294967296L) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        float value = Float.intBitsToFloat((int) (textUnit & 0xffffffffL));
        return this.density * (this.fontScale * value);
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
