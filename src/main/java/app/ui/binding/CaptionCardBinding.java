/*
 * Abstract data-binding holder for the caption_card layout, exposing a title text, a card and an
 * icon. Callers get it through inflate, which returns the concrete LeadingTrailingBinding. That
 * subclass finds the views and hands them to the constructor here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CaptionCardBinding extends ViewDataBinding {
    public final MaterialTextView titleView;
    public final MaterialCardView cardView;
    public final AppCompatImageView iconView;

    /**
     * The argument order is icon, card, title, then the binding component, so subclasses must pass
     * their views in exactly this order; zero observable local fields are registered with
     * ViewDataBinding.
     */
    public CaptionCardBinding(final View view, final AppCompatImageView iconView, final MaterialCardView cardView, final MaterialTextView titleView, final Object o) {
        super(o, view, 0);
        this.titleView = titleView;
        this.cardView = cardView;
        this.iconView = iconView;
    }

    /**
     * The result is a LeadingTrailingBinding built from caption_card; the parent and attach flag
     * are forwarded unchanged to InflateBinding.
     */
    public static CaptionCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(layoutInflater, R.layout.caption_card, viewGroup, attachToParent, LeadingTrailingBinding::new);
    }
}
