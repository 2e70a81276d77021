package app.settings.actions;

import preferences.AppConfig;
import app.movie.Checks;
import app.ui.ViewHelpers;
import app.ui.lambdas.PageRefreshLambda;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import fr.selleren.atv.scenes.settings.HomeUiPage;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import model.HomeUiEntry;
import model.Navigator;
import concurrent.CoroutineScope;
import collections.CollectionUtils;

public final class HomeUiToggleLambda extends SuspendLambda implements Function2 {
    public final HomeUiPage page;
    public final HomeUiEntry item;

    public HomeUiToggleLambda(HomeUiPage homeUiPage, HomeUiEntry homeUiEntry, Continuation2 continuation) {
        super(2, continuation);
        this.page = homeUiPage;
        this.item = homeUiEntry;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new HomeUiToggleLambda(page, item, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        HomeUiToggleLambda homeUiToggleLambda = (HomeUiToggleLambda) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        return homeUiToggleLambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        HomeUiPage homeUiPage = this.page;
        Iterable iterable = (Iterable) homeUiPage.state.getValue();
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            HomeUiEntry homeUiEntry2 = (HomeUiEntry) it.next();
            boolean enabled = homeUiEntry2.enabled;
            // only the entry of the clicked kind is flipped
            if (this.item.kind == homeUiEntry2.kind) {
                enabled = !enabled;
            }
            arrayList.add(HomeUiEntry.copy(homeUiEntry2, enabled));
        }
        ((AppConfig) ((Navigator) homeUiPage.viewModel.getValue())).homeUiStore.save(arrayList);
        homeUiPage.state.setValue(arrayList);
        ViewHelpers.postResult(new PageRefreshLambda(homeUiPage, 26));
        return Unit.INSTANCE;
    }
}
