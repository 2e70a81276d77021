/*
 * Reloads the saved home-row configuration into the page. It reads homeUiStore from the AppConfig
 * held by the page's viewModel and publishes the result through the page's MutableStateFlow,
 * finishing without suspending.
 */
package app.settings.actions;

import app.prefs.AppConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.settings.HomeUiPage;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;

public final class HomeUiReloadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeUiPage page;

    public HomeUiReloadLambda(HomeUiPage homeUiPage, Continuation continuation2) {
        super(2, continuation2);
        this.page = homeUiPage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new HomeUiReloadLambda(this.page, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made for each call and bound to the supplied continuation; the scope
        // argument is cast but create does not use it.
        HomeUiReloadLambda homeUiReloadLambda = (HomeUiReloadLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return homeUiReloadLambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        HomeUiPage homeUiPage = this.page;
        MutableStateFlow state = homeUiPage.state;
        // Setting the flow's value notifies its collectors, and a MutableStateFlow skips the
        // update when the loaded value equals the current one.
        state.setValue(((AppConfig) homeUiPage.viewModel.getValue()).homeUiStore.load());
        return Unit.INSTANCE;
    }
}
