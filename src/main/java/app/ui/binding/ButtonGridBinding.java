/*
 * Holds the views of a layout with two ElevatedButtons, a leanback VerticalGridView and a
 * ConstraintLayout as final public fields, which a subclass constructor sets once.
 */
package app.ui.binding;

import android.view.View;

public abstract class ButtonGridBinding extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    public final fr.selleren.atv.ui.views.ElevatedButton primaryButton;
    public final androidx.leanback.widget.VerticalGridView gridView;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final fr.selleren.atv.ui.views.ElevatedButton secondaryButton;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ButtonGridBinding(Object _bindingComponent, View _root,
                             fr.selleren.atv.ui.views.ElevatedButton primaryButton,
                             androidx.leanback.widget.VerticalGridView gridView,
                             androidx.constraintlayout.widget.ConstraintLayout layout,
                             fr.selleren.atv.ui.views.ElevatedButton secondaryButton) {
        // Passes 0 as the local field count, matching LOCAL_FIELD_COUNT, so the base class watches
        // no observable fields.
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.gridView = gridView;
        this.layout = layout;
        this.secondaryButton = secondaryButton;
    }
}
