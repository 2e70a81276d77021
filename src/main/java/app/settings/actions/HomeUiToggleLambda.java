/*
 * Flips the enabled flag of one home-row kind and stores the result. invokeSuspend rebuilds the
 * page's current entry list, saves it through the home-rows store, then publishes it to the page
 * state.
 */
package app.settings.actions;

import app.prefs.AppConfig;
import app.movie.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.settings.HomeUiPage;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.websocket.stomp.ListingEntry;
import app.websocket.stomp.Navigator;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

public final class HomeUiToggleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeUiPage page;
    /**
     * Clicked entry; only its type is used, to pick which entries to flip.
     */
    public final ListingEntry item;

    public HomeUiToggleLambda(HomeUiPage homeUiPage, ListingEntry homeUiEntry, Continuation continuation) {
        super(2, continuation);
        this.page = homeUiPage;
        this.item = homeUiEntry;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new HomeUiToggleLambda(page, item, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        HomeUiToggleLambda homeUiToggleLambda = (HomeUiToggleLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return homeUiToggleLambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        HomeUiPage homeUiPage = this.page;
        Iterable iterable = (Iterable) homeUiPage.state.getValue();
        // Capacity is the current list size when the state holds a collection, and 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ListingEntry homeUiEntry2 = (ListingEntry) it.next();
            boolean enabled = homeUiEntry2.getEnabled();
            // only the entry of the clicked kind is flipped
            if (this.item.getType() == homeUiEntry2.getType()) {
                enabled = !enabled;
            }
            // Every entry is copied, even unchanged ones, so the saved list is a new list, and if
            // several entries share the clicked type, all of them flip. Example: [A on, B off]
            // with B clicked gives [A on, B on].
            arrayList.add(homeUiEntry2.copy(enabled, homeUiEntry2.getType()));
        }
        ((AppConfig) ((Navigator) homeUiPage.viewModel.getValue())).getHomeRows().saveItems(arrayList);
        // The list is saved before this update, so if saving throws, state keeps its old list. An
        // empty state list is saved and published as an empty list.
        homeUiPage.state.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
