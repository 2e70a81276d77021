/*
 * Coroutine body that marks a group card as selected or not. The card view's selected flag is set
 * to whether the holder's group equals the current selection, and the body finishes without
 * suspending.
 */
package app.flow;

import app.movie.Checks;
import app.movie.Group;
import app.ui.binding.TextCardBindingBase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Group group;
    public final GroupViewHolder holder;
    public final Group selection;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((UpdateSelectionCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws on a failed resumed value. Otherwise the card is marked selected only when
        // Checks.areEqual reports the group and the selection equal, and it is cleared in every
        // other case, including a null selection.
        kotlin.ResultKt.throwOnFailure(obj);
        ((TextCardBindingBase) this.holder.binding).cardView.setSelected(Checks.areEqual(this.group, this.selection));
        return Unit.INSTANCE;
    }

    /**
     * Argument order is holder, the card's own group, then the selected group; create passes them
     * back in that order.
     */
    public UpdateSelectionCoroutine(GroupViewHolder serviceContext, Group group, Group group2, Continuation continuation2) {
        super(2, continuation2);
        this.holder = serviceContext;
        this.group = group;
        this.selection = group2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The copy made here for each invoke keeps the same holder and both groups.
        Group group = this.group;
        Group group2 = this.selection;
        return new UpdateSelectionCoroutine(this.holder, group, group2, continuation2);
    }
}
