/*
 * An immutable pair of a key code and a long-click flag, with equality and hashing over both
 * fields.
 */
package app.ui3;

public final class LegacyBind {
    public final int keyCode;
    public final boolean longClick;

    public LegacyBind(int keyCode, boolean longClick) {
        this.keyCode = keyCode;
        this.longClick = longClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegacyBind)) {
            return false;
        }
        LegacyBind other = (LegacyBind) obj;
        return (this.keyCode == other.keyCode) && this.longClick == other.longClick;
    }

    @Override
    public final int hashCode() {
        // Example: keyCode 23 with longClick true gives 23*31+1 = 714, while the same key with
        // longClick false gives 713.
        int i = ((this.keyCode * 31) + (this.longClick ? 1 : 0));
        return i;
    }

    @Override
    public final String toString() {
        return "LegacyBind(keyCode=" + this.keyCode + ", longClick=" + this.longClick + ")";
    }
}
