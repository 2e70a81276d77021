/*
 * Launches an empty task through a BaseGridPage, as a two-argument suspend lambda whose first
 * argument is cast to CoroutineScope and otherwise ignored. Running the job does nothing except
 * hand a new NoOpSuspendTask to the host's launchAction.
 */
package app.settings.actions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearHostJob extends SuspendLambda implements Function2 {
    public final BaseGridPage $host;

    public ClearHostJob(BaseGridPage baseGridPage, Continuation continuation) {
        super(2, continuation);
        this.$host = baseGridPage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearHostJob(this.$host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearHostJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ic.z_2.i0(obj);
        // The task is created with a null continuation here; its own create and invoke take a real
        // one when it is run.
        this.$host.launchAction(new NoOpSuspendTask(null));
        return Unit.INSTANCE;
    }
}
