/*
 * Abstract holder for a row with a root card and three texts (leading, trailing and error), filled
 * by ErrorRowBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ErrorBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final MaterialTextView errorText;
    public final MaterialTextView leadingText;
    public final MaterialCardView rootCard;
    public final MaterialTextView trailingText;

    static {
        NO_FLAGS = 0;
    }

    /**
     * The parameter order is error, leading, card, trailing, so a subclass must reorder its mapped
     * views to match.
     */
    public ErrorBindingBase(final Object o, final View view, final MaterialTextView errorText, final MaterialTextView leadingText, final MaterialCardView rootCard, final MaterialTextView trailingText) {
        super(o, view, 0);
        this.errorText = errorText;
        this.leadingText = leadingText;
        this.rootCard = rootCard;
        this.trailingText = trailingText;
    }
}
