/*
 * Coroutine body that applies one text to the positive button of a dialog's
 * DualButtonDialogBinding. It sets the text, shows the button only for non-blank text, and then
 * attaches a click listener. The binding is fetched again for each step, and a step is skipped
 * whenever getBinding returns null, so nothing happens before a binding exists.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import kotlin.text.StringsKt;
import app.ui.binding.DualButtonDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BindingDialogFragment presenter;
    public final String text;

    public OverlayTextUpdater(BindingDialogFragment bindingDialogFragment, String str, Continuation continuation2) {
        super(2, continuation2);
        this.presenter = bindingDialogFragment;
        this.text = str;
    }

    @Override // app.coroutines.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        return new OverlayTextUpdater(this.presenter, this.text, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((OverlayTextUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        TextView textView;
        TextView textView2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        BindingDialogFragment bindingDialogFragment = this.presenter;
        DualButtonDialogBinding dualButtonDialogBinding = (DualButtonDialogBinding) bindingDialogFragment.getBinding();
        if (dualButtonDialogBinding != null) {
            textView = dualButtonDialogBinding.positiveButton;
        } else {
            textView = null;
        }
        String str = this.text;
        if (textView != null) {
            // The text is set even when it is null or blank; the next step then hides the button.
            textView.setText(str);
        }
        DualButtonDialogBinding dualButtonDialogBinding2 = (DualButtonDialogBinding) bindingDialogFragment.getBinding();
        View textView3 = dualButtonDialogBinding2 != null ? dualButtonDialogBinding2.positiveButton : null;
        if (textView3 != null) {
            // Visibility 0 shows the button for non-blank text and 8 hides it, so text made only
            // of spaces is set but the button is hidden.
            textView3.setVisibility(str != null && !StringsKt.isBlank(str) ? 0 : 8);
        }
        // The listener is attached only for non-blank text, and the presenter is cast to
        // InfoDialogFragment, so non-blank text with any other fragment type throws
        // ClassCastException.
        if (!(str == null || StringsKt.isBlank(str)) && (dualButtonDialogBinding = (DualButtonDialogBinding) bindingDialogFragment.getBinding()) != null && (textView2 = dualButtonDialogBinding.positiveButton) != null) {
            textView2.setOnClickListener(new ToggleClickListener((InfoDialogFragment) bindingDialogFragment, 1));
        }
        return Unit.INSTANCE;
    }
}
