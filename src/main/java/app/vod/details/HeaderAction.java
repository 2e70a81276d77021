/*
 * Value describing one header action: a name, an optional Integer icon and a click callback, with
 * equals, hashCode and toString over all three.
 */
package app.vod.details;

import kotlin.jvm.functions.Function1;

public final class HeaderAction {

    public final String name;
    public final Integer icon;
    public final Function1 onClick;

    public HeaderAction(String name, Integer icon, Function1 onClick) {
        this.name = name;
        this.icon = icon;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderAction)) {
            return false;
        }
        HeaderAction headerAction = (HeaderAction) obj;
        // onClick is compared with its own equals, so two actions with matching name and icon
        // still differ unless their callbacks are equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, headerAction.name)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.icon, headerAction.icon)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.onClick, headerAction.onClick);
    }

    @Override
    public final int hashCode() {
        // A null icon contributes 0, but name and onClick are dereferenced directly, so either one
        // being null throws here even though equals accepts nulls.
        int hashCode = this.name.hashCode() * 31;
        Integer num = this.icon;
        return this.onClick.hashCode() + ((hashCode + (num == null ? 0 : num.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "HeaderAction(name=" + this.name + ", icon=" + this.icon + ", onClick=" + this.onClick + ")";
    }

}
