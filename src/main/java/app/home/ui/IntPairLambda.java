/*
 * Three-argument suspend lambda that combines two ints into one value, with kind choosing the
 * result. Kinds 0 and 2 wrap the ints in a Pair; kind 1 and every other kind return whether first
 * is above 1 and second is below 1. invoke unboxes the two Numbers and calls compute. compute
 * builds a fresh instance of the matching kind, stores the ints in it and runs invokeSuspend once.
 * No branch suspends, so each result is returned directly.
 */
package app.home.ui;

import java.io.Serializable;

import checks.Checks;
import continuation.Continuation2;
import coroutines.SuspendLambda;
import suspension.CoroutineSingletons;
import tuples.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class IntPairLambda extends SuspendLambda implements Function3 {
    /**
     * compute writes first and second on the new instance just before invokeSuspend; an instance
     * made only by the constructor keeps both at 0.
     */
    public int first;
    public final int kind;
    public int second;

    public IntPairLambda(int i, Continuation2 continuation) {
        super(3, continuation);
        this.kind = i;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Checks.ensureSuccess(obj);
                return new Pair(new Integer(this.first), new Integer(this.second));
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Checks.ensureSuccess(obj);
                int i = this.first;
                int i2 = this.second;
                // Both bounds are strict. Example: first 3 and second 0 give true, while first 1
                // or second 1 give false.
                return Boolean.valueOf(i > 1 && i2 < 1);
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Checks.ensureSuccess(obj);
                return new Pair(new Integer(this.first), new Integer(this.second));
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Checks.ensureSuccess(obj);
                int i3 = this.first;
                int i4 = this.second;
                return Boolean.valueOf(i3 > 1 && i4 < 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The first two arguments must be Numbers and the third a Continuation2, or the
                // casts throw ClassCastException.
                return compute(((Number) obj).intValue(), ((Number) obj2).intValue(), (Continuation2) obj3);
            case 1:
                return compute(((Number) obj).intValue(), ((Number) obj2).intValue(), (Continuation2) obj3);
            case 2:
                return compute(((Number) obj).intValue(), ((Number) obj2).intValue(), (Continuation2) obj3);
            default:
                return compute(((Number) obj).intValue(), ((Number) obj2).intValue(), (Continuation2) obj3);
        }
    }

    public final Serializable compute(int first, int second, Continuation2 continuation) {
        switch (this.kind) {
            case 0: {
                IntPairLambda intPairLambda = new IntPairLambda(0, continuation);
                intPairLambda.first = first;
                intPairLambda.second = second;
                return (Serializable) intPairLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                IntPairLambda intPairLambda2 = new IntPairLambda(1, continuation);
                intPairLambda2.first = first;
                intPairLambda2.second = second;
                return (Serializable) intPairLambda2.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                IntPairLambda intPairLambda3 = new IntPairLambda(2, continuation);
                intPairLambda3.first = first;
                intPairLambda3.second = second;
                return (Serializable) intPairLambda3.invokeSuspend(Unit.INSTANCE);
            }
            // Any kind above 2 builds a kind 3 instance, which takes the same default branch in
            // invokeSuspend.
            default: {
                IntPairLambda intPairLambda4 = new IntPairLambda(3, continuation);
                intPairLambda4.first = first;
                intPairLambda4.second = second;
                return (Serializable) intPairLambda4.invokeSuspend(Unit.INSTANCE);
            }
        }
    }
}
