/*
 * Coroutine body that writes the held string into the title text view of the host dialog's binding
 * when run, and does nothing if the host has no binding at that moment. create copies the host and
 * text onto a new continuation, and invoke runs that copy at once; the body never suspends and
 * returns Unit.
 */
package app.ui;

import android.widget.TextView;

import app.ui.binding.DualButtonDialogBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubtitleTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InfoDialogFragment host;
    public final String text;

    public SubtitleTextUpdater(InfoDialogFragment host, String text, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SubtitleTextUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubtitleTextUpdater(this.host, this.text, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        DualButtonDialogBinding binding = (DualButtonDialogBinding) this.host.getBinding();
        // A null binding leaves the view null, which skips the update instead of throwing.
        TextView textView = binding == null ? null : binding.titleText;
        if (textView != null) {
            textView.setText(this.text);
        }
        return Unit.INSTANCE;
    }
}
