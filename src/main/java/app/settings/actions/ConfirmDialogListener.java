/*
 * Runs a callback when the negative button of a dialog is clicked and ignores every other button.
 */
package app.settings.actions;

import android.content.DialogInterface;
import app.ui.lambdas.OnDoneCallback;
import kotlin.jvm.functions.Function1;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
   /**
    * Invoked with null as its argument; its return value is discarded.
    */
   public final Function1 onDone;

   public ConfirmDialogListener(OnDoneCallback var1) {
      this.onDone = var1;
   }

   @Override
   public final void onClick(DialogInterface var1, int var2) {
      Function1 var3 = this.onDone;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(var3, "$onDone");
      // -2 is DialogInterface.BUTTON_NEGATIVE; positive (-1) and neutral (-3) clicks fall through
      // with no effect.
      if (var2 == -2) {
         var3.invoke(null);
      }

   }
}
