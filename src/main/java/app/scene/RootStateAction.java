/*
 * Coroutine body that returns the current value of the owning FocusModule's rootState, cast to
 * RootScreenState, instead of Unit. create makes a new copy for the given continuation, and invoke
 * runs it at once. The value is read when the body executes, so it reflects the state at that
 * moment rather than when the lambda was built.
 */
package app.scene;

import coroutine.Continuation2;
import coroutineimpl.SuspendLambda;
import coroutinescope.CoroutineScope;
import intrinsics.CoroutineSingletons;
import app.movie.Checks;
import fr.selleren.atv.scenes.root.RootScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RootStateAction extends SuspendLambda implements Function2 {
    public final FocusModule owner;

    public RootStateAction(FocusModule focusModule, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = focusModule;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        return (RootScreenState) this.owner.rootState.getValue();
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new RootStateAction(this.owner, continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((RootStateAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
