/*
 * Applies a new value from the caller to the controller and re-runs its track handling so the
 * change shows up at once, as a coroutine body.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w4.u2_2;

import yh.z_2;

public final class PlaybackSpeedJob extends ef.h_2 implements Function2 {
    public final Float $speed;
    public final PlayerController screen;

    public PlaybackSpeedJob(PlayerController playerController, Float speed, cf.d_2 continuation) {
        super(2, continuation);
        this.screen = playerController;
        this.$speed = speed;
    }

    @Override
    public final cf.d_2 create(Object obj, cf.d_2 continuation) {
        return new PlaybackSpeedJob(this.screen, this.$speed, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((PlaybackSpeedJob) create((z_2) obj, (cf.d_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        df.a_2 coroutineSingletons = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(obj);
        PlayerController playerController = this.screen;
        // The value is written into defaultFrameRate through l before the tracks are re-read, so
        // onTracksChanged sees it.
        playerController.defaultFrameRate.l(this.$speed);
        u2_2 tracks = playerController.exoPlayer.A();
        ic.z_2.q(tracks, "exoPlayer.currentTracks");
        // The current tracks come from A() and go through the same handler used for track changes.
        playerController.onTracksChanged(tracks);
        return Unit.INSTANCE;
    }
}
