/*
 * Coroutine body that binds a captured HomeHeader into the focus row of RootFragment's binding
 * through HomeHeaderBinder.bindHeader. It completes without suspending and returns Unit.
 */
package app.home2;

import app.home.HomeHeader;
import app.home.HomeHeaderBinder;
import app.movie.Checks;
import app.ui.binding.FocusGridBinding;
import app.ui.binding.HomeSceneBinding;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResolveLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RootFragment model;
    public final HomeHeader target;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Each call creates a new instance for the given completion and runs it immediately with
        // Unit.
        return ((ResolveLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        // The binding is cast to FocusGridBinding. A null binding or a null focusRow skips
        // bindHeader, and the lambda still returns Unit, so an absent view is not an error here.
        FocusGridBinding tvBinding = (FocusGridBinding) this.model.getBinding();
        if (tvBinding != null) {
            HomeSceneBinding focusRow = tvBinding.focusRow;
            if (focusRow != null) {
                HomeHeaderBinder.bindHeader(focusRow, this.target);
            }
        }
        return Unit.INSTANCE;
    }

    public ResolveLambda(RootFragment model, HomeHeader target, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResolveLambda(this.model, this.target, continuation);
    }
}
