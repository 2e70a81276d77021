/*
 * Coroutine body that hands a fixed list to the action items of a LiveTvFragment2, then finishes
 * without suspending. invoke runs each call on a fresh copy built by create.
 */
package app.flow;

import app.movie.Checks;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final LiveTvFragment2 viewModel;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((SubmitListCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // kotlin.ResultKt.throwOnFailure rethrows when the resumed value holds a failure, so
        // setItems runs only on a normal resume.
        kotlin.ResultKt.throwOnFailure(obj);
        // The list is passed as is with null as the second argument; the coroutine keeps no
        // reference to the result.
        this.viewModel.getActionItems().setItems(this.items, null);
        return Unit.INSTANCE;
    }

    public SubmitListCoroutine(LiveTvFragment2 liveTvFragment2, List list, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = liveTvFragment2;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The new instance shares the same fragment and the same list object; the list is not
        // copied.
        return new SubmitListCoroutine(this.viewModel, this.items, continuation2);
    }
}
