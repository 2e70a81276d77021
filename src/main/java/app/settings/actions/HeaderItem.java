/*
 * A settings list entry naming a section header. Equality and hash come from the name alone. The
 * constructor checks that the name is non-null, so hashCode can use name.hashCode() without a null
 * guard.
 */
package app.settings.actions;

import app.movie.Checks;

import app.util.CommonUtils;

public final class HeaderItem implements SettingsItem {
    public final String name;

    public HeaderItem(String str) {
        Checks.checkNotNullParameter(str, "name");
        this.name = str;
    }

    public final String toString() {
        return CommonUtils.concat(new StringBuilder("Header(name="), this.name, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderItem)) {
            return false;
        }
        return Checks.areEqual(this.name, ((HeaderItem) obj).name);
    }

    public final int hashCode() {
        return this.name.hashCode();
    }
}
