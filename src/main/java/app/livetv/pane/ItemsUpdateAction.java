/*
 * Coroutine body that pushes a new item list into EpgTopPaneFragment's adapter and toggles the
 * empty-list text view. It contains no suspension point. invoke creates a fresh instance per call,
 * each holding the same fragment and list.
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

public final class ItemsUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final EpgTopPaneFragment presenter;

    public ItemsUpdateAction(EpgTopPaneFragment epgTopPaneFragment, List list, Continuation continuation) {
        super(2, continuation);
        this.presenter = epgTopPaneFragment;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ItemsUpdateAction(this.presenter, this.items, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemsUpdateAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        View view;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        EpgTopPaneFragment epgTopPaneFragment = this.presenter;
        TextHorizontalGridBinding textHorizontalGridBinding = (TextHorizontalGridBinding) epgTopPaneFragment.getBinding();
        List<Object> list = this.items;
        // A null binding leaves view null, which skips the visibility change.
        if (textHorizontalGridBinding != null) {
            view = textHorizontalGridBinding.textView;
        } else {
            view = null;
        }
        if (view != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the text shows only while the list is
            // empty.
            view.setVisibility(list.isEmpty() ? 0 : 8);
        }
        // Runs even when the binding is null, so the adapter holder still receives the latest list
        // without any view present.
        epgTopPaneFragment.getAdapterHolder().submitList(list, null);
        return Unit.INSTANCE;
    }
}
