package app.ui;

import app.diff.DiffCallback;
import app.movie.Checks;
import app.rows.ItemDiffCallback;

public final class PosterDiffCallback extends DiffCallback {
    public final com.bumptech.glide.e_2 differ;

    public PosterDiffCallback(ItemDiffCallback itemDiffCallback) {
        this.differ = itemDiffCallback;
    }

    @Override // app.diff.DiffCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Checks.checkNotNullParameter(obj, "oldItem");
        Checks.checkNotNullParameter(obj2, "newItem");
        return this.differ.h(obj, obj2);
    }

    @Override // app.diff.DiffCallback
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Checks.checkNotNullParameter(obj, "oldItem");
        Checks.checkNotNullParameter(obj2, "newItem");
        return this.differ.i(obj, obj2);
    }
}
