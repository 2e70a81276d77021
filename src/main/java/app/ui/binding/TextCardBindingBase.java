/*
 * Abstract holder for a card with one title. inflate builds it from the group_card layout through
 * InflateBinding with the LeadingTextBinding constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class TextCardBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final MaterialCardView cardView;
    public final MaterialTextView titleView;

    static {
        NO_FLAGS = 0;
    }

    /**
     * The parameter order is title, then card, so a subclass must pass its views in that order.
     */
    public TextCardBindingBase(final Object o, final View view, final MaterialTextView titleView, final MaterialCardView cardView) {
        super(o, view, 0);
        this.titleView = titleView;
        this.cardView = cardView;
    }

    /** Inflates the group_card layout into this binding. */
    public static TextCardBindingBase inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
        // The result is a LeadingTextBinding typed as this base; the parent and attach flag are
        // forwarded as given.
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.group_card, parent, attachToParent, app.ui.binding.LeadingTextBinding::new);
    }
}
