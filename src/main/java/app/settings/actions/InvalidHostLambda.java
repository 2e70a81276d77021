/*
 * Reports a URL error on the Xtream credentials page: a one-argument suspend action that sets the
 * fixed message Invalid host and finishes without suspending.
 */
package app.settings.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.settings.XtreamCredentialsPage;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvalidHostLambda extends SuspendLambda implements Function1<Object, Object> {
    public final XtreamCredentialsPage page;

    public InvalidHostLambda(XtreamCredentialsPage xtreamCredentialsPage, Continuation continuation2) {
        super(1, continuation2);
        this.page = xtreamCredentialsPage;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        return new InvalidHostLambda(this.page, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // create makes a fresh instance bound to the given continuation, and that instance runs
        // the body with Unit as its resume value.
        return ((InvalidHostLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The message text is fixed; callers cannot supply their own.
        this.page.setUrlError("Invalid host");
        return Unit.INSTANCE;
    }
}
