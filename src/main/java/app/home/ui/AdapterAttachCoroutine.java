package app.home.ui;

import app.dispatch.ModeDispatcher;
import app.home.HomeHeader;
import app.ui.binding.HomeSceneBinding;
import app.ui.binding.SearchGridBaseBinding;
import checks.Checks;
import continuation.Continuation2;
import coroutines.SuspendLambda;
import scope.CoroutineScope;
import suspension.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdapterAttachCoroutine extends SuspendLambda implements Function2 {
    public final RootLiveTvScene fragment;
    public final HomeHeader target;

    public AdapterAttachCoroutine(RootLiveTvScene rootLiveTvScene, HomeHeader homeHeader, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = rootLiveTvScene;
        this.target = homeHeader;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new AdapterAttachCoroutine(this.fragment, this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdapterAttachCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.ensureSuccess(obj);
        SearchGridBaseBinding searchGridBaseBinding = (SearchGridBaseBinding) this.fragment.binding;
        if (searchGridBaseBinding != null) {
            HomeSceneBinding homeSceneBinding = searchGridBaseBinding.innerSearch;
            if (homeSceneBinding != null) {
                ModeDispatcher.bindHeader(homeSceneBinding, this.target);
            }
        }
        return Unit.INSTANCE;
    }
}
