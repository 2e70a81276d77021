package catchup.player;

import android.view.View;

import app.movie.Checks;
import app.player.PlayerController;
import app.vod.details.TrackMenuType;
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment;
import of.w_2;
import playback.PlaybackSession;

public final class ClickHandler implements View.OnClickListener {
    public final /* synthetic */ int index$r8$clinit;
    public final /* synthetic */ CatchupPlayerFragment f$0;

    public /* synthetic */ ClickHandler(CatchupPlayerFragment catchupPlayerFragment, int i) {
        this.index$r8$clinit = i;
        this.f$0 = catchupPlayerFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.index$r8$clinit) {
            case 0:
                w_2[] kPropertyArr = CatchupPlayerFragment.delegatedProperties;
                Checks.checkNotNullParameter(this.f$0, "this$0");
                this.f$0.menuState.l(TrackMenuType.Subtitles);
                return;
            case 1:
                w_2[] kPropertyArr2 = CatchupPlayerFragment.delegatedProperties;
                Checks.checkNotNullParameter(this.f$0, "this$0");
                this.f$0.menuState.l(TrackMenuType.AspectRatio);
                return;
            case 2:
                w_2[] kPropertyArr3 = CatchupPlayerFragment.delegatedProperties;
                Checks.checkNotNullParameter(this.f$0, "this$0");
                this.f$0.menuState.l(TrackMenuType.Audio);
                return;
            case 3:
                w_2[] kPropertyArr4 = CatchupPlayerFragment.delegatedProperties;
                Checks.checkNotNullParameter(this.f$0, "this$0");
                PlayerController playerController = this.f$0.player;
                if (playerController != null) {
                    playerController.togglePlayPause();
                    return;
                }
                return;
            case 4:
                w_2[] kPropertyArr5 = CatchupPlayerFragment.delegatedProperties;
                Checks.checkNotNullParameter(this.f$0, "this$0");
                PlayerController playerController2 = this.f$0.player;
                if (playerController2 != null) {
                    PlaybackSession playbackSession = playerController2.playerState;
                    if (playbackSession != null) {
                        playbackSession.close();
                        this.f$0.updateKeepScreenOn();
                        return;
                    }
                    return;
                }
                return;
            default:
                this.f$0.controlsVisible.l(Boolean.TRUE);
                return;
        }
    }
}
