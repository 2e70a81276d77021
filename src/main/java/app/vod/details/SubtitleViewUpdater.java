/*
 * Coroutine body that schedules a styling action on the player's ExoPlayer SubtitleView. It finds
 * the subtitle view through the fragment's binding and its VideoPlayerView. It then uses
 * ViewHelpers.postAction to post a MultiLambda built from the subtitle style and the fragment, so
 * the styling is not applied within this call. invoke copies the block via create and runs it
 * once.
 */
package app.vod.details;

import com.google.android.exoplayer2.ui.SubtitleView;

import app.lambdas.MultiLambda;
import app.movie.Checks;
import app.ui.ViewHelpers;
import app.ui.binding.PlayerBaseBinding;
import app.ui2.VideoPlayerView;
import coroutines.Continuation;
import fr.selleren.atv.scenes.vod_details.VodPlayerFragment;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scopes.CoroutineScope;
import suspension.SuspendLambda;

public final class SubtitleViewUpdater extends SuspendLambda implements Function2 {
    public final VodPlayerFragment fragment;

    public final SubtitleStyle owner;

    @Override
    public Object invoke(Object item, Object onDataUpdated) {
        return ((SubtitleViewUpdater) create(((CoroutineScope) item), ((Continuation) onDataUpdated))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object newColor) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(newColor);
        VodPlayerFragment data = fragment;
        PlayerBaseBinding genres2 = (PlayerBaseBinding) fragment.binding;
        SubtitleView view = null;
        VideoPlayerView wrapper = genres2 != null ? genres2.playerView : null;
        if (wrapper != null) {
            view = wrapper.getSubtitleView();
        }
        // The result is Unit when the action was posted, and null when the binding, player view or
        // subtitle view is missing.
        if (view != null) {
            SubtitleStyle styler = owner;
            MultiLambda lambda = new MultiLambda(14, styler, data);
            ViewHelpers.postAction(view, lambda);
            return Unit.INSTANCE;
        }
        return null;
    }

    public SubtitleViewUpdater(VodPlayerFragment playerFragment, SubtitleStyle style, Continuation continuation) {
        super(2, continuation);
        fragment = playerFragment;
        owner = style;
    }

    @Override
    public Continuation create(Object ignored, Continuation continuation) {
        return new SubtitleViewUpdater(fragment, owner, continuation);
    }
}
