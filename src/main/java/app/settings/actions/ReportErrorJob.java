/*
 * Shows a Throwable on a BaseGridPage through BaseGridJobsKt.showError. It is a two-argument
 * suspend lambda launched in a coroutine scope: invoke builds a copy on the passed continuation
 * and runs it. The body makes that single call and returns Unit, so the captured error is passed
 * on for display, not thrown by this job.
 */
package app.settings.actions;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportErrorJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseGridPage cache;
    /**
     * Error handed to showError together with the page; the job keeps it only to pass it on.
     */
    public final Throwable error;

    public ReportErrorJob(BaseGridPage baseGridPage, Throwable th, Continuation continuation2) {
        super(2, continuation2);
        this.cache = baseGridPage;
        this.error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ReportErrorJob(this.cache, this.error, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportErrorJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        BaseGridJobsKt.showError(this.cache, this.error);
        return Unit.INSTANCE;
    }
}
