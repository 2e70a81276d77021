/*
 * A one-argument suspend lambda that sets the url summary of a OneStreamPage to the fixed text
 * "Invalid host". It captures only the page, so create just builds a copy for the given
 * continuation and invoke runs it at once. The body never suspends and returns Unit.
 */
package app.settings.actions;

import app.movie.Checks;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import fr.selleren.atv.scenes.settings.OneStreamPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetInvalidHostError extends SuspendLambda implements Function1<Object, Object> {
    public final OneStreamPage page;

    public final Object invoke (Object obj) {
        return (((SetInvalidHostError) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE));
    }

    public final Continuation create (Continuation continuation) {
        return new SetInvalidHostError(this.page, continuation);
    }

    public final Object invokeSuspend (Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        this.page.setUrlSummary("Invalid host");
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 matches Function1. The page is the only state carried from one run to the next.
     */
    public SetInvalidHostError (OneStreamPage oneStreamPage, Continuation continuation) {
        super(1, continuation);
        this.page = oneStreamPage;
    }
}
