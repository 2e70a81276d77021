/*
 * Click listener that opens the details destination for one MovieDetails item. On click it looks
 * up the NavController from the clicked view and navigates with an ApiError argument built from
 * the item's identifier and its content type.
 */
package app.scene;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import fr.selleren.atv.scenes.vod_details.VodDetailsActionsKt;
import ui.ApiError;
import app.movie.Checks;
import app.movie.ContentType;
import app.movie.Identifier;
import app.movie.MovieDetails;

public final class ClickHandler implements View.OnClickListener {
    public final int index;
    public final MovieDetails item;

    public ClickHandler(MovieDetails movieDetails, int i) {
        this.index = i;
        this.item = movieDetails;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 and every other index run the same steps, so the index the caller passes does
        // not change the destination.
        switch (this.index) {
            case 0:
                MovieDetails movieDetails = this.item;
                Checks.checkNotNullParameter(movieDetails, "$value");
                Checks.checkNotNullExpressionValue(view, "it");
                // The NavController is looked up from the clicked view on every click rather than
                // stored, so the listener keeps only the item and the index.
                NavController navArgs = Navigation.findNavController(view);
                Identifier identifier = movieDetails.getIdentifier();
                ContentType contentType = VodDetailsActionsKt.getContentType(movieDetails);
                navArgs.navigate(new ApiError(identifier, contentType));
                return;
            default:
                MovieDetails movieDetails2 = this.item;
                Checks.checkNotNullParameter(movieDetails2, "$value");
                Checks.checkNotNullExpressionValue(view, "it");
                NavController navArgs2 = Navigation.findNavController(view);
                Identifier identifier2 = movieDetails2.getIdentifier();
                ContentType contentType2 = VodDetailsActionsKt.getContentType(movieDetails2);
                navArgs2.navigate(new ApiError(identifier2, contentType2));
                return;
        }
    }
}
