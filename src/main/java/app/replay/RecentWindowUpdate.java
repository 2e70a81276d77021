/*
 * Sets the ScheduleFragment's startTime from a Channel: the replay window back from now, rounded
 * down to the full hour. create keeps the incoming Channel in value, and invoke casts its first
 * argument to Channel, so each call runs on its own instance holding that channel.
 */
package app.replay;

import app.movie.Channel;
import java.time.LocalDateTime;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.movie.Checks;

public final class RecentWindowUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScheduleFragment fragment;
    public Object value;

    public RecentWindowUpdate(ScheduleFragment scheduleFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = scheduleFragment;

    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation2) {
        final RecentWindowUpdate replayListUpdate = new RecentWindowUpdate(this.fragment, continuation2);
        replayListUpdate.value = obj;
        return replayListUpdate;
    }

    @Override
    public final Object invoke(final Object channel, final Object continuation2) {
        return ((RecentWindowUpdate)this.create((Channel) channel, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Checks.throwOnFailure(o);
        // A null channel, or anything other than a Channel, makes this line or the replay read
        // below throw.
        final Channel channel = (Channel) this.value;
        final ScheduleFragment fragment = this.fragment;
        // now is taken when the lambda runs, not when it is built. Example: at 14:37:20 with
        // replayDays returning 7, startTime becomes seven days earlier at 14:00:00.0.
        final LocalDateTime now = LocalDateTime.now();
        final kotlin.time.Duration.Companion durationCompanion = kotlin.time.Duration.Companion;
        // Earliest start: the channel's replay window back from now, on the full hour
        fragment.startTime.setValue(now.minusDays(ScheduleTexts.replayDays(channel.replay)).withMinute(0).withSecond(0).withNano(0));
        return Unit.INSTANCE;
    }
}
