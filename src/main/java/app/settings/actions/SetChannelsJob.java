package app.settings.actions;

import app.continuation.SuspendLambda;
import app.coroutines.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.scope.CoroutineScope;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetChannelsJob extends SuspendLambda implements Function2 {
    public final BaseGridPage cache;
    public final List channels;

    public SetChannelsJob(BaseGridPage baseGridPage, List list, Continuation2 continuation2) {
        super(2, continuation2);
        this.cache = baseGridPage;
        this.channels = list;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SetChannelsJob(this.cache, this.channels, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetChannelsJob) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        this.cache.adapter.submitList(this.channels, null);
        return Unit.INSTANCE;
    }
}
