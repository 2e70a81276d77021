package app.vod.details;

import androidx.leanback.widget.b_2;
import app.movie.Checks;
import coroutines.Continuation;
import diffing.ItemDiffCallback;
import intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scopes.CoroutineScope;
import suspension.SuspendLambda;

public final class RowItemsUpdater extends SuspendLambda implements Function2 {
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
        b_2 adapter2 = owner.adapter;
        ItemDiffCallback description = VodDetailsFragment.gridSpec.diffCallback();
        adapter2.e(items, description);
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
