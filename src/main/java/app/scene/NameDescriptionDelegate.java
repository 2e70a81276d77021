package app.scene;

import android.view.View;

import app.rows.BoundViewHolder;
import binder.ItemBinder;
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
        binding.title.setText(movieDetails.getName().text);
        String description = movieDetails.getDescription().text;
        binding.subtitle.setText(description);
        View leadingImage = binding.leadingImage;
        Checks.checkNotNullExpressionValue(leadingImage, "binding.leadingImage");
        leadingImage.setVisibility(8);
        View trailingImage = binding.trailingImage;
        Checks.checkNotNullExpressionValue(trailingImage, "binding.trailingImage");
        trailingImage.setVisibility(8);
        binding.cardView.setOnClickListener(new ClickHandler(movieDetails, 0));
    }

    public NameDescriptionDelegate() {
        super(ElevatedButtonBindingInflater.INSTANCE);
    }
}
