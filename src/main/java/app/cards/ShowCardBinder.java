/*
 * Binds an actor to a card. The title and subtitle show the actor's name and role, the photo loads
 * with ic_person passed as the fallback image, and a click navigates with an action carrying the
 * actor's id. createViewHolder adds a focus listener once, when the holder is created.
 */
package app.cards;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalsavia.ipflix.R;
import com.google.android.material.card.MaterialCardView;

import app.rows.BoundViewHolder;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.AbstractCardBinding;
import app.delegate.ItemBinder;
import androidx.navigation.Navigation;
import app.movie.Checks;
import app.ui.ViewHelpers;

import app.data.Actor;

public final class ShowCardBinder extends ItemBinder {
    public static final int viewType;

    static {
        viewType = 0;
    }

    public ShowCardBinder() {
        super(ActorCardInflater.INSTANCE);
    }

    @Override
    public final void bind(BoundViewHolder $this$bind, Object value) {
        Actor show = (Actor) value;
        Checks.checkNotNullParameter($this$bind, "<this>");
        Checks.checkNotNullParameter(show, "value");

        AbstractCardBinding binding = (AbstractCardBinding) $this$bind.binding;

        // The lambda captures this bind's actor, so rebinding a recycled card replaces it.
        // findNavController throws IllegalStateException if the clicked view has no NavController.
        binding.card.setOnClickListener(v -> Navigation.findNavController(v).navigate(new ui.LiveLimitExceededAction(show.id), null, null));

        binding.title.setText(show.name);

        AppCompatImageView appCompatImageView3 = binding.image;
        Checks.checkNotNullExpressionValue(appCompatImageView3, "binding.img");
        ViewHelpers.loadImage(appCompatImageView3, show.photo, Integer.valueOf(R.drawable.ic_person));

        binding.subtitle.setText(show.role);
    }

    @Override
    public final BoundViewHolder createViewHolder(ViewBinding binding) {
        AbstractCardBinding cardBinding = (AbstractCardBinding) binding;
        Checks.checkNotNullParameter(cardBinding, "binding");
        // The base class builds the holder first because FocusElevationUpdater takes it along with
        // the binding.
        BoundViewHolder viewHolder = super.createViewHolder(cardBinding);
        MaterialCardView card = cardBinding.card;
        Checks.checkNotNullExpressionValue(card, "binding.card");
        ViewHelpers.setFocusListener(card, new FocusElevationUpdater(cardBinding, viewHolder, 0));
        return viewHolder;
    }
}
