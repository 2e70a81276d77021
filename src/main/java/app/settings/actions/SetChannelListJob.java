package app.settings.actions;

import app.continuation.SuspendLambda;
import app.coroutines.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import fr.selleren.atv.scenes.settings.RootPage;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetChannelListJob extends SuspendLambda implements Function1 {
    public final RootPage page;
    public final List channels;

    public SetChannelListJob(RootPage rootPage, List list, Continuation2 continuation2) {
        super(1, continuation2);
        this.page = rootPage;
        this.channels = list;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new SetChannelListJob(this.page, this.channels, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((SetChannelListJob) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        this.page.items = this.channels;
        return Unit.INSTANCE;
    }
}
