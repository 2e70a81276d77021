/*
 * Shows or hides the progress bar and text view of the RefreshScreen's binding together, based on
 * a flag captured at construction. Each invoke runs a fresh copy from create with the same screen
 * and flag. The two views are handled one after the other, and each is skipped on its own when the
 * binding or that view is null.
 */
package app.tv.refresh;

import android.view.View;

import app.movie.Checks;
import app.ui.BindingFragment;
import app.ui.binding.ProgressTextBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ToggleVisibility extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RefreshScreen screen;
    public final boolean visible;

    public ToggleVisibility(RefreshScreen screen, boolean visible, Continuation completion) {
        super(2, completion);
        this.screen = screen;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ToggleVisibility) create((CoroutineScope) scope, (Continuation<?>) continuation))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new ToggleVisibility(this.screen, this.visible, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        
        Checks.throwOnFailure(result);

        BindingFragment fragment = this.screen;
        ProgressTextBinding binding = (ProgressTextBinding) fragment.getBinding();
        View textView = null;
        View progressBar;
        if (binding != null) {
            progressBar = binding.progressBar;
        } else {
            progressBar = null;
        }

        boolean visible = this.visible;
        if (progressBar != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view also gives up its layout
            // space instead of only becoming invisible.
            progressBar.setVisibility(visible ? 0 : 8);
        }

        // The binding is fetched again here, so the text view step does not depend on the bar
        // having been found.
        ProgressTextBinding currentBinding = (ProgressTextBinding) fragment.getBinding();
        if (currentBinding != null) {
            textView = currentBinding.textView;
        }
        if (textView != null) {
            textView.setVisibility(visible ? 0 : 8);
        }

        return Unit.INSTANCE;
    }
}
