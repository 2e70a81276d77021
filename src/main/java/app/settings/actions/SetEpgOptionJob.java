/*
 * Stores an EpgValue in the EPG options of the settings model reached through a RootPage. It is a
 * one-argument suspend lambda: invoke builds a copy on the given continuation and runs the body.
 * The body reads EpgOptions, takes the property at index 0 and the epgOption delegate, and writes
 * the value through that delegate, returning Unit without suspending.
 */
package app.settings.actions;

import app.config.AppConfig;
import app.config.EpgOptions;
import app.config.OptionDelegate;
import app.continuation.SuspendLambda;
import app.coroutines.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.model.EpgValue;
import app.movie.Checks;
import app.reflect.KProperty;
import fr.selleren.atv.scenes.settings.RootPage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetEpgOptionJob extends SuspendLambda implements Function1 {
    public final RootPage page;
    public final EpgValue value;

    public SetEpgOptionJob(RootPage rootPage, EpgValue epgValue, Continuation2 continuation2) {
        super(1, continuation2);
        this.page = rootPage;
        this.value = epgValue;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new SetEpgOptionJob(this.page, this.value, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((SetEpgOptionJob) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        // The settings model is fetched on each run and cast to AppConfig; a model of any other
        // type fails here with a ClassCastException.
        EpgOptions epgOptions = ((AppConfig) RootPage.getSettingsModel(this.page)).epgOptions;
        EpgValue epgValue = this.value;
        // Index 0 of EpgOptions.properties goes with the epgOption delegate, while SetTimestampJob
        // writes its flag with index 2 of the same array.
        KProperty property = EpgOptions.properties[0];
        OptionDelegate delegate = epgOptions.epgOption;
        // both branches store the value the same way
        switch (delegate.kind) {
            case 0:
                delegate.setValue(epgOptions, property, epgValue);
                break;
            default:
                delegate.setValue(epgOptions, property, epgValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
