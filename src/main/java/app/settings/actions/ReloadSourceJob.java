/*
 * Calls refresh on the repository held by a PlusPage. It is a two-argument suspend lambda run in a
 * coroutine scope; invoke builds a copy on the given continuation and runs the body, which returns
 * Unit without suspending.
 */
package app.settings.actions;

import app.continuation.SuspendLambda;
import app.coroutines.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.scope.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReloadSourceJob extends SuspendLambda implements Function2 {
    public final PlusPage page;

    public ReloadSourceJob(PlusPage page, Continuation2 continuation2) {
        super(2, continuation2);
        this.page = page;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ReloadSourceJob(this.page, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadSourceJob) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The repository is fetched from the page when the job runs, not when it is built; the
        // body matches RefreshSourceJob line for line.
        this.page.getRepository().refresh();
        return Unit.INSTANCE;
    }
}
