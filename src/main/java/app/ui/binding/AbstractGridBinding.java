/*
 * Data-binding base with a grid container and a search layout, typed loosely as ViewGroup and View
 * so that two view pairings fit the same fields.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import fr.selleren.atv.ui.views.FocusSearchConstraintLayout;
import fr.selleren.atv.ui.views.VerticalGrid;

public abstract class AbstractGridBinding extends ViewDataBinding {
    @NonNull
    public final ViewGroup grid;
    @NonNull
    public final View searchLayout;
    /**
     * Pairs a vertical grid with the focus-search layout; subclasses such as GroupGridBinding cast
     * searchLayout back to that type.
     */
    public AbstractGridBinding(Object _bindingComponent, View _root, VerticalGrid grid, FocusSearchConstraintLayout searchLayout) {
        super(_bindingComponent, _root, 0);
        this.grid = grid;
        this.searchLayout = searchLayout;
    }
    /**
     * Pairs a card with an image; casting these fields to the other pairing's types would fail at
     * runtime.
     */
    public AbstractGridBinding(Object _bindingComponent, View _root, MaterialCardView grid, AppCompatImageView searchLayout) {
        super(_bindingComponent, _root, 0);
        this.grid = grid;
        this.searchLayout = searchLayout;
    }
}
