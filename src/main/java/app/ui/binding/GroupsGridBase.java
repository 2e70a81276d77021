/*
 * Abstract data binding base holding two VerticalGrid views, one for groups and one for the main
 * grid, inside a FocusSearchConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fr.selleren.atv.ui.views.FocusSearchConstraintLayout;
import fr.selleren.atv.ui.views.VerticalGrid;

public abstract class GroupsGridBase extends ViewDataBinding {
    public static final int ZERO;
    public final VerticalGrid grid;
    public final VerticalGrid groups;
    public final FocusSearchConstraintLayout root;

    static {
        ZERO = 0;
    }

    public GroupsGridBase(Object bindingComponent, View root, VerticalGrid grid, VerticalGrid groups, FocusSearchConstraintLayout focusSearchConstraintLayout) {
        // No observable fields are registered, so the local field count is 0.
        super(bindingComponent, root, 0);
        this.grid = grid;
        this.groups = groups;
        this.root = focusSearchConstraintLayout;
    }
}
