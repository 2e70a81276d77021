/*
 * Holds the views of the VOD details header row as final fields, set only through the constructor:
 * the root layout, action grid, info grid, logo, provider name, synopsis and its card, and the
 * title. getRoot hands back the ConstraintLayout to meet the ViewBinding contract.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import fr.selleren.atv.ui.views.HorizontalGrid;

/** View binding of vod_details_header: the header row of the VOD details screen. */
public final class VodDetailsHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A leanback HorizontalGridView holds the action buttons, while headerItems uses the app's own
     * HorizontalGrid type.
     */
    public final HorizontalGridView actions;
    public final HorizontalGrid headerItems;
    public final AppCompatImageView logo;
    public final MaterialTextView providerName;
    public final MaterialTextView synopsis;
    public final MaterialCardView synopsisCard;
    public final MaterialTextView title;

    public VodDetailsHeaderBinding(ConstraintLayout rootView, HorizontalGridView actions,
            HorizontalGrid headerItems, AppCompatImageView logo, MaterialTextView providerName,
            MaterialTextView synopsis, MaterialCardView synopsisCard, MaterialTextView title) {
        this.rootView = rootView;
        this.actions = actions;
        this.headerItems = headerItems;
        this.logo = logo;
        this.providerName = providerName;
        this.synopsis = synopsis;
        this.synopsisCard = synopsisCard;
        this.title = title;
    }

    @Override
    public View getRoot() {
        // Returns the same layout the constructor was given as rootView; it is not looked up
        // again.
        return rootView;
    }
}
