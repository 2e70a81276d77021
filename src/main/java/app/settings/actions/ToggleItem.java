/*
 * Value type for an on/off settings row holding a name, the current checked state and a change
 * handler.
 */
package app.settings.actions;

import app.movie.Checks;
import kotlin.jvm.functions.Function1;

public final class ToggleItem implements SettingsItem {
    public final String name;
    public final boolean checked;
    public final Function1 onChange;

    /**
     * Arguments come in the order name, handler, checked, which differs from the field order used
     * in toString.
     */
    public ToggleItem(String name, Function1<? super Boolean, ?> onChange, boolean checked) {
        Checks.checkNotNullParameter(name, "name");
        this.name = name;
        this.checked = checked;
        this.onChange = onChange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleItem)) {
            return false;
        }
        ToggleItem toggleItem = (ToggleItem) obj;
        return Checks.areEqual(this.name, toggleItem.name) && this.checked == toggleItem.checked && Checks.areEqual(this.onChange, toggleItem.onChange);
    }

    @Override
    public final int hashCode() {
        // Folds name, checked as 1 or 0, and onChange with multiplier 31. Example: name hash 10,
        // checked true and handler hash 5 give (310+1)*31+5 = 9646.
        return this.onChange.hashCode() + (((this.name.hashCode() * 31) + (this.checked ? 1 : 0)) * 31);
    }

    public final String toString() {
        return "Toggle(name=" + this.name + ", checked=" + this.checked + ", onChange=" + this.onChange + ")";
    }
}
