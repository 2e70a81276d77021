/*
 * Click listener holding an ActionItem that runs the item's onClick callback when its view is
 * tapped.
 */
package app.settings.binding;

import android.view.View;

import app.movie.Checks;

import app.settings.actions.ActionItem;


public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final ActionItem item;

    public ItemClickListener(ActionItem actionItem, int i) {
        this.kind = i;
        this.item = actionItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionItem actionItem = this.item;
        // Both branches do the same thing, so every kind value, including the 0 that
        // ImageTextItemDelegate passes, ends in onClick.
        switch (this.kind) {
            case 0:
                Checks.checkParam(actionItem, "$value");
                actionItem.onClick.invoke();
                return;
            default:
                Checks.checkParam(actionItem, "$value");
                actionItem.onClick.invoke();
                return;
        }
    }
}
