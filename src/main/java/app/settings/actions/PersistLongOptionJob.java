/*
 * Sets the fast-forward time of a PlayerSettings instance to a captured millisecond value, as a
 * one-argument suspend lambda. create copies target and value into a fresh instance, and invoke
 * runs it at once.
 */
package app.settings.actions;

import app.prefs.PlayerSettings;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class PersistLongOptionJob extends SuspendLambda implements Function1<Object, Object> {
    public final PlayerSettings $target;
    /**
     * Milliseconds, handed on unchanged: 30000 reaches the setter as 30000.
     */
    public final long $value;

    public PersistLongOptionJob(PlayerSettings optionSettings, long j, Continuation continuation) {
        super(1, continuation);
        this.$target = optionSettings;
        this.$value = j;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new PersistLongOptionJob(this.$target, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PersistLongOptionJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.throwOnFailure(obj);
        long j = this.$value;
        // The write goes through PlayerOptionSetters with the target as its first argument,
        // mirroring the fast-rewind job but for the forward direction.
        PlayerOptionSetters.setFastForwardMillis(this.$target, j);
        return Unit.INSTANCE;
    }
}
