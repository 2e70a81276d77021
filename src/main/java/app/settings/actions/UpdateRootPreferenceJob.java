package app.settings.actions;

import app.config.AppConfig;
import app.config.PreferenceDelegate;
import app.model.UiMode;
import fr.selleren.atv.scenes.settings.RootPage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class UpdateRootPreferenceJob extends SuspendLambda implements Function1 {
    public final RootPage this$0;
    public final UiMode $value;

    public UpdateRootPreferenceJob(RootPage rootPage, UiMode uiMode, Continuation continuation) {
        super(1, continuation);
        this.this$0 = rootPage;
        this.$value = uiMode;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new UpdateRootPreferenceJob(this.this$0, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((UpdateRootPreferenceJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ic.z_2.i0(obj);
        AppConfig config = (AppConfig) RootPage.getSettingsModel(this.this$0);
        config.getClass();
        UiMode value = this.$value;
        ic.z_2.r(value, "<set-?>");
        KProperty property = AppConfig.$$delegatedProperties[2];
        PreferenceDelegate delegate = config.uiModeDelegate;
        switch (delegate.kind) {
            case 0:
                delegate.setValue(config, property, value);
                break;
            default:
                delegate.setValue(config, property, value);
                break;
        }
        return Unit.INSTANCE;
    }
}
