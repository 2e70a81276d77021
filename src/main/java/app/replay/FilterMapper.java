/*
 * Three-argument suspend lambda with two behaviours chosen by kind. Kind 0 takes a boolean and a
 * nullable c0_2 and returns false only when the flag is set, the c0_2 is present and its d() is
 * not above zero. Any other kind takes a boolean and a list of FlowedList rows and returns new
 * rows whose items are wrapped in SearchItem with that boolean, keeping each name and id. invoke
 * stores the arguments in flag and value on a fresh instance and runs invokeSuspend at once.
 */
package app.replay;

import androidx.leanback.widget.c0_2;
import java.util.ArrayList;
import java.util.List;
import card.FlowedList;
import app.search.SearchItem;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class FilterMapper extends SuspendLambda implements Function3 {
	public boolean flag;
	public Object value;
    /**
     * Chooses the branch in both invoke and invokeSuspend. A new instance gets kind 0 or 1,
     * matching the branch that made it, so both methods agree.
     */
    public final int kind;

    public FilterMapper(final int i, final Continuation continuation2) {
		super(3, continuation2);
        this.kind = i;
    }

	@Override
	public final Object invoke(final Object o, final Object o2, final Object o3) {
		switch (this.kind) {
            case 0 : {
                final boolean booleanValue = ((Boolean) o).booleanValue();
                final c0_2 adapter = (c0_2) o2;
                final Continuation continuation2 = (Continuation) o3;
                final FilterMapper flowWatcher = new FilterMapper(0, continuation2);
                flowWatcher.flag = booleanValue;
                flowWatcher.value = adapter;
                return flowWatcher.invokeSuspend(Unit.INSTANCE);
            }
            // Every kind other than 0 ends up here, and the instance built gets kind 1, so its
            // invokeSuspend also takes the default branch.
            default : {
                final boolean booleanValue2 = ((Boolean) o).booleanValue();
                final List list = (List) o2;
                final Continuation continuation3 = (Continuation) o3;
                final FilterMapper flowWatcher2 = new FilterMapper(1, continuation3);
                flowWatcher2.flag = booleanValue2;
                flowWatcher2.value = list;
                return flowWatcher2.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

	@Override
	public final Object invokeSuspend(final Object o) {
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		switch (this.kind) {
            case 0 : {
                Checks.throwOnFailure(o);
                final boolean flag = this.flag;
                final c0_2 adapter = (c0_2) this.value;
                // Worked cases: flag false gives true; flag true with a null adapter gives true;
                // flag true with d() of 0 gives false, and with d() of 3 gives true.
                return !flag || adapter == null || adapter.d() > 0;
            }
            default : {
                Checks.throwOnFailure(o);
                final boolean flag2 = this.flag;
                final List<FlowedList> list = (List<FlowedList>) this.value;
                // collectionSizeOrDefault returns the list's own size because a List is a
                // Collection; the 10 applies only to other iterables. The output therefore has one
                // row per input row, in the same order.
                final ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (final FlowedList flowedList : list) {
                    // Each row is rebuilt rather than changed in place, so the input list and its
                    // FlowedList objects are left as they were.
                    list2.add(new FlowedList(new SearchItem(flowedList.items, flag2), flowedList.name, flowedList.id));
                }
                return list2;
            }
        }
    }
}
