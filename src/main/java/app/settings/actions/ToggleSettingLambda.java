package app.settings.actions;

import app.movie.Checks;
import preferences.AppSettings;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.SettingsTarget;

public final class ToggleSettingLambda extends SuspendLambda implements Function1 {
    public final SettingsTarget target;
    public final boolean enabled;

    public ToggleSettingLambda(SettingsTarget settingsTarget, boolean z, Continuation2 continuation2) {
        super(1, continuation2);
        this.target = settingsTarget;
        this.enabled = z;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new ToggleSettingLambda(this.target, this.enabled, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((ToggleSettingLambda) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        ((AppSettings) this.target).setEnabled(this.enabled);
        return Unit.INSTANCE;
    }
}
