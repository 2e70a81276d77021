/*
 * Coroutine block that shows the overlay's restart button as enabled or disabled. The choice
 * depends on whether BottomPaneSupport.hasReplay accepts the channel of the captured
 * ChannelSource. create copies the fragment and source into a new instance per continuation,
 * invoke runs it straight away, and invokeSuspend completes in one pass, returning Unit.
 */
package app.livetv3;

import com.zalsavia.ipflix.R;

import com.google.android.material.button.MaterialButton;

import app.movie.Checks;

import app.ui.binding.PlayerOverlayBaseBinding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.livetv.ChannelSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshIconUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public RefreshIconUpdater(LiveTvSceneFragment liveTvSceneFragment, ChannelSource playerState, Continuation continuation) {
        super(2, continuation);
        this.fragment = liveTvSceneFragment;
        this.playerState = playerState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshIconUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LiveTvSceneFragment liveTvSceneFragment = this.fragment;
        ChannelSource playerState = this.playerState;

        // The scope argument isn't stored; each copy keeps only the captured fragment and
        // ChannelSource.
        return new RefreshIconUpdater(liveTvSceneFragment, playerState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        PlayerOverlayBaseBinding binding = (PlayerOverlayBaseBinding) this.fragment.getBinding();
        // When the fragment has no binding or the binding has no restart button, nothing changes.
        MaterialButton materialButton = binding == null ? null : binding.restartButton;
        if (materialButton != null) {
            // The channel is looked up through getChannelWrapper when the block runs, not when it
            // is created.
            materialButton.setIconResource(BottomPaneSupport.hasReplay(this.playerState.getChannelWrapper().channel) ? R.drawable.ic_refresh : R.drawable.ic_refresh_disabled);
        }
        return Unit.INSTANCE;
    }

    public final LiveTvSceneFragment fragment;

    public final ChannelSource playerState;
}
