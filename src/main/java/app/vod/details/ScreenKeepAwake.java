/*
 * Suspend lambda that sets or clears the keep-screen-on flag of the fragment's activity window
 * from a playback state captured when it was made. The window is looked up through the fragment's
 * activity on every run, and nothing changes if either is missing. invoke runs a fresh copy from
 * create with the same state and fragment.
 */
package app.vod.details;

import android.app.Activity;
import android.view.Window;

import app.movie.Checks;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import fr.selleren.common.player.PlaybackState.State;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenKeepAwake extends SuspendLambda implements Function2<Object, Object, Object> {

    public final State state;
    public final VodPlayerFragment fragment;

    public ScreenKeepAwake(VodPlayerFragment vodPlayerFragment, State playbackState, Continuation continuation2) {
        super(2, continuation2);
        this.state = playbackState;
        this.fragment = vodPlayerFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ScreenKeepAwake) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        // The scope argument is not kept; only state and fragment carry over.
        State playbackState = state;
        return new ScreenKeepAwake(fragment, playbackState, continuation2);
    }

    // Keeps the screen on (FLAG_KEEP_SCREEN_ON) while playing or buffering.
    @Override
    public final Object invokeSuspend(Object $result) {
        Window window;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure($result);
        // Any other state, null included, clears the flag, so every other state lets the screen
        // sleep again.
        if (state != State.Playing && state != State.Buffering) {
            Activity activity = fragment.getActivity();
            if (activity != null && (window = activity.getWindow()) != null) {
                window.clearFlags(128);
            } else {
                // Without an activity or window the result is null rather than Unit.
                return null;
            }
        } else {
            Activity activity = fragment.getActivity();
            if (activity != null && (window = activity.getWindow()) != null) {
                window.addFlags(128);
            } else {
                return null;
            }
        }
        return Unit.INSTANCE;
    }
}
