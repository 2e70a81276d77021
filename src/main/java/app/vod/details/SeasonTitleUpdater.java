/*
 * Coroutine body that writes a details item's name into the player fragment's title text. invoke
 * copies the block via create and runs it once; it never suspends and returns Unit. The title view
 * is looked up through the fragment's binding at run time and is skipped when absent.
 */
package app.vod.details;

import android.widget.TextView;

import app.movie.Checks;
import app.movie.MovieDetails;
import app.ui.binding.PlayerBaseBinding;
import app.util.Lists;
import coroutines.Continuation;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scopes.CoroutineScope;
import suspension.SuspendLambda;

public final class SeasonTitleUpdater extends SuspendLambda implements Function2 {
    public final VodPlayerFragment fragment;

    public final MovieDetails season;

    @Override
    public Object invoke(Object item, Object onDataUpdated) {
        return ((SeasonTitleUpdater) create(((CoroutineScope) item), ((Continuation) onDataUpdated))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object newColor) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(newColor);
        PlayerBaseBinding genres = (PlayerBaseBinding) fragment.binding;
        TextView txt = genres != null ? genres.titleText : null;
        if (txt != null) {
            // The primary and secondary parts of getName() go into a two-element array in that
            // order, and Lists.join builds the displayed text from it. season and its name are
            // used without null checks, so both must be set.
            String[] array = new String[2];
            array[0] = season.getName().primaryText;
            array[1] = season.getName().secondaryText;
            txt.setText(Lists.join(array));
        }
        return Unit.INSTANCE;
    }

    public SeasonTitleUpdater(VodPlayerFragment playerFragment, MovieDetails details, Continuation continuation) {
        super(2, continuation);
        fragment = playerFragment;
        season = details;
    }

    @Override
    public Continuation create(Object ignored, Continuation continuation) {
        return new SeasonTitleUpdater(fragment, season, continuation);
    }
}
