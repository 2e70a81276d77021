/*
 * Sets a fixed text, captured at construction, on the text view of the RefreshScreen's binding.
 * Each invoke runs a fresh copy from create with the same screen and text; if the binding or its
 * text view is null, the run returns Unit without touching any view.
 */
package app.tv.refresh;

import android.widget.TextView;

import app.movie.Checks;
import app.ui.binding.ProgressTextBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetTitleText extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RefreshScreen screen;
    public final String text;

    public SetTitleText(RefreshScreen screen, String text, Continuation completion) {
        super(2, completion);
        this.screen = screen;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetTitleText) create((CoroutineScope) scope, (Continuation<?>) continuation))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new SetTitleText(this.screen, this.text, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended;
        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        Checks.throwOnFailure(result);

        // Looked up when the coroutine runs, so it reflects the view state at that moment rather
        // than at construction.
        ProgressTextBinding binding = (ProgressTextBinding) screen.getBinding();
        TextView textView;
        if (binding != null) {
            textView = binding.textView;
        } else {
            textView = null;
        }

        if (textView != null) {
            // Visibility is not touched here; ToggleVisibility sets it.
            textView.setText(text);
        }

        return Unit.INSTANCE;
    }
}
