/*
 * Asks an EpgSourcePage to show a source and passes it a new SourceCallback. It is a two-argument
 * suspend lambda whose first argument is cast to EpgSource in invoke, which then builds a copy on
 * the continuation and runs the body. The body returns Unit without suspending.
 */
package app.settings.actions;

import app.continuation.SuspendLambda;
import app.coroutines.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.movie.EpgSource;
import fr.selleren.atv.scenes.settings.EpgSourcePage;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OpenSourceJob extends SuspendLambda implements Function2 {
    public final EpgSourcePage page;

    public OpenSourceJob(EpgSourcePage epgSourcePage, Continuation2 continuation2) {
        super(2, continuation2);
        this.page = epgSourcePage;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new OpenSourceJob(this.page, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenSourceJob) create((EpgSource) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // A new SourceCallback is built on every run, so runs never share one callback object.
        SourceCallback sourceCallback = new SourceCallback();
        this.page.showSource(sourceCallback);
        return Unit.INSTANCE;
    }
}
