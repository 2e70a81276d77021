/*
 * Suspend lambda with an empty body that finishes with Unit on its first run and never suspends.
 */
package app.access;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.movie.Checks;

public final class NoOpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public NoOpCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NoOpCoroutine(completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        // invoke ignores the scope, binds a new instance to the given continuation and runs the
        // body straight away with Unit.
        return new NoOpCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons $fn$ = CoroutineSingletons.COROUTINE_SUSPENDED;
        
        // throwOnFailure rethrows a failure carried in the resume value, so a failed resumption
        // surfaces here instead of being swallowed.
        Checks.throwOnFailure(object);
        return Unit.INSTANCE;
    }
}
