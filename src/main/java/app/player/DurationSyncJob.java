/*
 * Copies two readings from the controller's player into its playback state as a coroutine body
 * that create and invoke set up the same way for each run.
 */
package app.player;

import bi.t1_2;

import h2.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import yh.z_2;

public final class DurationSyncJob extends ef.h_2 implements Function2 {
    public final PlayerController screen;

    public DurationSyncJob(PlayerController playerController, cf.d_2 continuation) {
        super(2, continuation);
        this.screen = playerController;
    }

    @Override
    public final cf.d_2 create(Object obj, cf.d_2 continuation) {
        return new DurationSyncJob(this.screen, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((DurationSyncJob) create((z_2) obj, (cf.d_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        df.a_2 coroutineSingletons = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(obj);
        PlayerController playerController = this.screen;
        t1_2 mutableState = (t1_2) playerController.playerState.duration;
        wh.a_2 durationCompanion = wh.b_2.b;
        wh.d_2 unit = wh.d_2.MILLISECONDS;
        // Each reading, from C() and then x(), is converted by o0_2.w0 with the MILLISECONDS unit
        // and wrapped in wh.b_2. It is then written through l to the duration holder and then the
        // position holder; both holders are cast to t1_2.
        mutableState.l(new wh.b_2(o0_2.w0(playerController.exoPlayer.C(), unit)));
        ((t1_2) playerController.playerState.position).l(new wh.b_2(o0_2.w0(playerController.exoPlayer.x(), unit)));
        return Unit.INSTANCE;
    }
}
