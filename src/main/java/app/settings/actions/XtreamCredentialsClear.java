/*
 * Applies new username text to an XtreamCredentialsPage as a one-argument suspendable block.
 * invoke builds a copy through create with the page, the text and the given completion and runs
 * invokeSuspend, which first clears the username error and then stores the text as the username.
 */
package app.settings.actions;

import app.movie.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.settings.XtreamCredentialsPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class XtreamCredentialsClear extends SuspendLambda implements Function1<Object, Object> {
    public final XtreamCredentialsPage page;
    public final String text;

    @Override
    public final Object invoke(Object p1) {
        return ((XtreamCredentialsClear) this.create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.Nullable Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        XtreamCredentialsPage page = this.page;
        // Clearing the error first drops any message left from an earlier value before the new
        // username is stored.
        page.setUsernameError(null);
        page.setUsername(this.text);
        return Unit.INSTANCE;
    }

    public XtreamCredentialsClear(XtreamCredentialsPage page, String text, Continuation completion) {
        super(1, completion);
        this.page = page;
        this.text = text;
    }

    @Override
    public final Continuation create(Continuation completion) {
        Continuation continuation2 = new XtreamCredentialsClear(this.page, this.text, completion);
        return continuation2;
    }
}
