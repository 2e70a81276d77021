/*
 * Holds a settings row for text input: a name, the current value, a callback for submitted text
 * and an optional error message. equals, hashCode and toString cover all four fields, so two rows
 * are equal only if their callbacks are equal objects as well.
 */
package app.settings.actions;

import app.movie.Checks;
import app.util.CommonUtils;
import kotlin.jvm.functions.Function1;

public final class InputItem implements SettingsItem {
    public final String name;
    public final String value;
    public final Function1 onSubmit;
    public final String error;

    public InputItem(String name, String value, Function1<? super String, ?> onSubmit, String error) {
        // Only value is null-checked here; error may be null, and hashCode counts a null error as
        // 0.
        Checks.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
        this.onSubmit = onSubmit;
        this.error = error;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendTwoStrings(new StringBuilder("Input(name=").append(this.name).append(", value=").append(this.value)
                .append(", onSubmit=").append(this.onSubmit).append(", error="), this.error, ")");
    }

    @Override
    public final int hashCode() {
        int nameHash = this.name.hashCode();
        String text = this.value;
        // Fields mix in the order name, value, onSubmit, error with multiplier 31, so reordering
        // them would change every hash.
        int result = (nameHash * 31 + text.hashCode()) * 31 + this.onSubmit.hashCode();
        text = this.error;
        result = result * 31 + (text == null ? 0 : text.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InputItem)) {
            return false;
        } else {
            InputItem item = (InputItem) other;
            if (!Checks.areEqual(this.name, item.name)) {
                return false;
            } else if (!Checks.areEqual(this.value, item.value)) {
                return false;
            } else if (!Checks.areEqual(this.onSubmit, item.onSubmit)) {
                return false;
            } else {
                return Checks.areEqual(this.error, item.error);
            }
        }
    }
}
