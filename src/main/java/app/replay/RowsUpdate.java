/*
 * Loads a list of rows into the EpgFragment's epgRowsAdapter through setItems, with
 * Defaults.defaultLimiter as the second argument. The rows are captured at construction and passed
 * to every instance create builds; create ignores its own argument.
 */
package app.replay;

import java.util.List;

import card.Defaults;
import app.movie.Checks;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RowsUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EpgFragment model;
    public final List rows;

    public RowsUpdate(EpgFragment epgFragment, List list, Continuation continuation2) {
        super(2, continuation2);
        this.model = epgFragment;
        this.rows = list;

    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation2) {
        return new RowsUpdate(this.model, this.rows, continuation2);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation2) {
        return ((RowsUpdate) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure(o);
        // CollectionsKt.toList builds a new list, so later changes to the captured rows list do
        // not reach the list handed to the adapter.
        this.model.epgRowsAdapter.setItems(CollectionsKt.toList(this.rows), Defaults.defaultLimiter);
        return Unit.INSTANCE;
    }
}
