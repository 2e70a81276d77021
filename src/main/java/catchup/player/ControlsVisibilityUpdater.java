/*
 * A suspend block that, when run, fetches the fragment's current view binding and sets the
 * next-episode button's visibility from whether a replay target was captured.
 */
package catchup.player;

import android.view.View;

import app.movie.Checks;
import app.movie.Replay;
import app.ui.binding.PlayerBaseBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shows the next-episode button only when a replay target is set.
 */
public final class ControlsVisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Replay $target;
    public final CatchupPlayerFragment this$0;

    public ControlsVisibilityUpdater(CatchupPlayerFragment fragment, Replay target, Continuation completion) {
        super(2, completion);

        this.this$0 = fragment;
        this.$target = target;
    }

    /**
     * Builds a fresh copy through create and runs it at once, with Unit as the resumed value.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ControlsVisibilityUpdater) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        // If the binding or its button is null, the block changes nothing.
        PlayerBaseBinding binding = (PlayerBaseBinding) this.this$0.getBinding();
        View view;
        if (binding != null) {
            view = binding.nextEpisodeButton;
        } else {
            view = null;
        }

        if (view != null) {
            boolean visible = this.$target != null;
            // 0 is View.VISIBLE and 8 is View.GONE, so with no target the button also gives up its
            // space in the layout.
            view.setVisibility(visible ? 0 : 8);
        }

        return Unit.INSTANCE;
    }

    /**
     * Copies the captured fragment and target into a new instance tied to the given continuation;
     * the value argument is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new ControlsVisibilityUpdater(this.this$0, this.$target, $completion);
    }
}
