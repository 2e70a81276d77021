/*
 * Describes a settings row adjusted left and right: a name, the shown value text and one
 * no-argument callback for each direction. toString, hashCode and equals cover all four fields, so
 * rows with the same text but unequal callback objects are unequal.
 */
package app.settings.actions;

import app.movie.Checks;
import kotlin.jvm.functions.Function0;

public final class SliderItem implements SettingsItem {
    public final String name;
    public final String value;
    public final Function0 onLeft;
    public final Function0 onRight;

    public SliderItem(String name, String value, Function0 onLeft, Function0 onRight) {
        this.name = name;
        this.value = value;
        this.onLeft = onLeft;
        this.onRight = onRight;
    }

    @Override
    public final String toString() {
        return "Slider(name=" + this.name + ", value=" + this.value + ", onLeft=" + this.onLeft + ", onRight=" + this.onRight + ")";
    }

    @Override
    public final int hashCode() {
        int nameHash = this.name.hashCode();
        String text = this.value;
        // Fields mix in the order name, value, onLeft, onRight: the name hash times 31 plus the
        // value hash, that times 31 plus the onLeft hash, and so on.
        int result = (nameHash * 31 + text.hashCode()) * 31 + this.onLeft.hashCode();
        result = result * 31 + this.onRight.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SliderItem)) {
            return false;
        } else {
            SliderItem item = (SliderItem) other;
            if (!Checks.areEqual(this.name, item.name)) {
                return false;
            } else if (!Checks.areEqual(this.value, item.value)) {
                return false;
            } else if (!Checks.areEqual(this.onLeft, item.onLeft)) {
                return false;
            } else {
                return Checks.areEqual(this.onRight, item.onRight);
            }
        }
    }
}
