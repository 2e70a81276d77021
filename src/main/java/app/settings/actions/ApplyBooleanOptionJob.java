/*
 * Sets the audio passthrough option of a PlayerSettings instance to a boolean captured at
 * construction, as a one-argument suspend lambda. The constructor stores target and value, create
 * copies both into a fresh instance bound to a new continuation, and invoke runs that copy's body
 * at once.
 */
package app.settings.actions;

import app.prefs.PlayerSettings;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ApplyBooleanOptionJob extends SuspendLambda implements Function1<Object, Object> {
    public final PlayerSettings $target;
    /**
     * Fixed at construction, so every run of this job writes the same value.
     */
    public final boolean $enabled;

    public ApplyBooleanOptionJob(PlayerSettings optionSettings, boolean z, Continuation continuation) {
        super(1, continuation);
        this.$target = optionSettings;
        this.$enabled = z;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ApplyBooleanOptionJob(this.$target, this.$enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke builds a new instance through create rather than running this one, so target
        // and value carry over but coroutine state is not shared.
        return ((ApplyBooleanOptionJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.throwOnFailure(obj);
        boolean z = this.$enabled;
        // The setter runs synchronously; the job never suspends and completes with Unit.INSTANCE.
        this.$target.setAudioPassthrough(z);
        return Unit.INSTANCE;
    }
}
