/*
 * Accepts a new password on the credentials page. It clears any shown password error, then stores
 * the captured string, as a one-argument suspend action that never suspends.
 */
package app.settings.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.settings.XtreamCredentialsPage;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class XtreamCredentialsClearLambda extends SuspendLambda implements Function1<Object, Object> {
    public final XtreamCredentialsPage page;
    /**
     * Password text captured at construction and stored on each run.
     */
    public final String value;

    public XtreamCredentialsClearLambda(XtreamCredentialsPage xtreamCredentialsPage, String str, Continuation continuation2) {
        super(1, continuation2);
        this.page = xtreamCredentialsPage;
        this.value = str;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        return new XtreamCredentialsClearLambda(this.page, this.value, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((XtreamCredentialsClearLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        XtreamCredentialsPage xtreamCredentialsPage = this.page;
        // The error is cleared before the password is set, so an error from the previous value
        // does not stay next to the new password.
        xtreamCredentialsPage.setPasswordError(null);
        xtreamCredentialsPage.setPassword(this.value);
        return Unit.INSTANCE;
    }
}
