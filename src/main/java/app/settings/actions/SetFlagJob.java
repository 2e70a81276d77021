/*
 * Writes the captured boolean into the match-frame-rate setting of a PlayerSettings store. It is a
 * one-argument suspend lambda: invoke builds a fresh copy on the passed continuation and runs its
 * body once, and the body returns Unit without suspending.
 */
package app.settings.actions;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.prefs.PlayerSettings;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetFlagJob extends SuspendLambda implements Function1<Object, Object> {
    public final boolean enabled;
    public final PlayerSettings store;

    public SetFlagJob(PlayerSettings flagStore, boolean z, Continuation continuation2) {
        super(1, continuation2);
        this.store = flagStore;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        return new SetFlagJob(this.store, this.enabled, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((SetFlagJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The captured value is written as is in one call, so both true and false reach the
        // setting.
        this.store.setMatchFrameRate(this.enabled);
        return Unit.INSTANCE;
    }
}
