/*
 * Writes a hidden flag into the content settings reached from an ItemLoader. It is a one-argument
 * suspend lambda: invoke builds a copy on the given continuation and runs the body. The body
 * resolves the AppConfig through LiveUiSettingsPage.getContentSettingsModel and sets the flag
 * through hiddenDelegate, then returns Unit.
 */
package app.settings.actions;

import app.config.AppConfig;
import app.config.ContentSettingsModel;
import app.continuation.SuspendLambda;
import app.coroutines.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.loader.ItemLoader;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetHiddenJob extends SuspendLambda implements Function1 {
    public final boolean enabled;
    public final ItemLoader repository;

    public SetHiddenJob(boolean z, ItemLoader itemLoader, Continuation2 continuation2) {
        super(1, continuation2);
        this.enabled = z;
        this.repository = itemLoader;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new SetHiddenJob(this.enabled, this.repository, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((SetHiddenJob) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The model is cast to AppConfig before contentSettings is read; any other model type
        // fails here with a ClassCastException.
        ContentSettingsModel contentSettingsModel = ((AppConfig) LiveUiSettingsPage.getContentSettingsModel(this.repository)).contentSettings;
        boolean z = this.enabled;
        // The boolean is boxed for setValue and written with property index 3, the same call shape
        // SetFavoriteJob uses with index 2.
        contentSettingsModel.hiddenDelegate.setValue(contentSettingsModel, Boolean.valueOf(z), ContentSettingsModel.properties[3]);
        return Unit.INSTANCE;
    }
}
