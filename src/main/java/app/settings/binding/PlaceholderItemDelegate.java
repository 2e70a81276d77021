/*
 * Item binder built on ActionButtonSecondInflater that adds nothing to view holder creation; its
 * bind runs CommonUtils.requireNullObject and the parameter checks, then ends with throw null,
 * which raises NullPointerException.
 */
package app.settings.binding;

import app.util.CommonUtils;

import app.rows.BoundViewHolder;

import app.rows.ItemBinder;

import app.movie.Checks;

public final class PlaceholderItemDelegate extends ItemBinder {
    public PlaceholderItemDelegate() {
        super(ActionButtonSecondInflater.INSTANCE);
    }

    @Override // cc.ItemBinder
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        CommonUtils.requireNullObject(obj);
        Checks.checkParam(boundViewHolder, "<this>");
        Checks.checkParam(null, "value");
        // Binding this item type always fails.
        throw null;
    }
}
