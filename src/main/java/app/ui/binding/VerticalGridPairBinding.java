/*
 * Holds a left and a right VerticalGrid as final fields, the same shape as
 * DualVerticalGridBinding. DividedRowBinding fills them from its leading and trailing grids, and
 * no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;

public abstract class VerticalGridPairBinding extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    public final fr.selleren.atv.ui.views.VerticalGrid leftGrid;
    public final fr.selleren.atv.ui.views.VerticalGrid rightGrid;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public VerticalGridPairBinding(Object _bindingComponent, View _root,
                                   fr.selleren.atv.ui.views.VerticalGrid leftGrid,
                                   fr.selleren.atv.ui.views.VerticalGrid rightGrid) {
        super(_bindingComponent, _root, 0);
        this.leftGrid = leftGrid;
        this.rightGrid = rightGrid;
    }
}
