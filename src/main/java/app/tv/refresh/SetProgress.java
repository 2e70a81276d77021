/*
 * Pushes a fixed progress value, captured at construction, into the progress bar of the
 * RefreshScreen's binding using ViewHelpers.setProgressCompat. Each invoke runs a fresh copy from
 * create carrying the same screen and value, and the run does nothing when the binding or its bar
 * is null.
 */
package app.tv.refresh;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.movie.Checks;
import app.ui.ViewHelpers;
import app.ui.binding.ProgressTextBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetProgress extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RefreshScreen screen;
    /**
     * Passed through as is, with no clamping here, unlike the percentage computed in
     * ProgressUpdater.
     */
    public final int progress;

    public SetProgress(RefreshScreen screen, int progress, Continuation completion) {
        super(2, completion);
        this.screen = screen;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetProgress) create((CoroutineScope) scope, (Continuation<?>) continuation))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new SetProgress(this.screen, this.progress, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);

        // Read when the coroutine runs, not at construction, so the bar updated is the one bound
        // at that moment.
        ProgressTextBinding binding = (ProgressTextBinding) screen.getBinding();

        if (binding != null) {
            LinearProgressIndicator progressBar = binding.progressBar;

            if (progressBar != null) {
                ViewHelpers.setProgressCompat(progressBar, progress);
            }
        }

        return Unit.INSTANCE;
    }
}
