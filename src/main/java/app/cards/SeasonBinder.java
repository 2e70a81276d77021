/*
 * Binds movie details to a text-and-image card. A click goes to a DetailsClickListener and a long
 * click to an ItemLongClickListener, and the card shows the preferred name and image, each falling
 * back to its alternative. createViewHolder attaches a focus listener once per holder rather than
 * in bind.
 */
package app.cards;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import app.rows.BoundViewHolder;
import app.binding.Binding;
import app.clicks.DetailsClickListener;
import app.delegate.ItemBinder;
import app.lambdas.MultiLambda;
import app.settings.binding.ItemLongClickListener;
import app.movie.Checks;
import app.ui.ViewHelpers;

import app.common.Lists;

import app.movie.MovieDetails;

import app.ui.binding.CardTextBaseBinding2;

public final class SeasonBinder extends ItemBinder {
    public static final int viewType;

    public SeasonBinder() {
        super(SeasonInflater.INSTANCE);
    }

    static {
        viewType = 0;
    }

    @Override
    public final void bind(BoundViewHolder $this$bind, Object value) {
        MovieDetails show1 = (MovieDetails) value;
        Checks.checkNotNullParameter($this$bind, "<this>");
        Checks.checkNotNullParameter(show1, "value");

        CardTextBaseBinding2 binding1 = (CardTextBaseBinding2) $this$bind.binding;

        binding1.cardView.setOnClickListener(new DetailsClickListener(show1, 1));
        binding1.cardView.setOnLongClickListener(new ItemLongClickListener(show1, 2));

        // Takes the preferred name when it is present, otherwise the fallback.
        String s1 = Lists.firstNotNull(show1.getName().preferred, show1.getName().fallback);
        binding1.textView.setText(s1);

        AppCompatImageView appCompatImageView2 = binding1.imageView;
        Checks.checkNotNullExpressionValue(appCompatImageView2, "binding.img");
        // The image source follows the same preferred-then-fallback choice as the name.
        ViewHelpers.loadImageWithPlaceholder$default(appCompatImageView2, Lists.firstNotNull(show1.getVisual().preferred, show1.getVisual().fallback), null, null, 6);
    }

    @Override
    public final BoundViewHolder createViewHolder(Binding p0) {
        CardTextBaseBinding2 binding = (CardTextBaseBinding2) p0;
        Checks.checkNotNullParameter(binding, "binding");
        // The base class builds the holder first because the focus listener takes it as an
        // argument.
        BoundViewHolder holder = super.createViewHolder(binding);
        MaterialCardView targetContainer = binding.cardView;
        
        Checks.checkNotNullExpressionValue(targetContainer, "binding.card");
        // Registered once, when the holder is created, so bind does not attach a new focus
        // listener each time the card is rebound; the listener receives both the binding and the
        // holder.
        ViewHelpers.setFocusListener(targetContainer, new MultiLambda(15, binding, holder));
        return holder;
    }
}
