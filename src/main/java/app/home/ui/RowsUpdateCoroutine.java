/*
 * Hands a new list of rows to the owning scene's rows adapter on a coroutine. create copies the
 * owner and the list into a fresh instance for a continuation, and invoke runs that copy at once
 * with Unit; the body never suspends.
 */
package app.home.ui;

import java.util.List;

import continuation.Continuation2;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.movie.Checks;
import scope.CoroutineScope;

public final class RowsUpdateCoroutine extends SuspendLambda implements Function2 {
    public final RootLiveTvScene owner;
    public final List rows;

    public RowsUpdateCoroutine(RootLiveTvScene rootLiveTvScene, List list, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = rootLiveTvScene;
        this.rows = list;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new RowsUpdateCoroutine(this.owner, this.rows, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RowsUpdateCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with before the adapter is touched.
        Checks.throwOnFailure(obj);
        // The adapter gets the list object stored by the constructor, not a copy.
        this.owner.rowsAdapter.submitList(this.rows, null);
        return Unit.INSTANCE;
    }
}
