package app.settings.binding;

import android.view.View;

import androidx.fragment.app.t0_2;

import ac.ActionHolder;

import app.rows.MediaItemBinder;
import app.rows.PosterCardPresenter;
import app.rows.RankedItemBinder;

import card.PendingCard;
import card.RankedCard;
import card.VerticalVod;

import h2.Lists;

import app.movie.Checks;
import app.movie.ContentType;
import app.movie.Episode;
import app.movie.Identifier;
import app.movie.MovieDetails;

import app.lambdas.NavArgsHolder;

import q2.CollectionUtils;

import app.settings.actions.ActionItem;

import ua.AppConstants;
import ua.ScreenAction;

import app.cards.EpisodeCardBinder;
import app.cards.OptionsMenuCoroutine;
import app.cards.SeasonBinder;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final Object target;

    public ItemLongClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Identifier identifier;
        ContentType type;
        ScreenAction screenAction;
        AppConstants appConstants = AppConstants.DEFAULT;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ActionItem actionItem = (ActionItem) obj;
                Checks.checkParam(actionItem, "$value");
                actionItem.onLongClick.invoke();
                return true;
            case 1:
                Episode episode = (Episode) obj;
                int i = EpisodeCardBinder.viewType;
                Checks.checkParam(episode, "$value");
                try {
                    ActionHolder actionHolder = new ActionHolder();
                    actionHolder.setCoroutine(new OptionsMenuCoroutine(episode, view, null));
                    Checks.checkNotNullExpressionValue(view, "view");
                    actionHolder.show(t0_2.D(view).l(), episode.title);
                } catch (Throwable th) {
                    // A menu that fails to open is ignored.
                }
                return true;
            case 2:
                MovieDetails movieDetails = (MovieDetails) obj;
                int i2 = SeasonBinder.viewType;
                Checks.checkParam(movieDetails, "$value");
                Checks.checkNotNullExpressionValue(view, "it");
                NavArgsHolder navArgs = CollectionUtils.getNavArgs(view);
                identifier = movieDetails.getIdentifier();
                type = Lists.contentTypeOf(movieDetails);
                screenAction = new ScreenAction(type, identifier);
                com.bumptech.glide.g_2.e0(navArgs, screenAction, appConstants);
                return true;
            case 3:
                PendingCard pendingCard = (PendingCard) obj;
                int i3 = MediaItemBinder.viewType;
                Checks.checkParam(pendingCard, "$value");
                Checks.checkNotNullExpressionValue(view, "it");
                NavArgsHolder navArgs2 = CollectionUtils.getNavArgs(view);
                type = pendingCard.cardType;
                identifier = pendingCard.cardId;
                screenAction = new ScreenAction(type, identifier);
                com.bumptech.glide.g_2.e0(navArgs2, screenAction, appConstants);
                return true;
            case 4:
                RankedCard rankedCard = (RankedCard) obj;
                int i4 = RankedItemBinder.viewType;
                Checks.checkParam(rankedCard, "$value");
                Checks.checkNotNullExpressionValue(view, "it");
                NavArgsHolder navArgs3 = CollectionUtils.getNavArgs(view);
                type = rankedCard.type;
                identifier = rankedCard.id;
                screenAction = new ScreenAction(type, identifier);
                com.bumptech.glide.g_2.e0(navArgs3, screenAction, appConstants);
                return true;
            default:
                VerticalVod verticalVod = (VerticalVod) obj;
                int i5 = PosterCardPresenter.ZERO;
                Checks.checkParam(verticalVod, "$value");
                Checks.checkNotNullExpressionValue(view, "it");
                NavArgsHolder navArgs4 = CollectionUtils.getNavArgs(view);
                type = verticalVod.type;
                identifier = verticalVod.id;
                screenAction = new ScreenAction(type, identifier);
                com.bumptech.glide.g_2.e0(navArgs4, screenAction, appConstants);
                return true;
        }
    }
}
