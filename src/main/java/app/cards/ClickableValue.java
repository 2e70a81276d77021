/*
 * Pairs a list item with a click callback. Equality and hash code use only the item, so two values
 * with different callbacks but equal items compare equal.
 */
package app.cards;

import kotlin.jvm.functions.Function0;

import app.items.ListItem;
import app.movie.Checks;

public final class ClickableValue {
    public final ListItem item;
    public final Function0 onClick;
    
    /**
     * The item must be non-null because hashCode dereferences it; onClick is stored without a null
     * check.
     */
    public ClickableValue(ListItem value, Function0 onClick) {
        Checks.checkNotNullParameter((Object) value, "value");
        this.item = value;
        this.onClick = onClick;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClickableValue) {
            return Checks.areEqual(this.item, ((ClickableValue) other).item);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }
    
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Holder(value=");
        sb.append(this.item);
        sb.append(", onClick=");
        sb.append(this.onClick);
        sb.append(")");
        return sb.toString();
    }
}
