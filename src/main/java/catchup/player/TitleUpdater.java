/*
 * A suspend block that writes the captured replay's programme title into the player's title text
 * view when run.
 */
package catchup.player;

import android.widget.TextView;

import app.movie.Checks;
import app.movie.Replay;
import app.ui.binding.PlayerBaseBinding;
import cf.Continuation;
import ef.SuspendLambda;
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import yh.CoroutineScope;

/**
 * Updates the program title UI.
 */
public final class TitleUpdater extends SuspendLambda implements Function2 {
    /**
     * Must be non-null when the block runs, because its epg title is read without a null check.
     */
    public final Replay $target;
    public final CatchupPlayerFragment this$0;

    public TitleUpdater(CatchupPlayerFragment fragment, Replay target, Continuation completion) {
        super(2, completion);

        this.this$0 = fragment;
        this.$target = target;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);

        // Uses the binding field directly; a missing binding or title view skips the update.
        PlayerBaseBinding binding = (PlayerBaseBinding) this.this$0.binding;
        TextView titleView;
        if (binding != null) {
            titleView = binding.titleText;
        } else {
            titleView = null;
        }

        if (titleView != null) {
            titleView.setText(this.$target.epg.title);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Carries the same fragment and target into a new instance for the given continuation.
        return new TitleUpdater(this.this$0, this.$target, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the fresh instance from create at once, with Unit as the resumed value.
        return ((TitleUpdater) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
