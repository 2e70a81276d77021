/*
 * Coroutine body with no effect: it keeps nothing from its input and, when run, only passes the
 * resume value to Checks.throwOnFailure and returns Unit.
 */
package app.ui;

import app.coroutines.Continuation2;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.movie.Checks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FadingView extends SuspendLambda implements Function2 {
    public FadingView(Continuation2 continuation2) {
        super(2, continuation2);
    }

    @Override // app.coroutines.internal.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new FadingView(continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds the new instance directly instead of through create; both ignore the first
        // argument, so the result is the same.
        return new FadingView((Continuation2) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
