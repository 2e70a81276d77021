/*
 * A three-part version number that orders by major, then minor, then patch. It prints as
 * "major.minor.patch" and is parceled as three ints in that same order.
 */
package app.version;

import android.os.Parcel;
import android.os.Parcelable;

import parcelables.ParcelableCreator;

public final class Version implements Comparable, Parcelable {
    public static final Parcelable.Creator<Version> CREATOR = new ParcelableCreator(17);
    public final int major;
    public final int minor;
    public final int patch;

    /**
     * The no-argument form gives -1.-1.-1, which sorts before any version whose parts are not
     * negative.
     */
    public Version() {
        this.major = -1;
        this.minor = -1;
        this.patch = -1;
    }

    @Override
    public final int compareTo(Object obj) {
        Version version = (Version) obj;
        // Example: comparing 1.2.3 with 1.3.0, the majors match and the minors give 2-3 = -1, so
        // 1.2.3 sorts first.
        int i = this.major - version.major;
        if (i == 0) {
            int i2 = this.minor - version.minor;
            if (i2 == 0) {
                return this.patch - version.patch;
            }
            return i2;
        }
        return i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check means only Version instances compare equal, never subclasses or
        // other types.
        if (obj == null || Version.class != obj.getClass()) {
            return false;
        }
        Version version = (Version) obj;
        return this.major == version.major && this.minor == version.minor && this.patch == version.patch;
    }

    @Override
    public final int hashCode() {
        return (((this.major * 31) + this.minor) * 31) + this.patch;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order must match the read order in the Parcel constructor, or the fields come
        // back swapped.
        parcel.writeInt(this.major);
        parcel.writeInt(this.minor);
        parcel.writeInt(this.patch);
    }

    public Version(Parcel parcel) {
        this.major = parcel.readInt();
        this.minor = parcel.readInt();
        this.patch = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
