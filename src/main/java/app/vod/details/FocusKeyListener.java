/*
 * Routes player key events to the fragment's view model. handleKey records any key as user
 * interaction and leaves it unconsumed. onUnhandledKey steps the view model's focus target through
 * the TrackMenuType values with the left and right keys and consumes both.
 */
package app.vod.details;

import android.view.KeyEvent;

import androidx.leanback.widget.BaseGridView;
import app.movie.Checks;
import kotlin.collections.ArraysKt;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import fr.selleren.atv.ui.views.KeyHandler;

public final class FocusKeyListener implements BaseGridView.OnUnhandledKeyListener, KeyHandler {

    public final VodPlayerFragment fragment;

    public FocusKeyListener(VodPlayerFragment vodPlayerFragment) {
        this.fragment = vodPlayerFragment;
    }

    @Override
    public final boolean handleKey(KeyEvent it) {
        VodPlayerFragment fragment = this.fragment;

        Checks.checkNotNullParameter(fragment, "this$0");
        Checks.checkNotNullParameter(it, "it");
        fragment.getViewModel().onUserInteraction();
        return false;
    }

    // Left/right keys move the selected track menu to the previous/next entry on key release.
    @Override
    public final boolean onUnhandledKey(KeyEvent it) {
        VodPlayerFragment fragment = this.fragment;

        Checks.checkNotNullParameter(fragment, "this$0");
        Checks.checkNotNullParameter(it, "it");
        int keyCode = it.getKeyCode();
        // 21 and 22 are KEYCODE_DPAD_LEFT and KEYCODE_DPAD_RIGHT, and action 1 is ACTION_UP, so
        // the press is swallowed and only the release moves.
        if (keyCode == 21) {
            if (it.getAction() == 1) {
                Enum current = (Enum) fragment.getViewModel().getFocusTarget().getValue();
                // At ordinal 0 there is no previous entry, and getOrNull gives null past the end,
                // so the first and last entries stay put; ordinal 2 moves to 1.
                TrackMenuType previous = current.ordinal() == 0 ? null : (TrackMenuType) ArraysKt.getOrNull(TrackMenuType.values(), current.ordinal() - 1);
                if (previous != null) {
                    fragment.getViewModel().getFocusTarget().setValue(previous);
                }
            }
        } else if (keyCode != 22) {
            return false;
        } else {
            if (it.getAction() == 1) {
                Enum current = (Enum) fragment.getViewModel().getFocusTarget().getValue();
                TrackMenuType next = (TrackMenuType) ArraysKt.getOrNull(TrackMenuType.values(), current.ordinal() + 1);
                if (next != null) {
                    fragment.getViewModel().getFocusTarget().setValue(next);
                }
            }
        }
        // Left and right are reported handled even when the target didn't change.
        return true;
    }
}
