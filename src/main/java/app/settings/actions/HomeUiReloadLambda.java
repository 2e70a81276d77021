package app.settings.actions;

import preferences.AppConfig;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import fr.selleren.atv.scenes.settings.HomeUiPage;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import model.Navigator;
import state.MutableState;
import concurrent.CoroutineScope;

public final class HomeUiReloadLambda extends SuspendLambda implements Function2 {
    public final HomeUiPage page;

    public HomeUiReloadLambda(HomeUiPage homeUiPage, Continuation2 continuation2) {
        super(2, continuation2);
        this.page = homeUiPage;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new HomeUiReloadLambda(this.page, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        HomeUiReloadLambda homeUiReloadLambda = (HomeUiReloadLambda) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        return homeUiReloadLambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        HomeUiPage homeUiPage = this.page;
        MutableState state = homeUiPage.state;
        state.setValue(((AppConfig) ((Navigator) homeUiPage.viewModel.getValue())).homeUiStore.load());
        return Unit.INSTANCE;
    }
}
