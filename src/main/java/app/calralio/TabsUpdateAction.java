/*
 * Coroutine body that rebuilds the dialog's tab row from $channels, whose elements are
 * ProviderAccount objects. It makes one tab per account, labelled with its name and numbered by
 * its position. After setting the tabs, and only when no tab is selected yet, it selects the tab
 * whose account id matches the first entry of $selectedState's selection. It does nothing when the
 * dialog has no binding.
 */
package app.calralio;

import app.ui.binding.TabsGridBase;

import collections.CollectionUtils;
import collections.CollectionUtils2;

import coroutines.SuspendLambda;

import app.flow2.MutableState;
import flow.SelectedState;

import fr.selleren.atv.scenes.live.fragments.channel_picker.CalraLioDialog;
import fr.selleren.atv.ui.views.TabsView;

import home.HomeScreenState;

import intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import model.Checks;
import app.movie.ProviderAccount;

import runtime.Continuation2;

import scope.CoroutineScope;

import util.CollectionChecks;

public final class TabsUpdateAction
extends SuspendLambda
implements Function2 {
    public final CalraLioDialog this$0;
    public final List $channels;
    public final SelectedState $selectedState;

    public TabsUpdateAction(CalraLioDialog calraLioDialog, List list, SelectedState selectedState, Continuation2 continuation2) {
        super(2, continuation2);
        this.this$0 = calraLioDialog;
        this.$channels = list;
        this.$selectedState = selectedState;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation2) {
        List list = this.$channels;
        SelectedState selectedState = this.$selectedState;
        return new TabsUpdateAction(this.this$0, list, selectedState, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invocation builds a new instance bound to the given continuation and runs it with
        // Unit; the scope argument is not kept.
        return ((TabsUpdateAction)this.create((CoroutineScope)object, (Continuation2)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(object);
        TabsGridBase binding = (TabsGridBase)this.this$0.binding;
        if (binding == null) {
            return Unit.INSTANCE;
        }
        List list;
        ArrayList<HomeScreenState> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list = this.$channels, 10));
        Iterator iterator = list.iterator();
        int n = 0;
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // The index goes negative only after int overflow, which throws instead of producing a
            // bad position.
            if (index < 0) {
                CollectionChecks.throwIndexOverflow();
                throw null;
            }
            ProviderAccount account = (ProviderAccount)item;
            // For example, accounts A, B, C give tabs (A, 0), (B, 1), (C, 2).
            arrayList.add(new HomeScreenState(account.name, index));
            index = nextIndex;
        }
        TabsView tabs = binding.tabs;
        tabs.setTabs(arrayList);
        // With no tab selected yet, select the one matching the first selected account.
        if (((MutableState)tabs.getSelectedTab()).getValue() == null && !list.isEmpty()) {
            // n counts the accounts passed over. The loop stops at the first id equal to the
            // selected account's id, leaving n at that position, or sets n to -1 when none matches
            // so no selection is made. With accounts A, B, C and B selected, n ends at 1.
            Iterator iterator2 = list.iterator();
            while (true) {
                if (iterator2.hasNext()) {
                    String id = ((ProviderAccount)iterator2.next()).id;
                    // The selection's first entry is looked up again on each pass. An empty
                    // selection gives null, which matches only an account whose id is null.
                    ProviderAccount selected = (ProviderAccount)CollectionUtils2.firstOrNull(this.$selectedState.getSelection());
                    if (!Checks.areEqual(id, selected != null ? selected.id : null)) {
                        n++;
                        continue;
                    }
                } else {
                    n = -1;
                }
                if (n >= 0) {
                    tabs.setSelection(n);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
