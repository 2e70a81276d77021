/*
 * Hides both the negative and positive buttons of an AlertDialog as soon as it is shown, leaving
 * any neutral button and the content untouched.
 */
package app.settings.actions;

import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

public final class DialogButtonHider implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public DialogButtonHider(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    /**
     * The work happens in onShow because AlertDialog creates its buttons only when shown; before
     * that getButton returns null and the not-null checks below would throw.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
        View viewH = alertDialog.getButton(-2);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewH, "getButton(DialogInterface.BUTTON_NEGATIVE)");
        // 8 is View.GONE, so the button also gives up its layout space instead of just turning
        // invisible.
        viewH.setVisibility(8);
        View viewH2 = alertDialog.getButton(-1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewH2, "getButton(DialogInterface.BUTTON_POSITIVE)");
        viewH2.setVisibility(8);
    }
}
