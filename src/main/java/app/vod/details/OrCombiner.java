/*
 * Three-argument suspend lambda that returns the logical OR of two Boolean values, so false and
 * true give true. invoke stores the unboxed values on a new instance with the continuation and
 * runs it at once without suspending.
 */
package app.vod.details;

import app.movie.Checks;
import continuations.SuspendLambda;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OrCombiner extends SuspendLambda implements Function3 {

    public boolean left;
    public boolean right;

    public OrCombiner(Continuation2 continuation2) {
        super(3, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A null argument throws NullPointerException when unboxed.
        boolean booleanValue = (Boolean) obj;
        boolean booleanValue2 = (Boolean) obj2;
        OrCombiner orCombiner = new OrCombiner((Continuation2) obj3);
        orCombiner.left = booleanValue;
        orCombiner.right = booleanValue2;
        return orCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        boolean z = left;
        boolean z2 = right;
        return Boolean.valueOf(z || z2);
    }
}
