/*
 * Asks the account page's view model to refresh, as a two-argument suspend action run inside a
 * coroutine scope.
 */
package app.settings.actions;

import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import fr.selleren.atv.scenes.settings.MyAccountPage;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import concurrent.CoroutineScope;

public final class MyAccountRefreshLambda extends SuspendLambda implements Function2 {
    public final MyAccountPage page;

    public MyAccountRefreshLambda(MyAccountPage myAccountPage, Continuation2 continuation2) {
        super(2, continuation2);
        this.page = myAccountPage;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new MyAccountRefreshLambda(this.page, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument must be a CoroutineScope for the cast to succeed, yet create discards
        // it; only the continuation reaches the new instance.
        return ((MyAccountRefreshLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The body returns Unit right after refresh returns and never suspends.
        this.page.getViewModel().refresh();
        return Unit.INSTANCE;
    }
}
