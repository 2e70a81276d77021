package app.settings.actions;

import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import fr.selleren.atv.scenes.settings.XtreamCredentialsPage;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvalidHostLambda extends SuspendLambda implements Function1 {
    public final XtreamCredentialsPage page;

    public InvalidHostLambda(XtreamCredentialsPage xtreamCredentialsPage, Continuation2 continuation2) {
        super(1, continuation2);
        this.page = xtreamCredentialsPage;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new InvalidHostLambda(this.page, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((InvalidHostLambda) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        this.page.urlError = "Invalid host";
        return Unit.INSTANCE;
    }
}
