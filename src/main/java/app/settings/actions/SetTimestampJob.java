/*
 * Sets the timestamp flag in the EPG options of the settings model reached through a RootPage,
 * then resets the page's selection to a new DateTime. It is a one-argument suspend lambda: invoke
 * builds a copy on the given continuation, and the body makes both writes in order and returns
 * Unit without suspending.
 */
package app.settings.actions;

import app.config.AppConfig;
import app.config.EpgOptions;
import app.continuation.SuspendLambda;
import app.coroutines.Continuation2;
import app.datetime.DateTime;
import app.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.realm.RealmQueries;
import fr.selleren.atv.scenes.settings.RootPage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetTimestampJob extends SuspendLambda implements Function1 {
    public final RootPage page;
    public final boolean enabled;

    public SetTimestampJob(RootPage rootPage, boolean z, Continuation2 continuation2) {
        super(1, continuation2);
        this.page = rootPage;
        this.enabled = z;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new SetTimestampJob(this.page, this.enabled, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((SetTimestampJob) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        RootPage rootPage = this.page;
        EpgOptions epgOptions = ((AppConfig) RootPage.getSettingsModel(rootPage)).epgOptions;
        // The option is written first, using EpgOptions.properties[2], so its new value is already
        // stored when the selection changes below.
        epgOptions.timestampDelegate.setValue(epgOptions, Boolean.valueOf(this.enabled), EpgOptions.properties[2]);
        // A fresh DateTime is built from RealmQueries.instant on every run, whether the flag was
        // turned on or off, and then stored in the page's selection.
        DateTime dateTime = new DateTime(RealmQueries.instant("systemUTC().instant()"));
        rootPage.selection.setValue(dateTime);
        return Unit.INSTANCE;
    }
}
