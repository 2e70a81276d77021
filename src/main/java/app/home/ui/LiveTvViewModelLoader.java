/*
 * Coroutine body that reads the scene's viewModel holder through getValue and returns the
 * RootLiveTvViewModel as its result instead of Unit. create makes a fresh copy around the same
 * scene, and invoke runs it straight through without suspending.
 */
package app.home.ui;

import fr.selleren.atv.scenes.root.live.RootLiveTvViewModel;

import checks.Checks;
import continuation.Continuation2;
import coroutines.SuspendLambda;
import scope.CoroutineScope;
import suspension.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LiveTvViewModelLoader extends SuspendLambda implements Function2 {
    public final RootLiveTvScene fragment;

    public LiveTvViewModelLoader(RootLiveTvScene rootLiveTvScene, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = rootLiveTvScene;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new LiveTvViewModelLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveTvViewModelLoader) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.ensureSuccess(obj);
        // The cast throws if the holder yields anything other than a RootLiveTvViewModel.
        return (RootLiveTvViewModel) this.fragment.viewModel.getValue();
    }
}
