/*
 * Item binder that shows a MovieDetails as an elevated-button card. The provider name becomes the
 * title and the short description the subtitle, both side icons are hidden, and the click listener
 * navigates to the item's details.
 */
package app.scene;

import android.view.View;

import app.rows.BoundViewHolder;
import app.rows.ItemBinder;
import app.ui.binding.ElevatedButtonBinding;
import app.movie.Checks;
import app.movie.MovieDetails;

public final class NameDescriptionDelegate extends ItemBinder {
    @Override
    public final void bind(BoundViewHolder boundViewHolder, Object obj) {
        MovieDetails movieDetails = (MovieDetails) obj;
        Checks.checkNotNullParameter(boundViewHolder, "<this>");
        Checks.checkNotNullParameter(movieDetails, "value");
        ElevatedButtonBinding binding = (ElevatedButtonBinding) boundViewHolder.binding;
        binding.titleView.setText(movieDetails.getName().providerName);
        String description = movieDetails.getDescription().shortText;
        binding.subtitleView.setText(description);
        View leadingImage = binding.iconView;
        Checks.checkNotNullExpressionValue(leadingImage, "binding.leadingImage");
        // 8 is View.GONE, so neither icon keeps its space and the text fills the card.
        leadingImage.setVisibility(8);
        View trailingImage = binding.trailingIcon;
        Checks.checkNotNullExpressionValue(trailingImage, "binding.trailingImage");
        trailingImage.setVisibility(8);
        // Index 0 selects the first branch of ClickHandler.onClick.
        binding.cardView.setOnClickListener(new ClickHandler(movieDetails, 0));
    }

    public NameDescriptionDelegate() {
        super(ElevatedButtonBindingInflater.INSTANCE);
    }
}
