/*
 * Builds the root settings menu and publishes it to the page. invokeSuspend reads localized labels
 * from the page and adds a header, three navigation entries and a history toggle in a fixed order.
 * It then sets the list on selectedState without suspending.
 */
package app.settings.actions;

import app.movie.Checks;
import com.zalsavia.ipflix.R;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.settings.RootPage;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.settings.actions.ContentKind;
import kotlinx.coroutines.CoroutineScope;
import app.prefs.AppConfig;
import app.websocket.stomp.Navigator;

public final class RootTabsLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RootPage page;

    public RootTabsLoadLambda(RootPage rootPage, Continuation continuation2) {
        super(2, continuation2);
        this.page = rootPage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new RootTabsLoadLambda(this.page, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        RootTabsLoadLambda rootTabsLoadLambda = (RootTabsLoadLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return rootTabsLoadLambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // Final order: index 0 is the header, 1 live TV, 2 movies, 3 series and 4 the history
        // toggle; anything that indexes this list depends on that order.
        ArrayList arrayList = new ArrayList();
        RootPage rootPage = this.page;
        String string = rootPage.getString(R.string.history);
        // Each label is passed to Checks.checkNotNullExpressionValue, together with the text of
        // the call that produced it, before it is used.
        Checks.checkNotNullExpressionValue(string, "getString(R.string.history)");
        arrayList.add(new HeaderItem(string));
        String string2 = rootPage.getString(R.string.live_tv);
        Checks.checkNotNullExpressionValue(string2, "getString(R.string.live_tv)");
        arrayList.add(new NavItem(string2, ContentKind.LIVE_TV));
        String string3 = rootPage.getString(R.string.movies);
        Checks.checkNotNullExpressionValue(string3, "getString(R.string.movies)");
        arrayList.add(new NavItem(string3, ContentKind.MOVIES));
        String string4 = rootPage.getString(R.string.series);
        Checks.checkNotNullExpressionValue(string4, "getString(R.string.series)");
        arrayList.add(new NavItem(string4, ContentKind.SERIES));
        String string5 = rootPage.getString(R.string.history);
        Checks.checkNotNullExpressionValue(string5, "getString(R.string.history)");
        AppConfig settingsModel = (AppConfig) ((Navigator) rootPage.settingsModel.getValue());
        // getClass throws NullPointerException if the model is null, so a missing model fails here
        // before history is read.
        settingsModel.getClass();
        boolean historyEnabled = HistorySettingsKt.getHistoryEnabled(settingsModel);
        // The toggle starts checked when history is enabled in the settings, and its change
        // handler is a RootPageCallback over this page.
        arrayList.add(new ToggleItem(string5, new RootPageCallback(rootPage, 0), historyEnabled));
        // The whole list is replaced at once, so observers get all five items in one update.
        rootPage.selectedState.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
