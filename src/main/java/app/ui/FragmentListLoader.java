/*
 * Coroutine body that, when run, calls J() on the held object and passes the resulting list to
 * r_2.i2, returning whatever that call returns. create builds a fresh instance with the same held
 * object on a new continuation, and invoke runs it at once without suspending.
 */
package app.ui;

import java.util.List;

import androidx.fragment.app.t0_2;
import cf.Continuation;
import df.CoroutineSingletons;
import ef.SuspendLambda;
import app.movie.z_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import yh.CoroutineScope;
import ze.r_2;

public final class FragmentListLoader extends SuspendLambda implements Function2 {
    public final t0_2 fragmentManager;

    public FragmentListLoader(t0_2 fragmentManager, Continuation continuation) {
        super(2, continuation);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FragmentListLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FragmentListLoader(this.fragmentManager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        z_2.i0(result);
        // The list is read when the body runs, not when the instance is built.
        List fragments = this.fragmentManager.J();
        z_2.q(fragments, "fragments");
        return r_2.i2(fragments);
    }
}
