/*
 * Coroutine body that pushes a HomeHeader into the scene's inner search layout, but only when that
 * layout exists. Each invoke builds a fresh copy through create that holds the same scene and
 * header, then runs it to completion in one step without suspending.
 */
package app.home.ui;

import app.home.HomeHeaderBinder;
import app.home.HomeHeader;
import app.ui.binding.HomeSceneBinding;
import app.ui.binding.SearchGridBaseBinding;
import app.movie.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdapterAttachCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RootLiveTvScene fragment;
    public final HomeHeader target;

    public AdapterAttachCoroutine(RootLiveTvScene rootLiveTvScene, HomeHeader homeHeader, Continuation continuation) {
        super(2, continuation);
        this.fragment = rootLiveTvScene;
        this.target = homeHeader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdapterAttachCoroutine(this.fragment, this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdapterAttachCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.ensureSuccess(obj);
        // A null binding or a null innerSearch skips the header update and still returns Unit.
        // Calling this when the view is absent does nothing rather than throwing.
        SearchGridBaseBinding searchGridBaseBinding = (SearchGridBaseBinding) this.fragment.getBinding();
        if (searchGridBaseBinding != null) {
            HomeSceneBinding homeSceneBinding = searchGridBaseBinding.innerSearch;
            if (homeSceneBinding != null) {
                HomeHeaderBinder.bindHeader(homeSceneBinding, this.target);
            }
        }
        return Unit.INSTANCE;
    }
}
