/*
 * Holds the two vertical grids and the root layout of the fragment_channel_grid layout, each set
 * once in the constructor. The static inflate passes that layout and the GroupsBinding View
 * constructor to InflateBinding.inflateBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fr.selleren.atv.ui.views.VerticalGrid;

public abstract class GroupsBaseBinding extends ViewDataBinding {

    /**
     * GroupsBinding fills this with the view whose id is channels.
     */
    public final VerticalGrid leftGrid;

    /**
     * GroupsBinding fills this with the view whose id is groups.
     */
    public final VerticalGrid rightGrid;

    public final ConstraintLayout root;

    public GroupsBaseBinding(Object _bindingComponent, View _root, VerticalGrid leftGrid,
        VerticalGrid rightGrid, ConstraintLayout root) {
        super(_bindingComponent, _root, 0);

        this.leftGrid = leftGrid;
        this.rightGrid = rightGrid;
        this.root = root;
    }

    /** Inflates the fragment_channel_grid layout into this binding. */
    public static GroupsBaseBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.fragment_channel_grid, parent, attachToParent, app.ui.binding.GroupsBinding::new);
    }
}
