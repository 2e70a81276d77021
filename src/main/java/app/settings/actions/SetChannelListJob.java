/*
 * Passes a captured List to RootPage.setItems. It is a one-argument suspend lambda: invoke builds
 * a copy on the given continuation and runs the body. The body makes that one call and returns
 * Unit without suspending.
 */
package app.settings.actions;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import fr.selleren.atv.scenes.settings.RootPage;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetChannelListJob extends SuspendLambda implements Function1<Object, Object> {
    public final RootPage page;
    /**
     * The job holds only a reference to this list and makes no copy of its own, so setItems
     * receives the list as its owner left it.
     */
    public final List channels;

    public SetChannelListJob(RootPage rootPage, List list, Continuation continuation2) {
        super(1, continuation2);
        this.page = rootPage;
        this.channels = list;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        return new SetChannelListJob(this.page, this.channels, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((SetChannelListJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        this.page.setItems(this.channels);
        return Unit.INSTANCE;
    }
}
