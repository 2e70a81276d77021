/*
 * Two-argument coroutine function that hands its ic.d0_2 argument to ViewHelpers.fetch and returns
 * whatever that call returns. create stores the argument in value, and invoke runs the new
 * instance's body straight away.
 */
package app.home;

import app.ui.ViewHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchHomeLambda extends ef.h_2 implements Function2 {
    public Object value;

    public FetchHomeLambda(cf.d_2 continuation2) {
        super(2, continuation2);
    }

    @Override
    public final cf.d_2 create(Object obj, cf.d_2 continuation2) {
        FetchHomeLambda lambda = new FetchHomeLambda(continuation2);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((FetchHomeLambda) create((ic.d0_2) obj, (cf.d_2) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        df.a_2 coroutineSingletons = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(obj);
        // value is set only by create, so the body sees the argument from the invoke call that
        // created this instance.
        ic.d0_2 series = (ic.d0_2) this.value;
        return ViewHelpers.fetch(series);
    }
}
