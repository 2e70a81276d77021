/*
 * Receives a list and hands it to a MyAccountPage through updateState, as a two-argument
 * suspendable block. create stores its first argument in result on the new copy, and invokeSuspend
 * later reads that field back as a List, so create must run before invokeSuspend, which invoke
 * ensures by calling them in that order.
 */
package app.settings.actions;

import app.movie.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.settings.MyAccountPage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MyAccountListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MyAccountPage page;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MyAccountListLoader) this.create((List) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.Nullable Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        List list = (List) this.result;
        MyAccountPage page = this.page;
        // The list is not written to the page here; it is wrapped in a MyAccountListUpdate with a
        // null completion and passed to updateState.
        page.updateState(new MyAccountListUpdate(page, list, (Continuation) null));
        return Unit.INSTANCE;
    }

    public MyAccountListLoader(MyAccountPage page, Continuation completion) {
        super(2, completion);
        this.page = page;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MyAccountListLoader loader = new MyAccountListLoader(this.page, completion);
        loader.result = value;
        return loader;
    }
}
