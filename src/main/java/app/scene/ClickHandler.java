package app.scene;

import android.view.View;

import actions.BookmarkAction;
import actions.DispatcherFlush;
import app.cards.SeasonBinder;
import collection.CollectionUtils;
import app.lambdas.NavArgsHolder;
import home.Lists;
import app.movie.Checks;
import app.movie.ContentType;
import app.movie.Identifier;
import app.movie.MovieDetails;
import com.bumptech.glide.g_2;

public final class ClickHandler implements View.OnClickListener {
    public final int index;
    public final MovieDetails item;

    public ClickHandler(MovieDetails movieDetails, int i) {
        this.index = i;
        this.item = movieDetails;
    }

    @Override
    public final void onClick(View view) {
        DispatcherFlush dispatcherFlush = DispatcherFlush.DISPATCHER;
        switch (this.index) {
            case 0:
                MovieDetails movieDetails = this.item;
                Checks.checkNotNullParameter(movieDetails, "$value");
                Checks.checkNotNullExpressionValue(view, "it");
                NavArgsHolder navArgs = CollectionUtils.getNavArgs(view);
                Identifier identifier = movieDetails.getIdentifier();
                ContentType contentType = Lists.contentTypeOf(movieDetails);
                g_2.e0(navArgs, new BookmarkAction(contentType, identifier), dispatcherFlush);
                return;
            default:
                int viewType = SeasonBinder.viewType;
                MovieDetails movieDetails2 = this.item;
                Checks.checkNotNullParameter(movieDetails2, "$value");
                Checks.checkNotNullExpressionValue(view, "it");
                NavArgsHolder navArgs2 = CollectionUtils.getNavArgs(view);
                Identifier identifier2 = movieDetails2.getIdentifier();
                ContentType contentType2 = Lists.contentTypeOf(movieDetails2);
                g_2.e0(navArgs2, new BookmarkAction(contentType2, identifier2), dispatcherFlush);
                return;
        }
    }
}
