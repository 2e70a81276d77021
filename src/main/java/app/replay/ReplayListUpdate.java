/*
 * Replaces the contents of a ReplayFragment's previewAdapter with a captured list of items,
 * passing BaseGridViewHolder.diffKey along to setItems. The fragment and list are captured when
 * the lambda is built and passed on by reference to each instance create makes.
 */
package app.replay;

import app.rows.BaseGridViewHolder;
import app.ui.ViewHelpers;
import fr.selleren.atv.scenes.root.replay.ReplayFragment;
import app.movie.Checks;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReplayListUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReplayFragment $fragment;
    public final List $items;

    public ReplayListUpdate(ReplayFragment replayFragment, List list, Continuation continuation2) {
        super(2, continuation2);
        this.$fragment = replayFragment;
        this.$items = list;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation2) {
        return new ReplayListUpdate(this.$fragment, this.$items, continuation2);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation2) {
        return ((ReplayListUpdate) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure(o);
        // $items is passed as it is, with no copy made here, so changes to that list before this
        // runs are what the adapter receives.
        this.$fragment.previewAdapter.setItems(this.$items, BaseGridViewHolder.diffKey);
        return Unit.INSTANCE;
    }
}
