/*
 * Loads a playlist page through PlaylistPageCompanion.loadPage inside a coroutine and returns
 * either that result or Boolean.FALSE. Each invoke runs a fresh copy built by create, and any
 * Throwable from the load is wrapped by Checks.createFailure rather than thrown.
 */
package app.tv.refresh;

import app.domain.ListHandler;
import app.movie.Checks;
import app.playlist.PlaylistPageCompanion;
import app.sync.InjectedMigrator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CheckAvailability extends SuspendLambda implements Function2 {
    /**
     * Cast to InjectedMigrator before loading, so any other ListHandler type throws
     * ClassCastException and null throws NullPointerException.
     */
    public final ListHandler checker;

    public CheckAvailability(ListHandler checker, Continuation completion) {
        super(2, completion);
        this.checker = checker;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CheckAvailability) create((CoroutineScope) scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new CheckAvailability(this.checker, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        Checks.throwOnFailure(result);

        ((InjectedMigrator) this.checker).getClass();

        Object checkResult;

        // The logger access is also inside the try, so a failure there is captured the same way as
        // one from loadPage.
        try {
            InjectedMigrator.logger.getClass();
            checkResult = PlaylistPageCompanion.loadPage();
        } catch (Throwable e) {
            checkResult = Checks.createFailure(e);
        }

        // Any failure counts as "not available"
        return ye.l_2.a(checkResult) != null ? Boolean.FALSE : checkResult;
    }
}
