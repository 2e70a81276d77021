/*
 * Turns each incoming ProgressInfo into a whole percentage and writes it to the owning
 * RefreshScreen's progressState flow. create stores the received ProgressInfo in value on a fresh
 * instance, and invokeSuspend reads it from there, so only instances made by create have a value
 * to read.
 */
package app.tv.refresh;

import app.domain.ProgressInfo;
import app.movie.Checks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProgressUpdater extends SuspendLambda implements Function2 {
    public Object value;
    public final RefreshScreen owner;

    public ProgressUpdater(RefreshScreen screen, Continuation completion) {
        super(2, completion);
        this.owner = screen;
    }

    @Override
    public final Object invoke(Object progressInfo, Object continuation) {
        return ((ProgressUpdater) create((ProgressInfo) progressInfo, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        ProgressUpdater updater = new ProgressUpdater(owner, completion);
        updater.value = value;
        return updater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        
        Checks.throwOnFailure(result);

        ProgressInfo progressInfo = (ProgressInfo) value;
        MutableStateFlow progressState = owner.progressState;
        // The refresh runs in 6 steps; convert the current step to a percentage
        int progress = RangesKt.coerceIn((int) ((float) progressInfo.step / 6 * 100), new IntRange(0, 100));
        // A StateFlow does not re-emit a value equal to the current one.
        progressState.setValue(Integer.valueOf(progress));

        return Unit.INSTANCE;
    }
}
