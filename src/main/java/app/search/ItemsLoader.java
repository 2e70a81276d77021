/*
 * Coroutine block that hands a list of items to the fragment's resultsAdapter, together with a
 * PosterDiffCallback built from Defaults.defaultLimiter. invoke builds a fresh instance through
 * create and runs it right away. The body returns Unit without suspending.
 */
package app.search;

import app.ui.PosterDiffCallback;
import app.ui.ViewHelpers;
import androidx.leanback.widget.ArrayObjectAdapter;
import card.Defaults;

import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ItemsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SpeechSearchFragment owner;
    public final List items;

    @Override
    public final Object invoke(final Object o, final Object p2) {
        return ((ItemsLoader) create((CoroutineScope) o, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayObjectAdapter resultsAdapter = owner.resultsAdapter;
        // A new callback is built on every run and passed to resultsAdapter.e along with the list.
        PosterDiffCallback asItemModel = ViewHelpers.asItemModel(Defaults.defaultLimiter);
        resultsAdapter.setItems(items, asItemModel);
        return Unit.INSTANCE;
    }

    public ItemsLoader(final SpeechSearchFragment speechSearchFragment, final List list, final Continuation continuation) {
        super(2, continuation);
        this.owner = speechSearchFragment;
        this.items = list;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The same list reference is passed on without copying, so later changes to the list are
        // seen by the new instance.
        return new ItemsLoader(owner, items, continuation);
    }

    public ItemsLoader(final SpeechSearchFragment speechSearchFragment, final List list) {
        this(speechSearchFragment, list, null);
    }

    /** Runs the block now (on the calling thread). */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
