/*
 * Shifts the EPG source's time offset 15 minutes later as a one-shot suspend action. invoke builds
 * a fresh copy bound to the caller's continuation, and invokeSuspend replaces the page's source
 * state without ever suspending.
 */
package app.settings.actions;

import app.movie.EpgSource;
import state.MutableState;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import fr.selleren.atv.scenes.settings.EpgSourcePage;
import helpers.Lists;
import app.movie.Checks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import durations.Duration;
import durations.DurationCompanion;
import durations.DurationUnit;

public final class EpgRefreshLambda extends SuspendLambda implements Function1 {
    /**
     * Page whose sourceState and current source are read and replaced on each run.
     */
    public final EpgSourcePage page;

    public EpgRefreshLambda(EpgSourcePage epgSourcePage, Continuation2 continuation2) {
        super(1, continuation2);
        this.page = epgSourcePage;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation2) {
        return new EpgRefreshLambda(this.page, continuation2);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each call runs a new instance made by create, so the receiver only serves as a template
        // that holds the page.
        return ((EpgRefreshLambda) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        EpgSourcePage epgSourcePage = this.page;
        MutableState mutableState = epgSourcePage.sourceState;
        EpgSource value = epgSourcePage.getSource();
        // The long offset is treated as a Duration value, so the sum goes through Duration.plus.
        // Worked example: an offset of 0 becomes 15 minutes, and an offset of 15 minutes becomes
        // 30.
        long offset = epgSourcePage.getSource().offset;
        DurationCompanion companion = Duration.INSTANCE;
        // shift the EPG time offset forward by 15 minutes
        mutableState.setValue(EpgSource.copy$default(value, null, null, 0L, null, 0L, Duration.plus(offset, Lists.toDuration(15, DurationUnit.MINUTES)), 127));
        return Unit.INSTANCE;
    }
}
