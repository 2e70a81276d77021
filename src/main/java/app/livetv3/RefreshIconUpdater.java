package app.livetv3;

import com.zalsavia.ipflix.R;

import com.google.android.material.button.MaterialButton;

import app.movie.Checks;

import app.ui.binding.PlayerOverlayBaseBinding;

import coroutines.Continuation2;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import app.livetv.ChannelSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import time.Duration;
import time.DurationCompanion;

import concurrent.CoroutineScope;

public final class RefreshIconUpdater extends SuspendLambda implements Function2 {
    public RefreshIconUpdater(LiveTvSceneFragment liveTvSceneFragment, ChannelSource playerState, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = liveTvSceneFragment;
        this.playerState = playerState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshIconUpdater) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        LiveTvSceneFragment liveTvSceneFragment = this.fragment;
        ChannelSource playerState = this.playerState;

        return new RefreshIconUpdater(liveTvSceneFragment, playerState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(obj);
        PlayerOverlayBaseBinding binding = (PlayerOverlayBaseBinding) this.fragment.binding;
        MaterialButton materialButton = binding == null ? null : binding.restartButton;
        if (materialButton != null) {
            long duration = this.playerState.getChannelWrapper().info.duration;
            DurationCompanion companion = Duration.Companion;
            materialButton.setIconResource(Duration.compare(duration, 0L) > 0 ? R.drawable.ic_refresh : R.drawable.ic_refresh_disabled);
        }
        return Unit.INSTANCE;
    }

    public final LiveTvSceneFragment fragment;

    public final ChannelSource playerState;
}
