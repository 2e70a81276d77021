/*
 * Applies an int captured at construction as the player buffer size, as a one-argument suspend
 * action that finishes without suspending.
 */
package app.settings.actions;

import app.movie.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.prefs.PlayerSettings;

public final class SetIntSettingLambda extends SuspendLambda implements Function1<Object, Object> {
    public final PlayerSettings target;
    public final int value;

    public SetIntSettingLambda(PlayerSettings settingsTarget, int i, Continuation continuation2) {
        super(1, continuation2);
        this.target = settingsTarget;
        this.value = i;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        // Both the target and the value carry over to the new instance, so every run writes the
        // same number.
        return new SetIntSettingLambda(this.target, this.value, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((SetIntSettingLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The value is passed through as is; no range check happens here.
        this.target.setBufferSize(this.value);
        return Unit.INSTANCE;
    }
}
