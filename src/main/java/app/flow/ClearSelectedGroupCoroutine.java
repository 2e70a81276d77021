/*
 * A one-shot coroutine body that sets the live TV view model's play state to LayoutMode.None. The
 * view model is held as a Lazy and resolved inside the body, and invoke runs each call on a fresh
 * copy made by create.
 */
package app.flow;

import app.livetv.LayoutMode;
import app.movie.Checks;
import kotlinx.coroutines.flow.MutableStateFlow;
import fr.selleren.atv.scenes.live.LiveTvViewModel;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearSelectedGroupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resolved with getValue only when the body runs, not when the coroutine is built.
     */
    public final Lazy viewModel;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation2) {
        // create builds a new instance holding the same Lazy, and that instance then runs with
        // Unit as its resumed value.
        return ((ClearSelectedGroupCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checks.throwOnFailure receives the resumed value before any work is done. After that the
        // body reads the filter state and writes LayoutMode.None into the view model's play state,
        // then finishes without suspending.
        Checks.throwOnFailure(obj);
        MutableStateFlow mutableState = LiveTvFragment2.Keys.getFilterState();
        ((LiveTvViewModel) this.viewModel.getValue()).getPlayState().setValue(LayoutMode.None);
        return Unit.INSTANCE;
    }

    public ClearSelectedGroupCoroutine(Lazy viewModel, Continuation continuation2) {
        // The 2 passed to SuspendLambda is the lambda's arity, matching the Function2 it
        // implements.
        super(2, continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ClearSelectedGroupCoroutine(this.viewModel, continuation2);
    }
}
