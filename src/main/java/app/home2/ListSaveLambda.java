/*
 * One-shot coroutine body that replaces the rows of RootFragment.rowAdapter with a captured list.
 * It diffs against the current rows using a PosterDiffCallback built from Defaults.defaultLimiter,
 * never suspends, and finishes with Unit.
 */
package app.home2;

import androidx.leanback.widget.ArrayObjectAdapter;

import card.Defaults;
import app.movie.Checks;
import app.ui.PosterDiffCallback;
import app.ui.ViewHelpers;

import continuations.SuspendLambda;
import intrinsics.CoroutineSingletons;
import runtime.Continuation2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scopes.CoroutineScope;

public final class ListSaveLambda extends SuspendLambda implements Function2 {
    public final RootFragment model;
    public final List items;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ListSaveLambda) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result goes to Checks.throwOnFailure before the adapter is touched.
        Checks.throwOnFailure(result);
        ArrayObjectAdapter adapter = this.model.rowAdapter;
        PosterDiffCallback diffCallback = ViewHelpers.asItemModel(Defaults.defaultLimiter);
        adapter.setItems(this.items, diffCallback);
        return Unit.INSTANCE;
    }

    public ListSaveLambda(RootFragment model, List items, Continuation2 continuation) {
        super(2, continuation);
        this.model = model;
        this.items = items;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new ListSaveLambda(this.model, this.items, continuation);
    }
}
