package app.vod.details;

import com.google.android.material.button.MaterialButton;

import app.player.PlaybackState;
import app.ui.binding.PlayerBaseBinding;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayPauseIconUpdate extends ef.h_2 implements Function2 {

    public final VodPlayerFragment fragment;
    public final PlaybackState playerState;

    @Override
    public final Object invoke(Object scope, Object continuation2) {
        return ((PlayPauseIconUpdate) create((yh.z_2) scope, (cf.d_2) continuation2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        df.a_2 coroutineSuspended = df.a_2.COROUTINE_SUSPENDED;
        ic.z_2.i0(obj);
        PlayerBaseBinding binding = (PlayerBaseBinding) this.fragment.binding;
        if (binding != null) {
            MaterialButton materialButton = binding.playPauseButton;
            if (materialButton != null) {
                materialButton.setIconResource(this.playerState == PlaybackState.Playing
                        ? com.zalsavia.ipflix.R.drawable.ic_pause
                        : com.zalsavia.ipflix.R.drawable.ic_play);
            }
        }
        return Unit.INSTANCE;
    }

    public PlayPauseIconUpdate(VodPlayerFragment vodPlayerFragment, PlaybackState playbackState, cf.d_2 continuation2) {
        super(2, continuation2);
        this.fragment = vodPlayerFragment;
        this.playerState = playbackState;
    }

    @Override
    public final cf.d_2 create(Object obj, cf.d_2 continuation2) {
        return new PlayPauseIconUpdate(this.fragment, this.playerState, continuation2);
    }
}
