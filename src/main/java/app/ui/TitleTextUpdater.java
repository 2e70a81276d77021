package app.ui;

import android.widget.TextView;

import app.ui.binding.DualButtonDialogBinding;
import cf.Continuation;
import df.CoroutineSingletons;
import ef.SuspendLambda;
import app.movie.z_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import yh.CoroutineScope;

public final class TitleTextUpdater extends SuspendLambda implements Function2 {
    public final HomeFragment host;
    public final String text;

    public TitleTextUpdater(HomeFragment host, String text, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TitleTextUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TitleTextUpdater(this.host, this.text, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        z_2.i0(result);
        DualButtonDialogBinding binding = (DualButtonDialogBinding) this.host.binding;
        TextView textView = binding == null ? null : binding.messageText;
        if (textView != null) {
            textView.setText(this.text);
        }
        return Unit.INSTANCE;
    }
}
