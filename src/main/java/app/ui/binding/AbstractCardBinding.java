/*
 * Data-binding base for a card with an image, title and subtitle; inflate builds the actor_card
 * layout through InflateBinding.inflateBinding using the CardBinding constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractCardBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final MaterialTextView subtitle;
    @NonNull
    public final MaterialTextView title;
    /**
     * Parameter order differs from field order: image precedes card and subtitle precedes title,
     * so callers such as CardBinding must match it exactly.
     */
    public AbstractCardBinding(View _root, AppCompatImageView image, MaterialCardView card, MaterialTextView subtitle, MaterialTextView title, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Lets callers inflate without naming the concrete CardBinding type.
     */
    public static AbstractCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.actor_card, parent, attachToParent, app.ui.binding.CardBinding::new);
    }
}
