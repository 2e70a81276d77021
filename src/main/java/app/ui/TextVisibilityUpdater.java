/*
 * Coroutine body that applies the held string to the host dialog's negative button. It sets the
 * button's text, shows the button only when the string is non-null and not blank, and in that case
 * wires a click that records a true result and dismisses the dialog. Each step reads the host's
 * binding again and skips itself when the binding is null.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.DualButtonDialogBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class TextVisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InfoDialogFragment host;
    public final String text;

    public TextVisibilityUpdater(InfoDialogFragment host, String text, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TextVisibilityUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * create copies host and text onto a new continuation, and invoke runs that copy at once.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TextVisibilityUpdater(this.host, this.text, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        DualButtonDialogBinding binding = (DualButtonDialogBinding) this.host.getBinding();
        TextView textView = binding == null ? null : binding.negativeButton;
        String text = this.text;
        if (textView != null) {
            textView.setText(text);
        }
        boolean hasText = false;
        DualButtonDialogBinding binding2 = (DualButtonDialogBinding) this.host.getBinding();
        View view = binding2 == null ? null : binding2.negativeButton;
        if (view != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a null, empty or whitespace-only string
            // hides the button entirely.
            view.setVisibility(!(text == null || StringsKt.isBlank(text)) ? 0 : 8);
        }
        if (text != null && !StringsKt.isBlank(text)) {
            hasText = true;
        }
        if (hasText) {
            DualButtonDialogBinding binding3 = (DualButtonDialogBinding) this.host.getBinding();
            View view2 = binding3 == null ? null : binding3.negativeButton;
            if (view2 != null) {
                // Action 0 makes ToggleClickListener set clickResult to true before dismissing; a
                // hidden button gets no listener here.
                view2.setOnClickListener(new ToggleClickListener(this.host, 0));
            }
        }
        return Unit.INSTANCE;
    }
}
