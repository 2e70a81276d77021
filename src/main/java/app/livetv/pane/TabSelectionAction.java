/*
 * Coroutine body that turns each emitted HomeScreenState into a DetailsTab and stores it in
 * TopPaneFragment's tabState flow. create keeps the incoming state in input, so every invoke works
 * on its own instance.
 */
package app.livetv.pane;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.movie.Checks;

import kotlinx.coroutines.flow.MutableStateFlow;

import fr.selleren.atv.ui.views.HomeScreenState;

public final class TabSelectionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final TopPaneFragment presenter;

    public TabSelectionAction(TopPaneFragment topPaneFragment, Continuation continuation) {
        super(2, continuation);
        this.presenter = topPaneFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TabSelectionAction tabSelectionAction = new TabSelectionAction(this.presenter, continuation);
        // The state travels through this field because invokeSuspend only receives Unit from
        // invoke.
        tabSelectionAction.input = obj;
        return tabSelectionAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TabSelectionAction) create((HomeScreenState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow<DetailsTab> mutableState;
        Integer tabIndex;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        HomeScreenState homeScreenState = (HomeScreenState) this.input;
        mutableState = this.presenter.tabState;
        if (homeScreenState != null) {
            tabIndex = new Integer(homeScreenState.getIndex());
        } else {
            tabIndex = null;
        }
        // Index 0 maps to Info, 1 to Replay, 2 to Epg and 3 to OtherSources. A null state or any
        // other index, for example 7, falls back to Info. MutableStateFlow ignores a value equal
        // to its current one, so reselecting the same tab does not notify collectors again.
        mutableState.setValue((tabIndex == null || tabIndex.intValue() != 0) ? (tabIndex == null || tabIndex.intValue() != 1) ? (tabIndex == null || tabIndex.intValue() != 2) ? (tabIndex == null || tabIndex.intValue() != 3) ? DetailsTab.Info : DetailsTab.OtherSources : DetailsTab.Epg : DetailsTab.Replay : DetailsTab.Info);
        return Unit.INSTANCE;
    }
}
