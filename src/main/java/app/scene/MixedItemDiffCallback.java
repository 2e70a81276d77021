/*
 * Diff callback for a list that mixes two kinds of item. Pairs where both items are IdentifiedItem
 * go to the row comparer, and pairs where both are CardBase go to the tile comparer. Any other
 * pair, including a mix of the two kinds, counts as different in both identity and content.
 */
package app.scene;

import app.rows.BaseGridViewHolder;
import adapter.ItemDiffCallback;
import base.ItemCallbackBase;
import card.CardBase;
import card.Defaults;
import card.IdentifiedItem;
import app.movie.Checks;

public final class MixedItemDiffCallback extends ItemCallbackBase {
    /**
     * Both comparers are read once from shared static defaults when the callback is created.
     */
    public final ItemDiffCallback rowComparer = Defaults.defaultLimiter;
    public final ItemDiffCallback tileComparer = BaseGridViewHolder.defaultComparer;

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Checks.checkNotNullParameter(obj, "oldItem");
        Checks.checkNotNullParameter(obj2, "newItem");
        if (obj instanceof IdentifiedItem && obj2 instanceof IdentifiedItem) {
            return this.rowComparer.areItemsTheSame(obj, obj2);
        }
        if (!(obj instanceof CardBase) || !(obj2 instanceof CardBase)) {
            return false;
        }
        return this.tileComparer.areItemsTheSame(obj, obj2);
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Checks.checkNotNullParameter(obj, "oldItem");
        Checks.checkNotNullParameter(obj2, "newItem");
        if (obj instanceof IdentifiedItem && obj2 instanceof IdentifiedItem) {
            return this.rowComparer.areContentsTheSame(obj, obj2);
        }
        if (!(obj instanceof CardBase) || !(obj2 instanceof CardBase)) {
            return false;
        }
        return this.tileComparer.areContentsTheSame(obj, obj2);
    }
}
