/*
 * Coroutine body that binds a captured HomeHeader into the focus row of RootFragment's binding
 * through ModeDispatcher.bindHeader. It completes without suspending and returns Unit.
 */
package app.home2;

import app.dispatch.ModeDispatcher;
import app.home.HomeHeader;
import app.movie.Checks;
import app.ui.binding.FocusGridBinding;
import app.ui.binding.HomeSceneBinding;

import continuations.SuspendLambda;
import intrinsics.CoroutineSingletons;
import runtime.Continuation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scopes.CoroutineScope;

public final class ResolveLambda extends SuspendLambda implements Function2 {
    public final RootFragment model;
    public final HomeHeader target;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Each call creates a new instance for the given completion and runs it immediately with
        // Unit.
        return ((ResolveLambda) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        // The binding is cast to FocusGridBinding. A null binding or a null focusRow skips
        // bindHeader, and the lambda still returns Unit, so an absent view is not an error here.
        FocusGridBinding tvBinding = (FocusGridBinding) this.model.binding;
        if (tvBinding != null) {
            HomeSceneBinding focusRow = tvBinding.focusRow;
            if (focusRow != null) {
                ModeDispatcher.bindHeader(focusRow, this.target);
            }
        }
        return Unit.INSTANCE;
    }

    public ResolveLambda(RootFragment model, HomeHeader target, Continuation2 continuation) {
        super(2, continuation);
        this.model = model;
        this.target = target;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new ResolveLambda(this.model, this.target, continuation);
    }
}
