/*
 * Holds the views of a grid view tree with a nested header binding: two vertical grids, a title,
 * an image, the focus-search root and a HomeSceneBinding. All are set once in the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.ui.views.FocusSearchConstraintLayout;
import fr.selleren.atv.ui.views.VerticalGrid;

public abstract class SearchGridBaseBinding extends ViewDataBinding {

    public final VerticalGrid gridView;

    public final MaterialTextView titleView;

    /**
     * SearchGridBinding fills this with the view whose id is groups, and fills gridView with the
     * view whose id is grid.
     */
    public final VerticalGrid secondGrid;

    /**
     * Null when SearchGridBinding finds no header view to bind.
     */
    public final HomeSceneBinding innerSearch;

    public final ShapeableImageView imageView;

    public final FocusSearchConstraintLayout rootLayout;

    public SearchGridBaseBinding(Object _bindingComponent, View _root, VerticalGrid gridView,
        MaterialTextView titleView, VerticalGrid secondGrid, HomeSceneBinding innerSearch,
        ShapeableImageView imageView, FocusSearchConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);

        this.gridView = gridView;
        this.titleView = titleView;
        this.secondGrid = secondGrid;
        this.innerSearch = innerSearch;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }
}
