package app.livetv;

import android.app.Activity;
import android.view.Window;

import app.coroutines.Continuation2;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import app.playback.PlaybackState;

import fr.selleren.atv.scenes.live.LiveTvFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeepScreenOnCollector extends SuspendLambda implements Function2 {
    public final LiveTvFragment fragment;
    public final PlaybackState state;

    public KeepScreenOnCollector(PlaybackState playbackState, LiveTvFragment liveTvFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.state = playbackState;
        this.fragment = liveTvFragment;
    }

    @Override // app.coroutines.internal.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new KeepScreenOnCollector(this.state, this.fragment, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((KeepScreenOnCollector) create(obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        Window window;
        Window window2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        PlaybackState playbackState = PlaybackState.Playing;
        androidx.fragment.app.z_2 host = this.fragment;
        PlaybackState playbackState2 = this.state;
        // Keep the screen on while playing or buffering
        if (playbackState2 == playbackState || playbackState2 == PlaybackState.Buffering) {
            Activity activity = host.k();
            if (activity != null && (window2 = activity.getWindow()) != null) {
                window2.addFlags(128);
            }
        } else {
            Activity activity2 = host.k();
            if (activity2 != null && (window = activity2.getWindow()) != null) {
                window.clearFlags(128);
            }
        }
        return Unit.INSTANCE;
    }
}
