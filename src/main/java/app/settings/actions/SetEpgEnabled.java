/*
 * A one-argument suspend lambda that copies the captured enabled flag into the page's syncing
 * field and returns Unit. EpgEnabledChanged launches it through the page, so the assignment
 * happens inside the coroutine that the page starts.
 */
package app.settings.actions;

import app.movie.Checks;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import fr.selleren.atv.scenes.settings.EpgSourcePage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetEpgEnabled extends SuspendLambda implements Function1 {
    public final boolean enabled;
    public final EpgSourcePage page;

    public final Object invoke (Object obj) {
        return (((SetEpgEnabled) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE));
    }

    public final Continuation2 create (Continuation2 continuation) {
        return new SetEpgEnabled(this.page, this.enabled, continuation);
    }

    public final Object invokeSuspend (Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // A plain field write with no other step. The page gets no call beyond the new value, so
        // anything that depends on syncing has to read the field itself.
        this.page.syncing = this.enabled;
        return Unit.INSTANCE;
    }

    public SetEpgEnabled (EpgSourcePage epgSourcePage, boolean z, Continuation2 continuation) {
        super(1, continuation);
        this.page = epgSourcePage;
        this.enabled = z;
    }
}
