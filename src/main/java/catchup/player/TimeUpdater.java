/*
 * A suspend block that pushes one playback position and total duration into the player UI. It
 * stores both on the slider and animates the slider unless the user is seeking. It also writes
 * both values as elapsed-time text into the position and duration labels.
 */
package catchup.player;

import android.text.format.DateUtils;
import android.widget.TextView;

import app.movie.Checks;
import app.ui.binding.PlayerBaseBinding;
import cf.Continuation;
import ef.SuspendLambda;
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment;
import fr.selleren.atv.ui.views.VodSlider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import wh.Duration;
import yh.CoroutineScope;

public final class TimeUpdater extends SuspendLambda implements Function2 {
    public final long $duration;
    public final long $position;
    public final CatchupPlayerFragment this$0;

    /**
     * Duration comes before position; swapping them at a call site would swap both the labels and
     * the slider values.
     */
    public TimeUpdater(CatchupPlayerFragment fragment, long duration, long position, Continuation completion) {
        super(2, completion);
        this.this$0 = fragment;
        this.$duration = duration;
        this.$position = position;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TimeUpdater) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        // Reads the fragment's binding field directly; a null binding or slider skips only the
        // slider step, and each text step does its own null check.
        PlayerBaseBinding binding = (PlayerBaseBinding) this.this$0.binding;
        if (binding != null) {
            VodSlider slider = binding.slider;
            if (slider != null) {
                // Both values are stored even while seeking, so the slider holds current totals
                // while its thumb is being moved.
                slider.totalDuration = this.$duration;
                slider.playbackPosition = this.$position;

                // Skipping the animation while seeking leaves the thumb where the user is moving
                // it.
                if (!slider.seeking) {
                    slider.animateToPosition(this.$duration, this.$position);
                }
            }
        }

        binding = (PlayerBaseBinding) this.this$0.binding;
        TextView textView;
        if (binding != null) {
            textView = binding.currentPositionText;
        } else {
            textView = null;
        }

        if (textView != null) {
            // DateUtils.formatElapsedTime takes seconds and renders MM:SS or H:MM:SS; for example,
            // 3725 becomes 1:02:05.
            textView.setText(DateUtils.formatElapsedTime(Duration.j(this.$position)));
        }

        binding = (PlayerBaseBinding) this.this$0.binding;
        if (binding != null) {
            textView = binding.durationText;
        } else {
            textView = null;
        }

        if (textView != null) {
            textView.setText(DateUtils.formatElapsedTime(Duration.j(this.$duration)));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new TimeUpdater(this.this$0, this.$duration, this.$position, $completion);
    }
}
