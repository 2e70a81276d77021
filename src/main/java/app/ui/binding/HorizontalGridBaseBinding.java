/*
 * Holds a horizontal grid, the root ConstraintLayout and a title view, each set once in the
 * constructor. The static inflate passes the simple_row_view layout and the HorizontalGridBinding
 * View constructor to InflateBinding.inflateBinding and returns what that helper returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.ui.views.HorizontalGrid;

public abstract class HorizontalGridBaseBinding extends ViewDataBinding {

    public final HorizontalGrid horizontalGrid;

    public final ConstraintLayout root;

    public final MaterialTextView titleView;

    public HorizontalGridBaseBinding(Object _bindingComponent, View _root,
        HorizontalGrid horizontalGrid, ConstraintLayout root, MaterialTextView titleView) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(_bindingComponent, _root, 0);

        this.horizontalGrid = horizontalGrid;
        this.root = root;
        this.titleView = titleView;
    }

    public static HorizontalGridBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.simple_row_view, parent, attachToParent, app.ui.binding.HorizontalGridBinding::new);
    }
}
