/*
 * Coroutine body that passes a header object to ModeDispatcher.bindHeader for the inner search
 * part of the owning FocusModule's binding. invoke builds a fresh copy through create, bound to
 * the new continuation, and runs its invokeSuspend at once with Unit. The body makes no suspending
 * call, so it always returns Unit. The binding is read from the owner when the body runs, not when
 * the lambda is built.
 */
package app.scene;

import coroutine.Continuation2;
import coroutineimpl.SuspendLambda;
import coroutinescope.CoroutineScope;
import app.ui.binding.SearchGridBaseBinding;
import app.home.HomeHeader;
import app.dispatch.ModeDispatcher;
import intrinsics.CoroutineSingletons;
import app.movie.Checks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApplyFocusAction extends SuspendLambda implements Function2 {
    public final HomeHeader focusTarget;
    public final FocusModule owner;

    public ApplyFocusAction(FocusModule focusModule, HomeHeader HomeHeader, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = focusModule;
        this.focusTarget = HomeHeader;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        SearchGridBaseBinding binding = (SearchGridBaseBinding) this.owner.binding;
        // If either the binding or its innerSearch is null, the body does nothing and raises no
        // error.
        if (!(binding == null || binding.innerSearch == null)) {
            ModeDispatcher.bindHeader(binding.innerSearch, this.focusTarget);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ApplyFocusAction(this.owner, this.focusTarget, continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ApplyFocusAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
