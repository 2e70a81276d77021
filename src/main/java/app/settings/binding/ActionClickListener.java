/*
 * Click listener that forwards a tap to one of a SplitItem's two callbacks, chosen by the kind
 * given at construction.
 */
package app.settings.binding;

import android.view.View;

import app.movie.Checks;

import app.settings.actions.SplitItem;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final SplitItem item;

    public ActionClickListener(SplitItem splitItem, int i) {
        this.kind = i;
        this.item = splitItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplitItem splitItem = this.item;
        // Kind 0 runs onClickLeading; any other value, such as the 1 that DualCardItemDelegate
        // passes, runs onClickTrailing.
        switch (this.kind) {
            case 0:
                Checks.checkParam(splitItem, "$value");
                splitItem.onClickLeading.invoke();
                return;
            default:
                Checks.checkParam(splitItem, "$value");
                splitItem.onClickTrailing.invoke();
                return;
        }
    }
}
