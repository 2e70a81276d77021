/*
 * Abstract data binding base keeping a card and two text views, leading and trailing, set once in
 * the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LeadingTrailingBase extends ViewDataBinding {
    public static final int ZERO;
    public final MaterialTextView leadingText;
    public final MaterialCardView card;
    public final MaterialTextView trailingText;

    static {
        ZERO = 0;
    }

    /**
     * Unlike several sibling bases, root comes first and the binding component last; the subclass
     * shown passes null for it.
     */
    public LeadingTrailingBase(View root, MaterialCardView card, MaterialTextView leadingText, MaterialTextView trailingText, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.leadingText = leadingText;
        this.card = card;
        this.trailingText = trailingText;
    }
}
