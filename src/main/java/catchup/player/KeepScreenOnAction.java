/*
 * A suspend block that keeps the host activity's screen awake while the captured playback state is
 * Playing or Buffering, and lets it sleep in any other state, by setting or clearing a window
 * flag.
 */
package catchup.player;

import android.app.Activity;
import android.view.Window;

import app.movie.Checks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import fr.selleren.common.player.PlaybackState.State;
import kotlinx.coroutines.CoroutineScope;

public final class KeepScreenOnAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The captured playback state that decides which branch runs.
     */
    public final State $state;
    public final CatchupPlayerFragment this$0;

    public KeepScreenOnAction(CatchupPlayerFragment fragment, State state, Continuation completion) {
        super(2, completion);

        this.this$0 = fragment;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeepScreenOnAction) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        Unit unit = Unit.INSTANCE;
        Activity activity;
        // 128 = FLAG_KEEP_SCREEN_ON
        if (this.$state == State.Playing || this.$state == State.Buffering) {
            // Both branches skip silently if the fragment has no activity or the activity has no
            // window.
            activity = this.this$0.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.addFlags(128);
                    unit = Unit.INSTANCE;
                }
            }
        } else {
            // Any state other than Playing or Buffering clears the flag, so the display may turn
            // off again.
            activity = this.this$0.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.clearFlags(128);
                    unit = Unit.INSTANCE;
                }
            }
        }

        // Always Unit, whichever branch ran: unit starts as Unit.INSTANCE and is only ever
        // reassigned that same value.
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Carries the same fragment and state into a new instance for the given continuation.
        return new KeepScreenOnAction(this.this$0, this.$state, $completion);
    }
}
