/*
 * Updates the URL fields of a OneStreamPage from a captured name. It is a one-argument suspend
 * lambda: invoke builds a copy on the given continuation and runs the body. The body clears the
 * URL summary, puts the name into the URL text and returns Unit without suspending.
 */
package app.settings.actions;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import fr.selleren.atv.scenes.settings.OneStreamPage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetPendingNameJob extends SuspendLambda implements Function1<Object, Object> {
    public final OneStreamPage page;
    public final String name;

    public SetPendingNameJob(OneStreamPage oneStreamPage, String str, Continuation continuation2) {
        super(1, continuation2);
        this.page = oneStreamPage;
        this.name = str;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        return new SetPendingNameJob(this.page, this.name, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((SetPendingNameJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        OneStreamPage oneStreamPage = this.page;
        // The summary is cleared before the text is written, so after the job the page holds no
        // summary and the new text, whatever summary it showed before.
        oneStreamPage.setUrlSummary(null);
        oneStreamPage.setUrlText(this.name);
        return Unit.INSTANCE;
    }
}
