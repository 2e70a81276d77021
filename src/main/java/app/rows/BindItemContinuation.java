/*
 * Suspend lambda that, when run, calls the view holder's action with the holder and one captured
 * item, and then completes with Unit. It does no other work and does not touch the view directly.
 */
package app.rows;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.movie.Checks;

public final class BindItemContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BoundViewHolder viewHolder;
    public final Object item;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance bound to the completion and runs it immediately with Unit; the
        // scope argument is cast but not otherwise used.
        return ((BindItemContinuation) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        // The holder is passed as the first argument and the captured item as the second; whatever
        // the action returns is dropped.
        viewHolder.action.invoke(viewHolder, item);
        return Unit.INSTANCE;
    }

    public BindItemContinuation(BoundViewHolder boundViewHolder, Object item,
            Continuation continuation) {
        super(2, continuation);
        this.viewHolder = boundViewHolder;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the same holder and item, so each run repeats the same action call.
        return new BindItemContinuation(viewHolder, item, continuation);
    }
}
