/*
 * Suspend lambda that replaces the items of the player fragment's horizontal rows adapter with a
 * stored list, then returns Unit without suspending. invoke runs a fresh copy from create with the
 * same fragment and list.
 */
package app.vod.details;

import androidx.leanback.widget.ArrayObjectAdapter;
import app.movie.Checks;
import app.ui.ViewHelpers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ItemsBinder extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VodPlayerFragment fragment;
    public final List items;

    public ItemsBinder(VodPlayerFragment vodPlayerFragment, List list, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = vodPlayerFragment;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemsBinder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ItemsBinder(this.fragment, this.items, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The adapter field is read when the coroutine runs, not when the lambda is built.
        ArrayObjectAdapter adapter = this.fragment.horizontalRowsAdapter;
        // A null diff callback makes setItems replace the whole list and notify a full change
        // instead of per-item updates.
        adapter.setItems(this.items, null);
        return Unit.INSTANCE;
    }
}
