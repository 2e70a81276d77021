/*
 * Holds the views that callers use from the fragment_epg layout: two vertical grids, a nested
 * HomeSceneBinding, an image, a frame and a focus-search layout. All are set once in the
 * constructor. The static inflate passes that layout and the GridHeaderBinding View constructor to
 * InflateBinding.inflateBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import fr.selleren.atv.ui.views.FocusSearchConstraintLayout;
import fr.selleren.atv.ui.views.VerticalGrid;

public abstract class GridHeaderBaseBinding extends ViewDataBinding {

    /**
     * GridHeaderBinding fills this with the view whose id is grid, and fills rightGrid with the
     * view whose id is groups.
     */
    public final VerticalGrid leftGrid;

    public final VerticalGrid rightGrid;

    /**
     * May be null, because GridHeaderBinding passes null when no header view is in the tree.
     */
    public final HomeSceneBinding innerSearch;

    public final ShapeableImageView imageView;

    /**
     * GridHeaderBinding fills this from slot 0, the root of the mapped tree.
     */
    public final FrameLayout frame;

    public final FocusSearchConstraintLayout rootLayout;

    public GridHeaderBaseBinding(Object _bindingComponent, View _root, VerticalGrid leftGrid,
        VerticalGrid rightGrid, HomeSceneBinding innerSearch, ShapeableImageView imageView,
        FrameLayout frame, FocusSearchConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);

        this.leftGrid = leftGrid;
        this.rightGrid = rightGrid;
        this.innerSearch = innerSearch;
        this.imageView = imageView;
        this.frame = frame;
        this.rootLayout = rootLayout;
    }

    /** Inflates the fragment_epg layout into this binding. */
    public static GridHeaderBaseBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.fragment_epg, parent, attachToParent, app.ui.binding.GridHeaderBinding::new);
    }
}
