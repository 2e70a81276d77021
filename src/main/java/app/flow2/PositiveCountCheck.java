/*
 * Two-argument suspend lambda that decides whether a count is positive. create puts the number
 * into a fresh instance, invoke builds that instance and runs it at once with Unit, and
 * invokeSuspend returns the comparison without ever suspending.
 */
package app.flow2;

import app.movie.Checks;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import suspension.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that reports whether its int argument is positive.
 */
public final class PositiveCountCheck extends SuspendLambda implements Function2 {
    public int count;

    public PositiveCountCheck(Continuation2 c) {
        super(2, c);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        PositiveCountCheck checkCount = new PositiveCountCheck(continuation);
        // Any Number is accepted and cut to an int, so 2.7 counts as 2 and is positive, while 0.5
        // becomes 0 and is not.
        checkCount.count = ((Number) value).intValue();
        return checkCount;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PositiveCountCheck) this.create(p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(object);
        // Zero and negative counts both give false.
        return count > 0;
    }
}
