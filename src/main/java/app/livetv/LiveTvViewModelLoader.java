/*
 * Suspend lambda that, when run in a coroutine, returns the LiveTvFragment's view model by reading
 * the fragment's viewModel holder. Its body never suspends, so the value comes back from invoke
 * directly.
 */
package app.livetv;

import fr.selleren.atv.scenes.live.LiveTvFragment;
import fr.selleren.atv.scenes.live.LiveTvViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import app.movie.Checks;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class LiveTvViewModelLoader extends SuspendLambda implements Function2 {
    public final LiveTvFragment fragment;

    public LiveTvViewModelLoader(LiveTvFragment liveTvFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = liveTvFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LiveTvViewModelLoader(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance for the given continuation, bound to the same
        // fragment, and runs it at once; the scope argument is only cast, never kept.
        return ((LiveTvViewModelLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        KProperty[] kPropertyArr = LiveTvFragment.injectors;
        // The cast throws ClassCastException if the viewModel holder yields anything other than a
        // LiveTvViewModel.
        return (LiveTvViewModel) this.fragment.viewModel.getValue();
    }
}
