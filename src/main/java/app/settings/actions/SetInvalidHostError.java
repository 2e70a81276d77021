package app.settings.actions;

import app.movie.Checks;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import fr.selleren.atv.scenes.settings.OneStreamPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetInvalidHostError extends SuspendLambda implements Function1 {
    public final OneStreamPage page;

    public final Object invoke (Object obj) {
        return (((SetInvalidHostError) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE));
    }

    public final Continuation2 create (Continuation2 continuation) {
        return new SetInvalidHostError(this.page, continuation);
    }

    public final Object invokeSuspend (Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        this.page.hostError = "Invalid host";
        return Unit.INSTANCE;
    }

    public SetInvalidHostError (OneStreamPage oneStreamPage, Continuation2 continuation) {
        super(1, continuation);
        this.page = oneStreamPage;
    }
}
