/*
 * Abstract holder for a card with a title and a subtitle text; MultiCardBinding extends it and
 * supplies all three views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardTextBindingBase extends ViewDataBinding {
    /**
     * Final and set once in the static block, so it is always zero.
     */
    public static final int NO_FLAGS;
    public final MaterialCardView cardView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    static {
        NO_FLAGS = 0;
    }

    /**
     * The view becomes the binding root; o is the binding component, and no observable local
     * fields are registered.
     */
    public CardTextBindingBase(final View view, final MaterialCardView cardView, final MaterialTextView titleView, final MaterialTextView subtitleView, final Object o) {
        super(o, view, 0);
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
