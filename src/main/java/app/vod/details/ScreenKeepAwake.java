package app.vod.details;

import android.app.Activity;
import android.view.Window;

import app.movie.Checks;
import continuations.SuspendLambda;
import coroutines.Continuation2;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import playback.PlaybackState;
import scopes.CoroutineScope;

public final class ScreenKeepAwake extends SuspendLambda implements Function2 {

    public final PlaybackState state;
    public final VodPlayerFragment fragment;

    public ScreenKeepAwake(VodPlayerFragment vodPlayerFragment, PlaybackState playbackState, Continuation2 continuation2) {
        super(2, continuation2);
        this.state = playbackState;
        this.fragment = vodPlayerFragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ScreenKeepAwake) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation2) {
        PlaybackState playbackState = state;
        return new ScreenKeepAwake(fragment, playbackState, continuation2);
    }

    // Keeps the screen on (FLAG_KEEP_SCREEN_ON) while playing or buffering.
    @Override
    public final Object invokeSuspend(Object $result) {
        Window window;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure($result);
        if (state != PlaybackState.Playing && state != PlaybackState.Buffering) {
            Activity activity = fragment.getActivity();
            if (activity != null && (window = activity.getWindow()) != null) {
                window.clearFlags(128);
            } else {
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
