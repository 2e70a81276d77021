package app.ui;

import android.view.View;
import android.widget.TextView;

import app.coroutines.Continuation2;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.text.StringUtils;
import app.ui.binding.DualButtonDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayTextUpdater extends SuspendLambda implements Function2 {
    public final BindingDialogFragment presenter;
    public final String text;

    public OverlayTextUpdater(BindingDialogFragment bindingDialogFragment, String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.presenter = bindingDialogFragment;
        this.text = str;
    }

    @Override // app.coroutines.internal.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new OverlayTextUpdater(this.presenter, this.text, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((OverlayTextUpdater) create(obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        TextView textView;
        TextView textView2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        BindingDialogFragment bindingDialogFragment = this.presenter;
        DualButtonDialogBinding dualButtonDialogBinding = (DualButtonDialogBinding) bindingDialogFragment.binding;
        if (dualButtonDialogBinding != null) {
            textView = dualButtonDialogBinding.positiveButton;
        } else {
            textView = null;
        }
        String str = this.text;
        if (textView != null) {
            textView.setText(str);
        }
        DualButtonDialogBinding dualButtonDialogBinding2 = (DualButtonDialogBinding) bindingDialogFragment.binding;
        View textView3 = dualButtonDialogBinding2 != null ? dualButtonDialogBinding2.positiveButton : null;
        if (textView3 != null) {
            textView3.setVisibility(str != null && !StringUtils.isBlank(str) ? 0 : 8);
        }
        if (!(str == null || StringUtils.isBlank(str)) && (dualButtonDialogBinding = (DualButtonDialogBinding) bindingDialogFragment.binding) != null && (textView2 = dualButtonDialogBinding.positiveButton) != null) {
            textView2.setOnClickListener(new ToggleClickListener(bindingDialogFragment, 1));
        }
        return Unit.INSTANCE;
    }
}
