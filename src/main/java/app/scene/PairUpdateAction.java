/*
 * Flow collector step that receives a Pair of two numbers, stores the first as the owner's
 * pageCount and sets hasNextPage from both. As in EmitItemAction, create keeps the collected value
 * in the mutable pair field of the new copy, and invokeSuspend casts it back to Pair.
 */
package app.scene;

import coroutine.Continuation2;
import coroutineimpl.SuspendLambda;
import intrinsics.CoroutineSingletons;
import app.movie.Checks;
import tuples.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairUpdateAction extends SuspendLambda implements Function2 {
    public Object pair;
    public final FocusModule owner;

    public PairUpdateAction(FocusModule focusModule, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = focusModule;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        Pair pair2 = (Pair) this.pair;
        int intValue = ((Number) pair2.first).intValue();
        int intValue2 = ((Number) pair2.second).intValue();
        this.owner.pageCount.set(new Integer(intValue));
        // When the second number is above 1, the flag is first > second - 1; otherwise it is first
        // > 1. For example, (3, 3) gives true, (2, 3) gives false, (2, 1) gives true and (1, 0)
        // gives false.
        boolean z = intValue2 > 1 ? intValue > intValue2 - 1 : intValue > 1;
        this.owner.hasNextPage.set(Boolean.valueOf(z));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        PairUpdateAction pairUpdateAction = new PairUpdateAction(this.owner, continuation2);
        pairUpdateAction.pair = obj;
        return pairUpdateAction;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((PairUpdateAction) create((Pair) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
