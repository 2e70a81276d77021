/*
 * Stores a display flag in the app configuration and then stamps the root page with the current
 * UTC time. Run as a one-argument suspend lambda, it writes the captured boolean through the
 * display config's property delegate and sets lastChangeTime to a new kotlinx Instant, in that
 * order.
 */
package app.settings.actions;

import app.prefs.AppConfig;
import app.config.DisplayConfig;
import fr.selleren.atv.scenes.settings.RootPage;
import java.time.Clock;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.Instant;

public final class RootTimestampUpdateJob extends SuspendLambda implements Function1<Object, Object> {
    public final RootPage this$0;
    /**
     * Boxed and written into DisplayConfig on each run.
     */
    public final boolean $enabled;

    public RootTimestampUpdateJob(RootPage rootPage, boolean z, Continuation continuation) {
        super(1, continuation);
        this.this$0 = rootPage;
        this.$enabled = z;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new RootTimestampUpdateJob(this.this$0, this.$enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((RootTimestampUpdateJob) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        DisplayConfig displayConfig = ((AppConfig) RootPage.getSettingsModel(this.this$0)).displayConfig;
        // getClass() only dereferences displayConfig, so a null config throws NullPointerException
        // before the delegate is used.
        displayConfig.getClass();
        // The delegate receives the config, the boxed value and the property metadata at index 1
        // of DisplayConfig's delegated property table.
        displayConfig.enabledDelegate.write(displayConfig, Boolean.valueOf(this.$enabled), DisplayConfig.$$delegatedProperties[1]);
        Instant.Companion.getClass();
        // The clock is read after the write, so the stamp is never earlier than the change it
        // marks.
        java.time.Instant instantInstantUtc = Clock.systemUTC().instant();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instantInstantUtc, "systemUTC().instant()");
        // The java.time value is wrapped in kotlinx.datetime.Instant before it is set on the page.
        this.this$0.lastChangeTime.setValue(new Instant(instantInstantUtc));
        return Unit.INSTANCE;
    }
}
