/*
 * Binds a CaptionItem to a single-text row, writing the item's value, not a name, into the text
 * view; this binder sets no listeners, visibility or tint.
 */
package app.settings.binding;

import app.rows.BoundViewHolder;

import app.rows.ItemBinder;

import app.movie.Checks;

import app.settings.actions.CaptionItem;

import app.ui.binding.SingleTextBaseBinding;

public final class TitleItemDelegate extends ItemBinder {
    public TitleItemDelegate() {
        super(CaptionInflater.INSTANCE);
    }

    @Override // cc.ItemBinder
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        CaptionItem captionItem = (CaptionItem) obj;
        Checks.checkParam(boundViewHolder, "<this>");
        Checks.checkParam(captionItem, "value");
        ((SingleTextBaseBinding) boundViewHolder.binding).textView.setText(captionItem.value);
    }
}
