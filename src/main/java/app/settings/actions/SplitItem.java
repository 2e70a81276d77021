/*
 * Value type for a settings row with a name, a trailing icon and two click handlers. equals,
 * hashCode and toString cover all five fields.
 */
package app.settings.actions;

import app.movie.Checks;
import kotlin.jvm.functions.Function0;

public final class SplitItem implements SettingsItem {
    public final String name;
    /**
     * Always null: the constructor sets it and offers no way to supply a value.
     */
    public final String leadingDescription;
    public final int trailingIcon;
    public final Function0 onClickLeading;
    public final Function0 onClickTrailing;

    public SplitItem(String name, int trailingIcon, Function0 onClickLeading, Function0 onClickTrailing) {
        // Only name is null-checked, but hashCode calls hashCode on both handlers, so both must be
        // non-null.
        Checks.checkNotNullParameter(name, "name");
        this.name = name;
        this.leadingDescription = null;
        this.trailingIcon = trailingIcon;
        this.onClickLeading = onClickLeading;
        this.onClickTrailing = onClickTrailing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplitItem)) {
            return false;
        }
        SplitItem splitItem = (SplitItem) obj;
        return Checks.areEqual(this.name, splitItem.name) && Checks.areEqual(this.leadingDescription, splitItem.leadingDescription) && this.trailingIcon == splitItem.trailingIcon && Checks.areEqual(this.onClickLeading, splitItem.onClickLeading) && Checks.areEqual(this.onClickTrailing, splitItem.onClickTrailing);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        String str = this.leadingDescription;
        // Uses the standard fold with multiplier 31, and a null description counts as 0. Example:
        // name hash 1, icon 2 and handler hashes 3 and 4 give ((1*31+0)*31+2)*31+3 = 29856, then
        // 29856*31+4 = 925540.
        return this.onClickTrailing.hashCode() + ((this.onClickLeading.hashCode() + ((((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.trailingIcon) * 31)) * 31);
    }

    public final String toString() {
        return "Split(name=" + this.name + ", leadingDescription=" + this.leadingDescription + ", trailingIcon=" + this.trailingIcon + ", onClickLeading=" + this.onClickLeading + ", onClickTrailing=" + this.onClickTrailing + ")";
    }
}
