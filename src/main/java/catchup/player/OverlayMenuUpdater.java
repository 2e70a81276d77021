/*
 * A suspend block that redraws the track menu overlay of the catch-up player for one menu state.
 * It outlines whichever of the audio, subtitles and aspect-ratio buttons matches the selected
 * option, writes the card title, and shows or hides the captions card. It then moves focus either
 * into the captions grid or back to the play/pause button. Each step fetches the binding again and
 * silently skips any view that is missing.
 */
package catchup.player;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.movie.Checks;
import app.ui.binding.PlayerBaseBinding;
import app.vod.details.TrackMenuType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OverlayMenuUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * When true, focus goes to the captions grid; when false, it returns to the play/pause button.
     */
    public final boolean $focusOnFirst;
    /**
     * Controls only the captions card's visibility, not where focus goes.
     */
    public final boolean $hasItems;
    public final String $label;
    public final TrackMenuType $selectedOption;
    public final CatchupPlayerFragment this$0;

    /**
     * Every value is captured here and passed unchanged to each copy made by create.
     */
    public OverlayMenuUpdater(CatchupPlayerFragment fragment, TrackMenuType selectedOption, String label, boolean hasItems, boolean focusOnFirst, Continuation completion) {
        super(2, completion);

        this.this$0 = fragment;
        this.$selectedOption = selectedOption;
        this.$label = label;
        this.$hasItems = hasItems;
        this.$focusOnFirst = focusOnFirst;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        PlayerBaseBinding binding = (PlayerBaseBinding) this.this$0.getBinding();
        // Only visibility is preset: 0 is View.VISIBLE, so the card is shown unless hasItems is
        // false.
        int visibility = 0;
        MaterialButton button;
        int strokeWidth;
        if (binding != null) {
            button = binding.audioButton;
        } else {
            button = null;
        }

        if (button != null) {
            // A stroke of 4 outlines the selected button and 0 removes the outline. For example,
            // selectedOption Audio gives audio 4, subtitles 0 and aspect ratio 0, while None
            // leaves all three at 0.
            if (this.$selectedOption == TrackMenuType.Audio) {
                strokeWidth = 4;
            } else {
                strokeWidth = 0;
            }

            button.setStrokeWidth(strokeWidth);
        }

        // The binding is fetched again before each view instead of being reused.
        binding = (PlayerBaseBinding) this.this$0.getBinding();
        if (binding != null) {
            button = binding.subtitlesButton;
        } else {
            button = null;
        }

        if (button != null) {
            if (this.$selectedOption == TrackMenuType.Subtitles) {
                strokeWidth = 4;
            } else {
                strokeWidth = 0;
            }

            button.setStrokeWidth(strokeWidth);
        }

        binding = (PlayerBaseBinding) this.this$0.getBinding();
        if (binding != null) {
            button = binding.aspectRatioButton;
        } else {
            button = null;
        }

        if (button != null) {
            if (this.$selectedOption == TrackMenuType.AspectRatio) {
                strokeWidth = 4;
            } else {
                strokeWidth = 0;
            }

            button.setStrokeWidth(strokeWidth);
        }

        binding = (PlayerBaseBinding) this.this$0.getBinding();
        TextView titleView;
        if (binding != null) {
            titleView = binding.cardTitleText;
        } else {
            titleView = null;
        }

        if (titleView != null) {
            titleView.setText(this.$label);
        }

        binding = (PlayerBaseBinding) this.this$0.getBinding();
        View view;
        if (binding != null) {
            view = binding.captionsCard;
        } else {
            view = null;
        }

        if (view != null) {
            if (!this.$hasItems) {
                // 8 is View.GONE, so an empty menu also gives up its space in the layout.
                visibility = 8;
            }

            view.setVisibility(visibility);
        }

        // Each run makes exactly one focus request, either into the captions grid or onto the
        // play/pause button.
        if (this.$focusOnFirst) {
            binding = (PlayerBaseBinding) this.this$0.getBinding();
            if (binding != null) {
                view = binding.captionsGrid;
            } else {
                view = null;
            }

            if (view != null) {
                view.requestFocus();
            }
        } else {
            binding = (PlayerBaseBinding) this.this$0.getBinding();
            if (binding != null) {
                view = binding.playPauseButton;
            } else {
                view = null;
            }

            if (view != null) {
                view.requestFocus();
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Passes every captured value into the new instance tied to the given continuation.
        return new OverlayMenuUpdater(this.this$0, this.$selectedOption, this.$label, this.$hasItems, this.$focusOnFirst, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OverlayMenuUpdater) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
