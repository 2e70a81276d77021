/*
 * Coroutine body that puts the stored text into the subtitle text view of the host fragment's
 * binding. invoke creates a fresh instance for the given continuation, runs it immediately and
 * returns Unit; nothing here suspends. When the binding or its subtitle view is null, the call
 * does nothing.
 */
package app.home;

import android.widget.TextView;

import app.ui.binding.TitleBlockBaseBinding;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class SetSecondaryTextLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TitledFragment host;
    public final String text;

    public SetSecondaryTextLambda(TitledFragment detailViewModel, String str, Continuation continuationImpl) {
        super(2, continuationImpl);
        this.host = detailViewModel;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationImpl) {
        return new SetSecondaryTextLambda(this.host, this.text, continuationImpl);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetSecondaryTextLambda lambda = (SetSecondaryTextLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit uThis = Unit.INSTANCE;
        lambda.invokeSuspend(uThis);
        // Whatever invokeSuspend returns is discarded; invoke always reports Unit.
        return uThis;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TextView textView;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here instead of updating the view.
        ResultKt.throwOnFailure(obj);
        TitleBlockBaseBinding viewBinding = (TitleBlockBaseBinding) this.host.getBinding();
        if (viewBinding != null) {
            textView = viewBinding.subtitleText;
        }
        else {
            textView = null;
        }
        // Covers both a missing binding and a missing subtitle view.
        if (textView != null) {
            textView.setText(this.text);
        }
        return Unit.INSTANCE;
    }
}
