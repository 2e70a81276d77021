/*
 * Coroutine body that passes the focus module's row adapter to the given d0_2 through its m method
 * and returns Unit without suspending. create copies both captured references into a new instance,
 * and invoke runs it at once.
 */
package app.scene;

import androidx.leanback.widget.b_2;
import androidx.leanback.widget.d0_2;
import app.movie.Checks;
import coroutineimpl.SuspendLambda;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scopes.CoroutineScope;

public final class NotifyAdapterCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ d0_2 bridgeAdapter;
    public final /* synthetic */ FocusModule module;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The module's row adapter is read when the body runs, so whichever one the module holds
        // at that moment is passed on.
        b_2 rows = this.module.rowAdapter;
        this.bridgeAdapter.m(rows);
        return Unit.INSTANCE;
    }

    /**
     * Arity 2 matches invoke's (scope, continuation) arguments.
     */
    public NotifyAdapterCoroutine(d0_2 adapter, FocusModule focusModule, Continuation2 continuation2) {
        super(2, continuation2);
        this.bridgeAdapter = adapter;
        this.module = focusModule;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new NotifyAdapterCoroutine(this.bridgeAdapter, this.module, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        NotifyAdapterCoroutine notifyAdapterCoroutine = (NotifyAdapterCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        notifyAdapterCoroutine.invokeSuspend(unit);
        // The body's value is dropped, so invoke always returns Unit.
        return unit;
    }
}
