package app.settings.actions;

import androidx.leanback.widget.b_2;
import app.calralio.ItemSpec;
import app.movie.Checks;
import concurrent.CoroutineScope;
import continuations.SuspendLambda;
import coroutines.Continuation2;
import fr.selleren.atv.scenes.settings.HomeUiPage;
import intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeUiRefreshAction extends SuspendLambda implements Function2 {
    public final HomeUiPage page;
    public final List items;

    public HomeUiRefreshAction(HomeUiPage homeUiPage, List list, Continuation2 continuation) {
        super(2, continuation);
        this.page = homeUiPage;
        this.items = list;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new HomeUiRefreshAction(page, items, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        HomeUiRefreshAction homeUiRefreshAction = (HomeUiRefreshAction) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        return homeUiRefreshAction.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        HomeUiPage homeUiPage = page;
        b_2 adapter = homeUiPage.adapter;
        ItemSpec itemSpec = homeUiPage.decorations;
        adapter.e(this.items, itemSpec);
        return Unit.INSTANCE;
    }
}
