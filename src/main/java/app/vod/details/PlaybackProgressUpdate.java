package app.vod.details;

import android.text.format.DateUtils;
import android.widget.TextView;

import app.ui.BindingFragment;
import app.ui.binding.PlayerBaseBinding;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import fr.selleren.atv.ui.views.VodSlider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/*
 * Shows the given duration and position on the player overlay: the slider and the two time labels.
 */
public final class PlaybackProgressUpdate extends ef.h_2 implements Function2 {
    public final VodPlayerFragment fragment;
    public final long duration;
    public final long position;

    @Override
    public final Object invoke(Object scope, Object continuation2) {
        return ((PlaybackProgressUpdate) create((yh.z_2) scope, (cf.d_2) continuation2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        df.a_2 coroutineSuspended = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(obj);
        BindingFragment host = this.fragment;
        PlayerBaseBinding binding = (PlayerBaseBinding) host.binding;
        if (binding != null) {
            VodSlider playerSlider = binding.slider;
            if (playerSlider != null) {
                playerSlider.duration = this.duration;
                playerSlider.position = this.position;
                if (!playerSlider.seeking) {
                    playerSlider.updateProgress(this.duration, this.position);
                }
            }
        }
        PlayerBaseBinding positionBinding = (PlayerBaseBinding) host.binding;
        TextView durationView = null;
        TextView positionView;
        if (positionBinding != null) {
            positionView = positionBinding.currentPositionText;
        } else {
            positionView = null;
        }
        if (positionView != null) {
            positionView.setText(DateUtils.formatElapsedTime(wh.b_2.j(this.position)));
        }
        PlayerBaseBinding durationBinding = (PlayerBaseBinding) host.binding;
        if (durationBinding != null) {
            durationView = durationBinding.durationText;
        }
        if (durationView != null) {
            durationView.setText(DateUtils.formatElapsedTime(wh.b_2.j(this.duration)));
        }
        return Unit.INSTANCE;
    }

    public PlaybackProgressUpdate(VodPlayerFragment vodPlayerFragment, long duration, long position, cf.d_2 continuation2) {
        this.fragment = vodPlayerFragment;
        this.duration = duration;
        this.position = position;
        super(2, continuation2);
    }

    @Override
    public final cf.d_2 create(Object obj, cf.d_2 continuation2) {
        return new PlaybackProgressUpdate(this.fragment, this.duration, this.position, continuation2);
    }
}
