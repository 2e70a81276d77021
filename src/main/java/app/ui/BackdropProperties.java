/*
 * Value holder for a backdrop's background colour int and a flag for blurring behind it, with
 * field-by-field equality.
 */
package app.ui;

public final class BackdropProperties {
    public final int backgroundColor;
    public final boolean blurBehind;

    public BackdropProperties(int i, boolean z) {
        this.backgroundColor = i;
        this.blurBehind = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackdropProperties)) {
            return false;
        }
        BackdropProperties backdropProperties = (BackdropProperties) obj;
        return this.backgroundColor == backdropProperties.backgroundColor && this.blurBehind == backdropProperties.blurBehind;
    }

    public final int hashCode() {
        // The hash is the colour times 31, plus 1 with blur or 0 without, so colour 2 with blur
        // gives 63, which matches equals.
        int i = this.backgroundColor * 31;
        boolean z = this.blurBehind;
        int i2 = z ? 1 : 0;
        if (i2 != 0) {
            i2 = 1;
        }
        return i + i2;
    }

    public final String toString() {
        return "Properties(backgroundColor=" + this.backgroundColor + ", blurBehind=" + this.blurBehind + ")";
    }
}
