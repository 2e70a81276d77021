/*
 * Leanback listener for keys the grids left unhandled; it moves focus between the main grid and
 * the second grid. Kinds 0 and 2 behave the same way. They focus the main grid when D-pad right is
 * released, and they reset its selection to 0 when up is pressed while the second grid's first
 * item is selected. Kind 1 and the default both move focus to the second grid on a D-pad left
 * press, but only in a grid with more than one column. The selected position must be a multiple of
 * 4 for kind 1 or of 5 for the default.
 */
package app.home.ui;

import android.view.KeyEvent;

import androidx.leanback.widget.BaseGridView;
import app.ui.ViewHelpers;
import app.ui.binding.SearchGridBaseBinding;
import app.movie.Checks;
import fr.selleren.atv.ui.views.VerticalGrid;

public final class KeyHandler implements BaseGridView.OnUnhandledKeyListener {
    public final int kind;
    public final SearchGridBaseBinding binding;

    public KeyHandler(SearchGridBaseBinding searchGridBaseBinding, int i) {
        this.kind = i;
        this.binding = searchGridBaseBinding;
    }

    @Override
    public final boolean onUnhandledKey(KeyEvent keyEvent) {
        int i = this.kind;
        SearchGridBaseBinding searchGridBaseBinding = this.binding;
        switch (i) {
            case 0:
                int i2 = RootLiveTvScene.DEFAULT_POSITION;
                Checks.checkParameterNotNull(searchGridBaseBinding, "$binding");
                Checks.checkParameterNotNull(keyEvent, "it");
                VerticalGrid verticalGrid = searchGridBaseBinding.gridView;
                // 22 is KEYCODE_DPAD_RIGHT and action 1 is ACTION_UP, so focus moves when the key
                // is released and the event is consumed by returning true.
                if (keyEvent.getKeyCode() == 22 && keyEvent.getAction() == 1) {
                    verticalGrid.requestFocus();
                } else {
                    // Jump back to the first item but let the event continue
                    if (searchGridBaseBinding.secondGrid.getSelectedPosition() == 0 && keyEvent.getKeyCode() == 19 && ViewHelpers.isActionDown(keyEvent)) {
                        verticalGrid.setSelectedPosition(0);
                    }
                    return false;
                }
                return true;
            case 1:
                int i3 = RootLiveTvScene.DEFAULT_POSITION;
                Checks.checkParameterNotNull(searchGridBaseBinding, "$binding");
                Checks.checkParameterNotNull(keyEvent, "it");
                VerticalGrid verticalGrid2 = searchGridBaseBinding.gridView;
                // 21 is KEYCODE_DPAD_LEFT and action 0 is ACTION_DOWN. Example: position 8 gives 8
                // % 4 == 0, so focus moves to the second grid and the key is consumed. Position 9
                // returns false and leaves the event unhandled.
                if (verticalGrid2.getColumnsCount() != 1 && verticalGrid2.getSelectedPosition() % 4 == 0 && keyEvent.getKeyCode() == 21 && keyEvent.getAction() == 0) {
                    searchGridBaseBinding.secondGrid.requestFocus();
                    return true;
                }
                return false;
            case 2:
                Checks.checkParameterNotNull(searchGridBaseBinding, "$binding");
                Checks.checkParameterNotNull(keyEvent, "it");
                VerticalGrid verticalGrid3 = searchGridBaseBinding.gridView;
                if (keyEvent.getKeyCode() == 22 && keyEvent.getAction() == 1) {
                    verticalGrid3.requestFocus();
                } else {
                    // Jump back to the first item but let the event continue
                    if (searchGridBaseBinding.secondGrid.getSelectedPosition() == 0 && keyEvent.getKeyCode() == 19 && ViewHelpers.isActionDown(keyEvent)) {
                        verticalGrid3.setSelectedPosition(0);
                    }
                    return false;
                }
                return true;
            default:
                Checks.checkParameterNotNull(searchGridBaseBinding, "$binding");
                Checks.checkParameterNotNull(keyEvent, "it");
                VerticalGrid verticalGrid4 = searchGridBaseBinding.gridView;
                // Same test as kind 1 but with multiples of 5: position 10 moves focus and
                // position 12 does not.
                if (verticalGrid4.getColumnsCount() != 1 && verticalGrid4.getSelectedPosition() % 5 == 0 && keyEvent.getKeyCode() == 21 && keyEvent.getAction() == 0) {
                    searchGridBaseBinding.secondGrid.requestFocus();
                    return true;
                }
        }
        // The default branch falls through to here when its condition fails, so it returns false.
        return false;
    }
}
