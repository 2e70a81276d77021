/*
 * Replaces the home row list of a HomeUiPage and saves it. Run as a two-argument suspend lambda,
 * it sets the page's items flow to the captured list and then passes the same list to the
 * home-rows store reached through the page's navigator.
 */
package app.settings.actions;

import app.prefs.AppConfig;
import fr.selleren.atv.scenes.settings.HomeUiPage;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeUiListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeUiPage this$0;
    /**
     * The same list reference is given both to the flow and to saveItems.
     */
    public final List $items;

    public HomeUiListUpdater(HomeUiPage homeUiPage, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = homeUiPage;
        this.$items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeUiListUpdater(this.this$0, this.$items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeUiListUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kotlin's Result check rethrows if the resume value holds a failure; invoke passes
        // Unit.INSTANCE, so it does not throw here.
        kotlin.ResultKt.throwOnFailure(obj);
        // Published before saving, so observers of the flow already see the new rows if saveItems
        // throws afterwards; the navigator cast below throws ClassCastException when it is not an
        // AppConfig.
        this.this$0.getItemsFlow().setValue(this.$items);
        ((AppConfig) this.this$0.getNavigator()).getHomeRows().saveItems(this.$items);
        return Unit.INSTANCE;
    }
}
