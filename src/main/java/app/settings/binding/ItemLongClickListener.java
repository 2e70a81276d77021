/*
 * Long-press listener whose kind, fixed at construction, says what the target object is and what a
 * long press does with it. Kind 0 runs an ActionItem's onLongClick; kind 1 opens an ActionHolder
 * options menu for an Episode; kinds 2 to 4 and any other value build a ScreenAction from a
 * content type and identifier taken from a MovieDetails, PendingCard, RankedCard or VerticalVod
 * and hand it to ActionRouter with the view's NavController and NavTransition.Default. Every
 * branch returns true, consuming the press.
 */
package app.settings.binding;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.reorder.ActionHolder;

import app.rows.PosterCardPresenter;

import card.PendingCard;
import card.RankedCard;
import card.VerticalVod;

import fr.selleren.atv.scenes.vod_details.VodDetailsActionsKt;

import app.movie.Checks;
import app.movie.ContentType;
import app.movie.Episode;
import app.movie.Identifier;
import app.movie.MovieDetails;

import androidx.navigation.NavController;

import androidx.navigation.Navigation;

import app.settings.actions.ActionItem;

import app.navigation.ActionRouter;
import app.navigation.NavTransition;
import ui.ScreenAction;

import app.cards.OptionsMenuCoroutine;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int kind;
    /**
     * Its runtime type must match kind, since each branch casts it; a mismatch throws
     * ClassCastException on the first long press.
     */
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
        // Every navigating branch passes this default transition to ActionRouter.
        NavTransition appConstants = NavTransition.Default;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ActionItem actionItem = (ActionItem) obj;
                Checks.checkParam(actionItem, "$value");
                actionItem.onLongClick.invoke();
                return true;
            case 1:
                Episode episode = (Episode) obj;
                Checks.checkParam(episode, "$value");
                try {
                    ActionHolder actionHolder = new ActionHolder();
                    // The menu gets its work as an OptionsMenuCoroutine built from the episode and
                    // the pressed view before it is shown.
                    actionHolder.setCoroutine(new OptionsMenuCoroutine(episode, view, null));
                    Checks.checkNotNullExpressionValue(view, "view");
                    // The sheet goes into the child fragment manager of the fragment that owns the
                    // view, tagged with the episode title; FragmentManager.findFragment throws if
                    // the view has no fragment, which the catch below absorbs.
                    actionHolder.show(FragmentManager.findFragment(view).getChildFragmentManager(), episode.title);
                } catch (Throwable th) {
                    // A menu that fails to open is ignored.
                }
                return true;
            case 2:
                MovieDetails movieDetails = (MovieDetails) obj;
                Checks.checkParam(movieDetails, "$value");
                Checks.checkNotNullExpressionValue(view, "it");
                // Navigation.findNavController searches up from the pressed view, so the card must
                // sit inside a navigation host; otherwise it throws, and nothing here catches it.
                NavController navArgs = Navigation.findNavController(view);
                identifier = movieDetails.getIdentifier();
                // The content type is derived from the details by
                // VodDetailsActionsKt.getContentType, while the card branches below read type and
                // id fields directly.
                type = VodDetailsActionsKt.getContentType(movieDetails);
                screenAction = new ScreenAction(type, identifier);
                ActionRouter.route(navArgs, screenAction, appConstants);
                return true;
            case 3:
                PendingCard pendingCard = (PendingCard) obj;
                Checks.checkParam(pendingCard, "$value");
                Checks.checkNotNullExpressionValue(view, "it");
                NavController navArgs2 = Navigation.findNavController(view);
                type = pendingCard.cardType;
                identifier = pendingCard.cardId;
                screenAction = new ScreenAction(type, identifier);
                ActionRouter.route(navArgs2, screenAction, appConstants);
                return true;
            case 4:
                RankedCard rankedCard = (RankedCard) obj;
                Checks.checkParam(rankedCard, "$value");
                Checks.checkNotNullExpressionValue(view, "it");
                NavController navArgs3 = Navigation.findNavController(view);
                type = rankedCard.type;
                identifier = rankedCard.id;
                screenAction = new ScreenAction(type, identifier);
                ActionRouter.route(navArgs3, screenAction, appConstants);
                return true;
            default:
                VerticalVod verticalVod = (VerticalVod) obj;
                int i5 = PosterCardPresenter.ZERO;
                Checks.checkParam(verticalVod, "$value");
                Checks.checkNotNullExpressionValue(view, "it");
                NavController navArgs4 = Navigation.findNavController(view);
                type = verticalVod.type;
                identifier = verticalVod.id;
                screenAction = new ScreenAction(type, identifier);
                ActionRouter.route(navArgs4, screenAction, appConstants);
                return true;
        }
    }
}
