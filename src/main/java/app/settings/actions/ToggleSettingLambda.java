/*
 * Turns the buffering-loader display of the player settings on or off with a boolean captured at
 * construction, as a one-argument suspend action.
 */
package app.settings.actions;

import app.movie.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.prefs.PlayerSettings;

public final class ToggleSettingLambda extends SuspendLambda implements Function1<Object, Object> {
    public final PlayerSettings target;
    public final boolean enabled;

    public ToggleSettingLambda(PlayerSettings settingsTarget, boolean z, Continuation continuation2) {
        super(1, continuation2);
        this.target = settingsTarget;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        // The target and flag are copied into the new instance, so every run applies the same
        // value rather than flipping the current one.
        return new ToggleSettingLambda(this.target, this.enabled, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((ToggleSettingLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The body returns Unit at once and never suspends.
        this.target.setShowBufferingLoader(this.enabled);
        return Unit.INSTANCE;
    }
}
