/*
 * A settings list entry that carries a single caption string, with equality and hash taken from
 * that string alone. The constructor checks that the value is non-null before storing it, and
 * hashCode then calls value.hashCode() directly.
 */
package app.settings.actions;

import app.movie.Checks;

import app.util.CommonUtils;

public final class CaptionItem implements SettingsItem {
    public final String value;

    public CaptionItem(String str) {
        Checks.checkNotNullParameter(str, "value");
        this.value = str;
    }

    public final String toString() {
        return CommonUtils.concat(new StringBuilder("Caption(value="), this.value, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptionItem)) {
            return false;
        }
        return Checks.areEqual(this.value, ((CaptionItem) obj).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }
}
