/*
 * Handles remote key events for the catch-up player fragment in two roles. As a view key handler,
 * it restarts the hide timer for the controls on every key and lets the key pass on. As an
 * unhandled-key listener for a leanback grid, it turns d-pad left and right into moving the track
 * menu to the previous or next TrackMenuType, stopping at either end.
 */
package catchup.player;

import android.view.KeyEvent;

import app.movie.Checks;
import app.vod.details.TrackMenuType;
import kotlinx.coroutines.flow.MutableStateFlow;
import fr.selleren.atv.scenes.catchup_player.CatchupPlayerFragment;
import kotlin.collections.ArraysKt;

public final class KeyHandler implements androidx.leanback.widget.BaseGridView.OnUnhandledKeyListener, fr.selleren.atv.ui.views.KeyHandler {
    public final /* synthetic */ CatchupPlayerFragment f$0;

    public /* synthetic */ KeyHandler(CatchupPlayerFragment catchupPlayerFragment) {
        this.f$0 = catchupPlayerFragment;
    }

    @Override
    public final boolean handleKey(KeyEvent keyEvent) {
        Checks.checkNotNullParameter(this.f$0, "this$0");
        Checks.checkNotNullParameter(keyEvent, "it");
        this.f$0.resetHideControlsTimer();
        return false;
    }

    @Override
    public final boolean onUnhandledKey(KeyEvent keyEvent) {
        Checks.checkNotNullParameter(this.f$0, "this$0");
        Checks.checkNotNullParameter(keyEvent, "it");
        int keyCode = keyEvent.getKeyCode();
        MutableStateFlow mutableState = this.f$0.getTrackMenuType();
        // Left and right count as handled on both key down and key up, though only key up changes
        // the menu; every other key returns false.
        boolean handled = true;
        // 21 = DPAD_LEFT, 22 = DPAD_RIGHT; the menu moves on key up (action 1)
        if (keyCode != 21) {
            if (keyCode != 22) {
                handled = false;
            } else if (keyEvent.getAction() == 1) {
                TrackMenuType current = (TrackMenuType) mutableState.getValue();
                TrackMenuType[] values = TrackMenuType.values();
                // getOrNull gives null past the last constant, so pressing right on the last menu
                // leaves the value unchanged.
                TrackMenuType trackMenuType = (TrackMenuType) ArraysKt.getOrNull(values, current.ordinal() + 1);
                if (trackMenuType != null) {
                    mutableState.setValue(trackMenuType);
                }
            }
        } else if (keyEvent.getAction() == 1) {
            TrackMenuType trackMenuType2 = (TrackMenuType) mutableState.getValue();
            TrackMenuType trackMenuType3;
            // At ordinal 0, left does nothing; otherwise it steps back one, for example from
            // ordinal 2 to 1.
            if (trackMenuType2.ordinal() == 0) {
                trackMenuType3 = null;
            } else {
                TrackMenuType[] values = TrackMenuType.values();
                trackMenuType3 = (TrackMenuType) ArraysKt.getOrNull(values, trackMenuType2.ordinal() - 1);
            }
            if (trackMenuType3 != null) {
                mutableState.setValue(trackMenuType3);
            }
        }
        return handled;
    }
}
