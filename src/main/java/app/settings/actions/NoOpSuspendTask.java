/*
 * A one-argument suspend lambda that does nothing when run and completes with Unit.INSTANCE,
 * serving as an empty task.
 */
package app.settings.actions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class NoOpSuspendTask extends SuspendLambda implements Function1 {
    public NoOpSuspendTask(Continuation continuation) {
        super(1, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new NoOpSuspendTask(continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // Unlike the other jobs here, invoke builds the instance directly instead of through
        // create; both yield a new object bound to the given continuation.
        return new NoOpSuspendTask(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is only checked; no other work follows.
        ic.z_2.i0(obj);
        return Unit.INSTANCE;
    }
}
