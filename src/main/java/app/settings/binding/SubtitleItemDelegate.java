/*
 * Binds a HeaderItem to a settings header row by putting the item's name in the title view; this
 * binder adds no listeners, visibility changes or tint.
 */
package app.settings.binding;

import app.rows.BoundViewHolder;

import app.rows.ItemBinder;

import app.movie.Checks;

import app.settings.actions.HeaderItem;

import app.ui.binding.SettingsHeaderBinding;

public final class SubtitleItemDelegate extends ItemBinder {
    public SubtitleItemDelegate() {
        super(HeaderInflater.INSTANCE);
    }

    @Override // cc.ItemBinder
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        HeaderItem headerItem = (HeaderItem) obj;
        Checks.checkParam(boundViewHolder, "<this>");
        Checks.checkParam(headerItem, "value");
        ((SettingsHeaderBinding) boundViewHolder.binding).titleView.setText(headerItem.name);
    }
}
