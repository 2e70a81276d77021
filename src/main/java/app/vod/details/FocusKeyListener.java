package app.vod.details;

import android.view.KeyEvent;

import androidx.leanback.widget.g_2;
import app.movie.Checks;
import arrays.ArrayUtils;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import input.KeyHandler;
import reflect.KProperty;

public final class FocusKeyListener implements g_2, KeyHandler {

    public final VodPlayerFragment fragment;

    public FocusKeyListener(VodPlayerFragment vodPlayerFragment) {
        this.fragment = vodPlayerFragment;
    }

    @Override
    public final boolean f(KeyEvent it) {
        KProperty[] kPropertyArr = VodPlayerFragment.modules;

        VodPlayerFragment fragment = this.fragment;

        Checks.checkNotNullParameter(fragment, "this$0");
        Checks.checkNotNullParameter(it, "it");
        fragment.getViewModel().onUserInteraction();
        return false;
    }

    // Left/right keys move the selected track menu to the previous/next entry on key release.
    @Override
    public final boolean h(KeyEvent it) {
        KProperty[] kPropertyArr = VodPlayerFragment.modules;

        VodPlayerFragment fragment = this.fragment;

        Checks.checkNotNullParameter(fragment, "this$0");
        Checks.checkNotNullParameter(it, "it");
        int keyCode = it.getKeyCode();
        if (keyCode == 21) {
            if (it.getAction() == 1) {
                Enum current = (Enum) fragment.getViewModel().menuType.getValue();
                TrackMenuType previous = current.ordinal() == 0 ? null : (TrackMenuType) ArrayUtils.getOrNull(current.ordinal() - 1, TrackMenuType.values());
                if (previous != null) {
                    fragment.getViewModel().menuType.setValue(previous);
                }
            }
        } else if (keyCode != 22) {
            return false;
        } else {
            if (it.getAction() == 1) {
                Enum current = (Enum) fragment.getViewModel().menuType.getValue();
                TrackMenuType next = (TrackMenuType) ArrayUtils.getOrNull(current.ordinal() + 1, TrackMenuType.values());
                if (next != null) {
                    fragment.getViewModel().menuType.setValue(next);
                }
            }
        }
        return true;
    }
}
