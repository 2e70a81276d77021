/*
 * Abstract holder exposing a single VerticalGrid, which VerticalGridBinding supplies from the
 * layout root.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fr.selleren.atv.ui.views.VerticalGrid;

public abstract class VerticalGridBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final VerticalGrid gridView;

    static {
        NO_FLAGS = 0;
    }

    /**
     * No observable local fields are registered with ViewDataBinding.
     */
    public VerticalGridBindingBase(final Object o, final View view, final VerticalGrid gridView) {
        super(o, view, 0);
        this.gridView = gridView;
    }
}
