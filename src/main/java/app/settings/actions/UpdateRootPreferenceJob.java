/*
 * Writes a StartupScreen choice into the app configuration of a root page. Run as a one-argument
 * suspend lambda, it casts the page's settings model to AppConfig, checks that the captured value
 * is not null and then calls setStartupScreen with it.
 */
package app.settings.actions;

import app.prefs.AppConfig;
import app.websocket.stomp.StartupScreen;
import fr.selleren.atv.scenes.settings.RootPage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class UpdateRootPreferenceJob extends SuspendLambda implements Function1<Object, Object> {
    public final RootPage this$0;
    public final StartupScreen $value;

    public UpdateRootPreferenceJob(RootPage rootPage, StartupScreen uiMode, Continuation continuation) {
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
        kotlin.ResultKt.throwOnFailure(obj);
        // The cast throws ClassCastException if the settings model is not an AppConfig.
        AppConfig config = (AppConfig) RootPage.getSettingsModel(this.this$0);
        // Dereferences config, so a null model fails here with NullPointerException.
        config.getClass();
        StartupScreen value = this.$value;
        // A null value throws here, before setStartupScreen is reached, so the config is left
        // unchanged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        config.setStartupScreen(value);
        return Unit.INSTANCE;
    }
}
