/*
 * Holds the card views that callers use: an icon, two text views and the content layout. Each is
 * set once by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class CardBaseBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final MaterialTextView titleView;

    public final ConstraintLayout contentLayout;

    public final MaterialTextView subtitleView;

    public CardBaseBinding(Object _bindingComponent, View _root, AppCompatImageView coverView,
        MaterialTextView rankView, ConstraintLayout contentLayout,
        MaterialTextView titleView) {
        super(_bindingComponent, _root, 0);

        this.iconView = coverView;
        // Set from the rankView argument; CardItemBinding2 fills it with the view whose id is
        // rank.
        this.titleView = rankView;
        this.contentLayout = contentLayout;
        // Set from the titleView argument, which CardItemBinding2 fills with the view whose id is
        // title.
        this.subtitleView = titleView;
    }
}
