/*
 * Coroutine body that passes a list held since construction, together with ViewHelpers.bufferPool,
 * to the e method of the owning FocusModule's rowsAdapter. create copies the owner and the list
 * into a new instance for the given continuation, and invoke runs that copy at once with Unit. No
 * step suspends.
 */
package app.scene;

import java.util.List;

import coroutine.Continuation2;
import coroutineimpl.SuspendLambda;
import coroutinescope.CoroutineScope;
import intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.ui.ViewHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetListAction extends SuspendLambda implements Function2 {
    public final List items;
    public final FocusModule owner;

    public SetListAction(FocusModule focusModule, List list, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = focusModule;
        this.items = list;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The same list and the same pool go in on every run of this lambda.
        this.owner.rowsAdapter.e(this.items, ViewHelpers.bufferPool);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SetListAction(this.owner, this.items, continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SetListAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
