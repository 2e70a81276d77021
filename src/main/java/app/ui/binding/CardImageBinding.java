/*
 * Keeps a card, its image and its text view as final fields for a subclass that finds them in an
 * inflated layout. Unlike the sibling bases, the constructor takes the root first and the binding
 * component last; CardTextBinding passes null there.
 */
package app.ui.binding;

import android.view.View;

public abstract class CardImageBinding extends androidx.databinding.ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    public final com.google.android.material.card.MaterialCardView cardView;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final com.google.android.material.textview.MaterialTextView textView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public CardImageBinding(View _root,
                            androidx.appcompat.widget.AppCompatImageView imageView,
                            com.google.android.material.card.MaterialCardView cardView,
                            com.google.android.material.textview.MaterialTextView textView,
                            Object _bindingComponent) {
        // Reorders the arguments into ViewDataBinding's form, with 0 observable fields.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;
    }
}
