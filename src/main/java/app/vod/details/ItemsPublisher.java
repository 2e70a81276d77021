/*
 * Suspend lambda that swaps the full contents of the player fragment's vertical rows adapter for a
 * stored list and returns Unit without suspending. create copies the fragment and list into a new
 * instance, which invoke runs at once.
 */
package app.vod.details;

import app.movie.Checks;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ItemsPublisher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VodPlayerFragment fragment;
    public final List items;

    public ItemsPublisher(VodPlayerFragment vodPlayerFragment, List list, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = vodPlayerFragment;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemsPublisher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ItemsPublisher(this.fragment, this.items, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // With no diff callback the adapter is not compared against its old contents, so every row
        // is replaced even where items are equal.
        this.fragment.verticalRowsAdapter.setItems(this.items, null);
        return Unit.INSTANCE;
    }
}
