/*
 * Coroutine body that returns the search grid's adapter when it is a d0_2 and null otherwise,
 * without suspending. create wraps the same binding in a new instance, and invoke returns the
 * body's result directly.
 */
package app.scene;

import androidx.leanback.widget.d0_2;
import app.movie.Checks;
import app.ui.binding.SearchGridBaseBinding;
import coroutineimpl.SuspendLambda;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recycler.RecyclerAdapter;
import scopes.CoroutineScope;

public final class FindAdapterCoroutine extends SuspendLambda implements Function2 {

    public final /* synthetic */ SearchGridBaseBinding binding;

    public FindAdapterCoroutine(SearchGridBaseBinding searchGridBaseBinding, Continuation2 continuation2) {
        super(2, continuation2);
        this.binding = searchGridBaseBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The adapter is read when the body runs, so it is whichever adapter the grid holds at
        // that moment.
        RecyclerAdapter adapter = this.binding.gridView.getAdapter();
        // Any other adapter type, or no adapter at all, fails the instanceof test and gives null.
        if (adapter instanceof d0_2) {
            return (d0_2) adapter;
        }
        return null;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new FindAdapterCoroutine(this.binding, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FindAdapterCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
