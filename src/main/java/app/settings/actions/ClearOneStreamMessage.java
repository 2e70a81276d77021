/*
 * A one-argument suspend lambda that resets the second query field of a OneStreamPage. It sets
 * that field's summary to null, then stores the captured value as the field's value. invoke makes
 * a fresh copy through create for the given continuation and runs it straight away; the body never
 * suspends and returns Unit.
 */
package app.settings.actions;

import app.movie.Checks;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import fr.selleren.atv.scenes.settings.OneStreamPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearOneStreamMessage extends SuspendLambda implements Function1<Object, Object> {
    public final OneStreamPage page;
    public final String value;

    public final Object invoke (Object obj) {
        return (((ClearOneStreamMessage) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE));
    }

    public final Continuation create (Continuation continuation) {
        return new ClearOneStreamMessage(this.page, this.value, continuation);
    }

    public final Object invokeSuspend (Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        this.page.setSecondQuerySummary(null);
        this.page.setSecondQueryValue(this.value);
        return Unit.INSTANCE;
    }

    /**
     * The arity 1 matches Function1. The page and value captured here are what create copies into
     * every new run.
     */
    public ClearOneStreamMessage (OneStreamPage oneStreamPage, String str, Continuation continuation) {
        super(1, continuation);
        this.page = oneStreamPage;
        this.value = str;
    }
}
