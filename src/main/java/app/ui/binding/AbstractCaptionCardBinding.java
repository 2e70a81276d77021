/*
 * Data-binding base exposing a card's caption, subtitle, icon and card view; subclasses supply the
 * views through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractCaptionCardBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView caption;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final MaterialTextView subtitle;
    /**
     * Here the root comes first and the binding component last; both go to ViewDataBinding with no
     * observable fields.
     */
    public AbstractCaptionCardBinding(View _root, AppCompatImageView icon, MaterialCardView card, MaterialTextView caption, MaterialTextView subtitle, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.caption = caption;
        this.card = card;
        this.icon = icon;
        this.subtitle = subtitle;
    }
}
