/*
 * Coroutine function that passes its ic.s argument to ViewHelpers.fetch and returns the result
 * unchanged. invoke builds a new instance through create, which stores the argument in value, and
 * then runs it.
 */
package app.home;

import app.ui.ViewHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchLambda extends ef.h_2 implements Function2 {
    public Object value;

    public FetchLambda(cf.d_2 continuationImpl) {
        super(2, continuationImpl);
    }

    @Override
    public final cf.d_2 create(Object obj, cf.d_2 continuationImpl) {
        FetchLambda lambda = new FetchLambda(continuationImpl);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchLambda) this.create((ic.s) obj, (cf.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        df.a_2 coroutineSingletons = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(obj);
        // The cast holds because invoke casts the argument to ic.s before create stores it.
        return ViewHelpers.fetch((ic.s) this.value);
    }
}
