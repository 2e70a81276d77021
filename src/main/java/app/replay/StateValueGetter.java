/*
 * Returns the EpgFragment's view model, as produced by getViewModel, as the lambda's result, so a
 * coroutine can obtain it through this lambda. create ignores its argument and builds a new
 * instance over the same fragment. invoke runs that instance once, with Unit as the resume value.
 */
package app.replay;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.movie.Checks;
import kotlinx.coroutines.CoroutineScope;

public final class StateValueGetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EpgFragment model;

    public StateValueGetter(EpgFragment epgFragment, Continuation continuation2) {
        super(2, continuation2);
        this.model = epgFragment;

    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation2) {
        return new StateValueGetter(this.model, continuation2);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation2) {
        return ((StateValueGetter) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure(o);
        // getViewModel is called on each run rather than cached, so every run returns whatever the
        // fragment reports at that moment.
        return this.model.getViewModel();
    }
}
