package app.settings.actions;

import app.movie.Checks;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import fr.selleren.atv.scenes.settings.OneStreamPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearOneStreamField extends SuspendLambda implements Function1 {
    public final OneStreamPage page;
    public final String value;

    public final Object invoke (Object obj) {
        return (((ClearOneStreamField) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE));
    }

    public final Continuation2 create (Continuation2 continuation) {
        return new ClearOneStreamField(this.page, this.value, continuation);
    }

    public final Object invokeSuspend (Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        this.page.secondLabel = null;
        this.page.firstLabel = this.value;
        return Unit.INSTANCE;
    }

    public ClearOneStreamField (OneStreamPage oneStreamPage, String str, Continuation2 continuation) {
        super(1, continuation);
        this.page = oneStreamPage;
        this.value = str;
    }
}
