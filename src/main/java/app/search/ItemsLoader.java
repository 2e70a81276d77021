/*
 * Coroutine block that hands a list of items to the fragment's resultsAdapter, together with a
 * PosterDiffCallback built from Defaults.defaultLimiter. invoke builds a fresh instance through
 * create and runs it right away. The body returns Unit without suspending.
 */
package app.search;

import app.ui.PosterDiffCallback;
import app.ui.ViewHelpers;
import card.Defaults;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemsLoader extends ef.h_2 implements Function2 {

    public final SpeechSearchFragment owner;
    public final List items;

    @Override
    public final Object invoke(final Object o, final Object p2) {
        return ((ItemsLoader) create((yh.z_2) o, (cf.d_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        df.a_2 suspended = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(result);
        androidx.leanback.widget.b_2 resultsAdapter = owner.resultsAdapter;
        // A new callback is built on every run and passed to resultsAdapter.e along with the list.
        PosterDiffCallback asItemModel = ViewHelpers.asItemModel(Defaults.defaultLimiter);
        resultsAdapter.e(items, asItemModel);
        return Unit.INSTANCE;
    }

    public ItemsLoader(final SpeechSearchFragment speechSearchFragment, final List list, final cf.d_2 continuation) {
        super(2, continuation);
        this.owner = speechSearchFragment;
        this.items = list;
    }

    @Override
    public final cf.d_2 create(final Object o, final cf.d_2 continuation) {
        // The same list reference is passed on without copying, so later changes to the list are
        // seen by the new instance.
        return new ItemsLoader(owner, items, continuation);
    }
}
