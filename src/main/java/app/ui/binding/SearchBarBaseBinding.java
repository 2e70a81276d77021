/*
 * Holds the views of a search view tree: an image, a vertical results grid, a card, a circular
 * progress indicator, the focus-search root, a text input layout with its edit text, and a
 * LinearLayoutCompat wrapper. Every field is final and set once from the constructor argument in
 * the same position, and several fields have different names from their arguments.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.selleren.atv.ui.views.FocusSearchConstraintLayout;
import fr.selleren.atv.ui.views.VerticalGrid;

public abstract class SearchBarBaseBinding extends ViewDataBinding {

    public final ShapeableImageView imageView;

    public final VerticalGrid gridView;

    /**
     * Set from the mic argument; SearchBarBinding fills it with the view whose id is mic.
     */
    public final MaterialCardView cardView;

    public final CircularProgressIndicator progress;

    public final FocusSearchConstraintLayout searchLayout;

    /**
     * SearchBarBinding fills this with the view whose id is searchBar.
     */
    public final TextInputLayout inputLayout;

    /**
     * Set from the searchBar argument, although SearchBarBinding passes the view whose id is
     * searchBarWrapper.
     */
    public final LinearLayoutCompat compatLayout;

    public final TextInputEditText inputText;

    public SearchBarBaseBinding(Object _bindingComponent, View _root,
        ShapeableImageView imageView, VerticalGrid gridView, MaterialCardView mic,
        CircularProgressIndicator progressIndicator, FocusSearchConstraintLayout searchLayout,
        TextInputLayout inputLayout, LinearLayoutCompat searchBar, TextInputEditText textField) {
        super(_bindingComponent, _root, 0);

        this.imageView = imageView;
        this.gridView = gridView;
        this.cardView = mic;
        this.progress = progressIndicator;
        this.searchLayout = searchLayout;
        this.inputLayout = inputLayout;
        this.compatLayout = searchBar;
        this.inputText = textField;
    }
}
