/*
 * Takes a pair of ints. It publishes the first as the scene's columnCount and sets isLoading from
 * how the first compares with a limit derived from the second. create stores the pair on a new
 * instance, and invoke runs it once without suspending.
 */
package app.home.ui;

import checks.Checks;
import continuation.Continuation2;
import coroutines.SuspendLambda;
import suspension.CoroutineSingletons;
import tuples.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeCountCoroutine extends SuspendLambda implements Function2 {
    public Object range;
    public final RootLiveTvScene fragment;

    public RangeCountCoroutine(RootLiveTvScene rootLiveTvScene, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = rootLiveTvScene;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        RangeCountCoroutine rangeCountCoroutine = new RangeCountCoroutine(this.fragment, continuation);
        rangeCountCoroutine.range = obj;
        return rangeCountCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RangeCountCoroutine) create((Pair) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = 1;
        Checks.ensureSuccess(obj);
        Pair pair = (Pair) this.range;
        int intValue = ((Number) pair.first).intValue();
        int intValue2 = ((Number) pair.second).intValue();
        RootLiveTvScene rootLiveTvScene = this.fragment;
        rootLiveTvScene.columnCount.setValue(new Integer(intValue));
        // The limit is second minus 1, but stays at 1 when second is 1 or less.
        if (intValue2 > 1) {
            i = intValue2 - 1;
        }
        // Example: the pair (5, 4) gives limit 3, so isLoading is true. (2, 0) gives limit 1, so 2
        // > 1 is also true. (3, 4) gives limit 3, so isLoading is false.
        rootLiveTvScene.isLoading.setValue(Boolean.valueOf(intValue > i));
        return Unit.INSTANCE;
    }
}
