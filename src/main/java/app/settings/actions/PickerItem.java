/*
 * Describes a settings row for choosing one value from a collection: a name, the current value,
 * the choices, a function that formats a choice and a callback run on change. The generic
 * constructor ties value, items, formatter and onChange to one element type, but the fields hold
 * them untyped, so readers must cast. equals, hashCode and toString use all five fields.
 */
package app.settings.actions;

import app.movie.Checks;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class PickerItem implements SettingsItem {
    public final String name;
    public final Object value;
    public final Collection items;
    public final Function1 formatter;
    public final Function1 onChange;

    public <T> PickerItem(String name, T value, Collection<? extends T> items, Function1<? super T, ?> formatter, Function1<? super T, ?> onChange) {
        // Only items is null-checked; value may be null, and hashCode counts a null value as 0.
        Checks.checkNotNullParameter(items, "items");
        this.name = name;
        this.value = value;
        this.items = items;
        this.formatter = formatter;
        this.onChange = onChange;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PickerItem)) {
            return false;
        } else {
            PickerItem item = (PickerItem) other;
            if (!Checks.areEqual(this.name, item.name)) {
                return false;
            } else if (!Checks.areEqual(this.value, item.value)) {
                return false;
            } else if (!Checks.areEqual(this.items, item.items)) {
                return false;
            } else if (!Checks.areEqual(this.formatter, item.formatter)) {
                return false;
            } else {
                return Checks.areEqual(this.onChange, item.onChange);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode();
        Object current = this.value;
        result = result * 31 + (current == null ? 0 : current.hashCode());
        // For a List or Set the hash comes from the contents, so rows with equal choices in such
        // collections hash alike.
        result = result * 31 + this.items.hashCode();
        result = result * 31 + this.formatter.hashCode();
        result = result * 31 + this.onChange.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Picker(name=" + this.name + ", value=" + this.value + ", items=" + this.items + ", formatter=" + this.formatter + ", onChange=" + this.onChange + ")";
    }
}
