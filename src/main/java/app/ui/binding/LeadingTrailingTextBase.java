/*
 * Abstract data binding base keeping a card, a main text view and a trailing text view, all
 * assigned once at construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LeadingTrailingTextBase extends ViewDataBinding {
    public static final int ZERO;
    public final MaterialTextView text;
    public final MaterialCardView card;
    public final MaterialTextView trailingText;

    static {
        ZERO = 0;
    }

    public LeadingTrailingTextBase(View root, MaterialCardView card, MaterialTextView text, MaterialTextView trailingText, Object bindingComponent) {
        // No observable fields are tracked, so 0 local field slots are reserved.
        super(bindingComponent, root, 0);
        this.text = text;
        this.card = card;
        this.trailingText = trailingText;
    }
}
