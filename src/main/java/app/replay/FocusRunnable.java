/*
 * Acts on a GridHeaderBaseBinding's gridView in one of three ways chosen by kind. Kind 0 returns
 * the selection to the first item, kind 1 requests focus for the grid, and any other value jumps
 * straight to item 0.
 */
package app.replay;

import app.ui.binding.GridHeaderBaseBinding;

public final class FocusRunnable implements Runnable {
    public final int kind;
    public final GridHeaderBaseBinding binding;

    /**
     * kind is fixed for the life of the runnable, so each instance always does the same one of its
     * three actions.
     */
    public FocusRunnable(GridHeaderBaseBinding gridHeaderBaseBinding, int i) {

        this.kind = i;
        this.binding = gridHeaderBaseBinding;

    }

    @Override
	public final void run() {
        switch (this.kind) {
            case 0:
                // Far down the list a jump is used instead of a long smooth scroll
                if (this.binding.gridView.getSelectedPosition() > 10) {
                    // With the selection at 11 this jumps to 0; at 10 or less the smooth scroll
                    // below is used.
                    this.binding.gridView.setSelectedPosition(0);
                } else {
                    this.binding.gridView.setSelectedPositionSmooth(0);
                }
                return;
            case 1:
                this.binding.gridView.requestFocus();
                return;
            default:
                this.binding.gridView.setSelectedPosition(0);
                return;
        }
    }
}
