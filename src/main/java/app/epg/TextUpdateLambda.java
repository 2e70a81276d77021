/*
 * A suspend lambda that puts a fixed string into the presenter's bound TextView. When no binding
 * exists, it does nothing. It never suspends and finishes in one invokeSuspend pass.
 */
package app.epg;

import android.widget.TextView;

import app.movie.Checks;

import app.ui.binding.AbstractTextBinding;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import coroutineimpl.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scope.CoroutineScope;

public final class TextUpdateLambda extends SuspendLambda implements Function2 {
    public final Presenter presenter;
    public final String text;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs it at once with Unit as the
        // resume value.
        return ((TextUpdateLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, so the text is never set after an error.
        Checks.throwOnFailure(obj);
        AbstractTextBinding binding = (AbstractTextBinding) this.presenter.binding;
        // The binding is read when the lambda runs, not when it is created, so a presenter unbound
        // in the meantime is skipped.
        TextView textView = binding != null ? binding.textView : null;
        if (textView != null) {
            textView.setText(this.text);
        }
        return Unit.INSTANCE;
    }

    public TextUpdateLambda(Presenter presenter, String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.presenter = presenter;
        this.text = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // The copy keeps the same presenter and text. Only the continuation changes.
        return new TextUpdateLambda(this.presenter, this.text, continuation2);
    }
}
