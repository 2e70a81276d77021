package catchup.player;

import android.view.KeyEvent;

import app.movie.Checks;
import app.vod.details.TrackMenuType;
import bi.t1_2;
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment;
import input.KeyEventCallback;
import of.w_2;
import ze.n_2;

public final class KeyHandler implements androidx.leanback.widget.g_2, KeyEventCallback {
    public final /* synthetic */ CatchupPlayerFragment f$0;

    public /* synthetic */ KeyHandler(CatchupPlayerFragment catchupPlayerFragment) {
        this.f$0 = catchupPlayerFragment;
    }

    @Override
    public final boolean f(KeyEvent keyEvent) {
        w_2[] kPropertyArr = CatchupPlayerFragment.delegatedProperties;
        Checks.checkNotNullParameter(this.f$0, "this$0");
        Checks.checkNotNullParameter(keyEvent, "it");
        this.f$0.handleBackKey();
        return false;
    }

    @Override
    public final boolean h(KeyEvent keyEvent) {
        w_2[] kPropertyArr = CatchupPlayerFragment.delegatedProperties;
        Checks.checkNotNullParameter(this.f$0, "this$0");
        Checks.checkNotNullParameter(keyEvent, "it");
        int keyCode = keyEvent.getKeyCode();
        t1_2 mutableState = this.f$0.menuState;
        boolean handled = true;
        // 21 = DPAD_LEFT, 22 = DPAD_RIGHT; the menu moves on key up (action 1)
        if (keyCode != 21) {
            if (keyCode != 22) {
                handled = false;
            } else if (keyEvent.getAction() == 1) {
                TrackMenuType current = (TrackMenuType) mutableState.getValue();
                TrackMenuType[] values = TrackMenuType.values();
                TrackMenuType trackMenuType = (TrackMenuType) n_2.R0(current.ordinal() + 1, values);
                if (trackMenuType != null) {
                    mutableState.l(trackMenuType);
                }
            }
        } else if (keyEvent.getAction() == 1) {
            TrackMenuType trackMenuType2 = (TrackMenuType) mutableState.getValue();
            TrackMenuType trackMenuType3;
            if (trackMenuType2.ordinal() == 0) {
                trackMenuType3 = null;
            } else {
                TrackMenuType[] values = TrackMenuType.values();
                trackMenuType3 = (TrackMenuType) n_2.R0(trackMenuType2.ordinal() - 1, values);
            }
            if (trackMenuType3 != null) {
                mutableState.l(trackMenuType3);
            }
        }
        return handled;
    }
}
