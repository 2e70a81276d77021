/*
 * Immutable value for one clickable entry: required text, optional subtitle, optional leading and
 * trailing drawable resource ids, and a click callback. ActionViewBinder reads these fields to
 * fill a button. Equality and hashing cover all five fields, so two actions with different
 * callback objects are unequal.
 */
package app.live.epg;

import app.movie.Checks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Action {
    public final String subtitle;
    public final String text;
    public final Integer trailingIcon;
    public final Function0<Unit> onClick;
    public final Integer leadingIcon;

    /**
     * Arguments come in the order icon, text, subtitle, callback. The icon becomes leadingIcon,
     * and trailingIcon is always null here. A null text throws from the parameter check.
     */
    public Action(Integer num, String text, String subtitle, Function0<Unit> onClick) {
        Checks.checkNotNullParameter(text, "text");
        this.text = text;
        this.subtitle = subtitle;
        this.leadingIcon = num;
        this.trailingIcon = null;
        this.onClick = onClick;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Action)) {
            return false;
        }
        Action action = (Action) obj;
        return Checks.areEqual(this.text, action.text) && Checks.areEqual(this.subtitle, action.subtitle) && Checks.areEqual(this.leadingIcon, action.leadingIcon) && Checks.areEqual(this.trailingIcon, action.trailingIcon) && Checks.areEqual(this.onClick, action.onClick);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order text, subtitle, leadingIcon,
        // trailingIcon, onClick, and null optional fields add 0. onClick is hashed without a null
        // guard, so a null callback throws here.
        int hashCode = ((this.text.hashCode() * 31) + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31;
        Integer num = this.leadingIcon;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.trailingIcon;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        return hashCode3 + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "Action(text=" + this.text + ", subtitle=" + this.subtitle + ", leadingIcon=" + this.leadingIcon + ", trailingIcon=" + this.trailingIcon + ", onClick=" + this.onClick + ')';
    }
}
