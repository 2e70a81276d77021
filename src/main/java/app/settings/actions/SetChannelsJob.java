/*
 * Sends a channel List to the adapter of a BaseGridPage. It is a two-argument suspend lambda
 * launched in a coroutine scope: invoke builds a copy on the continuation and runs the body, which
 * calls setItems and returns Unit without suspending.
 */
package app.settings.actions;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetChannelsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseGridPage cache;
    public final List channels;

    public SetChannelsJob(BaseGridPage baseGridPage, List list, Continuation continuation2) {
        super(2, continuation2);
        this.cache = baseGridPage;
        this.channels = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SetChannelsJob(this.cache, this.channels, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetChannelsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The adapter is looked up through getAdapter when the job runs. The second argument to
        // setItems is always null here.
        this.cache.getAdapter().setItems(this.channels, null);
        return Unit.INSTANCE;
    }
}
