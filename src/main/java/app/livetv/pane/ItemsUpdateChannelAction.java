/*
 * Coroutine body that hands a new item list to EpgTopPaneSecondFragment's adapter and shows or
 * hides its empty-list text view. It contains no suspension point. invoke makes a fresh instance
 * per call, each carrying the same fragment and list.
 */
package app.livetv.pane;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.movie.Checks;

import app.ui.binding.TextHorizontalGridBinding;

public final class ItemsUpdateChannelAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final EpgTopPaneSecondFragment presenter;

    public ItemsUpdateChannelAction(EpgTopPaneSecondFragment epgTopPaneSecondFragment, List list, Continuation continuation) {
        super(2, continuation);
        this.presenter = epgTopPaneSecondFragment;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ItemsUpdateChannelAction(this.presenter, this.items, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemsUpdateChannelAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        View view;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        EpgTopPaneSecondFragment epgTopPaneSecondFragment = this.presenter;
        TextHorizontalGridBinding textHorizontalGridBinding = (TextHorizontalGridBinding) epgTopPaneSecondFragment.getBinding();
        List<Object> list = this.items;
        // Without a binding there is no text view, and the visibility step is skipped.
        if (textHorizontalGridBinding != null) {
            view = textHorizontalGridBinding.textView;
        } else {
            view = null;
        }
        if (view != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the message appears only for an empty list.
            view.setVisibility(list.isEmpty() ? 0 : 8);
        }
        // Executes regardless of the binding, so the adapter holder receives the list even while
        // no view exists.
        epgTopPaneSecondFragment.getAdapterHolder().submitList(list, null);
        return Unit.INSTANCE;
    }
}
