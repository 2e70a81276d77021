/*
 * Adapts an ItemDiffCallback to leanback's DiffCallback, passing both comparisons to it unchanged.
 */
package app.ui;

import androidx.leanback.widget.DiffCallback;
import app.movie.Checks;
import app.rows.ItemDiffCallback;

public final class PosterDiffCallback extends DiffCallback {
    public final ItemDiffCallback differ;

    public PosterDiffCallback(ItemDiffCallback itemDiffCallback) {
        this.differ = itemDiffCallback;
    }

    @Override // androidx.leanback.widget.DiffCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        // Both items are checked as non-null before the wrapped differ sees them, and
        // areContentsTheSame does the same.
        Checks.checkNotNullParameter(obj, "oldItem");
        Checks.checkNotNullParameter(obj2, "newItem");
        return this.differ.areItemsTheSame(obj, obj2);
    }

    @Override // androidx.leanback.widget.DiffCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Checks.checkNotNullParameter(obj, "oldItem");
        Checks.checkNotNullParameter(obj2, "newItem");
        return this.differ.areContentsTheSame(obj, obj2);
    }
}
