/*
 * Abstract data binding base that keeps one VerticalGrid from its layout and registers no
 * observable fields with ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fr.selleren.atv.ui.views.VerticalGrid;

public abstract class GridBaseBinding2 extends ViewDataBinding {
    public static final int ZERO;
    public final VerticalGrid grid;

    static {
        ZERO = 0;
    }

    public GridBaseBinding2(Object bindingComponent, View root, VerticalGrid grid) {
        super(bindingComponent, root, 0);
        this.grid = grid;
    }
}
