/*
 * Sets the tunneled playback option of a PlayerSettings instance to a captured boolean, as a
 * one-argument suspend lambda. Despite the class name, the value is written as given, so true
 * turns the option on. create copies target and value into a fresh instance, and invoke runs that
 * copy immediately.
 */
package app.settings.actions;

import app.prefs.PlayerSettings;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ClearBooleanOptionJob extends SuspendLambda implements Function1<Object, Object> {
    public final PlayerSettings $target;
    /**
     * Passed straight to setTunneledPlayback; false is written like any other value.
     */
    public final boolean $enabled;

    public ClearBooleanOptionJob(PlayerSettings optionSettings, boolean z, Continuation continuation) {
        super(1, continuation);
        this.$target = optionSettings;
        this.$enabled = z;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearBooleanOptionJob(this.$target, this.$enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Invoke always resumes the new instance with Unit.INSTANCE, so the check below runs
        // against that value.
        return ((ClearBooleanOptionJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.throwOnFailure(obj);
        boolean z = this.$enabled;
        this.$target.setTunneledPlayback(z);
        return Unit.INSTANCE;
    }
}
