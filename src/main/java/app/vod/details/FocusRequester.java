/*
 * Runnable that requests focus on the slider of a player binding. The index is stored, but every
 * branch of run does the same thing, so any index gives the same result.
 */
package app.vod.details;

import app.ui.binding.PlayerBaseBinding;

public final class FocusRequester implements Runnable {
    public final int index;

    public final PlayerBaseBinding view;

    @Override
    public void run() {
        int index = this.index;
        PlayerBaseBinding view = this.view;
        switch (index) {
            case 0: {
                view.slider.requestFocus();
                break;
            }
            default: {
                view.slider.requestFocus();
                break;
            }
        }
    }

    public FocusRequester(PlayerBaseBinding binding, int i) {
        index = i;
        view = binding;
    }
}
