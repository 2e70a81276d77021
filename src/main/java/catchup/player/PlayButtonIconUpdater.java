/*
 * A suspend block that sets the play/pause button icon from a captured playback state, showing the
 * pause icon only while playing.
 */
package catchup.player;

import com.google.android.material.button.MaterialButton;

import app.movie.Checks;
import app.ui.binding.PlayerBaseBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import fr.selleren.common.player.PlaybackState.State;
import kotlinx.coroutines.CoroutineScope;

public final class PlayButtonIconUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Playing is the only state this block compares against.
     */
    public final State $state;
    public final CatchupPlayerFragment this$0;

    public PlayButtonIconUpdater(CatchupPlayerFragment fragment, State state, Continuation completion) {
        super(2, completion);

        this.this$0 = fragment;
        this.$state = state;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        PlayerBaseBinding binding = (PlayerBaseBinding) this.this$0.getBinding();
        // If there is no binding or no button, nothing changes.
        if (binding != null) {
            MaterialButton button = binding.playPauseButton;
            if (button != null) {
                int iconRes;
                // Buffering, and every other state apart from Playing, gets the play icon.
                if (this.$state == State.Playing) {
                    iconRes = com.zalsavia.ipflix.R.drawable.ic_pause;
                } else {
                    iconRes = com.zalsavia.ipflix.R.drawable.ic_play;
                }

                button.setIconResource(iconRes);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * create copies the fragment and state into a new instance for the given continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new PlayButtonIconUpdater(this.this$0, this.$state, $completion);
    }

    /**
     * invoke builds a new instance through create and runs it at once with Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlayButtonIconUpdater) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
