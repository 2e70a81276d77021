/*
 * Holds a VerticalGrid, a FocusSearchConstraintLayout and a nested HomeSceneBinding as final
 * fields. The focusRow field is another binding object rather than a view, so its own views are
 * reached through it.
 */
package app.ui.binding;

import android.view.View;

public abstract class FocusGridBinding extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    public final fr.selleren.atv.ui.views.VerticalGrid grid;
    public final HomeSceneBinding focusRow;
    public final fr.selleren.atv.ui.views.FocusSearchConstraintLayout searchLayout;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public FocusGridBinding(Object _bindingComponent, View _root,
                            fr.selleren.atv.ui.views.VerticalGrid grid,
                            HomeSceneBinding focusRow,
                            fr.selleren.atv.ui.views.FocusSearchConstraintLayout searchLayout) {
        // Passes 0 local fields, because nothing in this layout is observed.
        super(_bindingComponent, _root, 0);
        this.grid = grid;
        this.focusRow = focusRow;
        this.searchLayout = searchLayout;
    }
}
