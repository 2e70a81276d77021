/*
 * Abstract data binding base holding a TabsView, a groups grid and a channels grid inside a
 * ConstraintLayout root, all passed in and stored once.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fr.selleren.atv.ui.views.TabsView;
import fr.selleren.atv.ui.views.VerticalGrid;

public abstract class TabsGridBase extends ViewDataBinding {
    public static final int ZERO;
    public final VerticalGrid channelsGrid;
    public final VerticalGrid groupsGrid;
    public final ConstraintLayout root;
    public final TabsView tabs;

    static {
        ZERO = 0;
    }

    public TabsGridBase(Object bindingComponent, View root, VerticalGrid channelsGrid, VerticalGrid groupsGrid, ConstraintLayout constraintLayout, TabsView tabs) {
        // The local field count is 0 because no observable fields are registered.
        super(bindingComponent, root, 0);
        this.channelsGrid = channelsGrid;
        this.groupsGrid = groupsGrid;
        this.root = constraintLayout;
        this.tabs = tabs;
    }
}
