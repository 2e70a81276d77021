/*
 * Suspend lambda that, when run, hands the captured rows list to the holder's bridge through e,
 * together with the item model that ViewHelpers.asItemModel builds from
 * BaseGridViewHolder.ITEM_KEY. It then completes with Unit.
 */
package app.rows;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.movie.Checks;
import app.ui.ViewHelpers;

public final class RowUpdateContinuation extends SuspendLambda implements Function2 {
    public final ActorRowHolder viewHolder;
    public final List rows;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a fresh instance bound to the completion and runs it right away with Unit; the
        // scope value is cast but not otherwise read.
        return ((RowUpdateContinuation) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        // The item model is built anew from ITEM_KEY on each run, while the rows list is the one
        // captured at construction.
        viewHolder.bridge.e(rows, ViewHelpers.asItemModel(BaseGridViewHolder.ITEM_KEY));
        return Unit.INSTANCE;
    }

    public RowUpdateContinuation(ActorRowHolder actorRowHolder, List list,
            Continuation continuation) {
        super(2, continuation);
        this.viewHolder = actorRowHolder;
        this.rows = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy shares the holder and the same list reference.
        return new RowUpdateContinuation(viewHolder, rows, continuation);
    }
}
