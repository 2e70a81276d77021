/*
 * Coroutine body that submits a list, held since construction, to the listAdapter of its
 * DefaultAction owner, with null as the second argument. create copies the owner and the list into
 * a new instance for each continuation, and invoke runs it at once with Unit as the resume value.
 * Nothing suspends, and the result is always Unit.
 */
package app.scene;

import java.util.List;

import coroutine.Continuation2;
import coroutineimpl.SuspendLambda;
import coroutinescope.CoroutineScope;
import intrinsics.CoroutineSingletons;
import app.movie.Checks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubmitListAction extends SuspendLambda implements Function2 {
    public final List items;
    public final DefaultAction owner;

    public SubmitListAction(DefaultAction defaultAction, List list, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = defaultAction;
        this.items = list;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        this.owner.listAdapter.submitList(this.items, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SubmitListAction(this.owner, this.items, continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SubmitListAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
