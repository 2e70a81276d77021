/*
 * An immutable settings list entry for a clickable action. It holds a required name, an optional
 * trailing text and icon, click and long-click callbacks, and a destructive flag. equals and
 * hashCode both cover all six fields, so two items built from the same callbacks, text and flags
 * compare equal.
 */
package app.settings.actions;

import app.movie.Checks;

import app.settings.actions.NoOpAction;

import kotlin.jvm.functions.Function0;

public final class ActionItem implements SettingsItem {
    public final boolean destructive;
    public final Function0 onClick, onLongClick;
    public final String name;
    public final String trailingText;
    public final Integer trailingIcon;

    /**
     * The int argument is a bit mask naming parameters to replace with defaults. Bit 8 makes the
     * long-click callback NoOpAction.INSTANCE, bit 16 forces destructive to false, and bit 32
     * forces the icon to null; trailing text is always passed as null here. E.g. i = 24 (8|16)
     * gives a no-op long click and destructive false whatever z holds. When bit 8 is clear, null
     * is passed on as the long-click callback to the constructor below, which checks it.
     */
    public ActionItem(String str, Function0 function0, boolean z, Integer num, int i) {
        this(str, (String) null, function0, (Function0) ((i & 8) != 0 ? NoOpAction.INSTANCE : null), (i & 16) != 0 ? false : z, (i & 32) != 0 ? null : num);
    }

    /**
     * Only name and onLongClick are passed through the non-null check; trailingText and
     * trailingIcon may be null.
     */
    public ActionItem(String str, String str2, Function0 function0, Function0 function02, boolean z, Integer num) {
        Checks.checkNotNullParameter(str, "name");
        Checks.checkNotNullParameter(function02, "onLongClick");
        this.name = str;
        this.trailingText = str2;
        this.onClick = function0;
        this.onLongClick = function02;
        this.destructive = z;
        this.trailingIcon = num;
    }

    /**
     * The text is labelled "Action" rather than with the class name.
     */
    public final String toString() {
        return "Action(name=" + this.name + ", trailingText=" + this.trailingText + ", onClick=" + this.onClick + ", onLongClick=" + this.onLongClick + ", destructive=" + this.destructive + ", trailingIcon=" + this.trailingIcon + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionItem)) {
            return false;
        }
        ActionItem actionItem = (ActionItem) obj;
        if (!Checks.areEqual(this.name, actionItem.name)) {
            return false;
        }
        String str = this.trailingText;
        String str2 = actionItem.trailingText;
        if (!Checks.areEqual(str, str2)) {
            return false;
        }
        Function0 function0 = this.onClick;
        Function0 function02 = actionItem.onClick;
        if (!Checks.areEqual(function0, function02)) {
            return false;
        }
        Function0 function03 = this.onLongClick;
        Function0 function04 = actionItem.onLongClick;
        if (!Checks.areEqual(function03, function04)) {
            return false;
        }
        if (this.destructive != actionItem.destructive) {
            return false;
        }
        return Checks.areEqual(this.trailingIcon, actionItem.trailingIcon);
    }

    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        String str = this.trailingText;
        int i = 0;
        // Folds the fields with multiplier 31 in the same order equals compares them: name,
        // trailingText (null counts as 0), onClick and onLongClick.
        int hashCode2 = (this.onLongClick.hashCode() + ((this.onClick.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31)) * 31)) * 31;
        boolean z = this.destructive;
        int i2 = z ? 1 : 0;
        // i2 is already 0 or 1, so this branch leaves it unchanged; destructive therefore adds 1
        // or 0 before the final multiply.
        if (i2 != 0) {
            i2 = 1;
        }
        int i3 = (hashCode2 + i2) * 31;
        Integer num = this.trailingIcon;
        if (num != null) {
            i = num.hashCode();
        }
        // A null trailingIcon adds 0, matching the null handling for trailingText.
        return i3 + i;
    }
}
