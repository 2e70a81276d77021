/*
 * Applies new server URL text to an XtreamCredentialsPage as a one-argument suspendable block.
 * invoke builds a copy through create with the page, the text and the given completion and runs
 * invokeSuspend, which first clears the URL error and then stores the text as the server URL.
 */
package app.settings.actions;

import app.movie.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.settings.XtreamCredentialsPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class XtreamCredentialsUpdate extends SuspendLambda implements Function1<Object, Object> {
    public final XtreamCredentialsPage page;
    public final String text;

    @Override
    public final Object invoke(Object p1) {
        return ((XtreamCredentialsUpdate) this.create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@org.jetbrains.annotations.Nullable Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        XtreamCredentialsPage page = this.page;
        // The error is cleared before the new URL is set, so a message left from an earlier value
        // does not remain with it.
        page.setUrlError(null);
        page.setServerUrl(this.text);
        return Unit.INSTANCE;
    }

    public XtreamCredentialsUpdate(XtreamCredentialsPage page, String text, Continuation completion) {
        super(1, completion);
        this.page = page;
        this.text = text;
    }

    @Override
    public final Continuation create(Continuation completion) {
        Continuation continuation2 = new XtreamCredentialsUpdate(this.page, this.text, completion);
        return continuation2;
    }
}
