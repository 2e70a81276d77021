package app.settings.actions;

import app.continuation.SuspendLambda;
import app.coroutines.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.scope.CoroutineScope;
import app.ui.ViewHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportErrorJob extends SuspendLambda implements Function2 {
    public final BaseGridPage cache;
    public final Throwable error;

    public ReportErrorJob(BaseGridPage baseGridPage, Throwable th, Continuation2 continuation2) {
        super(2, continuation2);
        this.cache = baseGridPage;
        this.error = th;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ReportErrorJob(this.cache, this.error, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportErrorJob) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        ViewHelpers.showError(this.cache, this.error);
        return Unit.INSTANCE;
    }
}
