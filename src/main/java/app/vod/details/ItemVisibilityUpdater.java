/*
 * Coroutine body that shows the player's next-episode button when an episode is supplied and hides
 * it otherwise. invoke copies the block via create and runs it once to completion. The fragment
 * binding is re-read at run time, so nothing happens if the button view is not there.
 */
package app.vod.details;

import android.view.View;

import app.movie.Checks;
import app.movie.Episode;
import app.ui.binding.PlayerBaseBinding;
import kotlin.coroutines.Continuation;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ItemVisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VodPlayerFragment fragment;

    public final Episode item;

    @Override
    public Object invoke(Object item, Object onDataUpdated) {
        return ((ItemVisibilityUpdater) create(((CoroutineScope) item), ((Continuation) onDataUpdated))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object newColor) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(newColor);
        PlayerBaseBinding genres2 = (PlayerBaseBinding) fragment.getBinding();
        View x = genres2 != null ? genres2.nextEpisodeButton : null;
        if (x != null) {
            // 8 is View.GONE and 0 is View.VISIBLE. A null episode removes the button from the
            // layout, and any non-null episode shows it.
            int cl = 8;
            cl = item != null ? 0 : cl;
            x.setVisibility(cl);
        }
        return Unit.INSTANCE;
    }

    public ItemVisibilityUpdater(VodPlayerFragment playerFragment, Episode episode, Continuation continuation) {
        super(2, continuation);
        fragment = playerFragment;
        item = episode;
    }

    @Override
    public Continuation create(Object ignored, Continuation continuation) {
        return new ItemVisibilityUpdater(fragment, item, continuation);
    }
}
