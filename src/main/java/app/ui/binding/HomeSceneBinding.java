/*
 * View binding for the home scene, a ConstraintLayout root holding a fading background image, a
 * horizontal item grid, a logo, a maxBottom guideline, and title and subtitle texts. bind looks up
 * each required child in a fixed order and keeps the id of the view it is currently seeking. The
 * first lookup that returns null ends the chain, and that id goes into the exception message. The
 * binding is built only when all six lookups succeed.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalsavia.ipflix.R;
import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.scenes.root.FadingImageView;
import fr.selleren.atv.ui.views.HorizontalGrid;

public final class HomeSceneBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final FadingImageView backgroundView;
    public final HorizontalGrid itemsGrid;
    public final AppCompatImageView logoView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    public HomeSceneBinding(final ConstraintLayout rootView, final FadingImageView backgroundView, final HorizontalGrid itemsGrid, final AppCompatImageView logoView, final MaterialTextView subtitleView, final MaterialTextView titleView) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.itemsGrid = itemsGrid;
        this.logoView = logoView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * The view must be the ConstraintLayout root of the layout, because it is cast when the
     * binding is built. A root of another type gets past the lookups and then fails with
     * ClassCastException, not the missing-view error.
     */
    public static HomeSceneBinding bind(final View view) {
        // Id of the view being looked up, reported if it is missing
        int id = R.id.background;
        final FadingImageView fadingImageView = (FadingImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.background);
        if (fadingImageView != null) {
            id = R.id.items;
            final HorizontalGrid horizontalGrid = (HorizontalGrid) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.items);
            if (horizontalGrid != null) {
                id = R.id.logo;
                final AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.logo);
                if (appCompatImageView != null) {
                    id = R.id.maxBottom;
                    // The maxBottom guideline must exist, but it is not kept in a field; it only
                    // gates the rest of the chain.
                    if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.maxBottom) != null) {
                        id = R.id.subtitle;
                        final MaterialTextView materialTextView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitle);
                        if (materialTextView != null) {
                            id = com.zalsavia.ipflix.R.id.title;
                            final MaterialTextView materialTextView2 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.zalsavia.ipflix.R.id.title);
                            if (materialTextView2 != null) {
                                // The given root becomes rootView, and the five found children
                                // fill the remaining fields in constructor order.
                                return new HomeSceneBinding((ConstraintLayout)view, fadingImageView, horizontalGrid, appCompatImageView, materialTextView, materialTextView2);
                            }
                        }
                    }
                }
            }
        }
        // Example: if background and items are found but logo is not, id still holds R.id.logo
        // here, so the message names the logo resource.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
