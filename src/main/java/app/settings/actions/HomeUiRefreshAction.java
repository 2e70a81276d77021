/*
 * Pushes a ready list of home items into the page's leanback adapter on a coroutine. invoke
 * creates a fresh instance for the given scope and continuation, and invokeSuspend hands the list
 * and the page's diff callback to ArrayObjectAdapter.setItems.
 */
package app.settings.actions;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.DiffCallback;
import app.movie.Checks;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import fr.selleren.atv.scenes.settings.HomeUiPage;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeUiRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeUiPage page;
    /**
     * List captured at construction; the same list object goes to the adapter on every run.
     */
    public final List items;

    public HomeUiRefreshAction(HomeUiPage homeUiPage, List list, Continuation continuation) {
        super(2, continuation);
        this.page = homeUiPage;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new HomeUiRefreshAction(page, items, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope for the cast to pass, even though create
        // ignores it.
        HomeUiRefreshAction homeUiRefreshAction = (HomeUiRefreshAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return homeUiRefreshAction.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        HomeUiPage homeUiPage = page;
        ArrayObjectAdapter adapter = homeUiPage.getItemAdapter();
        DiffCallback itemSpec = homeUiPage.getItemDecoration();
        // With a DiffCallback, setItems compares the old entries with the new ones and notifies
        // only the changed positions, rather than reloading the whole row.
        adapter.setItems(this.items, itemSpec);
        return Unit.INSTANCE;
    }
}
