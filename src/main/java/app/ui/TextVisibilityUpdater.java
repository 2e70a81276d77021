package app.ui;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.DualButtonDialogBinding;
import cf.Continuation;
import df.CoroutineSingletons;
import ef.SuspendLambda;
import app.movie.z_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import vh.o_2;
import yh.CoroutineScope;

public final class TextVisibilityUpdater extends SuspendLambda implements Function2 {
    public final HomeFragment host;
    public final String text;

    public TextVisibilityUpdater(HomeFragment host, String text, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TextVisibilityUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TextVisibilityUpdater(this.host, this.text, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        z_2.i0(result);
        DualButtonDialogBinding binding = (DualButtonDialogBinding) this.host.binding;
        TextView textView = binding == null ? null : binding.negativeButton;
        String text = this.text;
        if (textView != null) {
            textView.setText(text);
        }
        boolean hasText = false;
        DualButtonDialogBinding binding2 = (DualButtonDialogBinding) this.host.binding;
        View view = binding2 == null ? null : binding2.negativeButton;
        if (view != null) {
            view.setVisibility(!(text == null || o_2.k1(text)) ? 0 : 8);
        }
        if (text != null && !o_2.k1(text)) {
            hasText = true;
        }
        if (hasText) {
            DualButtonDialogBinding binding3 = (DualButtonDialogBinding) this.host.binding;
            View view2 = binding3 == null ? null : binding3.negativeButton;
            if (view2 != null) {
                view2.setOnClickListener(new ToggleClickListener(this.host, 0));
            }
        }
        return Unit.INSTANCE;
    }
}
