package app.settings.actions;

import app.continuation.SuspendLambda;
import app.coroutines.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import fr.selleren.atv.scenes.settings.OneStreamPage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetPendingNameJob extends SuspendLambda implements Function1 {
    public final OneStreamPage page;
    public final String name;

    public SetPendingNameJob(OneStreamPage oneStreamPage, String str, Continuation2 continuation2) {
        super(1, continuation2);
        this.page = oneStreamPage;
        this.name = str;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new SetPendingNameJob(this.page, this.name, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((SetPendingNameJob) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        OneStreamPage oneStreamPage = this.page;
        oneStreamPage.streamName = null;
        oneStreamPage.pendingUrl = this.name;
        return Unit.INSTANCE;
    }
}
