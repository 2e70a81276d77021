/*
 * Writes the history setting and then stamps the page with the current time. invokeSuspend stores
 * enabled through the settings model's historyEnabled delegate and sets a new DateTime on the
 * page's selection state.
 */
package app.settings.actions;

import app.movie.Checks;
import preferences.AppConfig;
import state.MutableState;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import fr.selleren.atv.scenes.settings.RootPage;
import datetime.DateTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import reflection.KProperty;
import realm.RealmQueries;

public final class RootTimestampLambda extends SuspendLambda implements Function1 {
    public final RootPage page;
    public final boolean enabled;

    public RootTimestampLambda(RootPage rootPage, boolean z, Continuation2 continuation2) {
        super(1, continuation2);
        this.page = rootPage;
        this.enabled = z;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new RootTimestampLambda(this.page, this.enabled, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((RootTimestampLambda) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        AppConfig settingsModel = (AppConfig) RootPage.getSettingsModel(this.page);
        // getClass throws NullPointerException on a null model, before any write.
        settingsModel.getClass();
        KProperty kProperty = AppConfig.properties[6];
        Boolean valueOf = Boolean.valueOf(this.enabled);
        // The delegate setter receives the owner, the boxed flag and a KProperty taken from
        // AppConfig.properties.
        settingsModel.historyEnabled.setValue(settingsModel, valueOf, kProperty);
        DateTime.Companion.getClass();
        DateTime dateTime = new DateTime(RealmQueries.now("systemUTC().instant()"));
        MutableState mutableState = this.page.selection;
        // The timestamp is set after the setting is written, so code reacting to selection finds
        // the new flag already stored. A new DateTime is stored on every run, even when enabled is
        // unchanged.
        mutableState.setValue(dateTime);
        return Unit.INSTANCE;
    }
}
