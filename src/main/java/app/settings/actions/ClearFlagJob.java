package app.settings.actions;

import app.config.SettingsFlags;
import app.continuation.SuspendLambda;
import app.coroutines.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.model.FlagStore;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearFlagJob extends SuspendLambda implements Function1 {
    public final boolean enabled;
    public final FlagStore store;

    public ClearFlagJob(FlagStore flagStore, boolean z, Continuation2 continuation2) {
        super(1, continuation2);
        this.store = flagStore;
        this.enabled = z;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new ClearFlagJob(this.store, this.enabled, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((ClearFlagJob) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        ((SettingsFlags) this.store).resetFlag(this.enabled);
        return Unit.INSTANCE;
    }
}
