/*
 * Shows an error on a credentials page: a two-argument suspend lambda captures the page and a
 * Throwable and, when run, passes both to ViewHelpers.showError. The CoroutineScope argument of
 * invoke is cast but not otherwise used.
 */
package app.settings.actions;

import app.ui.ViewHelpers;
import fr.selleren.atv.scenes.settings.XtreamCredentialsPage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class XtreamErrorReporter extends SuspendLambda implements Function2 {
    public final XtreamCredentialsPage this$0;
    /**
     * Captured at construction and copied unchanged into the instance create returns, so every run
     * reports the same error.
     */
    public final Throwable $error;

    public XtreamErrorReporter(XtreamCredentialsPage xtreamCredentialsPage, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.this$0 = xtreamCredentialsPage;
        this.$error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new XtreamErrorReporter(this.this$0, this.$error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((XtreamErrorReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ic.z_2.i0(obj);
        // Runs only after the resume value has been checked on the line above.
        ViewHelpers.showError(this.this$0, this.$error);
        return Unit.INSTANCE;
    }
}
