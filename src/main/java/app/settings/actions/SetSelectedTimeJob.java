/*
 * Stores a selected time in the content settings reached from an ItemLoader. It is a one-argument
 * suspend lambda: invoke builds a copy on the given continuation and runs the body. The body wraps
 * the captured long in a Duration and writes it through selectedTimeDelegate, returning Unit
 * without suspending.
 */
package app.settings.actions;

import app.config.AppConfig;
import app.config.ContentSettingsModel;
import app.continuation.SuspendLambda;
import app.coroutines.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.loader.ItemLoader;
import app.movie.Checks;
import app.time.Duration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetSelectedTimeJob extends SuspendLambda implements Function1 {
    /**
     * Raw value passed to the Duration constructor; this job itself does no conversion or range
     * check, so 0 and negative values reach Duration unchanged.
     */
    public final long timestamp;
    public final ItemLoader repository;

    public SetSelectedTimeJob(long j, ItemLoader itemLoader, Continuation2 continuation2) {
        super(1, continuation2);
        this.timestamp = j;
        this.repository = itemLoader;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new SetSelectedTimeJob(this.timestamp, this.repository, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((SetSelectedTimeJob) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        ContentSettingsModel contentSettingsModel = ((AppConfig) LiveUiSettingsPage.getContentSettingsModel(this.repository)).contentSettings;
        long j = this.timestamp;
        // A new Duration is built on every run and written with property index 0 of
        // ContentSettingsModel.properties.
        contentSettingsModel.selectedTimeDelegate.setValue(contentSettingsModel, new Duration(j), ContentSettingsModel.properties[0]);
        return Unit.INSTANCE;
    }
}
