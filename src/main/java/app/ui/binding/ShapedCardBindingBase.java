/*
 * Abstract holder for a channel card: a card, a shapeable image, title and subtitle texts, a badge
 * text and a progress bar. inflate builds it from the channel_card layout through InflateBinding
 * with the ChannelItemBinding constructor, which supplies the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class ShapedCardBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final MaterialTextView badgeText;
    public final MaterialCardView cardView;
    public final ShapeableImageView imageView;
    public final LinearProgressIndicator progressBar;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    static {
        NO_FLAGS = 0;
    }

    /**
     * The parameter order is title, subtitle, image, badge, progress, card, which differs from the
     * field order. A subclass must pass its mapped views in exactly this order.
     */
    public ShapedCardBindingBase(final Object o, final View view, final MaterialTextView titleView, final MaterialTextView subtitleView, final ShapeableImageView imageView, final MaterialTextView badgeText, final LinearProgressIndicator progressBar, final MaterialCardView cardView) {
        super(o, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.badgeText = badgeText;
        this.progressBar = progressBar;
        this.cardView = cardView;
    }

    /** Inflates the channel_card layout into this binding. */
    public static ShapedCardBindingBase inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup parent, final boolean attachToParent) {
        // The returned object is a ChannelItemBinding typed as this base; attachToParent is
        // forwarded unchanged.
        return app.ui.InflateBinding.inflateBinding(inflater, com.zalsavia.ipflix.R.layout.channel_card, parent, attachToParent, app.ui.binding.ChannelItemBinding::new);
    }
}
