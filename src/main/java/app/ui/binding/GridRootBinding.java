/*
 * ViewBinding holder pairing a ConstraintLayout root with a VerticalGridView; getRoot returns the
 * layout, not the grid.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;

import androidx.viewbinding.ViewBinding;

public final class GridRootBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final VerticalGridView verticalGridView;

    /**
     * Both views are stored as given; the constructor does no lookup, so callers must pass views
     * already found in the layout.
     */
    public GridRootBinding(ConstraintLayout constraintLayout, VerticalGridView verticalGridView) {
        this.root = constraintLayout;
        this.verticalGridView = verticalGridView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
