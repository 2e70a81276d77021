package app.settings.actions;

import app.movie.Checks;
import preferences.AppSettings;
import preferences.IntSettingDelegate;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.SettingsTarget;
import reflection.KProperty;

public final class SetIntSettingLambda extends SuspendLambda implements Function1 {
    public final SettingsTarget target;
    public final int value;

    public SetIntSettingLambda(SettingsTarget settingsTarget, int i, Continuation2 continuation2) {
        super(1, continuation2);
        this.target = settingsTarget;
        this.value = i;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new SetIntSettingLambda(this.target, this.value, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((SetIntSettingLambda) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        AppSettings appSettings = (AppSettings) this.target;
        IntSettingDelegate intSettingDelegate = appSettings.intSetting;
        KProperty kProperty = AppSettings.properties[2];
        Integer valueOf = Integer.valueOf(this.value);
        intSettingDelegate.setValue(appSettings, valueOf, kProperty);
        return Unit.INSTANCE;
    }
}
