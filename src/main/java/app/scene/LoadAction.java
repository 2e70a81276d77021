/*
 * Coroutine body whose result is whatever the owning FocusModule's loadItems returns, rather than
 * Unit. create builds a new copy for the given continuation, and invoke runs it at once with Unit
 * as the resume value.
 */
package app.scene;

import coroutine.Continuation2;
import coroutineimpl.SuspendLambda;
import coroutinescope.CoroutineScope;
import intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.settings.actions.FilterNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadAction extends SuspendLambda implements Function2 {
    public final FocusModule owner;

    public LoadAction(FocusModule focusModule, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = focusModule;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        FilterNames filterNames = FocusModule.filterNames;
        // Nothing else runs after this call, and any result or exception from loadItems passes
        // straight to the caller.
        return this.owner.loadItems();
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new LoadAction(this.owner, continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((LoadAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
