/*
 * Coroutine body that applies one playback State to the live TV fragment's window. It adds a
 * window flag while the state is Playing or Buffering and clears the same flag for any other
 * state. Each run is built fresh from the captured state and fragment, does its work at once and
 * never suspends.
 */
package app.livetv;

import android.app.Activity;
import android.view.Window;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.movie.Checks;
import androidx.fragment.app.Fragment;
import fr.selleren.common.player.PlaybackState.State;

import fr.selleren.atv.scenes.live.LiveTvFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeepScreenOnCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveTvFragment fragment;
    public final State state;

    public KeepScreenOnCollector(State playbackState, LiveTvFragment liveTvFragment, Continuation continuation2) {
        super(2, continuation2);
        this.state = playbackState;
        this.fragment = liveTvFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The incoming value is ignored; only the captured state and fragment carry over to the
        // new instance.
        return new KeepScreenOnCollector(this.state, this.fragment, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new instance at once, with Unit as its resume value.
        return ((KeepScreenOnCollector) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Window window;
        Window window2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        State playbackState = State.Playing;
        Fragment host = this.fragment;
        State playbackState2 = this.state;
        // Keep the screen on while playing or buffering
        if (playbackState2 == playbackState || playbackState2 == State.Buffering) {
            // getActivity returns null when the fragment is not attached; in that case, or when
            // there is no window, nothing changes.
            Activity activity = host.getActivity();
            if (activity != null && (window2 = activity.getWindow()) != null) {
                window2.addFlags(128);
            }
        } else {
            Activity activity2 = host.getActivity();
            if (activity2 != null && (window = activity2.getWindow()) != null) {
                // This branch covers every other state, so leaving Playing or Buffering removes
                // the flag again.
                window.clearFlags(128);
            }
        }
        return Unit.INSTANCE;
    }
}
