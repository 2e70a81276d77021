/*
 * Coroutine body that replaces the items of the details fragment's ArrayObjectAdapter with a given
 * list. invoke copies the block via create and runs it once; it never suspends and returns Unit.
 */
package app.vod.details;

import androidx.leanback.widget.ArrayObjectAdapter;
import app.movie.Checks;
import kotlin.coroutines.Continuation;
import androidx.leanback.widget.DiffCallback;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RowItemsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;

    public final VodDetailsFragment owner;

    @Override
    public Object invoke(Object item, Object onDataUpdated) {
        return ((RowItemsUpdater) create(((CoroutineScope) item), ((Continuation) onDataUpdated))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object newColor) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(newColor);
        // The adapter is used without a null check, so getAdapter must return one by the time this
        // runs.
        ArrayObjectAdapter adapter2 = owner.getAdapter();
        // With a null DiffCallback, setItems clears and re-adds every item and reports one full
        // data change instead of item-level changes. Rows therefore rebind even when their entries
        // are unchanged.
        DiffCallback description = null;
        adapter2.setItems(items, description);
        return Unit.INSTANCE;
    }

    public RowItemsUpdater(VodDetailsFragment fragment, List list, Continuation continuation) {
        super(2, continuation);
        owner = fragment;
        items = list;
    }

    @Override
    public Continuation create(Object ignored, Continuation continuation) {
        return new RowItemsUpdater(owner, items, continuation);
    }
}
