/*
 * Coroutine body that passes one ActionState to its FocusModule's applyState. create copies the
 * owner and state into a new instance bound to the given continuation, and invoke runs that copy's
 * invokeSuspend with Unit. Each invocation therefore works on its own instance while sharing the
 * same owner and state. The body makes no suspending call and returns Unit.
 */
package app.scene;

import coroutine.Continuation2;
import coroutineimpl.SuspendLambda;
import coroutinescope.CoroutineScope;
import intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.settings.actions.FilterNames;
import app.home.ui.ActionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApplyStateAction extends SuspendLambda implements Function2 {
    public final ActionState state;
    public final FocusModule owner;

    public ApplyStateAction(FocusModule focusModule, ActionState actionState, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = focusModule;
        this.state = actionState;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        FilterNames filterNames = FocusModule.filterNames;
        // The state captured at construction is applied as it is, so running this lambda twice
        // applies the same state twice.
        this.owner.applyState(this.state);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ApplyStateAction(this.owner, this.state, continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ApplyStateAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
