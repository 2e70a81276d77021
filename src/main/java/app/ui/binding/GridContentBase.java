/*
 * Abstract data binding base storing a VerticalGridView and the ConstraintLayout of its layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

public abstract class GridContentBase extends ViewDataBinding {
    public static final int ZERO;
    public final VerticalGridView verticalGridView;
    public final ConstraintLayout root;

    static {
        ZERO = 0;
    }

    public GridContentBase(Object bindingComponent, View root, VerticalGridView verticalGridView, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, 0);
        this.verticalGridView = verticalGridView;
        // The layout's ConstraintLayout is kept as a typed field, separate from the untyped root
        // View handed to the superclass.
        this.root = constraintLayout;
    }
}
