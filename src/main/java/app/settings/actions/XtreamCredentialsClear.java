package app.settings.actions;

import app.movie.Checks;
import continuations.Continuation2;
import intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import fr.selleren.atv.scenes.settings.XtreamCredentialsPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class XtreamCredentialsClear extends SuspendLambda implements Function1 {
    public final XtreamCredentialsPage page;
    public final String text;

    @Override
    public final Object invoke(Object p1) {
        return ((XtreamCredentialsClear) this.create((Continuation2) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.Nullable Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        XtreamCredentialsPage page = this.page;
        page.usernameError = null;
        page.username = this.text;
        return Unit.INSTANCE;
    }

    public XtreamCredentialsClear(XtreamCredentialsPage page, String text, Continuation2 completion) {
        super(1, completion);
        this.page = page;
        this.text = text;
    }

    @Override
    public final Continuation2 create(Continuation2 completion) {
        Continuation2 continuation2 = new XtreamCredentialsClear(this.page, this.text, completion);
        return continuation2;
    }
}
