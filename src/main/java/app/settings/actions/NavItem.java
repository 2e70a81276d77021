/*
 * Describes a settings row that leads somewhere: a required name and a no-argument function for
 * the destination. Equality and hashing use both fields, so two rows with the same name but
 * unequal function objects differ, and toString labels the row "Nav".
 */
package app.settings.actions;

import app.movie.Checks;
import kotlin.jvm.functions.Function0;

public final class NavItem implements SettingsItem {
    public final String name;
    public final Function0 destination;

    public NavItem(String name, Function0 destination) {
        Checks.checkNotNullParameter(name, "name");
        this.name = name;
        this.destination = destination;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NavItem)) {
            return false;
        } else {
            NavItem item = (NavItem) other;
            if (!Checks.areEqual(this.name, item.name)) {
                return false;
            } else {
                return Checks.areEqual(this.destination, item.destination);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode();
        // Name hash times 31 plus the destination hash, matching the two fields compared in
        // equals.
        result = result * 31 + this.destination.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Nav(name=" + this.name + ", destination=" + this.destination + ")";
    }
}
