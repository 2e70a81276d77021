package app.settings.actions;

import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import fr.selleren.atv.scenes.settings.XtreamCredentialsPage;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class XtreamCredentialsClearLambda extends SuspendLambda implements Function1 {
    public final XtreamCredentialsPage page;
    public final String value;

    public XtreamCredentialsClearLambda(XtreamCredentialsPage xtreamCredentialsPage, String str, Continuation2 continuation2) {
        super(1, continuation2);
        this.page = xtreamCredentialsPage;
        this.value = str;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new XtreamCredentialsClearLambda(this.page, this.value, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((XtreamCredentialsClearLambda) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        XtreamCredentialsPage xtreamCredentialsPage = this.page;
        xtreamCredentialsPage.passwordError = null;
        xtreamCredentialsPage.password = this.value;
        return Unit.INSTANCE;
    }
}
