/*
 * Shows a captured Throwable on the credentials page through BaseGridJobsKt.showError, as a
 * two-argument suspend action run in a coroutine scope.
 */
package app.settings.actions;

import app.ui.ViewHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.settings.XtreamCredentialsPage;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class XtreamCredentialsErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final XtreamCredentialsPage page;
    /**
     * Failure to display; the same Throwable is shown on every run of this action.
     */
    public final Throwable error;

    public XtreamCredentialsErrorLambda(XtreamCredentialsPage xtreamCredentialsPage, Throwable th, Continuation continuation2) {
        super(2, continuation2);
        this.page = xtreamCredentialsPage;
        this.error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new XtreamCredentialsErrorLambda(this.page, this.error, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope and then dropped by create; the new
        // instance keeps only the page, the error and the continuation.
        return ((XtreamCredentialsErrorLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The body never suspends and returns Unit once showError returns.
        BaseGridJobsKt.showError(this.page, this.error);
        return Unit.INSTANCE;
    }
}
