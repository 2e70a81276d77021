/*
 * Suspend lambda that pushes one pair of duration and position values, in milliseconds, into the
 * VodPlayerFragment overlay. invoke creates a fresh copy through create and runs it at once with
 * Unit. The body finishes without suspending.
 */
package app.vod.details;

import android.text.format.DateUtils;
import android.widget.TextView;

import app.ui.BindingFragment;
import app.ui.binding.PlayerBaseBinding;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import fr.selleren.atv.ui.views.VodSlider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.movie.Checks;
import fr.selleren.atv.scenes.vod_details.VodPlayback;

/*
 * Shows the given duration and position on the player overlay: the slider and the two time labels.
 */
public final class PlaybackProgressUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VodPlayerFragment fragment;
    public final long duration;
    public final long position;

    @Override
    public final Object invoke(Object scope, Object continuation2) {
        return ((PlaybackProgressUpdate) create((CoroutineScope) scope, (Continuation) continuation2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        BindingFragment host = this.fragment;
        // The binding is fetched separately for the slider and for each label; a null binding or
        // view only skips that part.
        PlayerBaseBinding binding = (PlayerBaseBinding) host.getBinding();
        if (binding != null) {
            VodSlider playerSlider = binding.slider;
            if (playerSlider != null) {
                VodPlayback.setDuration(playerSlider, this.duration);
                VodPlayback.setPosition(playerSlider, this.position);
                // While getSeeking is true, duration and position are still stored but
                // updateProgress is skipped; the time labels below still update.
                if (!playerSlider.getSeeking()) {
                    VodPlayback.updateProgress(playerSlider, this.duration, this.position);
                }
            }
        }
        PlayerBaseBinding positionBinding = (PlayerBaseBinding) host.getBinding();
        TextView durationView = null;
        TextView positionView;
        if (positionBinding != null) {
            positionView = positionBinding.currentPositionText;
        } else {
            positionView = null;
        }
        if (positionView != null) {
            // Milliseconds are cut to whole seconds by integer division before formatting: 125900
            // becomes 125, so fractions are dropped, not rounded.
            positionView.setText(DateUtils.formatElapsedTime(this.position / 1000));
        }
        PlayerBaseBinding durationBinding = (PlayerBaseBinding) host.getBinding();
        if (durationBinding != null) {
            durationView = durationBinding.durationText;
        }
        if (durationView != null) {
            // Duration uses the same truncation, so a 999 ms duration shows as zero seconds.
            durationView.setText(DateUtils.formatElapsedTime(this.duration / 1000));
        }
        return Unit.INSTANCE;
    }

    public PlaybackProgressUpdate(VodPlayerFragment vodPlayerFragment, long duration, long position, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = vodPlayerFragment;
        this.duration = duration;
        this.position = position;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new PlaybackProgressUpdate(this.fragment, this.duration, this.position, continuation2);
    }
}
