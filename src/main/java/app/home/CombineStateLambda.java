/*
 * Four-argument coroutine function that packs a HomeScreenState and two booleans into one ye.o_2
 * value. Each invoke builds a new instance, copies the three arguments into its fields, then runs
 * the body, which reads them back in the same order.
 */
package app.home;

import app.state.HomeScreenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class CombineStateLambda extends ef.h_2 implements Function4 {
    public boolean first;
    public HomeScreenState state;
    public boolean second;

    public CombineStateLambda(cf.d_2 continuation) {
        super(4, continuation);
    }

    @Override
    public final Object invoke(Object stateArg, Object firstArg, Object secondArg, Object continuationArg) {
        HomeScreenState homeScreenState = (HomeScreenState) stateArg;
        boolean firstValue = (Boolean) firstArg;
        boolean secondValue = (Boolean) secondArg;
        cf.d_2 continuation = (cf.d_2) continuationArg;
        // A fresh instance per call keeps separate invocations from overwriting each other's
        // fields. The fields must be set before invokeSuspend reads them.
        CombineStateLambda lambda = new CombineStateLambda(continuation);
        lambda.state = homeScreenState;
        lambda.first = firstValue;
        lambda.second = secondValue;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        df.a_2 coroutineSingletons = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(object);
        HomeScreenState homeScreenState = this.state;
        boolean firstValue = this.first;
        boolean secondValue = this.second;
        return new ye.o_2(homeScreenState, firstValue, secondValue);
    }
}
