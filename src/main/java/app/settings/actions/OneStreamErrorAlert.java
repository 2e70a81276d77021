/*
 * Reports an error on a OneStreamPage through BaseGridJobsKt.showError, as a two-argument
 * suspendable block. invoke builds a copy through create that keeps the page and the error,
 * ignoring the scope argument, then runs invokeSuspend on it; the body does not suspend and
 * returns Unit once showError returns.
 */
package app.settings.actions;

import app.settings.actions.BaseGridJobsKt;
import app.movie.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.settings.OneStreamPage;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OneStreamErrorAlert extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OneStreamPage page;
    public final Throwable error;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OneStreamErrorAlert) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.Nullable Object p1) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(p1);
        Throwable error = this.error;
        // The error goes to showError unchanged together with the page; how it is presented is
        // decided there.
        BaseGridJobsKt.showError(this.page, error);
        return Unit.INSTANCE;
    }

    public OneStreamErrorAlert(OneStreamPage page, Throwable error, Continuation completion) {
        super(2, completion);
        this.page = page;
        this.error = error;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation continuation2 = new OneStreamErrorAlert(this.page, this.error, completion);
        return continuation2;
    }
}
