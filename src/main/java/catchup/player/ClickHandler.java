/*
 * One click listener class serves several buttons of the catch-up player fragment and picks its
 * action from the index given at construction. Indexes 0 to 2 write a TrackMenuType into the
 * fragment's track menu state. Index 3 toggles play and pause, index 4 starts a replay when a
 * player exists, and any other index only restarts the timer that hides the controls.
 */
package catchup.player;

import android.view.View;

import app.movie.Checks;
import app.player.PlayerController;
import app.vod.details.TrackMenuType;
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch onClick takes; it is fixed for the life of the listener.
     */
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
                Checks.checkNotNullParameter(this.f$0, "this$0");
                this.f$0.getTrackMenuType().setValue(TrackMenuType.Subtitles);
                return;
            case 1:
                Checks.checkNotNullParameter(this.f$0, "this$0");
                this.f$0.getTrackMenuType().setValue(TrackMenuType.AspectRatio);
                return;
            case 2:
                Checks.checkNotNullParameter(this.f$0, "this$0");
                this.f$0.getTrackMenuType().setValue(TrackMenuType.Audio);
                return;
            // Does nothing while the fragment has no player.
            case 3:
                Checks.checkNotNullParameter(this.f$0, "this$0");
                PlayerController playerController = this.f$0.getPlayer();
                if (playerController != null) {
                    playerController.togglePlayPause();
                    return;
                }
                return;
            // The player is only checked for null here; selectReplay is called on the fragment,
            // not on the player.
            case 4:
                Checks.checkNotNullParameter(this.f$0, "this$0");
                PlayerController playerController2 = this.f$0.getPlayer();
                if (playerController2 != null) {
                    this.f$0.selectReplay();
                    return;
                }
                return;
            // Any index outside 0 to 4 lands here.
            default:
                this.f$0.resetHideControlsTimer();
                return;
        }
    }
}
