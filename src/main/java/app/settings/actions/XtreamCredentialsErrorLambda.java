package app.settings.actions;

import app.ui.ViewHelpers;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import fr.selleren.atv.scenes.settings.XtreamCredentialsPage;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import concurrent.CoroutineScope;

public final class XtreamCredentialsErrorLambda extends SuspendLambda implements Function2 {
    public final XtreamCredentialsPage page;
    public final Throwable error;

    public XtreamCredentialsErrorLambda(XtreamCredentialsPage xtreamCredentialsPage, Throwable th, Continuation2 continuation2) {
        super(2, continuation2);
        this.page = xtreamCredentialsPage;
        this.error = th;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new XtreamCredentialsErrorLambda(this.page, this.error, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((XtreamCredentialsErrorLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        ViewHelpers.showError(this.page, this.error);
        return Unit.INSTANCE;
    }
}
