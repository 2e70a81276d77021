/*
 * Abstract holder for the elevated_button layout, a card with a leading icon, title, subtitle and
 * trailing icon. Callers use inflate, which returns a ListItemImageBinding. Its constructor pulls
 * these views out of the inflated tree and passes them here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ElevatedButtonBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final AppCompatImageView iconView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;
    public final AppCompatImageView trailingIcon;

    /**
     * The parameter order (icon, card, subtitle, title, trailing icon) differs from the field
     * order. Subclasses must match it; for example, ListItemImageBinding passes bindings[1] as
     * iconView and bindings[0] as cardView.
     */
    public ElevatedButtonBinding(final Object o, final View view, final AppCompatImageView iconView, final MaterialCardView cardView, final MaterialTextView subtitleView, final MaterialTextView titleView, final AppCompatImageView trailingIcon) {
        super(o, view, 0);
        this.iconView = iconView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.trailingIcon = trailingIcon;
    }

    /**
     * The returned object is a ListItemImageBinding; the parent and attach flag are forwarded to
     * InflateBinding as given.
     */
    public static ElevatedButtonBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(layoutInflater, R.layout.elevated_button, viewGroup, attachToParent, ListItemImageBinding::new);
    }
}
