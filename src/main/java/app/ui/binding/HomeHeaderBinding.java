/*
 * Inflates a header card layout and collects its image and text views into a ViewBinding, failing
 * fast when either view is absent. The root card is stored twice, as rootView and as card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class HomeHeaderBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final AppCompatImageView img;
    public final MaterialCardView card;
    public final MaterialTextView text;

    public HomeHeaderBinding(MaterialCardView rootView, AppCompatImageView img, MaterialCardView card, MaterialTextView text) {
        this.rootView = rootView;
        this.img = img;
        this.card = card;
        this.text = text;
    }

    public static HomeHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards keeps root as the
        // inflated card rather than the parent.
        View root = inflater.inflate(R.layout.home_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // id tracks which lookup failed for the error message: it stays R.id.img if the image is
        // missing and becomes R.id.text when only the text is missing.
        int id = R.id.img;
        AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (img != null) {
            // The cast throws ClassCastException if the layout root is not a MaterialCardView.
            MaterialCardView card = (MaterialCardView) root;
            MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(root, com.zalsavia.ipflix.R.id.text);
            if (text != null) {
                return new HomeHeaderBinding((MaterialCardView) root, img, card, text);
            }
            id = com.zalsavia.ipflix.R.id.text;
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
