package app.vod.details;

import androidx.leanback.widget.b_2;
import app.movie.Checks;
import app.ui.ViewHelpers;
import continuations.SuspendLambda;
import coroutines.Continuation2;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scopes.CoroutineScope;

public final class ItemsBinder extends SuspendLambda implements Function2 {

    public final VodPlayerFragment fragment;
    public final List items;

    public ItemsBinder(VodPlayerFragment vodPlayerFragment, List list, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = vodPlayerFragment;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemsBinder) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ItemsBinder(this.fragment, this.items, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        b_2 adapter = this.fragment.horizontalRowsAdapter;
        adapter.e(this.items, ViewHelpers.bufferPool);
        return Unit.INSTANCE;
    }
}
