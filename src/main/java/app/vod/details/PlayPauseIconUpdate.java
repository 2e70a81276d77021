/*
 * Suspend lambda that sets the player's play/pause button icon from a playback state. invoke
 * builds a fresh copy bound to the given continuation through create and runs it at once with
 * Unit. The body never suspends and returns Unit.
 */
package app.vod.details;

import com.google.android.material.button.MaterialButton;

import fr.selleren.common.player.PlaybackState.State;
import app.ui.binding.PlayerBaseBinding;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayPauseIconUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final VodPlayerFragment fragment;
    public final State playerState;

    @Override
    public final Object invoke(Object scope, Object continuation2) {
        return ((PlayPauseIconUpdate) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.movie.Checks.throwOnFailure(obj);
        PlayerBaseBinding binding = (PlayerBaseBinding) this.fragment.getBinding();
        // A null binding or a null button skips the update silently rather than throwing.
        if (binding != null) {
            MaterialButton materialButton = binding.playPauseButton;
            if (materialButton != null) {
                // Only State.Playing maps to ic_pause; every other value, null included, maps to
                // ic_play.
                materialButton.setIconResource(this.playerState == State.Playing
                        ? com.zalsavia.ipflix.R.drawable.ic_pause
                        : com.zalsavia.ipflix.R.drawable.ic_play);
            }
        }
        return Unit.INSTANCE;
    }

    public PlayPauseIconUpdate(VodPlayerFragment vodPlayerFragment, State playbackState, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.fragment = vodPlayerFragment;
        this.playerState = playbackState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        // The copy carries both captured values, so every run works on the same fragment and
        // state.
        return new PlayPauseIconUpdate(this.fragment, this.playerState, continuation2);
    }
}
