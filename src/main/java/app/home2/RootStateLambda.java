/*
 * Coroutine body that reads the current value of RootFragment.viewModel and returns it as the
 * lambda's own result, typed as RootScreenState, without suspending.
 */
package app.home2;

import app.movie.Checks;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.root.RootScreenState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RootStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RootFragment model;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // A new instance per call, started right away with Unit.
        return ((RootStateLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        // The cast throws ClassCastException if viewModel holds a non-null value of another type,
        // while null passes through unchanged.
        return (RootScreenState) this.model.viewModel.getValue();
    }

    public RootStateLambda(RootFragment model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RootStateLambda(this.model, continuation);
    }
}
